package app.ui;

import android.view.View;

/**
 * Toggles the outer PlayerFragment's player view: W2 hides it, d0 and l show it, and the other
 * callbacks do nothing.
 */
public final class VideoPlayerListener4 implements com.google.android.youtube.player.a_2.c_2 {
    public final PlayerFragment.PlayerHolder holder;

    public VideoPlayerListener4(PlayerFragment.PlayerHolder playerHolder) {
        this.holder = playerHolder;
    }


    @Override
    public final void W2() {
        this.holder.outer.binding.playerView.setVisibility(View.GONE);
    }

    @Override
    public final void d0() {
        this.holder.outer.binding.playerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void j2() {
    }

    @Override
    public final void S3() {
    }

    @Override
    public final void l() {
        this.holder.outer.binding.playerView.setVisibility(View.VISIBLE);
    }
}
