/*
 * Lists YouTube videos from ExamSpecialModel items in video_row2 rows. Each row gets the title and
 * a thumbnail loaded from the video's link. The video button gets a DispatchClickListener of kind
 * 3 holding the adapter and the position. The whole row layout gets a ClickDispatcher of kind 4
 * holding the holder. One Intent aimed at YoutubePlayerActivity is built in the constructor, and
 * the rows never build their own.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DispatchClickListener;
import com.examo.android.R;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.ExamSpecialModel;
import util.AppUtils;

import java.util.List;

/**
 * YouTube videos; a tap plays the video in the YouTube player screen.
 */
public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    public final Context context;
    public final List<ExamSpecialModel> videos;
    /** Reused for every tap; the video's extras are replaced each time. */
    public final Intent intent;

    public VideoAdapter(Context context, List<ExamSpecialModel> videos) {
        this.context = context;
        this.videos = videos;
        // The Intent is created once, with the constructor's context as its source.
        this.intent = new Intent(context, YoutubePlayerActivity.class);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_row2, parent, false));
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        ExamSpecialModel video = this.videos.get(position);
        holder.title.setText(video.getTitle());
        AppUtils.loadYoutubeThumbnail(this.context, holder.icon, video.getLink());
        // The position is captured at bind time, and binding again replaces this listener, so it
        // follows the row's current item.
        holder.videoButtonLayout.setOnClickListener(new DispatchClickListener(this, position, 3));
        // The row layout gets a separate handler keyed to the holder rather than to the adapter
        // and position.
        holder.layout.setOnClickListener(new app.adapter.ClickDispatcher(holder, 4));
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout layout;
        public final ImageView icon;
        public final TextView title;
        public final LinearLayout videoButtonLayout;

        public VideoViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.layout);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.youtubelive_title);
            videoButtonLayout = view.findViewById(R.id.youtubevideobutton);
            // The exam name and both PDF buttons of video_row2 are hidden once when the holder is
            // created, not on every bind.
            view.findViewById(R.id.youtubelive_examName).setVisibility(View.GONE);
            view.findViewById(R.id.viewpdfbutton).setVisibility(View.GONE);
            view.findViewById(R.id.view_pdf_2).setVisibility(View.GONE);
        }
    }
}
