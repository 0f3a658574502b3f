/*
 * Gson type token that keeps the element type of a List of CourseCategoryItem available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

class CourseCategoryListToken extends TypeToken<List<CourseCategoryItem>> {
    public CourseCategoryListToken() {
    }
}
