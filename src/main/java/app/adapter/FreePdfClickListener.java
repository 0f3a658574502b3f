package app.adapter;

import android.view.View;

import com.tornevo.core.model.PDFNotesDynamicListDataModel;

/**
 * Kind 0: the free button of a text note opens the note's PDF (as PdfClickListener2 does). Kind 1:
 * the demo text of an image note opens its demo PDF (as b_2 kind 25 does).
 */
public final class FreePdfClickListener implements View.OnClickListener {
    public final PdfNotesAdapter2 adapter;
    public final PDFNotesDynamicListDataModel model;
    public final int kind;

    public FreePdfClickListener(PdfNotesAdapter2 adapter, PDFNotesDynamicListDataModel model, int kind) {
        this.adapter = adapter;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            new PdfClickListener2(adapter, model, 1).onClick(view);
        } else {
            new com.amplifyframework.devmenu.b_2(adapter, model, 25).onClick(view);
        }
    }
}
