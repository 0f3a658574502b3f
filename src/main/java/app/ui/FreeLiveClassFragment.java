package app.ui;

import androidx.fragment.app.Fragment;

/**
 * The free live classes page that the home screen opens: the live class list of
 * NavigationLiveClassFragment, without a heading.
 */
public final class FreeLiveClassFragment {

    private FreeLiveClassFragment() {
    }

    public static Fragment newInstance() {
        return new NavigationLiveClassFragment(null);
    }
}
