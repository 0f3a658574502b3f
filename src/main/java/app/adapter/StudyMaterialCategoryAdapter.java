/*
 * Lists study-material categories, one row per entry of the list given to the constructor. Each
 * row shows the category name, and its card and its button get separate click listeners built with
 * this adapter and the category. openCategory starts PDFDynamicCategoryActivity from the stored
 * activity, with the category name in the "category" extra.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.QualityBinding;

import android.app.Activity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;
import com.examo.android.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StudyMaterialCategoryAdapter extends RecyclerView.Adapter<StudyMaterialCategoryAdapter.CategoryViewHolder> {
    public final Activity activity;
    public final List<StudyMaterialUniqueCategoryData> categories;

    /**
     * Both arguments throw at once on null. The list is kept as passed, so the caller's later
     * changes show on the next bind.
     */
    public StudyMaterialCategoryAdapter(List<StudyMaterialUniqueCategoryData> list, Activity mainActivity) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(mainActivity, "activity");
        this.categories = list;
        this.activity = mainActivity;
    }

    public final void openCategory(StudyMaterialUniqueCategoryData studyMaterialUniqueCategoryModel) {
        Intent intent = new Intent(this.activity, PDFDynamicCategoryActivity.class);
        intent.putExtra("category", studyMaterialUniqueCategoryModel.getCategory());
        this.activity.startActivity(intent);
    }

    @Override
    public final void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        CategoryViewHolder holders = holder;
        StudyMaterialUniqueCategoryData category = categories.get(position);
        holders.binding.title.setText(category.getCategory());
        // A TextView only scrolls a marquee-ellipsized title while selected, so this lets a long
        // category name scroll.
        holders.binding.title.setSelected(true);
        holders.binding.card.setOnClickListener(new CategoryItemClickListener(this, category, 9));
        holders.binding.button.setOnClickListener(new TestSeriesClickListener(this, category, 2));
    }

    @NonNull
    @Override
    public final CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CategoryViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.horizontal_home_study_material_item, parent, false, "from(parent.context)\n   \u2026rial_item, parent, false)"));
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final QualityBinding binding;

        public CategoryViewHolder(View view) {
            super(view);
            // Rows from horizontal_home_study_material_item are bound through QualityBinding,
            // which supplies title, card and button.
            this.binding = QualityBinding.bind(view);
        }
    }
}
