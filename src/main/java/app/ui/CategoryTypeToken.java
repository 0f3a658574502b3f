/*
 * Gives Gson the generic list-of-course-category type, for parsing stored JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

class CategoryTypeToken extends TypeToken<List<CourseCategoryItem>> {
}
