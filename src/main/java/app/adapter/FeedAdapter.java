/*
 * Shows feed posts in a RecyclerView with two kinds of row: a post row and a loading row.
 * getItemViewType chooses the kind by checking whether the item is null, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills only post rows and leaves loading rows as
 * inflated. items and feedList are one list, so adding to or clearing either one changes what the
 * adapter shows, and the caller must notify the adapter afterwards.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.FeedListener;
import app.listeners.ClickDispatcher2;
import com.examo.android.R;
import com.tornevo.core.model.FeedDataModel;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed posts, loaded page by page. A null item is the loading row shown while the next page is
 * fetched. A tap hands the post to the listener.
 */
public final class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This must differ from FeedViewHolder.viewType, which is 0. For example, [post, post, null]
     * gives the view types 0, 0, 1.
     */
    public static final int TYPE_LOADING = 1;

    public final FeedListener listener;
    public final List<FeedDataModel> items = new ArrayList<>();
    /** The same list as items; a refresh clears it through this name. */
    public final List<FeedDataModel> feedList = items;

    public FeedAdapter(FeedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null entry becomes the loading row; every non-null post uses the post type.
        return this.items.get(position) == null ? TYPE_LOADING : FeedViewHolder.viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.item_loading, parent, false));
        }
        return new FeedViewHolder(inflater.inflate(R.layout.new_blog_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders have nothing to bind, and returning here keeps their null item from
        // being read below.
        if (!(holder instanceof FeedViewHolder)) {
            return;
        }
        FeedViewHolder feedHolder = (FeedViewHolder) holder;
        FeedDataModel feed = this.items.get(position);
        feedHolder.title.setText(feed.getTitle());
        // Video posts show the video's thumbnail; other posts only their title
        if (AppUtils.isBlank(feed.getVideoUrl())) {
            // Holders are recycled, so the image must be hidden for every post without a video,
            // not only on first use.
            feedHolder.image.setVisibility(View.GONE);
        } else {
            // The image is made visible again because this holder may have been hidden earlier for
            // a post without a video.
            feedHolder.image.setVisibility(View.VISIBLE);
            AppUtils.loadYoutubeThumbnail(feedHolder.itemView.getContext(), feedHolder.image, feed.getVideoUrl());
        }
        // A new listener on each bind carries the post now shown, so a recycled holder never
        // reports an earlier post.
        feedHolder.itemView.setOnClickListener(new ClickDispatcher2(this.listener, feed, 6));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class FeedViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ImageView image;
        public final TextView title;

        public FeedViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }
}
