package app.adapter;

import com.tornevo.core.model.InstructorDataItem;

/**
 * Adds no members of its own; all behaviour comes from the superclass, typed to
 * InstructorDataItem.
 */
class InstructorDataAdapter extends nf.a_2<InstructorDataItem> {
    public InstructorDataAdapter() {}
}
