/*
 * Routes a click from HomeFragment5 to one of three screens, chosen by the action code given at
 * construction: 0 opens TestSeriesActivity, 1 opens SubscriptionCoursesActivity, and any other
 * value opens CourseActivity. Each branch builds an explicit Intent from the fragment's activity
 * and starts it from the fragment, so the fragment must be attached when the click arrives.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.SubscriptionCoursesActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.examo.android.R;

import java.util.Objects;

public final class CourseNavigationClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final HomeFragment5 owner;

    public CourseNavigationClickListener(HomeFragment5 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                HomeFragment5 fragment = owner;
                int defaultIndex = HomeFragment5.DEFAULT_INDEX;
                // Throws NullPointerException before any Intent is built if the listener was
                // created without an owner; the other two branches repeat this check.
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getActivity(), TestSeriesActivity.class);
                fragment.startActivity(intent);
                break;
            }
            case 1: {
                HomeFragment5 fragment = owner;
                int defaultIndex = HomeFragment5.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getActivity(), SubscriptionCoursesActivity.class);
                fragment.startActivity(intent);
                break;
            }
            default: {
                HomeFragment5 fragment = owner;
                int defaultIndex = HomeFragment5.DEFAULT_INDEX;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.getActivity(), CourseActivity.class);
                // The title extra is read from hostActivity's resources, so that field must be set
                // by the time of the click; the boolean filter extra is always false on this path.
                intent.putExtra("title", fragment.hostActivity.getResources().getString(R.string.all_courses));
                intent.putExtra("filter", false);
                fragment.startActivity(intent);
            }
        }
    }
}
