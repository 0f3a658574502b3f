/*
 * Click handler for a purchase row. It hands the stored purchase model to the holder's detail
 * view, cast to CourseDetailView. Holder, model and type are fixed at construction, and onClick
 * reads nothing else.
 */
package app.adapter;

import android.view.View;

import app.ui.CourseDetailView;

import com.tornevo.core.model.MyPurchaseModel;

public final class PurchaseClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Every value, including any other than 0 and 1, ends in the
     * same call.
     */
    public final int type;

    public final PurchaseHolder owner;

    public final MyPurchaseModel model;

    public PurchaseClickListener(PurchaseHolder holder, MyPurchaseModel myPurchaseModel, int type) {
        this.type = type;
        this.owner = holder;
        this.model = myPurchaseModel;
    }

    @Override
    public void onClick(View view) {
        // Every click type opens the purchase in the detail view.
        switch (type) {
            // The cast throws ClassCastException if detailView is not a CourseDetailView.
            case 0:
                PurchaseHolder purchaseHolder = owner;
                MyPurchaseModel myPurchaseModel = model;
                ((CourseDetailView)purchaseHolder.detailView).onPurchaseClick(myPurchaseModel);
                return;
            case 1:
                PurchaseHolder purchaseHolder2 = owner;
                MyPurchaseModel myPurchaseModel2 = model;
                ((CourseDetailView)purchaseHolder2.detailView).onPurchaseClick(myPurchaseModel2);
                return;
            default:
                PurchaseHolder purchaseHolder3 = owner;
                MyPurchaseModel myPurchaseModel3 = model;
                ((CourseDetailView)purchaseHolder3.detailView).onPurchaseClick(myPurchaseModel3);
                return;
        }
    }
}
