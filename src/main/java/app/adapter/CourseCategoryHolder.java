/*
 * Shows course categories as item_custom_row_layout rows labelled with the exam category, with the
 * second label hidden. Each card's tap goes to SwitchClickListener with this adapter, the category
 * and 4. Both listener interfaces are empty here, so they act only as types. The constructor
 * demands the narrower CategoryClickListener but stores it in a field typed as the base
 * CategoryListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SwitchClickListener;
import com.examo.android.R;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * Course categories; a tap opens the category's courses in place of the list.
 */
public final class CourseCategoryHolder extends RecyclerView.Adapter<CourseCategoryHolder.CategoryViewHolder> {

    /** Receives the category taps. */
    public interface CategoryListener {
    }

    /** Implemented by the categorized courses screen. */
    public interface CategoryClickListener extends CategoryListener {
    }

    public final Context context;
    public final List<CourseCategoryItem> categories;
    public final CategoryListener listener;

    /**
     * Only a CategoryClickListener can be passed in, even though the field accepts any
     * CategoryListener.
     */
    public CourseCategoryHolder(Context context, List<CourseCategoryItem> categories, CategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CourseCategoryItem category = this.categories.get(position);
        holder.label.setText(category.getExamCategory());
        // The second label is set GONE on every bind, so a recycled row never shows it and each
        // row shows one label.
        holder.secondLabel.setVisibility(View.GONE);
        // The adapter passes itself, which gives the listener its public context, categories and
        // listener fields, together with the category captured at bind time.
        holder.card.setOnClickListener(new SwitchClickListener(this, category, 4));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView icon;
        public final TextView label;
        public final TextView secondLabel;

        public CategoryViewHolder(View view) {
            super(view);
            // These ids belong to item_custom_row_layout, not to category_book_item. A missing id
            // leaves its field null, and onBindViewHolder would then throw a NullPointerException.
            card = view.findViewById(R.id.cardviewrow);
            icon = view.findViewById(R.id.exam_icon);
            label = view.findViewById(R.id.item_label);
            secondLabel = view.findViewById(R.id.item_label_video);
        }
    }
}
