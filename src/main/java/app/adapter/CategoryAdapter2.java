/*
 * Lists exam categories as category_book_item cards, each titled with its exam category. A tap
 * goes to openCategory, which starts CategorizedCourseActivity with the category name in the
 * "category" extra. CategoryClickListener's only method has an empty default body, so an
 * implementor need not override it.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;

import java.util.List;

/**
 * Exam category tiles of the courses home; a tap opens the category's courses screen.
 */
public final class CategoryAdapter2 extends RecyclerView.Adapter<CategoryAdapter2.CategoryViewHolder> {

    /** Implemented by the courses home. */
    public interface CategoryClickListener {
        /** The course list, of which the home shows the featured ones. */
        default void showFeaturedCourses(List<CourseModel> courses) {
        }
    }

    /**
     * The list is held by reference, so a caller that changes it must notify the adapter.
     */
    public final List<CourseCategoryItem> categories;
    public final CategoryClickListener listener;

    public CategoryAdapter2(List<CourseCategoryItem> categories, CategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Only the exam category string is sent, not the whole item, so the started screen gets
     * nothing but that name. The key "category" must match what the receiving activity reads. The
     * method is public, so a caller can open a category without tapping a row.
     */
    public void openCategory(Context context, CourseCategoryItem category) {
        Intent intent = new Intent(context, CategorizedCourseActivity.class);
        intent.putExtra("category", category.getExamCategory());
        context.startActivity(intent);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_book_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        CourseCategoryItem category = this.categories.get(position);
        holder.title.setText(category.getExamCategory());
        // The lambda captures the bound category and the clicked view's context. A tap therefore
        // opens the category shown at bind time, even if the list has changed since without a
        // rebind.
        holder.card.setOnClickListener(v -> openCategory(v.getContext(), category));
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
            card = view.findViewById(R.id.categorized_book_card);
            logo = view.findViewById(R.id.categorized_book_logo);
            title = view.findViewById(R.id.categorized_book_title);
        }
    }
}
