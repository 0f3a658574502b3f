package app.ui;

/**
 * Toggles owner.outer.playerView: W2 sets it GONE, d0 and l set it VISIBLE, and S3 and j2 leave it
 * unchanged.
 */
public final class VideoPlayerListener3 implements com.google.android.youtube.player.a_2.c_2 {
    public final YouTubeInitListener owner;

    public VideoPlayerListener3(YouTubeInitListener onFetchFailure) {
        this.owner = onFetchFailure;
    }

    @Override // com.google.android.youtube.player.a_2.c_2
    public final void S3() {
    }

    @Override // com.google.android.youtube.player.a_2.c_2
    public final void W2() {
        this.owner.outer.playerView.setVisibility(8);
    }

    @Override // com.google.android.youtube.player.a_2.c_2
    public final void d0() {
        this.owner.outer.playerView.setVisibility(0);
    }

    @Override // com.google.android.youtube.player.a_2.c_2
    public final void j2() {
    }

    @Override // com.google.android.youtube.player.a_2.c_2
    public final void l() {
        this.owner.outer.playerView.setVisibility(0);
    }
}
