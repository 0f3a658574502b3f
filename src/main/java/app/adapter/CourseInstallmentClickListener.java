/*
 * Handles a click on a course row in one of two ways, chosen by action. Action 0 serializes the
 * course to JSON with Gson, stores it in the app preferences under COURSE_INSTALLMENT_MODEL and
 * starts CourseInstallmentActivity. Any other action opens the course through the adapter, as a
 * slider course when the adapter's hideActions flag is set.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import util.AppUtils;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;

public final class CourseInstallmentClickListener implements android.view.View.OnClickListener {
    public final CourseModel model;
    public final int action;
    public final CourseAdapter3 adapter;

    public CourseInstallmentClickListener(CourseAdapter3 courseAdapter3, CourseModel courseModel, int action) {
        this.action = action;
        adapter = courseAdapter3;
        model = courseModel;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CourseAdapter3 courseAdapter3 = adapter;
                CourseModel courseModel = model;
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the value is in place before the next line starts the screen.
                AppUtils.getAppPreferences(courseAdapter3.activity).edit().putString("COURSE_INSTALLMENT_MODEL", new Gson().toJson(courseModel)).apply();
                courseAdapter3.activity.startActivity(new Intent(courseAdapter3.activity, CourseInstallmentActivity.class));
                return;
            }
            default: {
                CourseAdapter3 courseAdapter3 = adapter;
                CourseModel courseModel = model;
                if (courseAdapter3.hideActions) {courseAdapter3.openSliderCourse(courseModel);} else {courseAdapter3.openCourse(courseModel);}
                return;
            }
        }
    }
}
