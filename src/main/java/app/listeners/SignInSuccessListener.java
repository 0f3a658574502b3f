package app.listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import app.listener.TestSeriesListener;
import app.ui.ConstantsUtil;
import app.ui.TestSeriesSubjectiveFragment;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * With an owner, a value and a kind it answers a successful task the way ActivityResultHandler
 * does (0: the remote config fetched from the settings screen, 1: the ID token of a linked Google
 * account). With only a fragment it follows the scroll of the subjective test list, hiding the
 * host's demo video player past ConstantsUtil.SCROLL_MINIMUM_CHANGE and showing it again above.
 * INSTANCE consumes a long click, so the text under it cannot be selected or copied.
 */
public final class SignInSuccessListener implements OnSuccessListener, ViewTreeObserver.OnScrollChangedListener,
        View.OnLongClickListener {
    public static final SignInSuccessListener INSTANCE = new SignInSuccessListener(null, null, -1);

    public final Object owner;
    public final Object value;
    public final int kind;

    public SignInSuccessListener(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    public SignInSuccessListener(TestSeriesSubjectiveFragment fragment) {
        this(fragment, null, -1);
    }

    @Override
    public final void onSuccess(Object result) {
        new ActivityResultHandler(owner, value, kind).onSuccess(result);
    }

    @Override
    public final void onScrollChanged() {
        TestSeriesSubjectiveFragment fragment = (TestSeriesSubjectiveFragment) owner;
        // A host without a player (only a TestSeriesHost) is left alone.
        if (fragment.hostActivity instanceof TestSeriesListener) {
            TestSeriesListener host = (TestSeriesListener) fragment.hostActivity;
            if (host.isPlayerShown()) {
                if (((NestedScrollView) fragment.binding.actionButton).getScrollY() > ConstantsUtil.SCROLL_MINIMUM_CHANGE) {
                    host.hideVideoPlayer();
                } else {
                    host.showPlayer();
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
