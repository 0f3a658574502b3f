package billing;

import android.content.Context;
import android.content.SharedPreferences;

import util.AppUtils;

/**
 * Marks the cached lists (keyed by their API version names, e.g. NORMAL_COURSE_LIST_API_VERSION)
 * as fetched, and clears a mark so the list is fetched again, as after a purchase changes it.
 */
public final class CourseCacheCleaner {
    public final SharedPreferences preferences;

    public CourseCacheCleaner(Context context) {
        this.preferences = AppUtils.getAppPreferences(context);
    }

    /** Records when the list behind the key was fetched. */
    public void store(String key) {
        preferences.edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public void clearCache(String key) {
        preferences.edit().remove(key).apply();
    }
}
