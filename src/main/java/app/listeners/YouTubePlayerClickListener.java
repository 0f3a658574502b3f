package app.listeners;

import android.view.View;

import com.google.android.youtube.player.YouTubePlayer;
import kotlin.jvm.internal.Intrinsics;

public final class YouTubePlayerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Every branch calls play() on this player.
     */
    public final YouTubePlayer player;

    public YouTubePlayerClickListener(YouTubePlayer youTubePlayer, int kind) {
        this.kind = kind;
        this.player = youTubePlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind makes the same call on the player. Only case 2 first passes it to
        // Intrinsics.checkNotNullParameter with the "$youTubePlayer" label.
        switch (this.kind) {
            case 0:
                this.player.play();
                return;
            case 1:
                this.player.play();
                return;
            case 2:
                YouTubePlayer youTubePlayer = this.player;
                Intrinsics.checkNotNullParameter(youTubePlayer, "$youTubePlayer");
                youTubePlayer.play();
                return;
            default:
                this.player.play();
                return;
        }
    }
}
