/*
 * Receives download events for the PDF viewer and opens the file once it arrives. With a blank
 * password the file opens as it is. Otherwise the Encryptor singleton is asked to decrypt it with
 * that password, and the activity's decrypted flag records whether decrypt returned without
 * throwing. The file is opened in both outcomes.
 */
package app.listeners;

import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.examo.android.R;

import util.AppUtils;
import app.examo.util.Encryptor;

import download.DownloadListener;

import java.io.File;
import timber.log.Timber;

public final class PdfDownloadCallback implements DownloadListener {
    public final PdfViewerActivity activity;

    public PdfDownloadCallback(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override // download.DownloadListener
    public final void onStarted() {
    }

    @Override // download.DownloadListener
    public final void onDownloaded(String str, File file) {
        Timber.d(file.getPath());
        // pdfFile is stored before either path, so openPdf and later activity code see the new
        // file.
        this.activity.pdfFile = file;
        if (AppUtils.isBlank(this.activity.password)) {
            PdfViewerActivity.openPdf(this.activity, this.activity.pdfFile);
            return;
        }
        this.activity.encryptor = Encryptor.getInstance();
        PdfViewerActivity pdfViewerActivity = this.activity;
        boolean decrypted = false;
        try {
            String password = pdfViewerActivity.password;
            if (AppUtils.isBlank(password)) {
                password = "abcdefg";
            }
            pdfViewerActivity.encryptor.decrypt(pdfViewerActivity.pdfFile, password);
            decrypted = true;
        } catch (Exception e) {
            Timber.d(e.getMessage());
            e.printStackTrace();
        }
        pdfViewerActivity.decrypted = decrypted;
        PdfViewerActivity.openPdf(this.activity, this.activity.pdfFile);
    }

    @Override // download.DownloadListener
    public final void onFailure(Exception exc) {
        // On failure a toast, and the progress bar gives way to the message; pdfFile keeps its previous value.
        Toast.makeText(this.activity, R.string.error_loading_pdf, 0).show();
        this.activity.binding.progressBar.setVisibility(8);
        this.activity.binding.loadingText.setText(R.string.error_loading_pdf);
    }
}
