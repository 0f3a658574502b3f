/*
 * Shows help contact options as cards with an icon and a title-cased label. Items live in an
 * AsyncListDiffer, which compares a new list with the current one off the main thread and sends
 * only the changes to this adapter. getItemCount and onBindViewHolder both read the differ's
 * current list. Each card's click handler is created on bind with the item, its binding and the
 * adapter.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.SocialHelpModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SocialHelpAdapter extends RecyclerView.Adapter {

    /**
     * This field must stay declared above differ. Field initializers run in declaration order, and
     * differ reads this value while the adapter is being constructed.
     */
    public final Lazy adapterDelegate$delegate = (Lazy) LazyKt.lazy(() -> new SocialHelpDiffCallback());

    public final AsyncListDiffer<SocialHelpModel> differ = new AsyncListDiffer<>(this, (SocialHelpDiffCallback) this.adapterDelegate$delegate.getValue());

    public final class SocialHelpViewHolder extends RecyclerView.ViewHolder {

        public final androidx.fragment.app.g0_2 binding;

        public SocialHelpViewHolder(View view) {
            super(view);
            // id follows the lookup in progress, so the exception below names the first child that
            // is missing. The second lookup runs only if the first one succeeded.
            int id = R.id.icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
            if (iconView != null) {
                id = R.id.text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                if (textView != null) {
                    this.binding = new androidx.fragment.app.g0_2((CardView) view, iconView, textView, 12);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SocialHelpAdapter.SocialHelpViewHolder viewHolder = (SocialHelpAdapter.SocialHelpViewHolder) holder;

        // Reads the differ's current list, which still holds the previous items until a newly
        // submitted list finishes diffing.
        SocialHelpModel socialHelpModel = this.differ.getCurrentList().get(position);

        androidx.fragment.app.g0_2 binding = viewHolder.binding;
        // The label is the type's string form, title-cased, so it follows whatever that type's
        // toString returns.
        Glide.with(((CardView) binding.x).getContext()).load(socialHelpModel.getIcon()).into((ImageView) binding.y);
        ((TextView) binding.z).setText(AppUtils.toTitleCase(socialHelpModel.getType().toString()));
        ((CardView) binding.x).setOnClickListener(new ActionClickListener(socialHelpModel, binding, this, 15));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every card uses the same layout because getItemViewType is not overridden.
        return new SocialHelpViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.social_help_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }
}
