/*
 * Shows the home screen tiles in a RecyclerView whose list is held by an AsyncListDiffer. Callers
 * submit new tile lists to differ, which computes the changes off the main thread and posts them
 * to this adapter. getItemCount and onBindViewHolder both read differ's current list, so the count
 * and the bound rows always come from the same list. Each bound row gets one listener on its
 * layout and another on its image, and both receive this adapter and the tile.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.Tile;

import java.util.Objects;

/**
 * The home screen tiles. The list is handed to differ; a tap passes the tile's type and title to
 * the listener.
 */
public final class HomeThemeAdapter extends RecyclerView.Adapter<HomeThemeAdapter.TileViewHolder> {

    /**
     * The home screen. The taps arrive under two names; each default passes on to the next name,
     * so the one the screen overrides receives the call.
     */
    public interface CategoryClickListener {
        /**
         * On a listener that overrides none of the defaults, a call here goes to onTileClicked and
         * then to onSectionSelected with the same type and title. Only onSectionSelected has to be
         * implemented.
         */
        default void onTileClick(String type, String title) {
            onTileClicked(type, title);
        }

        default void onTileClicked(String type, String title) {
            onSectionSelected(type, title);
        }

        /**
         * This is the one abstract method of the chain, so every implementer must supply it, even
         * one that overrides an earlier step.
         */
        void onSectionSelected(String type, String title);
    }

    /** The configured tiles theme. */
    public final int theme;
    public final CategoryClickListener tileListener;
    /**
     * Tiles are matched by type. A tile whose type is unchanged but whose title changed is
     * therefore reported as a change, not as a removal and an insertion.
     */
    public final AsyncListDiffer<Tile> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<Tile>() {
        @Override
        public boolean areItemsTheSame(Tile oldItem, Tile newItem) {
            // Objects.equals accepts a null type on either side, and two tiles that both have a
            // null type count as the same item.
            return Objects.equals(oldItem.getType(), newItem.getType());
        }

        @Override
        public boolean areContentsTheSame(Tile oldItem, Tile newItem) {
            // Contents comparison relies on Tile.equals, so a Tile without value equality would
            // make every bind look changed.
            return oldItem.equals(newItem);
        }
    });

    public HomeThemeAdapter(int theme, CategoryClickListener tileListener) {
        this.theme = theme;
        this.tileListener = tileListener;
    }

    @Override
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_home_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(TileViewHolder holder, int position) {
        // Reading from differ, not from a separate field, keeps each position in step with the
        // count reported to RecyclerView while a diff is still pending.
        Tile tile = this.differ.getCurrentList().get(position);
        holder.title.setText(tile.getTitle());
        // The layout and the image each get their own listener, both built with this adapter, the
        // tile and kind 0.
        holder.layout.setOnClickListener(new TileClickListener(this, tile, 0));
        holder.image.setOnClickListener(new TileClickListener2(this, tile, 0));
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public static final class TileViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final ImageView image;
        public final TextView title;

        public TileViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.home_layout);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
