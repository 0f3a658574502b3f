package adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import com.examo.android.R;

/**
 * Holders of title_button_item list rows. Taps on a row's button are passed on to the row itself,
 * and PerformClickTouchListener turns a released touch into a click on clickView.
 */
public final class ListItemAdapter {

    private ListItemAdapter() {
    }

    /** A row that forwards to clickView. */
    public static class ViewHolderBase extends RecyclerView.ViewHolder {
        public final View clickView;

        public ViewHolderBase(View view, View clickView) {
            super(view);
            this.clickView = clickView;
        }
    }

    /** Views of title_button_item. */
    public static final class ItemBinding {
        public final LinearLayout itemLayout;
        public final View button;

        public ItemBinding(View root) {
            itemLayout = (LinearLayout) root;
            button = root.findViewById(R.id.button);
        }
    }

    public static final class ViewHolder extends ViewHolderBase {
        public final ItemBinding binding;

        public ViewHolder(ItemBinding binding) {
            super(binding.itemLayout, binding.itemLayout);
            this.binding = binding;
            binding.button.setOnClickListener(new ClickDispatcher(this, 3));
        }
    }
}
