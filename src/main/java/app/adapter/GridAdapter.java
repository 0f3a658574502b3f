/*
 * Shows a grid of home tiles, each with a name, an image, a background drawable and horizontal
 * image padding taken from its GridModel. The adapter keeps the caller's list and context as
 * passed. The view holder resolves the tile's children once, and each bind reads every value
 * straight from items at the given position. A tile click goes to a listener built with the
 * adapter and that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PagerLayoutBinding;
import app.listeners.PositionClickListener;

import com.tornevo.core.model.GridModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import java.util.List;

public final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so later changes to it show only after the
     * adapter is notified.
     */
    public final List<GridModel> items;
    public final Context context;
    public final GridItemListener listener;

    public GridAdapter(Context context, List<GridModel> items, GridItemListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_home_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only GridViewHolder rows are filled, and onCreateViewHolder makes no other kind. The
        // click listener below captures the position as it was at this bind.
        if (holder instanceof GridViewHolder) {
            GridViewHolder gridHolder = (GridViewHolder) holder;

            ((TextView) gridHolder.binding.pagerView).setText(items.get(position).getName());

            // Glide loads the tile image into the body view, with the row view as lifecycle owner.
            // After that, getBackgroundColor is used as a drawable resource ID, and the padding,
            // in pixels, is set on the left and right only.
            Glide.with(gridHolder.itemView).load(items.get(position).getImage()).into((ImageView) gridHolder.binding.bodyView);

            ((CardView) gridHolder.binding.footerView).setBackground(context.getResources().getDrawable(items.get(position).getBackgroundColor()));
            ((ImageView) gridHolder.binding.bodyView).setPadding(items.get(position).getPadding(), 0, items.get(position).getPadding(), 0);

            ((CardView) gridHolder.binding.footerView).setOnClickListener(new PositionClickListener(this, position, 2));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the index of the tapped tile as it was when that row was last bound.
     */
    public interface GridItemListener {
        void onGridItemClicked(int position);
    }

    public static final class GridViewHolder extends RecyclerView.ViewHolder {
        public final PagerLayoutBinding binding;

        /**
         * Resolves the children once. The root is cast to CardView, so the layout root must be
         * one, and that same card fills two slots in the binding.
         */
        public GridViewHolder(View view) {
            super(view);
            // Look up every child view; a missing one is reported by its resource name.
            int missingId = R.id.home_layout;
            LinearLayout homeLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.home_layout);
            if (homeLayout != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    CardView card = (CardView) view;
                    missingId = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        binding = new PagerLayoutBinding(card, homeLayout, image, card, title);
                        return;
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
