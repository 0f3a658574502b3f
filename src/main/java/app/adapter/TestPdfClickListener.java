/*
 * Opens the PDF of one TestPdfModel by starting PdfViewerActivity from the adapter's context, with
 * the PDF's title, save flag and URL as extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.TestPdfModel;

/**
 * The view button of a TestPdfAdapter row: opens that row's PDF in the viewer.
 */
public final class TestPdfClickListener implements View.OnClickListener {
    public final TestPdfAdapter adapter;
    public final TestPdfModel pdf;

    public TestPdfClickListener(TestPdfAdapter adapter, TestPdfModel pdf) {
        this.adapter = adapter;
        this.pdf = pdf;
    }

    @Override
    public final void onClick(View view) {
        // The values are read from the model at tap time, so the title, flag and URL it holds at
        // that moment are the ones sent.
        Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
        intent.putExtra("title", pdf.getTitle());
        intent.putExtra("save_flag", pdf.getSaveFlag());
        intent.putExtra("url", pdf.getPdfUrl());
        adapter.context.startActivity(intent);
    }
}
