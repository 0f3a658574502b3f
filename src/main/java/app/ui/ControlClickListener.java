package app.ui;

import android.view.View;

/**
 * Kind 0: mute button of the demo video, switches between muted and unmuted (the choice is kept
 * under "VIDEO_MUTE"). Kind 1: Play billing row of the course payment sheet, closes the sheet and
 * starts the Play purchase.
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoCourseDetailFragment fragment;

    public ControlClickListener(VideoCourseDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.setMuted(!fragment.preferences.getBoolean("VIDEO_MUTE", false));
                break;
            case 1:
                fragment.paymentDialog.dismiss();
                fragment.presenter.launchPurchaseFlow();
                break;
        }
    }
}
