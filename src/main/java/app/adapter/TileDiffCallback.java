/*
 * Tells DiffUtil how to match tiles: two tiles count as the same item when their types are equal,
 * and as unchanged when the tiles themselves are equal; two null types also count as equal.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.Tile;
import kotlin.jvm.internal.Intrinsics;

public final class TileDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        return Intrinsics.areEqual(tile.getType(), tile2.getType());
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return Intrinsics.areEqual((Tile) obj, (Tile) obj2);
    }
}
