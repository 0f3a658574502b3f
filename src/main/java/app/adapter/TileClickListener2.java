/*
 * Handles a tap on a HomeThemeAdapter tile by reporting the tile's type and title to the adapter's
 * tile listener.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

public final class TileClickListener2 implements View.OnClickListener{

    // every mode opens the tile the same way
    public final int mode;
    public final HomeThemeAdapter owner;
    public final Tile tile;

    public TileClickListener2(HomeThemeAdapter homeThemeAdapter, Tile tile, int mode) {
        this.mode = mode;
        this.owner = homeThemeAdapter;
        this.tile = tile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // tileListener is read from the adapter when the tap happens, not at construction,
                // so it must be set on the adapter before any tile is tapped.
                this.owner.tileListener.onTileClicked(this.tile.getType(), this.tile.getTitle());
                return;
            }
            case 1: {
                this.owner.tileListener.onTileClicked(this.tile.getType(), this.tile.getTitle());
                return;
            }
            default: {
                this.owner.tileListener.onTileClicked(this.tile.getType(), this.tile.getTitle());
                return;
            }
        }
    }
}
