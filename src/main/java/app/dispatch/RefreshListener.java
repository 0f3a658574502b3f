package app.dispatch;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.MonthlyFragment;
import app.ui.TestTitleFragment;

/**
 * Pull-to-refresh of the monthly current affairs (kind 21) and of the test titles of a series
 * (kind 22).
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object host;
    public final int kind;

    public RefreshListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onRefresh() {
        if (kind == 21) {
            ((MonthlyFragment) host).loadMonthlyData();
        } else {
            ((TestTitleFragment) host).refreshTitles();
        }
    }
}
