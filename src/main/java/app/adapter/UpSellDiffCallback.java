/*
 * Diffs upsell rows by treating two models as the same item when their ids match and as unchanged
 * when the models are equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.CourseUpSellModel;

import kotlin.jvm.internal.Intrinsics;

public final class UpSellDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areContentsTheSame(Object o1, Object o2) {
        // Contents compare with the model's own equals, so any field that equals checks counts as
        // a change for the row.
        return ((CourseUpSellModel)o1).equals(o2);
    }

    @Override
    public boolean areItemsTheSame(Object o1, Object o2) {
        // The ids are compared null-safely, so two models with null ids count as the same item.
        return Intrinsics.areEqual(((CourseUpSellModel)o1).getId(), ((CourseUpSellModel)o2).getId());
    }
}
