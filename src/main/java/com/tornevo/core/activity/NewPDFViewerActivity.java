package com.tornevo.core.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.viewmodel.NewDownloadViewModel;

import java.io.File;

import app.binding.NewPdfViewerBinding;
import app.examo.util.UserSession;
import app.listeners.ActionClickListener2;
import app.listeners.ActionHost;
import app.listeners.CheckoutActivity;
import app.listeners.PdfLoadCallback;
import app.listeners.ViewClickDispatcher;
import download.DownloadListener;
import util.AppUtils;

/**
 * The other PDF viewer, opened from the reader's button with the same "url", "title" and
 * "save_flag": the pages in a vertical pager, with share always, and download (into the app's
 * downloads) for save flag "1" or "0" and save (into the device's Downloads) for "1".
 */
public final class NewPDFViewerActivity extends CheckoutActivity implements ActionHost {
    public NewPdfViewerBinding binding;
    public String url;
    public String title;
    public String saveFlag;
    // The user's preferences; a saved copy is filed under the user's download directory.
    public UserSession appPreferences;
    public NewDownloadViewModel newDownloadViewModel;
    // Downloading into the app's downloads is offered once.
    public boolean showDownloadButton;
    public boolean downloadRequested;
    public boolean isFullscreen;
    // Request code of the storage permission asked before the download (below Android 13).
    public int storagePermissionCode = 1002;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewPdfViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        saveFlag = getIntent().getStringExtra("save_flag");
        if (saveFlag == null) {
            saveFlag = "";
        }
        if (AppUtils.isBlank(url)) {
            finish();
            return;
        }
        appPreferences = loginManager;
        newDownloadViewModel = new ViewModelProvider(this).get(NewDownloadViewModel.class);
        showDownloadButton = "1".equals(saveFlag) || "0".equals(saveFlag);
        binding.downloadButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(this, 16));
        binding.saveButton.setOnClickListener(new ActionClickListener2(this, 17));
        binding.shareButton.setOnClickListener(v -> AppUtils.shareText(this, title + "\n" + url));
        binding.fab.setOnClickListener(new ViewClickDispatcher(this, 18));

        PdfLoadCallback callback = new PdfLoadCallback(this);
        if (url.startsWith("http://") || url.startsWith("https://")) {
            PdfViewerActivity.fetchPdf(this, url, new DownloadListener() {
                @Override
                public void onStarted() {
                    callback.onStart();
                }

                @Override
                public void onDownloaded(String address, File file) {
                    if (!isFinishing()) {
                        callback.onSuccess(address, file);
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    callback.onFailure(exception);
                }
            });
        } else {
            callback.onSuccess(url, new File(url));
        }
    }

    /** Save: the file is queued into the device's Downloads. */
    public void startDownload() {
        PdfViewerActivity.saveToDownloads(this, url, title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The download asked for the permission; with it granted, it goes on.
        if (requestCode == storagePermissionCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new com.amplifyframework.devmenu.a_2(this, 16).onClick(binding.downloadButton);
        }
    }
}
