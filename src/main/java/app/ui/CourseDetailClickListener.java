package app.ui;

import android.view.View;

/**
 * Gateway row of the teacher course payment sheet (kind 0): closes the sheet and starts the
 * payment of the course.
 */
public final class CourseDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final CourseDetailFragment fragment;

    public CourseDetailClickListener(CourseDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismissPaymentSheet();
                fragment.startPayment();
                break;
        }
    }
}
