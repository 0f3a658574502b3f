/*
 * Lists strings in a RecyclerView shown in a dialog, with each row a TextView from spinner_item.
 * Binding gives each row a ClickDispatcher2 built with this adapter, the row's string and kind 27.
 * listener and activity refer to the same Activity passed to the constructor.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher2;
import com.examo.android.R;

import java.util.List;

/**
 * The choices listed in the player's dialog; a tap plays the chosen one in the player screen.
 */
public final class ItemDialogHolder extends RecyclerView.Adapter<ItemDialogHolder.ItemViewHolder> {
    /** The player screen. */
    public final Activity activity;
    /** Receives the choice: the player screen itself. */
    public final Activity listener;
    public final List<String> items;

    /**
     * The one activity is stored under both fields, so the screen and the receiver of choices are
     * always the same object.
     */
    public ItemDialogHolder(Activity activity, List<String> items) {
        this.activity = activity;
        this.listener = activity;
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        String item = this.items.get(position);
        holder.text.setText(item);
        // A new listener on each bind carries the string now shown, so a recycled row never
        // reports an earlier choice.
        holder.text.setOnClickListener(new ClickDispatcher2(this, item, 27));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ItemViewHolder(View view) {
            super(view);
            // The root of spinner_item must itself be a TextView; otherwise this cast throws
            // ClassCastException when the holder is created.
            text = (TextView) view;
        }
    }
}
