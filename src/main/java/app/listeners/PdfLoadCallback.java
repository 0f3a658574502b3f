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

import em.a_2;
import lj.b_2;
import m5.f_2;

public final class PdfLoadCallback implements PdfDownloadListener {
    public final NewPDFViewerActivity activity;

    public PdfLoadCallback(NewPDFViewerActivity newPDFViewerActivity) {
        this.activity = newPDFViewerActivity;
    }

    /**
     * Nothing changes at start, so the placeholder and progress bar stay as they were.
     */
    @Override // app.listeners.PdfDownloadListener
    public final void onStart() {
    }

    @Override // app.listeners.PdfDownloadListener
    public final void onFailure(Exception exception) {
        // Only a toast; no views change, so the placeholder and progress bar remain shown.
        Toast.makeText(this.activity, R.string.error_loading_pdf, 0).show();
    }

    @Override // app.listeners.PdfDownloadListener
    public final void onSuccess(String name, File file) {
        a_2.b(file.getPath());
        NewPDFViewerActivity newPDFViewerActivity = this.activity;
        Objects.requireNonNull(newPDFViewerActivity);
        b_2 pdfAdapter = new b_2(newPDFViewerActivity, file.getPath());
        NewPdfViewerBinding newPdfViewerBinding = newPDFViewerActivity.binding;
        // Every read of binding is checked again; if f_2.v returns, throw null raises a
        // NullPointerException.
        if (newPdfViewerBinding == null) {
            f_2.v("binding");
            throw null;
        }
        ((VerticalPdfViewPager) newPdfViewerBinding.pdfViewPager).setAdapter(pdfAdapter);
        NewPdfViewerBinding newPdfViewerBinding2 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding2 == null) {
            f_2.v("binding");
            throw null;
        }
        ((ImageView) newPdfViewerBinding2.placeholderImage).setVisibility(8);
        NewPdfViewerBinding newPdfViewerBinding3 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding3 == null) {
            f_2.v("binding");
            throw null;
        }
        ((ProgressBar) newPdfViewerBinding3.progressBar).setVisibility(8);
        String saveFlag = newPDFViewerActivity.saveFlag;
        // A null saveFlag throws before any button changes visibility.
        if (saveFlag == null) {
            f_2.v("saveFlag");
            throw null;
        }
        // "1" shows download and save, "0" shows download only, and any other value hides both;
        // share is shown in every case.
        if (f_2.g("1", saveFlag) || f_2.g("0", saveFlag)) {
            NewPdfViewerBinding newPdfViewerBinding4 = newPDFViewerActivity.binding;
            if (newPdfViewerBinding4 == null) {
                f_2.v("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) newPdfViewerBinding4.downloadButton).setVisibility(0);
        } else {
            NewPdfViewerBinding newPdfViewerBinding5 = newPDFViewerActivity.binding;
            if (newPdfViewerBinding5 == null) {
                f_2.v("binding");
                throw null;
            }
            ((ExtendedFloatingActionButton) newPdfViewerBinding5.downloadButton).setVisibility(8);
        }
        NewPdfViewerBinding newPdfViewerBinding6 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding6 == null) {
            f_2.v("binding");
            throw null;
        }
        ((ExtendedFloatingActionButton) newPdfViewerBinding6.shareButton).setVisibility(0);
        String currentSaveFlag = newPDFViewerActivity.saveFlag;
        if (currentSaveFlag == null) {
            f_2.v("saveFlag");
            throw null;
        }
        // Only "1" reaches the early return with save visible; every other value ends below with
        // save hidden.
        if (f_2.g("1", currentSaveFlag)) {
            NewPdfViewerBinding newPdfViewerBinding7 = newPDFViewerActivity.binding;
            if (newPdfViewerBinding7 != null) {
                ((ExtendedFloatingActionButton) newPdfViewerBinding7.saveButton).setVisibility(0);
                return;
            } else {
                f_2.v("binding");
                throw null;
            }
        }
        NewPdfViewerBinding newPdfViewerBinding8 = newPDFViewerActivity.binding;
        if (newPdfViewerBinding8 != null) {
            ((ExtendedFloatingActionButton) newPdfViewerBinding8.saveButton).setVisibility(8);
        } else {
            f_2.v("binding");
            throw null;
        }
    }
}
