/*
 * Shows each CourseCategoryItem as a category_book_item card titled with its exam category. Each
 * card's tap goes to a SwitchClickListener built from this adapter, the bound category and the
 * number 19. The category list is shared by reference and only read here.
 */
package app.adapter;

import android.app.Activity;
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
 * Course categories on the home screen; a tap opens the category's courses screen.
 */
public final class CategorizedCourseHolder extends RecyclerView.Adapter<CategorizedCourseHolder.CategoryViewHolder> {
    public final List<CourseCategoryItem> categories;
    public final Activity activity;

    public CategorizedCourseHolder(List<CourseCategoryItem> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The item is fetched again on every bind, so a recycled card gets a new listener for the
        // category now at its position.
        CourseCategoryItem category = this.categories.get(position);
        holder.title.setText(category.getExamCategory());
        // The adapter does not read the 19 itself; it passes it unchanged, with the adapter and
        // the category, to SwitchClickListener.
        holder.card.setOnClickListener(new SwitchClickListener(this, category, 19));
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView logo;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            // These ids must exist in category_book_item: findViewById returns null for a missing
            // id, and onBindViewHolder would then throw a NullPointerException on the card or the
            // title.
            card = view.findViewById(R.id.categorized_book_card);
            logo = view.findViewById(R.id.categorized_book_logo);
            title = view.findViewById(R.id.categorized_book_title);
        }
    }
}
