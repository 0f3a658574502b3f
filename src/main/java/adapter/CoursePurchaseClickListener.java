package adapter;

import android.view.View;

/**
 * Click handler of the same kinds as app.adapter.CoursePurchaseClickListener (the instalment and
 * book options of CourseDetailFragment3); it hands the click to that class.
 */
public final class CoursePurchaseClickListener implements View.OnClickListener {
    public final Object host;
    public final Object item;
    public final int kind;

    public CoursePurchaseClickListener(Object host, Object item, int kind) {
        this.host = host;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new app.adapter.CoursePurchaseClickListener(host, item, kind).onClick(view);
    }
}
