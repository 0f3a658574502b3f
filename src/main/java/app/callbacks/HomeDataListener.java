package app.callbacks;

import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;

import java.util.List;

/**
 * Home screens fed by the dashboard data (slider, course categories, counselling, social links).
 * Where the screens name a call differently, each default passes on to the next name, so the one
 * a screen overrides receives the call.
 */
public interface HomeDataListener extends FolderCourseErrorListener {

    /** The slider data is loaded: build the slider. */
    default void setupSlider() {
        loadSliders();
    }

    default void loadSliders() {
    }

    /** The course categories, shown as tabs. */
    default void onCategoriesLoaded(List<CourseCategoryItem> categories) {
        populateCategoryTabs(categories);
    }

    default void populateCategoryTabs(List<CourseCategoryItem> categories) {
    }

    default void onCounsellingListLoaded(List<CounsellingDataModel> counsellingList) {
    }

    default void onDataRefreshed() {
    }

    default void onBannerEmpty() {
    }

    default void onSocialsEmpty() {
    }

    /** The home action button. */
    default void onPrimaryAction() {
    }

    default void onNavigateRequested() {
    }

    default void onLinkOpened(String link) {
    }
}
