package app.listeners;

import android.view.View;

import app.adapter.GridAdapter;

/**
 * Tile of the home grid (kind 2): tells the grid's listener which item was picked, by the item's
 * own id. Without a listener the tap is ignored.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final int kind;
    public final GridAdapter adapter;
    public final int position;

    public PositionClickListener(GridAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                if (adapter.listener != null) {
                    adapter.listener.onGridItemClicked(adapter.items.get(position).getItemID());
                }
                break;
        }
    }
}
