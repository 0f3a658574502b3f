/*
 * Lists featured videos as cards showing a title and a thumbnail fetched with Glide, which tries a
 * fallback thumbnail on error and shows a logo drawable while loading. A holder is built only
 * after every required child of the card layout is found, and while useFullWidth is set each card
 * is resized to a fraction of the screen width. The play button and the card each get a click
 * listener on every bind. The player Intent is created once in the constructor and kept on the
 * adapter.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.FeaturedVideoItemBinding;
import app.listeners.CommentImageClickListener;
import util.AppUtils;

import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.examo.android.R;

import java.util.List;

public final class FeaturedVideoAdapter extends RecyclerView.Adapter {

    /**
     * Built once from the application context and aimed at the video player screen; it stays on
     * the adapter across binds.
     */
    public Intent playerIntent;
    public List<NavigationLiveClassDataModel> videos;
    public Activity activity;
    /**
     * Set to true in the constructor and read when each holder is created, so changing it later
     * affects only holders not yet made.
     */
    public boolean useFullWidth;

    public FeaturedVideoAdapter(List<NavigationLiveClassDataModel> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
        this.useFullWidth = true;
        this.playerIntent = new Intent(activity.getApplicationContext(), YoutubePlayerActivity.class);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FeaturedVideoViewHolder holder = (FeaturedVideoViewHolder) viewHolder;

        NavigationLiveClassDataModel video = videos.get(position);
        ((TextView) holder.binding.nameText).setText(video.getTitle());

        // Ids that are full links have their first 24 characters cut before the thumbnail URLs are
        // built; other ids are passed whole. In both branches the error request tries the fallback
        // thumbnail when the first load fails, and every fetched form is cached on disk.
        if(video.getVideoId().startsWith("https://")) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                    .load(AppUtils.thumbnailUrl(video.getVideoId().substring(24)))
                    .error(Glide.with(activity).load(AppUtils.fallbackThumbnailUrl(video.getVideoId().substring(24))))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.app_logo))
                    .into((ImageView) holder.binding.thumbnailImage);
        }else{
            ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                    .load(AppUtils.thumbnailUrl(video.getVideoId()))
                    .error(Glide.with(activity).load(AppUtils.fallbackThumbnailUrl(video.getVideoId())))
                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .placeholder(R.drawable.app_logo))
                    .into((ImageView) holder.binding.thumbnailImage);
        }

        ((Button) holder.binding.playButton).setOnClickListener(new CommentImageClickListener(this, video, 15));
        ((CardView) holder.binding.cardView).setOnClickListener(new ClickDispatcher(holder, 2));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fitapp_featured_video_item, parent, false);

        // Children are checked in the order card, content, image, main_layout, name, play;
        // missingId is set before each lookup so the thrown message names the first missing one.
        int missingId = R.id.card;
        CardView card = (CardView) ViewBindings.findChildViewById(view, R.id.card);
        if (card != null) {
            missingId = R.id.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(view, R.id.content);
            if (content != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    // The inflated root must itself be a CardView, or this cast throws.
                    CardView root = (CardView) view;
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        missingId = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            missingId = R.id.play;
                            Button play = (Button) ViewBindings.findChildViewById(view, R.id.play);
                            if (play != null) {
                                FeaturedVideoItemBinding binding = new FeaturedVideoItemBinding(root, card, content, image, root, mainLayout, name, play);
                                return new FeaturedVideoViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; turning the id into its resource name makes the
        // failing view identifiable.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    public final class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {

        public FeaturedVideoItemBinding binding;
        public FeaturedVideoViewHolder(FeaturedVideoItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            // Width is the screen width divided by 1.45 and truncated: a 1080 px wide screen gives
            // 744.8, so 744 px. The item layout's params must be FrameLayout.LayoutParams or the
            // cast throws.
            if(useFullWidth){
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                double width = displayMetrics.widthPixels / 1.45;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((LinearLayout) binding.itemLayout).getLayoutParams();
                layoutParams.width = (int) width;
                ((LinearLayout) binding.itemLayout).setLayoutParams(layoutParams);
            }
        }
    }
}
