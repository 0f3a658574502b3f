package app.listener;

import com.tornevo.core.model.SliderModel;

import java.util.List;

/**
 * Receives the study pass sliders from DashboardViewModel.fetchStudyPassSlider.
 */
public interface StudyPassSliderListener {
    void onSlidersLoaded(List<SliderModel> homeSliders);

    void refreshSlider();
}
