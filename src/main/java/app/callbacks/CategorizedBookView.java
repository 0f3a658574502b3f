package app.callbacks;

import com.tornevo.core.model.CategorizedBookDataModel;
import com.tornevo.core.model.SubCategoryDataModel;

import java.util.List;

/**
 * Book store screens: the book categories and sub-categories, and opening one of them.
 */
public interface CategorizedBookView {
    void showCategorizedBooks(List<CategorizedBookDataModel> list);

    void showSubCategories(List<SubCategoryDataModel> list);

    void openCategory(String category);

    void openBookList(String category);
}
