package app.ui;

import app.callbacks.BharatXCallbacks;
import com.google.android.youtube.player.YouTubePlayer;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Course list screens: they receive stack categories and study pass stacks (CourseViewModel,
 * DashboardViewModel), and their course adapters use them for payments and sharing (as
 * BharatXCallbacks). The screens name the calls differently; each default passes on to the next
 * name, so a call through the first name reaches whichever one the screen implements.
 */
public interface CourseListener extends BharatXCallbacks {
    default void onStackCategoriesLoaded(List<? extends CourseCategoryItem> categories) {
        onCategoriesLoaded(categories);
    }

    default void onCategoriesLoaded(List<? extends CourseCategoryItem> categories) {
        showCourseCategories(categories);
    }

    default void showCourseCategories(List<? extends CourseCategoryItem> categories) {
    }

    default void onStackListLoaded(ArrayList<StudyPassDataModel> stackList) {
        onStackListUpdated(stackList);
    }

    default void onStackListUpdated(ArrayList<StudyPassDataModel> stackList) {
        onStudyPassLoaded(stackList);
    }

    default void onStudyPassLoaded(ArrayList<StudyPassDataModel> stackList) {
        showStudyPasses(stackList);
    }

    default void showStudyPasses(ArrayList<StudyPassDataModel> stackList) {
    }

    /**
     * Initialisation listener of the demo video player of CourseDetailFragment2. It keeps the
     * fragment so the playback listener (PlayerVisibilityListener) can show or hide its overlay.
     */
    abstract class PlayerInitializer implements YouTubePlayer.OnInitializedListener {
        public final CourseDetailFragment2 fragment;

        public PlayerInitializer(CourseDetailFragment2 fragment) {
            this.fragment = fragment;
        }
    }
}
