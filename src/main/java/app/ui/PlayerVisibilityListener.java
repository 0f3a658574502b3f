package app.ui;

import com.google.android.youtube.player.a_2;

/**
 * Shows the owner's overlay on d0 and l and hides it on W2. 0 and 8 are View.VISIBLE and
 * View.GONE.
 */
public final class PlayerVisibilityListener implements a_2.c_2 {
    public final CourseListener.PlayerInitializer owner;

    public PlayerVisibilityListener(CourseListener.PlayerInitializer initializer) {
        this.owner = initializer;
    }

    @Override
    public void d0() {
        this.owner.this$0.overlayView.setVisibility(0);
    }

    @Override
    public void S3() {
    }

    @Override
    public void W2() {
        this.owner.this$0.overlayView.setVisibility(8);
    }

    @Override
    public void j2() {
    }

    @Override
    public void l() {
        this.owner.this$0.overlayView.setVisibility(0);
    }
}
