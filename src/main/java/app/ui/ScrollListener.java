package app.ui;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.listener.TestSeriesListener;

/**
 * Scrolling of the test PDF list (kind 1): while the host shows the demo video player, scrolling
 * down past ConstantsUtil.SCROLL_MINIMUM_CHANGE hides the player and scrolling back up shows it
 * again. A host without a player (only a TestSeriesHost) is left alone.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final TestPdfFragment fragment;

    public ScrollListener(TestPdfFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        switch (kind) {
            case 1: {
                if (fragment.hostActivity instanceof TestSeriesListener) {
                    TestSeriesListener host = (TestSeriesListener) fragment.hostActivity;
                    if (host.isPlayerShown()) {
                        if (((NestedScrollView) fragment.binding.panel).getScrollY() > ConstantsUtil.SCROLL_MINIMUM_CHANGE) {
                            host.hideVideoPlayer();
                        } else {
                            host.showPlayer();
                        }
                    }
                }
                break;
            }
        }
    }
}
