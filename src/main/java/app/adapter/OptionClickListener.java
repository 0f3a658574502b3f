package app.adapter;

import android.view.View;

/**
 * The close button of the player choice (kind 2) and of the quality lists (kinds 0 and 1) of
 * CourseContentAdapter: closes the adapter's shared dialog.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final CourseContentAdapter adapter;
    public final int kind;

    public OptionClickListener(CourseContentAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.dialog.dismiss();
    }
}
