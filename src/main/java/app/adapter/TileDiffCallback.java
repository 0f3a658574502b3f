package app.adapter;

import com.tornevo.core.model.Tile;
import kotlin.jvm.internal.Intrinsics;

public final class TileDiffCallback extends androidx.recyclerview.widget.q.e {
    @Override
    public final boolean b(Object obj, Object obj2) {
        Tile tile = (Tile) obj;
        Tile tile2 = (Tile) obj2;
        return Intrinsics.areEqual(tile.getType(), tile2.getType());
    }

    @Override
    public final boolean a(Object obj, Object obj2) {
        return Intrinsics.areEqual((Tile) obj, (Tile) obj2);
    }
}
