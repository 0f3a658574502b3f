/*
 * Click handler for a FolderAdapter2 row that passes one CourseModel to the adapter's listener. A
 * mode fixed at construction picks the callback: 0 reports a course click, and any other value
 * reports a folder click.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.model.CourseModel;

import kotlin.jvm.internal.Intrinsics;

public final class CourseClickListener implements View.OnClickListener {
    public final FolderAdapter2 owner;
    public final CourseModel model;
    public final int mode;

    public @Override final void onClick(View view) {
        // Only 0 is special, so modes 1 and 7 alike reach onFolderClick.
        switch (mode) {
            case 0: {
                FolderAdapter2 owner = this.owner;
                CourseModel course = model;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(course, "$course");
                owner.listener.onCourseClick(course);
                break;
            }
            default: {
                FolderAdapter2 owner = this.owner;
                CourseModel folder = model;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(folder, "$folder");
                owner.listener.onFolderClick(folder);
                break;
            }
        }
    }

    public CourseClickListener(FolderAdapter2 folderAdapter2, CourseModel courseModel, int i) {
        this.mode = i;
        this.owner = folderAdapter2;
        this.model = courseModel;
    }
}
