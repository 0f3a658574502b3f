/*
 * Handles one of two click actions on a FolderCourseDetailFragment, chosen by the id fixed at
 * construction. Any non-zero id reveals the details layout of the fragment's payments binding. An
 * id of 0 saves the fragment's course model as JSON in its shared preferences, then opens the
 * course installment screen.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.tornevo.core.activity.CourseInstallmentActivity;
import com.tornevo.core.model.CourseModel;
import com.google.gson.Gson;

import app.binding.PaymentsBinding;
import app.binding.PaymentsDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int id;
    public final FolderCourseDetailFragment fragment;

    public ActionClickListener2(FolderCourseDetailFragment folderCourseDetailFragment, int id) {
        this.id = id;
        this.fragment = folderCourseDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero id takes this branch, so only exactly 0 reaches the installment path below.
        // If paymentsBinding is still null, an UninitializedPropertyAccessException is thrown and
        // nothing becomes visible.
        if (this.id != 0) {
            FolderCourseDetailFragment folderCourseDetailFragment = this.fragment;
            int i = FolderCourseDetailFragment.initialIndex;
            Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
            PaymentsDialogBinding paymentsBinding = folderCourseDetailFragment.paymentsBinding;
            if (paymentsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                throw null;
            }
            paymentsBinding.detailsLayout.setVisibility(0);
            return;
        }
        FolderCourseDetailFragment folderCourseDetailFragment = this.fragment;
        int i = FolderCourseDetailFragment.initialIndex;
        Intrinsics.checkNotNullParameter(folderCourseDetailFragment, "this$0");
        SharedPreferences.Editor editor = folderCourseDetailFragment.preferences.edit();
        Gson gson = new Gson();
        CourseModel courseModel = folderCourseDetailFragment.courseModel;
        // A missing course model throws here, before any preference edit or activity launch, so
        // nothing is stored and no screen opens.
        if (courseModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("courseModel");
            throw null;
        }
        // The model is written under COURSE_INSTALLMENT_MODEL with apply() before startActivity.
        // The in-memory preferences therefore already hold it when the new screen is launched.
        editor.putString("COURSE_INSTALLMENT_MODEL", gson.toJson(courseModel)).apply();
        folderCourseDetailFragment.startActivity(new Intent(folderCourseDetailFragment.context, CourseInstallmentActivity.class));
    }
}
