package com.tornevo.core;

import android.app.Application;
import android.content.Context;

/** The application object: the app's code reaches the application context through it. */
public class Appx extends Application {
    public static Appx instance;
    public static Context appContext;
    public static Context context;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;
    }
}
