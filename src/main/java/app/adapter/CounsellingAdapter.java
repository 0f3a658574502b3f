/*
 * Shows counselling entries in a RecyclerView, one card per entry with a title and a single
 * button. The adapter owns a mutable items list that outside code fills and then notifies.
 * getItemCount and onBindViewHolder both index into that list, so it must only change alongside a
 * matching notify call. Each holder looks up its button and title once, and each bind picks the
 * button text and click handler from the entry's price string.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.model.CounsellingDataModel;
import com.examo.android.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.CommentImageClickListener;
import app.listeners.SwitchClickListener;
import util.AppUtils;

public final class CounsellingAdapter extends RecyclerView.Adapter<CounsellingAdapter.CounsellingViewHolder> {
    /**
     * Starts empty and the adapter never adds to it, so rows appear only after outside code fills
     * it.
     */
    public final ArrayList<CounsellingDataModel> items;
    public final CounsellingActivity activity;

    public CounsellingAdapter(CounsellingActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public final void onBindViewHolder(CounsellingViewHolder holder, int position) {
        CounsellingDataModel data = items.get(position);
        // Prices are compared as strings. Blank, "0" and "-1" take the View branch. Any other
        // value, such as "499", gives the label "Buy for ₹ 499" with a different click handler.
        androidx.navigation.i_2 binding = holder.binding;
        ((TextView) binding.z).setText(data.getCTitle());

        // Free or unpriced items only get a "View" button
        if (AppUtils.isBlank(data.getCPrice()) || Intrinsics.areEqual("0", data.getCPrice()) || Intrinsics.areEqual("-1", data.getCPrice())) {
            ((Button) binding.y).setText("View");
            ((Button) binding.y).setOnClickListener(new SwitchClickListener(binding, data, 5));
        } else {
            ((Button) binding.y).setText(android.support.v4.media.c_2.j("Buy for \u20b9 ").append(data.getCPrice()).toString());
            ((Button) binding.y).setOnClickListener(new CommentImageClickListener(this, data, 9));
        }
    }

    @Override
    public final CounsellingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new CounsellingViewHolder(
                androidx.appcompat.widget.b_2.d(parent, R.layout.counselling_data_item, parent, false, "from(parent.context)\n   \u2026data_item, parent, false)"));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final class CounsellingViewHolder extends RecyclerView.ViewHolder {
        public final androidx.navigation.i_2 binding;

        public CounsellingViewHolder(View itemView) {
            super(itemView);
            // id tracks the lookup being attempted, so the exception names the first missing view.
            // Buy is checked before title, so if both are absent the message names buy.
            int id = R.id.buy;
            Button button = (Button) ViewBindings.findChildViewById(itemView, R.id.buy);
            if (button != null) {
                id = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.title);
                if (textView != null) {
                    this.binding = new androidx.navigation.i_2((CardView) itemView, button, textView, 2);
                    return;
                }
            }
            // Reached when either child is missing, so a layout without both views fails when the
            // holder is created rather than on bind.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
        }
    }
}
