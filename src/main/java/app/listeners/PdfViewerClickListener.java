/*
 * Handles two buttons of the PDF viewer, chosen by kind. Kind 0 opens the same document in
 * NewPDFViewerActivity with url, title and save_flag extras. Any other kind marks the download as
 * clicked, then either offers to open the download URL in a browser, when saveFlag is "3", or
 * shows a toast and calls downloadPdf.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.NewPDFViewerActivity;
import com.tornevo.core.activity.PdfViewerActivity;

import java.io.IOException;
import java.util.Objects;

public final class PdfViewerClickListener implements View.OnClickListener {
    public final int kind;
    public final PdfViewerActivity activity;

    public PdfViewerClickListener(PdfViewerActivity pdfViewerActivity, int kind) {
        this.kind = kind;
        this.activity = pdfViewerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PdfViewerActivity pdfViewerActivity = this.activity;
                int code = PdfViewerActivity.REQUEST_CODE;
                Objects.requireNonNull(pdfViewerActivity);
                Intent intent = new Intent(pdfViewerActivity, NewPDFViewerActivity.class);
                intent.putExtra("url", pdfViewerActivity.url);
                intent.putExtra("title", pdfViewerActivity.title);
                intent.putExtra("save_flag", pdfViewerActivity.saveFlag);
                pdfViewerActivity.startActivity(intent);
                return;
            default:
                PdfViewerActivity pdfViewerActivity2 = this.activity;
                // downloadClicked is set before the branch, so it is true even when no browser can
                // handle the URL and nothing opens.
                pdfViewerActivity2.downloadClicked = true;
                try {
                    // keeps the IOException handler below reachable for the compiler
                    if (false) {
                        throw (IOException) null;
                    }
                    // Calling equals on the literal means a null saveFlag does not throw; null
                    // takes the download path.
                    if ("3".equals(pdfViewerActivity2.saveFlag)) {
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(pdfViewerActivity2.getDownloadUrl()));
                        Intent createChooser = Intent.createChooser(intent2, "Choose Your Browser");
                        // resolveActivity is checked on the plain VIEW intent. With no handler,
                        // the click has no visible effect.
                        if (intent2.resolveActivity(pdfViewerActivity2.getPackageManager()) != null) {
                            pdfViewerActivity2.startActivity(createChooser);
                        }
                    } else {
                        Toast.makeText(pdfViewerActivity2, "Downloading File", Toast.LENGTH_LONG).show();
                        pdfViewerActivity2.downloadPdf();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
