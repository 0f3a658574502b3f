/*
 * Lists sub-categories as cards showing their name, reading the caller's list in place. A tap
 * passes the sub-category string, not the model, to the CategorizedBookView's openBookList.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CategorizedBookView;
import com.examo.android.R;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

/**
 * The sub-categories of a book category; a tap opens the books of that sub-category.
 */
public final class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
    public final List<SubCategoryDataModel> subCategories;
    public final CategorizedBookView listener;

    public SubCategoryAdapter(List<SubCategoryDataModel> subCategories, CategorizedBookView listener) {
        this.subCategories = subCategories;
        this.listener = listener;
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        // The string is read once at bind time and captured by the lambda, so a tap reports the
        // name the card showed when it was last bound, even if the model changes afterwards.
        String subCategory = this.subCategories.get(position).getSubCategory();
        holder.title.setText(subCategory);
        holder.card.setOnClickListener(v -> this.listener.openBookList(subCategory));
    }

    @Override
    public int getItemCount() {
        return this.subCategories.size();
    }

    public static final class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final TextView title;

        /**
         * Both ids must exist in category_book_item; the card, not the whole row view, carries the
         * click listener.
         */
        public SubCategoryViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.categorized_book_card);
            title = view.findViewById(R.id.categorized_book_title);
        }
    }
}
