/*
 * Tells a DiffUtil-driven list how to match blog entries across updates. Rows count as the same
 * item when their ids match, and as unchanged when the whole models are equal. Both casts throw
 * ClassCastException if an item is not a NewBlogsDataModel.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.NewBlogsDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class BlogDiffCallback extends DiffUtil.ItemCallback {
    // Compares the two blogs by id.
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        NewBlogsDataModel newBlogsDataModel = (NewBlogsDataModel) obj;
        NewBlogsDataModel newBlogsDataModel2 = (NewBlogsDataModel) obj2;
        // Intrinsics.areEqual is null-tolerant, so two blogs whose ids are both null count as the
        // same item.
        return Intrinsics.areEqual(newBlogsDataModel.getId(), newBlogsDataModel2.getId());
    }

    // Compares the two blogs as whole objects.
    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        // Equality here falls to NewBlogsDataModel.equals, through the same null-tolerant helper.
        return Intrinsics.areEqual((NewBlogsDataModel) obj, (NewBlogsDataModel) obj2);
    }
}
