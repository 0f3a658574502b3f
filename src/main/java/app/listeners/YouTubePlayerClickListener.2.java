package app.listeners;

import android.view.View;

public final class YouTubePlayerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Every branch casts this to internal.k_2, so any other implementation throws
     * ClassCastException.
     */
    public final com.google.android.youtube.player.a_2 player;

    public YouTubePlayerClickListener(com.google.android.youtube.player.a_2 youTubePlayer, int kind) {
        this.kind = kind;
        this.player = youTubePlayer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every kind makes the same call on the player. Only case 2 first passes it to m5.f_2.l
        // with the "$youTubePlayer" label.
        switch (this.kind) {
            case 0:
                ((com.google.android.youtube.player.internal.k_2) this.player).c();
                return;
            case 1:
                ((com.google.android.youtube.player.internal.k_2) this.player).c();
                return;
            case 2:
                com.google.android.youtube.player.a_2 youTubePlayer = this.player;
                m5.f_2.l(youTubePlayer, "$youTubePlayer");
                ((com.google.android.youtube.player.internal.k_2) youTubePlayer).c();
                return;
            default:
                ((com.google.android.youtube.player.internal.k_2) this.player).c();
                return;
        }
    }
}
