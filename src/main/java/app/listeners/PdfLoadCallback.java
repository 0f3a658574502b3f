/*
 * Reacts to a PDF download for NewPDFViewerActivity. On success it puts a PDFPagerAdapter for the
 * downloaded file on the vertical pager, hides the placeholder and the progress bar, and sets the
 * three action buttons from the activity's saveFlag. onStart does nothing, and onFailure hides the
 * progress bar after a toast. The activity's binding and saveFlag must be set before onSuccess
 * runs, or it throws at the first unset read.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tornevo.core.activity.NewPDFViewerActivity;
import com.examo.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import java.io.File;
import java.util.Objects;

import app.binding.NewPdfViewerBinding;
import callbacks.PdfDownloadListener;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PdfLoadCallback implements PdfDownloadListener {
    public final NewPDFViewerActivity activity;

    public PdfLoadCallback(NewPDFViewerActivity newPDFViewerActivity) {
        this.activity = newPDFViewerActivity;
    }

    @Override // app.listeners.PdfDownloadListener
    public final void onStart() {
    }

    @Override // app.listeners.PdfDownloadListener
    public final void onFailure(Exception exception) {
        // A toast, and the progress bar goes; the placeholder stays in place of the pages.
        Toast.makeText(this.activity, R.string.error_loading_pdf, 0).show();
        this.activity.binding.progressBar.setVisibility(8);
    }

    @Override // app.listeners.PdfDownloadListener
    public final void onSuccess(String name, File file) {
        Timber.d(file.getPath());
        NewPDFViewerActivity newPDFViewerActivity = this.activity;
        Objects.requireNonNull(newPDFViewerActivity);
        // The pages are read from the downloaded file's path.
        PDFPagerAdapter pdfAdapter = new PDFPagerAdapter(newPDFViewerActivity, file.getPath());
        NewPdfViewerBinding newPdfViewerBinding = newPDFViewerActivity.binding;
        // Every read of binding is checked again; if throwUninitializedPropertyAccessException
        // returns, throw null raises a NullPointerException.
        if (newPdfViewerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((VerticalPdfViewPager) newPdfViewerBinding.pdfViewPager).setAdapter(pdfAdapter);
        NewPdfViewerBinding newPdfViewerBinding2 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ImageView) newPdfViewerBinding2.placeholderImage).setVisibility(8);
        NewPdfViewerBinding newPdfViewerBinding3 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) newPdfViewerBinding3.progressBar).setVisibility(8);
        // saveFlag drives the buttons: "1" shows download, share and save; "0" shows download and
        // share with save hidden; any other value shows share only.
        String saveFlag = newPDFViewerActivity.saveFlag;
        if (saveFlag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
            throw null;
        }
        if (Intrinsics.areEqual("1", saveFlag) || Intrinsics.areEqual("0", saveFlag)) {
            NewPdfViewerBinding newPdfViewerBinding4 = newPDFViewerActivity.binding;
            if (newPdfViewerBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) newPdfViewerBinding4.downloadButton).setVisibility(0);
        } else {
            NewPdfViewerBinding newPdfViewerBinding5 = newPDFViewerActivity.binding;
            if (newPdfViewerBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) newPdfViewerBinding5.downloadButton).setVisibility(8);
        }
        NewPdfViewerBinding newPdfViewerBinding6 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) newPdfViewerBinding6.shareButton).setVisibility(0);
        // saveFlag is read again, with the same null check, instead of reusing the earlier local
        // value.
        String currentSaveFlag = newPDFViewerActivity.saveFlag;
        if (currentSaveFlag == null) {
            Intrinsics.throwUninitializedPropertyAccessException("saveFlag");
            throw null;
        }
        // The "1" case returns right after showing save, so the hide below runs only for other
        // values.
        if (Intrinsics.areEqual("1", currentSaveFlag)) {
            NewPdfViewerBinding newPdfViewerBinding7 = newPDFViewerActivity.binding;
            if (newPdfViewerBinding7 != null) {
                ((ExtendedFloatingActionButton) newPdfViewerBinding7.saveButton).setVisibility(0);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        NewPdfViewerBinding newPdfViewerBinding8 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding8 != null) {
            ((ExtendedFloatingActionButton) newPdfViewerBinding8.saveButton).setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
