/*
 * Lists offline centers from a plain list given at construction. onCreateViewHolder inflates the
 * item layout from the activity and looks up its logo, card and name views into a binding, failing
 * fast with the name of the first missing view. onBindViewHolder shows the center's name and puts
 * a click listener on the card, built with this adapter, the item and the value 2.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentFolderFreeCourseBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.OfflineCenterModel;
import com.examo.android.R;

import java.util.List;

public final class OfflineCenterAdapter extends RecyclerView.Adapter {

    /**
     * Read directly by position with no diffing, so changes to this list need a matching notify
     * call on the adapter.
     */
    public List<OfflineCenterModel> offlineCenters;

    public Activity activity;

    public OfflineCenterAdapter(Activity activity, List<OfflineCenterModel> offlineCenters) {
        this.offlineCenters = offlineCenters;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OfflineCenterViewHolder holder1 = ((OfflineCenterViewHolder)holder);
        // Only the name and the card's click listener change per row; the logo view is looked up
        // but never set here.
        final OfflineCenterModel item = offlineCenters.get(position);
        ((TextView) holder1.binding.centerName).setText(item.getOfflineCenter());
        ((CardView) holder1.binding.card).setOnClickListener(new MultiClickListener(this, item, 2));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity as the inflater's context instead of the parent's.
        final View view = LayoutInflater.from(activity).inflate(R.layout.offline_center_item, parent, false);
        // missingId follows the lookup that is about to be tried, so the thrown message names the
        // first view (logo, card or name) that was not found.
        int missingId = R.id.logo;
        final ImageView logo = (ImageView) ViewBindings.findChildViewById(view, R.id.logo);
        if (logo != null) {
            missingId = R.id.offlineCenterCard;
            final CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.offlineCenterCard);
            if (card != null) {
                missingId = R.id.offlineCenterName;
                final TextView centerName = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterName);
                if (centerName != null) {
                    // The inflated root is cast to LinearLayout and becomes the binding's root,
                    // and with it the holder's itemView.
                    final FragmentFolderFreeCourseBinding binding = new FragmentFolderFreeCourseBinding((LinearLayout) view, logo, card, centerName, 10);
                    return new OfflineCenterViewHolder(binding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return offlineCenters.size();
    }

    public final class OfflineCenterViewHolder extends RecyclerView.ViewHolder {
        public FragmentFolderFreeCourseBinding binding;

        public OfflineCenterViewHolder(FragmentFolderFreeCourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
