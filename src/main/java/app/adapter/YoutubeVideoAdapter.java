/*
 * Lists a channel's YouTube videos, each with a medium-size thumbnail and a title. The play button
 * and the thumbnail each get a click listener holding this adapter and the row position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;
import app.listeners.ProductShareClickListener;
import util.AppUtils;
import com.tornevo.core.model.YoutubeChannelVideoItemModel;
import com.examo.android.R;

import java.util.List;

public final class YoutubeVideoAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<YoutubeChannelVideoItemModel> videos;

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public YoutubeVideoAdapter(Context context, List<YoutubeChannelVideoItemModel> videos) {
        this.context = context;
        this.videos = videos;
    }


    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false lets the row take its layout
        // params from the RecyclerView, while RecyclerView adds the row itself.
        YoutubeViewHolder holder = new YoutubeViewHolder(LayoutInflater.from(context).inflate(R.layout.youtube_video_single, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        YoutubeViewHolder tHolder = (YoutubeViewHolder) holder;

        // The URL is reached through the snippet, its thumbnails and the medium thumbnail, so each
        // of these must be non-null or binding throws NullPointerException.
        AppUtils.loadImageOrLogo(context, tHolder.thumbnail,videos.get(position).getYoutubeChannelVideoSnippetModel().getYoutubeChannelVideoThumbnailModel().getYoutubeChannelVideoThumbnailMedium().getUrl());
        tHolder.title.setText(videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
        String videoId = videos.get(position).getId().getVideoId();
        tHolder.playButton.setVisibility(View.VISIBLE);


        // The play button and the thumbnail use different listener classes, each given the
        // position captured at bind time.
        tHolder.playButton.setOnClickListener(new ProductShareClickListener(this, position, 8));

        tHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, 7));

    }

    public final class YoutubeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ImageButton playButton;

        /**
         * Finds the thumbnail, the title and the youtubeVideoView image button once per created
         * row.
         */
        public YoutubeViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.youtube_thumbnail);
            title = view.findViewById(R.id.youtube_title);
            playButton = view.findViewById(R.id.youtubeVideoView);
        }
    }
}
