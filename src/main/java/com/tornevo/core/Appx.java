package com.tornevo.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import app.cache.VideoCache;
import app.config.AppConfig;
import util.AppUtils;

/** The application object: the app's code reaches the application context and its shared services through it. */
public class Appx extends Application implements Application.ActivityLifecycleCallbacks {
    public static Appx instance;
    public static Context appContext;
    public static Context context;
    /** The download manager; downloader and downloadManager are one instance under the two names the code uses. */
    public static Fetch downloadManager;
    public static Fetch downloader;

    public VideoCache videoCache;
    private Activity currentActivity;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
        downloadManager = Fetch.Impl.getInstance(new FetchConfiguration.Builder(this).build());
        downloader = downloadManager;
        registerActivityLifecycleCallbacks(this);
    }

    /** Screenshots are allowed only once they were activated and until the stored expiry. */
    public boolean isScreenshotAllowed() {
        SharedPreferences preferences = AppUtils.getAppPreferences(this);
        if (!preferences.getBoolean("ACTIVATE_SCREENSHOT", false)) {
            return false;
        }
        long expiry = preferences.getLong("SS_EXPIRED_TIME", 0L);
        if (expiry > 0L && System.currentTimeMillis() > expiry) {
            preferences.edit().putBoolean("ACTIVATE_SCREENSHOT", false).apply();
            return false;
        }
        return true;
    }

    /** Applies the screenshot state (FLAG_SECURE) to the shown activity; new activities get it when created. */
    public void applyScreenshotSetting() {
        if (currentActivity != null) {
            applyScreenshotSetting(currentActivity);
        }
    }

    private void applyScreenshotSetting(Activity activity) {
        // Checked first so that an expired unlock is turned off on every call.
        boolean allowed = isScreenshotAllowed();
        if (AppConfig.SECURE_SCREEN && !allowed) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
        applyScreenshotSetting(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // Again after the activity's own onCreate, which sets FLAG_SECURE for secure screens.
        applyScreenshotSetting(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
