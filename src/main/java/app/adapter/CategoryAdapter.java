/*
 * Lists book categories as cards, each showing its category name. The adapter keeps the caller's
 * list by reference and reads it on every count and bind, so changes to that list appear only
 * after the adapter is notified. A card click goes to a ProductBuyClickListener built with this
 * adapter and the row position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProductBuyClickListener;
import app.callbacks.CategorizedBookView;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.examo.android.R;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<CategorizedBookDataModel> categories;
    public final CategorizedBookView listener;

    public CategoryAdapter(List<CategorizedBookDataModel> categories, CategorizedBookView listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.appcompat.widget.a_2.e(parent, R.layout.category_book_item, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
        categoryHolder.titleView.setText(categories.get(position).getCategory());
        // The listener captures the position at bind time, and a fresh one replaces it each time a
        // recycled holder is bound.
        categoryHolder.card.setOnClickListener(new ProductBuyClickListener(this, position, 3));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView titleView;

        /**
         * findViewById returns null for an id absent from the layout, so card and titleView can be
         * null and then fail only when a row is bound.
         */
        public CategoryViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.categorized_book_card);
            titleView = itemView.findViewById(R.id.categorized_book_title);
            ImageView bookLogo = itemView.findViewById(R.id.categorized_book_logo);
        }
    }
}
