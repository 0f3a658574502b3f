/*
 * Backs a pager of short videos with one ExoPlayer for each bound page. A bind first releases any
 * player the holder still has. It then builds a looping player whose progressive media source
 * reads through the fragment's video cache, and prepares it without playing. Window attach and
 * detach drive play and pause, and recycling releases the player, so each player lives from bind
 * to recycle. The items list starts empty and is public, so whoever changes it must notify the
 * adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.tornevo.core.model.ShortsDataModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.ShortsFragment;

/**
 * The pages of the shorts pager: one looping video each, read through the fragment's video cache.
 * A page plays while it is on screen and pauses when it leaves; its player is released when the
 * page is recycled.
 */
public final class PlayerDefaults extends RecyclerView.Adapter<PlayerDefaults.ShortViewHolder> {
    public final ShortsFragment fragment;
    public final List<ShortsDataModel> items = new ArrayList<>();

    public PlayerDefaults(ShortsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ShortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_short_video, parent, false);
        return new ShortViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShortViewHolder holder, int position) {
        // A rebound holder can still own the previous page's player; releasing it first keeps one
        // player per holder.
        holder.release();
        ExoPlayer player = new ExoPlayer.Builder(holder.itemView.getContext()).build();
        // REPEAT_MODE_ONE loops the single media item without end.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        MediaItem mediaItem = MediaItem.fromUri(items.get(position).getUrl());
        player.setMediaSource(new ProgressiveMediaSource.Factory(fragment.videoCache.dataSourceFactory(holder.itemView.getContext()))
                .createMediaSource(mediaItem));
        // prepare starts buffering but not playback; play waits until the page is attached to the
        // window.
        player.prepare();
        holder.playerView.setPlayer(player);
        holder.player = player;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewAttachedToWindow(ShortViewHolder holder) {
        if (holder.player != null) {
            holder.player.play();
        }
    }

    @Override
    public void onViewDetachedFromWindow(ShortViewHolder holder) {
        // Pauses instead of releasing, so a page that comes back on screen resumes without being
        // prepared again.
        if (holder.player != null) {
            holder.player.pause();
        }
    }

    @Override
    public void onViewRecycled(ShortViewHolder holder) {
        holder.release();
    }

    public static final class ShortViewHolder extends RecyclerView.ViewHolder {
        public final StyledPlayerView playerView;
        public ExoPlayer player;

        public ShortViewHolder(View view) {
            super(view);
            playerView = view.findViewById(R.id.player_view);
        }

        /**
         * Detaches the view before releasing the player, then nulls the field so later attach,
         * detach and release calls skip this holder.
         */
        public void release() {
            if (player != null) {
                playerView.setPlayer(null);
                player.release();
                player = null;
            }
        }
    }
}
