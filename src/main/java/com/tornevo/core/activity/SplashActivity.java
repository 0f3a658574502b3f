/*
 * Shows the splash layout while two requests run in a fixed chain: the configuration fetch, then
 * the app settings fetch, then a delayed routing step. Each step starts the next whether its
 * request succeeded or failed, so a network error only means nothing new is stored. Successful
 * bodies are saved as JSON in preferences for later screens to read. startActivity is overridden
 * so that the first time the opening screen would be launched, the onboarding screen opens
 * instead.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.examo.android.R;
import com.google.gson.Gson;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.viewmodel.NotificationViewModel;

import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * The launcher: shows the splash screen while the app's configuration and home tiles are fetched,
 * then routes the user on (androidx.activity.c_2 case 15).
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * This delay is added after the second request finishes, so the splash lasts the two request
     * times plus 1.5 seconds.
     */
    public static final long SPLASH_DELAY_MS = 1500L;

    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public UserSession loginManager;
    public NotificationViewModel notificationStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sharedPreferences = AppUtils.getAppPreferences(this);
        editor = sharedPreferences.edit();
        loginManager = UserSession.getInstance();
        notificationStore = new ViewModelProvider(this).get(NotificationViewModel.class);
        // The preferences must be assigned before this call, because both callbacks write to
        // sharedPreferences.
        loadConfiguration();
    }

    /** get/configuration is kept as CONFIGURATION_MODEL, which every configuration getter reads. */
    public void loadConfiguration() {
        ApiClient.getInstance().getApi().fetchConfiguration().enqueue(new Callback<ConfigurationResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<ConfigurationResponseModel> call, @NonNull Response<ConfigurationResponseModel> response) {
                // Only a successful answer carrying data replaces the stored configuration;
                // otherwise whatever was stored earlier stays in place.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    sharedPreferences.edit().putString("CONFIGURATION_MODEL", new Gson().toJson(response.body().getData())).apply();
                }
                loadTiles();
            }

            @Override
            public void onFailure(@NonNull Call<ConfigurationResponseModel> call, @NonNull Throwable t) {
                // A failed request still moves on to the next step, so the splash never stalls on
                // a network error.
                loadTiles();
            }
        });
    }

    /** get/appsettings is kept as TILES_CONFIG, which picks the home screen and its tiles. */
    public void loadTiles() {
        ApiClient.getInstance().getApi().fetchAppSettings().enqueue(new Callback<TilesResponse>() {
            @Override
            public void onResponse(@NonNull Call<TilesResponse> call, @NonNull Response<TilesResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    AppUtils.getTilesPreferences(SplashActivity.this).edit()
                            .putString("TILES_CONFIG", new Gson().toJson(response.body().getData())).apply();
                }
                route();
            }

            @Override
            public void onFailure(@NonNull Call<TilesResponse> call, @NonNull Throwable t) {
                route();
            }
        });
    }

    public void route() {
        // The runnable is posted on the main looper, so routing runs on the UI thread once
        // SPLASH_DELAY_MS has passed.
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.c_2(this, 15), SPLASH_DELAY_MS);
    }

    /**
     * On the first launch the route to the opening screen passes through the onboarding pages once;
     * their Next and Skip lead on to it.
     */
    @Override
    public void startActivity(Intent intent) {
        // Only an explicit intent for OpeningActivity is redirected, and only while
        // ONBOARDING_SHOWN is unset, which reads as false by default.
        if (intent.getComponent() != null && OpeningActivity.class.getName().equals(intent.getComponent().getClassName())
                && !sharedPreferences.getBoolean("ONBOARDING_SHOWN", false)) {
            // The flag is stored before launching, so onboarding appears once; a later call sees
            // true and passes the intent through unchanged.
            sharedPreferences.edit().putBoolean("ONBOARDING_SHOWN", true).apply();
            intent = new Intent(this, OnBoardingActivity.class);
        }
        super.startActivity(intent);
    }

    /** Push texts arrive as sent; they are shown as they are. */
    public String decodeText(String text) {
        // Returns the input unchanged, including null.
        return text;
    }

    public void configureScreenshots() {
        Appx.instance.applyScreenshotSetting();
    }

    public void finishScreen() {
        finish();
    }
}
