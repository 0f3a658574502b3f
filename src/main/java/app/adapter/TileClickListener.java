/*
 * Forwards a home tile's click to HomeThemeAdapter's tileListener, reporting the tile's type and
 * title.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.Tile;

public final class TileClickListener implements View.OnClickListener {
    public final int action;
    public final HomeThemeAdapter owner;
    public final Tile tile;

    public TileClickListener(final HomeThemeAdapter owner, final Tile tile, final int action) {
        this.action = action;
        this.owner = owner;
        // The tile is fixed here, so a click reports the tile given at construction, whatever the
        // row shows later.
        this.tile = tile;
    }

    // every action forwards the tile's type and title to the adapter's listener
    @Override
    public final void onClick(View v) {

        switch (action) {

            case 0:
                final HomeThemeAdapter owner1 = this.owner;
                final Tile tile1 = this.tile;
                // tileListener must be set on the adapter, since it is called without a null
                // check.
                owner1.tileListener.onTileClick(tile1.getType(), tile1.getTitle());
                break;

            case 1:
                final HomeThemeAdapter owner2 = this.owner;
                final Tile tile2 = this.tile;
                owner2.tileListener.onTileClick(tile2.getType(), tile2.getTitle());
                break;

            case 2:
                final HomeThemeAdapter owner3 = this.owner;
                final Tile tile3 = this.tile;
                owner3.tileListener.onTileClick(tile3.getType(), tile3.getTitle());
                break;

            default:
                final HomeThemeAdapter owner4 = this.owner;
                final Tile tile4 = this.tile;
                owner4.tileListener.onTileClick(tile4.getType(), tile4.getTitle());
                break;
        }
    }
}
