/*
 * Gson TypeToken subclass that captures InstructorDataItem as the target type for JSON
 * deserialisation.
 */
package app.adapter;

import com.tornevo.core.model.InstructorDataItem;

import com.google.gson.reflect.TypeToken;

class InstructorDataAdapter extends TypeToken<InstructorDataItem> {
    public InstructorDataAdapter() {}
}
