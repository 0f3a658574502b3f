/*
 * Diffs a list of plain strings, treating two entries as the same item and as having the same
 * contents exactly when the strings are equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class StringDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object o1, Object o2) {
        // Intrinsics.areEqual is null-safe, so two null entries match and a null never matches a
        // non-null string.
        return Intrinsics.areEqual((String)o1, (String)o2);
    }


    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        return Intrinsics.areEqual((String)o1, (String)o2);
    }
}
