package app.dispatch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.PdfNotesFragment;
import app.ui.StudyMaterialPdfFragment;

/**
 * Pull-to-refresh of the PDF lists: the study material PDFs (kind 20) and the PDF notes of a
 * course (kind 24), which load again from the first page.
 */
public final class RefreshDispatcher implements SwipeRefreshLayout.OnRefreshListener {
    public final Object host;
    public final int kind;

    public RefreshDispatcher(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        if (kind == 20) {
            ((StudyMaterialPdfFragment) host).fetchMockTestPdf();
            return;
        }
        PdfNotesFragment fragment = (PdfNotesFragment) host;
        fragment.notesAdapter.items.clear();
        fragment.notesAdapter.notifyDataSetChanged();
        fragment.requestedOffset = 0;
        fragment.pdfNotesViewModel.getPDFNotesDynamicList(fragment, fragment.courseId, 0);
    }
}
