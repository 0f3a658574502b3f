/*
 * Shows each quick link's title as a plain text row and routes a tap through ClickDispatcher2 with
 * this adapter, the link and kind 28.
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
import com.tornevo.core.model.QuickLinkDataModel;

import java.util.List;

/**
 * Quick links; a tap opens the link through the quick links screen.
 */
public final class QuickLinkAdapter extends RecyclerView.Adapter<QuickLinkAdapter.LinkViewHolder> {
    /** The quick links screen. */
    public final Activity activity;
    /**
     * Holds the same activity as the activity field.
     */
    public final Activity context;
    public final List<QuickLinkDataModel> links;

    public QuickLinkAdapter(Activity activity, List<QuickLinkDataModel> links) {
        this.activity = activity;
        this.context = activity;
        this.links = links;
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LinkViewHolder holder, int position) {
        QuickLinkDataModel link = this.links.get(position);
        holder.title.setText(link.getTitle());
        holder.title.setOnClickListener(new ClickDispatcher2(this, link, 28));
    }

    @Override
    public int getItemCount() {
        return this.links.size();
    }

    public static final class LinkViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public LinkViewHolder(View view) {
            super(view);
            // The inflated spinner_item root must itself be a TextView, or this cast throws.
            title = (TextView) view;
        }
    }
}
