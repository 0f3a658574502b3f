package app.fragment;

import android.os.Bundle;
import android.view.View;

import app.ui.CourseRecordFragment;

import com.tornevo.core.viewmodel.RecordedViewModel;

/**
 * A course's free recorded content (CourseRecordFragment), under the names its pull to refresh
 * reloads with: viewModel and contentType (the folder course flag).
 */
public class FreeContentFragment extends CourseRecordFragment {
    public RecordedViewModel viewModel;
    public Boolean contentType;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = recordedViewModel;
        contentType = folderCourse;
    }
}
