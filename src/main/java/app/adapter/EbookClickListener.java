package app.adapter;

import android.content.Intent;
import android.view.View;

import app.binding.FeaturedVideoItemBinding;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.StudyModel;

/**
 * The card of an e-book on the home screen (kind 0): a free or bought e-book opens in the PDF
 * viewer; any other opens the payment dialog of MainActivity for it.
 */
public final class EbookClickListener implements View.OnClickListener {
    public final StudyModel model;
    public final FeaturedVideoItemBinding binding;
    public final EbookAdapter.EbookViewHolder holder;
    public final EbookAdapter adapter;
    public final int kind;

    public EbookClickListener(StudyModel model, FeaturedVideoItemBinding binding, EbookAdapter.EbookViewHolder holder, EbookAdapter adapter, int kind) {
        this.model = model;
        this.binding = binding;
        this.holder = holder;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Both statuses must be integer strings, as in the adapter's bind.
        if (Integer.parseInt(model.getFreeStatus()) == 1 || Integer.parseInt(model.getPurchasedStatus()) == 1) {
            Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
            intent.putExtra("title", model.getTitle());
            intent.putExtra("url", model.getPdfLink());
            intent.putExtra("save_flag", model.getSaveFlag());
            adapter.activity.startActivity(intent);
        } else {
            adapter.activity.showPaymentDialog(Integer.parseInt(model.getId()), 2, model.getTitle(), model.getPrice(), adapter.activity,
                    0, 0, new PaymentDetailsModel(null, model.getImage()));
        }
    }
}
