package app.fragment;

import app.ui.TestSeriesFragment2;

/**
 * All test series, listed, opened and bought as in TestSeriesFragment2; pull to refresh fetches
 * them again.
 */
public class AllTestSeriesFragment extends TestSeriesFragment2 {
}
