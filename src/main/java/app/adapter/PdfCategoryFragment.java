/*
 * Binds StudyModel notes to rows that show a title, an optional image, and either a price with a
 * buy button or a free button. Whether a row counts as open is worked out on each bind from the
 * free and purchased flags. That one flag drives the visibility of the price block and of both
 * buttons. Both buttons get listeners on every bind, so visibility alone decides which one can be
 * tapped. The free button's listener receives this adapter, the model and kind 0; the buy button's
 * receives the model, this adapter and kind 11.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.AppUtils;

import com.tornevo.core.model.StudyModel;
import com.examo.android.R;

import java.util.List;

/**
 * The PDF notes of one category. A free or purchased PDF opens in the viewer; any other shows its
 * price and a buy button that starts the purchase through the hosting notes activity.
 */
public final class PdfCategoryFragment extends RecyclerView.Adapter<PdfCategoryFragment.PdfViewHolder> {

    public final Context context;
    public final List<StudyModel> items;

    public PdfCategoryFragment(Context context, List<StudyModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public PdfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PdfViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_notes_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(PdfViewHolder holder, int position) {
        StudyModel model = items.get(position);
        holder.title.setText(model.getTitle());
        // An image is loaded only when its value is not blank.
        if (!AppUtils.isBlank(model.getImage())) {
            AppUtils.loadImage(context, holder.image, model.getImage());
        }
        // A row is open when either flag is exactly "1"; putting the constant first makes a null
        // flag count as not open. Example: free "0" and purchased "1" gives open, so the price
        // block and the buy button are hidden and the free button shows.
        boolean open = "1".equals(model.getFreeStatus()) || "1".equals(model.getPurchasedStatus());
        holder.mrpLayout.setVisibility(open ? View.GONE : View.VISIBLE);
        // The MRP text and the demo label are hidden on every row, whatever its status.
        holder.mrp.setVisibility(View.GONE);
        // The price text is filled even on open rows, where its block is hidden; a price of 199
        // reads as the rs string, a space, then 199.
        holder.priceText.setText(String.format("%s %s", context.getResources().getString(R.string.rs), model.getPrice()));
        holder.buyButton.setVisibility(open ? View.GONE : View.VISIBLE);
        holder.freeButton.setVisibility(open ? View.VISIBLE : View.GONE);
        holder.demoText.setVisibility(View.GONE);
        holder.freeButton.setOnClickListener(new CoursePurchaseClickListener(this, model, 0));
        holder.buyButton.setOnClickListener(new ItemClickListener2(model, this, 11));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PdfViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final View mrpLayout;
        public final TextView priceText;
        public final TextView mrp;
        public final TextView demoText;
        public final View buyButton;
        public final View freeButton;

        public PdfViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            mrpLayout = itemView.findViewById(R.id.mrp_layout);
            priceText = itemView.findViewById(R.id.price_text);
            mrp = itemView.findViewById(R.id.mrp);
            demoText = itemView.findViewById(R.id.demo_text);
            buyButton = itemView.findViewById(R.id.buyButton);
            freeButton = itemView.findViewById(R.id.free_button);
        }
    }
}
