/*
 * Click handler for PdfNotesAdapter2 rows that either starts a purchase of a dynamic PDF note or
 * opens it in PdfViewerActivity. A mode fixed at construction picks the path: 0 purchases, and any
 * other value opens the viewer. The purchase path checks the owner's context to see which of two
 * activities hosts the list. It then calls that activity's startPurchase with the note id, the
 * purchase type key, the title and a price label.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseType;
import util.AppUtils;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PdfClickListener2 implements View.OnClickListener {
    public final PdfNotesAdapter2 owner;
    public final PDFNotesDynamicListDataModel model;
    public final int mode;

    public @Override final void onClick(final View view) {
        switch(mode) {
            case 0: {
                final PdfNotesAdapter2 owner = this.owner;
                final PDFNotesDynamicListDataModel model = this.model;

                Objects.requireNonNull(owner);
                // freeStatus and id are parsed as ints, so a blank or non-numeric value throws
                // NumberFormatException on click. A free note, with status 1, does nothing here.
                if(Integer.parseInt(model.getFreeStatus()) != 1) {
                    // Any context other than these two activity types makes the click do nothing.
                    // With an installment amount of "999" the label is "EMI - 999". A blank, "-1"
                    // or "0" amount falls back to the plain price.
                    Context context = owner.context;
                    // An installment amount switches the price label to EMI
                    if (context instanceof PDFDynamicCategoryActivity) {
                        ((PDFDynamicCategoryActivity) context).startPurchase(Integer.parseInt(model.getId()), PurchaseType.DynamicNotes.getKey(), model.getTitle(), ((AppUtils.isBlank(model.getInstallmentAmount()) || Intrinsics.areEqual(model.getInstallmentAmount(), "-1") || Intrinsics.areEqual(model.getInstallmentAmount(), "0")) ? false : true) ? android.support.v4.media.c_2.j("EMI - ").append(model.getInstallmentAmount()).toString() : model.getPrice());
                    } else if (context instanceof PDFNotesDynamicActivity) {
                        ((PDFNotesDynamicActivity) context).startPurchase(Integer.parseInt(model.getId()), PurchaseType.DynamicNotes.getKey(), model.getTitle(), ((AppUtils.isBlank(model.getInstallmentAmount()) || Intrinsics.areEqual(model.getInstallmentAmount(), "-1") || Intrinsics.areEqual(model.getInstallmentAmount(), "0")) ? false : true) ? android.support.v4.media.c_2.j("EMI - ").append(model.getInstallmentAmount()).toString() : model.getPrice());
                    }
                }
                break;
            }
            default: {
                final PdfNotesAdapter2 owner = this.owner;
                final PDFNotesDynamicListDataModel model = this.model;

                Objects.requireNonNull(owner);

                Intent intent = new Intent(owner.context, PdfViewerActivity.class);
                intent.putExtra("title", model.getTitle());
                intent.putExtra("url", model.getPdfLink());
                intent.putExtra("save_flag", model.getSaveFlag());
                this.owner.context.startActivity(intent);
                break;
            }
        }
    }

    public PdfClickListener2(final PdfNotesAdapter2 owner, final PDFNotesDynamicListDataModel m, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.model = m;
    }
}
