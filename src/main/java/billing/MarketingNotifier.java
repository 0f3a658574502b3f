package billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.MarketingNotification;
import com.tornevo.core.model.RandomNotificationModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import util.AppUtils;

/**
 * Keeps the marketing reminders: one pending notification per item the user opened a purchase
 * sheet for (MARKETING_NOTIFICATIONS, due after the configured delay), dropped once the item is
 * bought, and the randomly picked course notification (RANDOM_NOTIFICATION). Both live in the
 * app preferences as JSON.
 */
public final class MarketingNotifier {
    public static final String PENDING_KEY = "MARKETING_NOTIFICATIONS";
    public static final String RANDOM_KEY = "RANDOM_NOTIFICATION";

    public final SharedPreferences preferences;

    public MarketingNotifier(Context context) {
        this.preferences = AppUtils.getAppPreferences(context);
    }

    /** The notifications not yet bought; an empty list when none is stored. */
    public List<MarketingNotification> getPendingNotifications() {
        List<MarketingNotification> list = new Gson().fromJson(preferences.getString(PENDING_KEY, null),
                new TypeToken<List<MarketingNotification>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Queues the notification; one already queued for the same item is replaced. */
    public void addNotification(MarketingNotification notification) {
        List<MarketingNotification> list = getPendingNotifications();
        removeItem(list, notification.getId());
        list.add(notification);
        save(list);
    }

    public void showNotification(MarketingNotification notification) {
        addNotification(notification);
    }

    /** A bought item needs no reminder any more. */
    public void trackPurchase(String itemId) {
        List<MarketingNotification> list = getPendingNotifications();
        if (removeItem(list, itemId)) {
            save(list);
        }
    }

    public void clearNotifications() {
        preferences.edit().remove(PENDING_KEY).apply();
    }

    /** When a reminder queued now is due: now plus the configured delay and the given offset (ms). */
    public long getTimestamp(long offsetMillis) {
        return System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(AppConfig.getMarketingDelayMins()) + offsetMillis;
    }

    public long getNotificationTime(long offsetMillis) {
        return getTimestamp(offsetMillis);
    }

    /** When a random course reminder picked now is due: the offset (minutes) from now. */
    public long getNotifyTime(long offsetMinutes) {
        return System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(offsetMinutes);
    }

    /** Today's time for a time of day written as HHmm ("1800" is 18:00), in epoch milliseconds. */
    public long getNotifyTime(String timeOfDay) {
        int value = Integer.parseInt(timeOfDay.trim());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, value / 100);
        calendar.set(Calendar.MINUTE, value % 100);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** A notification for one course picked at random; null for an empty list. */
    public RandomNotificationModel pickNotification(List<? extends CourseModel> courses) {
        if (AppUtils.isEmptyList(courses)) {
            return null;
        }
        CourseModel course = courses.get(new Random().nextInt(courses.size()));
        RandomNotificationModel model = new RandomNotificationModel();
        model.setId(course.getId());
        model.setTitle(course.getCourseName());
        model.setImage(course.getCourseThumbnail());
        return model;
    }

    public void saveNotification(RandomNotificationModel model) {
        preferences.edit().putString(RANDOM_KEY, new Gson().toJson(model)).apply();
    }

    private static boolean removeItem(List<MarketingNotification> list, String itemId) {
        boolean removed = false;
        for (Iterator<MarketingNotification> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getId().equals(itemId)) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private void save(List<MarketingNotification> list) {
        preferences.edit().putString(PENDING_KEY, new Gson().toJson(list)).apply();
    }
}
