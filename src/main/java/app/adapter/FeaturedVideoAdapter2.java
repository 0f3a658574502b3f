/*
 * Shows a list of video entries as cards, each with a YouTube thumbnail, a title and two click
 * targets. The activity passed to the constructor serves three roles: Glide image context, Intent
 * source and the host that starts YoutubePlayerActivity in playVideo. The constructor keeps the
 * given list by reference, so getItemCount and onBindViewHolder read whatever that list holds at
 * call time. onCreateViewHolder builds a PopUpBinding by looking up three child views.
 * onBindViewHolder picks the thumbnail id, loads the image, sets the title and attaches listeners
 * that carry the bound item.
 */
package app.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.PopUpBinding;
import app.listeners.ClickDispatcher;
import app.listeners.ClickForwarder;
import util.AppUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.examo.android.R;

import java.util.List;

import timber.log.Timber;

public final class FeaturedVideoAdapter2 extends RecyclerView.Adapter {
    public MainActivity activity;
    public List<NavigationLiveClassDataModel> videos;

    /**
     * Passes the video id and title as the "videoId" and "title" extras and launches the player
     * from the stored activity.
     */
    public final void playVideo(NavigationLiveClassDataModel navigationLiveClassDataModel) {
        Intent intent = new Intent(this.activity, YoutubePlayerActivity.class);
        Timber.d(navigationLiveClassDataModel.toString());
        intent.putExtra("videoId", navigationLiveClassDataModel.getVideoId());
        intent.putExtra("title", navigationLiveClassDataModel.getTitle());
        this.activity.startActivity(intent);
    }

    @Override
    public final int getItemCount() {
        return this.videos.size();
    }

    public FeaturedVideoAdapter2(List<NavigationLiveClassDataModel> list, MainActivity mainActivity) {
        this.videos = list;
        this.activity = mainActivity;
    }

    public final class FeaturedVideoViewHolder extends RecyclerView.ViewHolder {
        public PopUpBinding binding;

        public FeaturedVideoViewHolder(PopUpBinding popUpBinding) {
            super(popUpBinding.getCardView());
            this.binding = popUpBinding;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        // attachToRoot is false because RecyclerView adds the item view itself. The layout root
        // must be a CardView, or the next cast fails.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.horizontal_home_featured_video_item, viewGroup, false);
        CardView cardView = (CardView) view;
        // Tracks the id of the view being looked up, for the error message below.
        int missingId = R.id.thumbnail;
        // The lookups are nested so that missingId always holds the first view not found. For
        // example, if the thumbnail is found but the title is not, missingId is R.id.title and the
        // exception names that resource.
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
        if (thumbnail != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (title != null) {
                missingId = R.id.viewButton;
                Button viewButton = (Button) ViewBindings.findChildViewById(view, R.id.viewButton);
                if (viewButton != null) {
                    PopUpBinding popUpBinding = new PopUpBinding(cardView, cardView, thumbnail, title, viewButton);
                    return new FeaturedVideoViewHolder(popUpBinding);
                }
            }
        }
        // This line is reached only when one of the three lookups returns null, so a layout
        // missing a view fails when the holder is created, not later during binding.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        FeaturedVideoViewHolder featuredVideoViewHolder = (FeaturedVideoViewHolder) viewHolder;
        // The position must lie within the current list size, or get throws.
        NavigationLiveClassDataModel navigationLiveClassDataModel = this.videos.get(i10);
        Timber.d(navigationLiveClassDataModel.getVideoId());
        // Ids that start with a full URL are cut before building thumbnail URLs. Other values go
        // to AppUtils unchanged in the else branch.
        if (navigationLiveClassDataModel.getVideoId().startsWith("https://")) {
            // Full URLs: the id is taken from the 25th character on.
            Glide.with(this.activity).load(AppUtils.getYoutubeMaxThumbnailUrl(navigationLiveClassDataModel.getVideoId().substring(24))).error(Glide.with(this.activity).load(AppUtils.getYoutubeHqThumbnailUrl(navigationLiveClassDataModel.getVideoId().substring(24)))).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) featuredVideoViewHolder.binding.closeView);
        } else {
            // The error() request runs only if the max-resolution thumbnail fails, falling back to
            // the HQ thumbnail. DiskCacheStrategy.ALL caches both the source and the transformed
            // image.
            Glide.with(this.activity).load(AppUtils.getYoutubeMaxThumbnailUrl(navigationLiveClassDataModel.getVideoId())).error(Glide.with(this.activity).load(AppUtils.getYoutubeHqThumbnailUrl(navigationLiveClassDataModel.getVideoId()))).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) featuredVideoViewHolder.binding.closeView);
        }
        ((TextView) featuredVideoViewHolder.binding.titleView).setSelected(true);
        ((TextView) featuredVideoViewHolder.binding.titleView).setText(navigationLiveClassDataModel.getTitle());
        ((CardView) featuredVideoViewHolder.binding.cardLayout).setOnClickListener(new ClickDispatcher(this, navigationLiveClassDataModel, 12));
        ((Button) featuredVideoViewHolder.binding.listView).setOnClickListener(new ClickForwarder(this, navigationLiveClassDataModel, 22));
    }
}
