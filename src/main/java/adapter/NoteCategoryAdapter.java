/*
 * Lists note categories as spinner_item text rows. Each bind reads the category model at the
 * position, shows its category name and attaches a b_2 click listener of kind 24. That listener
 * holds the adapter and the model itself, not a position. The item count follows the list given at
 * construction.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.b_2;
import com.examo.android.R;
import com.tornevo.core.model.NoteCategoryModel;

import java.util.List;

/**
 * Note categories (get/notes_unique_categories); a tap opens the category's notes through the
 * listener.
 */
public final class NoteCategoryAdapter extends RecyclerView.Adapter<NoteCategoryAdapter.CategoryViewHolder> {

    public interface NoteCategoryListener {
        void onNoteCategoryClick(NoteCategoryModel category);
    }

    /**
     * This is the caller's list, read directly, so its size and contents must match what the
     * adapter was last notified of.
     */
    public final List<NoteCategoryModel> items;
    public final NoteCategoryListener listener;

    public NoteCategoryAdapter(List<NoteCategoryModel> items, NoteCategoryListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        NoteCategoryModel category = this.items.get(position);
        holder.name.setText(category.getCategory());
        // Passing the model instead of the position ties the click to the category bound here,
        // even after the row is recycled.
        holder.name.setOnClickListener(new b_2(this, category, 24));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CategoryViewHolder(View view) {
            super(view);
            // The inflated root must be a TextView, or this cast throws.
            name = (TextView) view;
        }
    }
}
