/*
 * Lists the videos of a live class, each with a title and a thumbnail taken from its video id.
 * onBindViewHolder fills each row and sends taps on both the play button and the thumbnail to
 * playVideo. playVideo starts the YouTube player screen with the video id and title as extras.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import util.AppUtils;

import java.util.List;

/**
 * The videos of a live class list; a tap plays the video in the YouTube player screen.
 */
public final class NavigationLiveClassAdapter extends RecyclerView.Adapter<NavigationLiveClassAdapter.VideoViewHolder> {
    public final List<NavigationLiveClassDataModel> videos;
    /**
     * Used both to load thumbnails and to start the player screen.
     */
    public final Activity activity;

    public NavigationLiveClassAdapter(List<NavigationLiveClassDataModel> videos, Activity activity) {
        this.videos = videos;
        this.activity = activity;
    }

    /**
     * The player screen gets only the id and title, under the keys "videoId" and "title".
     */
    public void playVideo(NavigationLiveClassDataModel video) {
        Intent intent = new Intent(this.activity, YoutubePlayerActivity.class);
        intent.putExtra("videoId", video.getVideoId());
        intent.putExtra("title", video.getTitle());
        this.activity.startActivity(intent);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_video_single, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        NavigationLiveClassDataModel video = this.videos.get(position);
        holder.title.setText(video.getTitle());
        // The thumbnail comes from the video id, not from a stored image URL.
        AppUtils.loadYoutubeThumbnail(this.activity, holder.thumbnail, video.getVideoId());
        // Both views are rebound on every bind, so a recycled row plays its current video.
        holder.playButton.setOnClickListener(v -> playVideo(video));
        holder.thumbnail.setOnClickListener(v -> playVideo(video));
    }

    @Override
    public int getItemCount() {
        // Follows the list directly; changes need a notify call to show.
        return this.videos.size();
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageButton playButton;
        public final TextView title;

        public VideoViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.youtube_thumbnail);
            playButton = view.findViewById(R.id.youtubeVideoView);
            title = view.findViewById(R.id.youtube_title);
        }
    }
}
