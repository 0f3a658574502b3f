package app.ui;

import com.tornevo.core.Appx;

import util.AppUtils;

/** Reads the app preferences without a context at hand. */
public final class PreferenceStore {

    private PreferenceStore() {
    }

    public static String getString(String key, String defaultValue) {
        return AppUtils.getAppPreferences(Appx.appContext).getString(key, defaultValue);
    }
}
