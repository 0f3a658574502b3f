package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import util.AppUtils;

/**
 * The app language ("en" or "hi"), kept under LANGUAGE in the app preferences; the base activity
 * applies it in attachBaseContext, so a change takes effect when the activity is recreated.
 */
public class SettingViewModel extends AndroidViewModel {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public String getLanguage() {
        return AppUtils.getAppPreferences(getApplication()).getString("LANGUAGE", "en");
    }

    public void setLanguage(String language) {
        AppUtils.getAppPreferences(getApplication()).edit().putString("LANGUAGE", language).apply();
    }
}
