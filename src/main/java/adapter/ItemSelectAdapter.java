/*
 * Shows a list of strings as spinner_item rows, where each row's whole view is its TextView. The
 * adapter keeps the list and listener it was given. Each bind sets the row text from the item at
 * that position and attaches a DispatchClickListener of kind 4 that holds the adapter and that
 * position. The item count follows the list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DispatchClickListener;
import com.examo.android.R;

import java.util.List;

/**
 * A list of choices; a tap hands the chosen item to the listener.
 */
public final class ItemSelectAdapter extends RecyclerView.Adapter<ItemSelectAdapter.ItemViewHolder> {

    public interface OnItemSelectedListener {
        void onItemSelected(String item);
    }

    /**
     * This is the caller's list reference, kept as it is; the adapter only sees changes to it once
     * the owner notifies the adapter.
     */
    public final List<String> items;
    public final OnItemSelectedListener listener;

    public ItemSelectAdapter(List<String> items, OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.text.setText(this.items.get(position));
        // A new listener on every bind captures the current position, so a recycled row dispatches
        // for the item it now shows.
        holder.text.setOnClickListener(new DispatchClickListener(this, position, 4));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public ItemViewHolder(View view) {
            super(view);
            // The cast needs spinner_item's root to be a TextView; any other root makes
            // construction throw ClassCastException.
            text = (TextView) view;
        }
    }
}
