package app.ui;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.listener.TestSeriesListener;
import com.examo.android.R;

/**
 * Scrolling of the quiz PDF list (kind 0): while the host shows the demo video player, scrolling down past
 * ConstantsUtil.SCROLL_MINIMUM_CHANGE hides the player and scrolling back up shows it again.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final QuizTestPdfFragment fragment;

    public ScrollChangedListener(QuizTestPdfFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        switch (kind) {
            case 0: {
                // The host activity implements TestSeriesListener, as the fragment requires.
                TestSeriesListener host = (TestSeriesListener) fragment.requireActivity();
                if (host.isPlayerShown()) {
                    NestedScrollView scroll = (NestedScrollView) fragment.requireView().findViewById(R.id.nested_scroll);
                    if (scroll.getScrollY() > ConstantsUtil.SCROLL_MINIMUM_CHANGE) {
                        host.hideVideoPlayer();
                    } else {
                        host.showPlayer();
                    }
                }
                break;
            }
        }
    }
}
