package app.ui;

import android.os.Bundle;
import android.view.View;

import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;

/**
 * One job alert tab (vacancy, results or admit card): the job notifications of category, as
 * JobNotificationFragment lists them. The job alert screen sets category and examName (the tab's
 * title) before the view is created.
 */
public class ExamFragment extends JobNotificationFragment {
    public int category;
    public String examName;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        categoryId = category;
        emptyLabel = examName;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Told which stream (quality) of a live class was picked.
     */
    public interface LiveStreamListener {
        void onQualitySelected(LiveStreamModel selectedSource, LiveVideoModel mainModel);
    }
}
