package com.tornevo.core.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.dispatch.CallbackDispatcher;
import app.examo.util.Encryptor;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.PdfDownloadCallback;
import app.listeners.PdfViewerClickListener;
import download.DownloadListener;
import timber.log.Timber;
import util.AppUtils;

/**
 * Reads a PDF: a link of a course, study material, test or notes row, or a file saved in the
 * downloads ("url" extra, with "title", "save_flag" and, for an encrypted PDF, its "key"). The file
 * is fetched, decrypted when it is encrypted (PdfDownloadCallback) and shown. The save flag decides
 * what the reader offers: "1" opening in the other viewer, downloading the file and saving it in
 * the app's downloads, "0" only the other viewer, "3" only opening the link in a browser.
 */
public final class PdfViewerActivity extends CheckoutActivity implements ActionHost {
    // Request code of the storage permission asked before a file is downloaded (below Android 10).
    public static final int REQUEST_CODE = 1001;

    public ActivityPdfViewerBinding binding;
    public String url;
    public String title;
    public String saveFlag;
    // The save flag, as the load-complete step reads it to show the buttons.
    public String mode;
    // The address the file can be downloaded from; empty for a file already on the device.
    public String link;
    // The key of an encrypted PDF; it decrypts the file here and is kept with a saved copy.
    public String password;
    public String encryptionKey;
    public File pdfFile;
    public Encryptor encryptor;
    public boolean decrypted;
    public boolean downloadClicked;
    // Saving in the app's downloads is offered once.
    public boolean canDownload;
    public boolean isFullscreen;
    // What a saved copy is recorded with: its title, address and save flag.
    public String pdfTitle;
    public String pdfName;
    public String pdfTag;
    public NewDownloadViewModel downloadViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        saveFlag = getIntent().getStringExtra("save_flag");
        password = getIntent().getStringExtra("key");
        encryptionKey = password;
        mode = saveFlag;
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        if (AppUtils.isBlank(url)) {
            Toast.makeText(this, R.string.error_loading_pdf, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        boolean remote = url.startsWith("http://") || url.startsWith("https://");
        link = remote ? url : "";
        pdfTitle = title;
        pdfName = url;
        pdfTag = saveFlag;
        canDownload = remote && "1".equals(saveFlag);
        downloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);

        binding.primaryFab.setOnClickListener(new PdfViewerClickListener(this, 0));
        binding.secondaryFab.setOnClickListener(new PdfViewerClickListener(this, 1));
        binding.downloadButton.setOnClickListener(new com.amplifyframework.devmenu.c_2(this, 25));
        binding.downloadButton.setVisibility(canDownload ? View.VISIBLE : View.GONE);
        binding.fullscreenButton.setOnClickListener(new ActionClickListener2(this, 21));

        PdfDownloadCallback callback = new PdfDownloadCallback(this);
        if (remote) {
            fetchPdf(this, url, callback);
        } else {
            openSavedFile(new File(url), callback);
        }
    }

    /**
     * Shows the file; once it is laid out the loading views go and the buttons of the save flag
     * appear (CallbackDispatcher). A file that cannot be read only shows a message.
     */
    public static void openPdf(PdfViewerActivity activity, File file) {
        if (activity.isFinishing()) {
            return;
        }
        activity.binding.pdfView.fromFile(file)
                .enableSwipe(true)
                .enableDoubletap(true)
                .defaultPage(0)
                .onLoad(pages -> new CallbackDispatcher(activity, 0).a())
                .onError(t -> {
                    Timber.d(t, "PDF not readable: %s", file.getPath());
                    activity.binding.progressBar.setVisibility(View.GONE);
                    activity.binding.loadingText.setText(activity.getResources().getString(R.string.error_loading_pdf));
                })
                .load();
    }

    /** The address the file is downloaded from. */
    public String getDownloadUrl() {
        return link;
    }

    /** Saves the file in the device's Downloads folder through the system download manager. */
    public void downloadPdf() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            return;
        }
        saveToDownloads(this, getDownloadUrl(), title);
    }

    /** Queues the file at the address for the system download manager, into Downloads. */
    static void saveToDownloads(Context context, String address, String title) {
        String fileName = (AppUtils.isBlank(title) ? String.valueOf(System.currentTimeMillis() / 1000)
                : title.replaceAll("[^A-Za-z0-9 _-]", "")) + ".pdf";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(address));
        request.setTitle(fileName);
        request.setDescription(fileName);
        request.setMimeType("application/pdf");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        try {
            ((DownloadManager) context.getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        } catch (Exception e) {
            Toast.makeText(context, R.string.error_downloading, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadPdf();
        }
    }

    /**
     * A file of the downloads is read from a copy, so the saved file stays encrypted. Saved files
     * are encrypted with the app's own password unless the user's downloads are kept plain.
     */
    private void openSavedFile(File saved, DownloadListener listener) {
        if (AppUtils.isBlank(password) && !loginManager.isEncryptionDisabled()) {
            password = Encryptor.DEFAULT_PASSWORD;
        }
        File copy = new File(getCacheDir(), "pdf_view.pdf");
        try (InputStream in = new FileInputStream(saved); OutputStream out = new FileOutputStream(copy)) {
            copy(in, out);
        } catch (IOException e) {
            listener.onFailure(e);
            return;
        }
        listener.onDownloaded(saved.getPath(), copy);
    }

    /**
     * Fetches the file at the address into the app's cache (one file, replaced by each PDF opened)
     * off the main thread; the listener hears back on the main thread.
     */
    static void fetchPdf(Context context, String address, DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStarted();
        new Thread(() -> {
            File file = new File(context.getCacheDir(), "pdf_view.pdf");
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(address).openConnection();
                connection.setInstanceFollowRedirects(true);
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                main.post(() -> listener.onDownloaded(address, file));
            } catch (IOException e) {
                main.post(() -> listener.onFailure(e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    @Override
    public void onDestroy() {
        if (binding != null) {
            binding.pdfView.recycle();
        }
        super.onDestroy();
    }

    /** Views of activity_pdf_viewer. */
    public static final class ActivityPdfViewerBinding {
        public final RelativeLayout root;
        public final Toolbar toolbar;
        public final PDFView pdfView;
        public final LinearLayout loadingLayout;
        public final ProgressBar progressBar;
        public final TextView loadingText;
        public final FloatingActionMenu fabMenu;
        // Opens the PDF in the other viewer (NewPDFViewerActivity).
        public final FloatingActionButton primaryFab;
        // Downloads the file, or opens the link in a browser.
        public final FloatingActionButton secondaryFab;
        // Saves the PDF in the app's downloads.
        public final FloatingActionButton downloadButton;
        // The rotate button; it appears with the PDF, under either name.
        public final ExtendedFloatingActionButton fullscreenButton;
        public final ExtendedFloatingActionButton extendedFab;

        private ActivityPdfViewerBinding(View root) {
            this.root = (RelativeLayout) root;
            this.toolbar = root.findViewById(R.id.toolbar);
            this.pdfView = root.findViewById(R.id.pdf_view);
            this.loadingLayout = root.findViewById(R.id.loading_layout);
            this.progressBar = root.findViewById(R.id.progress_bar);
            this.loadingText = root.findViewById(R.id.loading_text);
            this.fabMenu = root.findViewById(R.id.fab_menu);
            this.primaryFab = root.findViewById(R.id.primary_fab);
            this.secondaryFab = root.findViewById(R.id.secondary_fab);
            this.downloadButton = root.findViewById(R.id.download_button);
            this.fullscreenButton = root.findViewById(R.id.fullscreen_button);
            this.extendedFab = this.fullscreenButton;
        }

        public static ActivityPdfViewerBinding inflate(LayoutInflater inflater) {
            return new ActivityPdfViewerBinding(inflater.inflate(R.layout.activity_pdf_viewer, null, false));
        }
    }
}
