/*
 * Shows test series as home cards, each with a thumbnail, a scrolling title and a view button.
 * onCreateViewHolder inflates the card and builds a CardLayoutBinding from its three child views,
 * throwing if one is missing. onBindViewHolder loads the logo through the host activity and
 * attaches separate handlers to the card and the button, each built from this adapter and the
 * row's model. The caller supplies the items list and it is read directly, so it must only change
 * alongside matching notify calls.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.CardLayoutBinding;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.TestSeriesModel;
import com.examo.android.R;
import app.listeners.SwitchClickListener;
import util.AppUtils;

import java.util.List;

public final class TestSeriesAdapter2 extends RecyclerView.Adapter<TestSeriesAdapter2.TestSeriesViewHolder> {
    public final List<TestSeriesModel> items;
    public final MainActivity activity;
    public final TestSeriesCallback callback;

    public TestSeriesAdapter2(final List<TestSeriesModel> items, MainActivity activity, final TestSeriesCallback callback) {
        this.items = items;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final TestSeriesViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_home_test_series_item, parent, false);
        // The inflated root must be a CardView. It serves as both root and card in the binding, so
        // the card click handler covers the whole item.
        CardView cardView = (CardView) view;
        // id follows the lookup order thumbnail, title, viewButton, so the exception names the
        // first missing one.
        int id = R.id.thumbnail;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);

        if (imageView != null) {
            id = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title);

            if (textView != null) {
                id = R.id.viewButton;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.viewButton);

                if (button != null) {
                    return new TestSeriesViewHolder(
                        new CardLayoutBinding(cardView, cardView, imageView, textView, button)
                    );
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(final TestSeriesViewHolder holder, final int position) {
        TestSeriesModel purchase = items.get(position);

        AppUtils.loadImageOrLogo(activity, holder.binding.thumbnail, purchase.getLogo());
        holder.binding.title.setText(purchase.getTitle());
        // Selection is what starts a TextView marquee when the layout sets marquee ellipsizing.
        // Without it, a long title would not scroll.
        holder.binding.title.setSelected(true);
        holder.binding.card.setOnClickListener(new SwitchClickListener(this, purchase, 21));
        holder.binding.viewButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(this, purchase, 18));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class TestSeriesViewHolder extends RecyclerView.ViewHolder {
        public CardLayoutBinding binding;

        public TestSeriesViewHolder(final CardLayoutBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public interface TestSeriesCallback {

    }
}
