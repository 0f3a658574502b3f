package app.adapter;

import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.InstructorDataItem;

/** The Gson type of the stored SELECTED_INSTRUCTOR. */
public final class InstructorTypeToken extends TypeToken<InstructorDataItem> {
}
