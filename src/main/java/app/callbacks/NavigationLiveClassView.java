package app.callbacks;

import com.tornevo.core.model.NavigationLiveClassDataModel;

import java.util.List;

/**
 * Screens that list the live classes of the navigation menu.
 */
public interface NavigationLiveClassView extends FolderCourseErrorListener.EmptyStateView {
    void showLiveClasses(List<NavigationLiveClassDataModel> liveClasses);
}
