/*
 * Runs one of two tasks for the main screen, chosen by kind: scheduling a marketing notification
 * or showing the popup dialog. Scheduling goes ahead only when a configuration exists with
 * ENABLE_RANDOM_NOTIFICATION equal to "1", the notifier has no pending notifications, and nothing
 * is stored under RANDOM_NOTIFICATION. It then picks from the cached folder courses when the tiles
 * include a folder course tile, and otherwise from all courses, and saves the pick with its notify
 * time.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import billing.MarketingNotifier;

import com.google.gson.Gson;

import app.config.AppConfig;

import util.AppUtils;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.RandomNotificationModel;
import com.tornevo.core.viewmodel.FolderCourseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class RandomNotificationRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public RandomNotificationRunnable(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                int code = MainActivity.REQUEST_CODE;
                MarketingNotifier marketingNotifier = new MarketingNotifier(mainActivity);
                // Without a configuration the ternary gives false and getConfiguration is not
                // called. Passing "1" as the first argument of areEqual means a null setting
                // simply compares as unequal.
                if ((AppConfig.hasConfiguration() ? Intrinsics.areEqual("1", AppConfig.getConfiguration().getBasic().getENABLE_RANDOM_NOTIFICATION()) : false) && AppUtils.isEmptyList(marketingNotifier.getPendingNotifications())) {
                    // Gson returns null for a null JSON string, so a missing preference leads into
                    // scheduling, while an already stored model stops it.
                    RandomNotificationModel randomNotificationModel = (RandomNotificationModel) new Gson().fromJson(marketingNotifier.preferences.getString("RANDOM_NOTIFICATION", null), RandomNotificationModel.class);
                    if (randomNotificationModel == null) {
                        if (AppUtils.hasFolderCourseTile(mainActivity.tiles)) {
                            // The view model is scoped to the activity, so this returns the
                            // instance that the activity's other users share.
                            FolderCourseViewModel folderCourseViewModel = new ViewModelProvider(mainActivity).get(FolderCourseViewModel.class);
                            if (!AppUtils.isEmptyList(folderCourseViewModel.getCachedFolderCourses())) {
                                RandomNotificationModel notificationModel = marketingNotifier.pickNotification(folderCourseViewModel.getCachedFolderCourses());
                                long notifyTime = marketingNotifier.getNotifyTime(AppConfig.getNotificationOffset());
                                // Only a future time is saved. With the clock at 1000 and
                                // notifyTime at 900, nothing is stored.
                                if (notificationModel != null && System.currentTimeMillis() < notifyTime) {
                                    notificationModel.setNotifyWhen(notifyTime);
                                    marketingNotifier.saveNotification(notificationModel);
                                }
                            }
                        } else {
                            if (!AppUtils.isEmptyList(mainActivity.courseViewModel.getAllCourse())) {
                                RandomNotificationModel notificationModel = marketingNotifier.pickNotification(mainActivity.courseViewModel.getAllCourse());
                                long notifyTime = marketingNotifier.getNotifyTime(AppConfig.getNotificationOffset());
                                if (notificationModel != null && System.currentTimeMillis() < notifyTime) {
                                    notificationModel.setNotifyWhen(notifyTime);
                                    marketingNotifier.saveNotification(notificationModel);
                                }
                            }
                        }
                    }
                }
                return;
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.popupDialog.show();
                return;
        }
    }
}
