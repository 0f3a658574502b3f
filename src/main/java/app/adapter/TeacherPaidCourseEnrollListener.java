/*
 * Handles a click on a teacher course row. A course whose paid flag prints as "1" opens its
 * details with its id, test series id and that flag. Any other course is passed to the adapter's
 * callback and then to the activity's purchase step.
 */
package app.adapter;

import android.view.View;

import timber.log.Timber;

import com.tornevo.core.model.TeacherPaidCourseModel;

public final class TeacherPaidCourseEnrollListener implements View.OnClickListener {

    public final TeacherCourseAdapter owner;
    public final TeacherPaidCourseModel teacherCourseModel;

    public TeacherPaidCourseEnrollListener(TeacherCourseAdapter teacherCourseAdapter, TeacherPaidCourseModel teacherCourseModel) {
        this.owner = teacherCourseAdapter;
        this.teacherCourseModel = teacherCourseModel;
    }

    @Override
    public final void onClick(View v) {
        String tag = String.valueOf(this.teacherCourseModel.getIsPaid());
        if ("1".equals(tag)) {
            // The flag is passed on as text, the same "1" just tested.
            this.owner.activity.openCourseDetails(this.teacherCourseModel.getId(), this.teacherCourseModel.getTestSeriesId(), String.valueOf(this.teacherCourseModel.getIsPaid()));
        } else {
            Timber.d(this.teacherCourseModel.toString());
            this.owner.callback.onTeacherCourseSelected(this.teacherCourseModel);
            this.owner.activity.onPurchaseClicked();
        }
    }
}
