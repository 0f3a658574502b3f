package adapter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ClickDispatcher;
import com.examo.android.R;

/**
 * Holder of card rows (course_row_layout): a tap on the card is passed on to its button.
 */
public final class CardAdapter {

    private CardAdapter() {
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final Button itemButton;

        public ViewHolder(View view) {
            super(view);
            itemButton = view.findViewById(R.id.button);
            view.setOnClickListener(new ClickDispatcher(this, 6));
        }
    }
}
