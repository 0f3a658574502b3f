package app.ui;

import android.view.View;

/**
 * Buttons of the quiz result overview: 0 (test series button) goes home and opens the test
 * series, any other value opens the saved solutions. The same actions as SolutionsClickListener.
 */
public final class StudyMaterialAdapter implements View.OnClickListener {
    public final OverviewFragment fragment;
    public final int kind;

    public StudyMaterialAdapter(OverviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new SolutionsClickListener(this.fragment, this.kind).onClick(view);
    }
}
