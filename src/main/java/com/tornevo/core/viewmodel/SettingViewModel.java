/*
 * Language reads and writes go straight to the app preferences with no network involved. The
 * category calls route every reply to the PreferenceCategoryActivity. A 401 dismisses progress and
 * goes to PaymentViewModel.sessionExpired, and other failures end in showCategories(null) or a
 * toast.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.PreferenceCategoryActivity;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;

import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * The app language ("en" or "hi"), kept under LANGUAGE in the app preferences; the base activity
 * applies it in attachBaseContext, so a change takes effect when the activity is recreated. And the
 * app categories the user follows (get/app_categories, post/update_user_app_category).
 */
public class SettingViewModel extends AndroidViewModel {

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public String getLanguage() {
        // A missing key yields "en", so a fresh install reads as English. The stored value is
        // returned as is, with no check that it is "en" or "hi".
        return AppUtils.getAppPreferences(getApplication()).getString("LANGUAGE", "en");
    }

    public void setLanguage(String language) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a getLanguage call right after returns the new value.
        AppUtils.getAppPreferences(getApplication()).edit().putString("LANGUAGE", language).apply();
    }

    /** All app categories, each marked whether the user follows it. */
    public void fetchAppCategories(final PreferenceCategoryActivity activity) {
        // The user id is read from UserSession at call time, and -1 is sent unchanged as the first
        // argument.
        ApiClient.getInstance().getApi().fetchAppCategories(-1, UserSession.getInstance().getUserId())
                .enqueue(new Callback<AppCategoryResponseModel>() {
                    @Override
                    public void onResponse(Call<AppCategoryResponseModel> call, Response<AppCategoryResponseModel> response) {
                        if (response.code() == 401) {
                            activity.dismissProgress();
                            PaymentViewModel.sessionExpired(activity);
                            return;
                        }
                        // A reply without a body, or with a non-2xx code other than 401, passes
                        // null, the same value the failure path passes. The activity can tell the
                        // two apart only by the toast shown on failure.
                        activity.showCategories(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
                    }

                    @Override
                    public void onFailure(Call<AppCategoryResponseModel> call, Throwable t) {
                        Timber.d("fetchAppCategories: %s", t.getMessage());
                        activity.showCategories(null);
                        Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /** The categories the user follows from now on, as comma-separated ids. */
    public void updateAppCategories(final PreferenceCategoryActivity activity, String categoryIds) {
        ApiClient.getInstance().getApi().updateUserAppCategory(UserSession.getInstance().getUserId(), categoryIds)
                .enqueue(new Callback<AppCategoryPostResponseModel>() {
                    @Override
                    public void onResponse(Call<AppCategoryPostResponseModel> call, Response<AppCategoryPostResponseModel> response) {
                        // Success needs both a 2xx HTTP code and status 200 inside the body. For
                        // example, an HTTP 200 whose body carries status 400 skips this branch.
                        // Not being a 401, it reaches the else branch, which toasts that body's
                        // message.
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                            // Only this branch leaves progress up; it calls onCategoriesSaved with
                            // the server's message and nothing else.
                            activity.onCategoriesSaved(response.body().getMessage());
                        } else if (response.code() == 401) {
                            activity.dismissProgress();
                            PaymentViewModel.sessionExpired(activity);
                        } else {
                            activity.dismissProgress();
                            Toast.makeText(activity, response.body() != null ? response.body().getMessage()
                                    : activity.getString(R.string.no_response_from_server), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AppCategoryPostResponseModel> call, Throwable t) {
                        Timber.d("updateAppCategories: %s", t.getMessage());
                        activity.dismissProgress();
                        Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
