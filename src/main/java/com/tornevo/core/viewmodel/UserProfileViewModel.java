package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.activity.NewOTPSignUpActivity;
import com.tornevo.core.activity.OTPSignUpActivity;
import com.tornevo.core.model.StatusResponseModel;

import java.util.HashMap;
import java.util.function.Consumer;

import app.listeners.CheckoutActivity;

import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Profile updates: the profile a number signed in by OTP fills in, and the user's Aadhaar photo
 * (Base64) sent as a profile update (post/update_profile, field aadharImage, the name
 * get/get_user_dt answers it under). The Aadhaar screen closes once the server accepts it.
 */
public class UserProfileViewModel extends ViewModel {

    /** The short profile of a number signed in by OTP for the first time (post/update_profilev3). */
    public void updateProfileThroughOTP(HashMap<String, String> params, final OTPSignUpActivity activity) {
        updateProfileThroughOTP(params, activity, activity::onProfileSaved, activity::onProfileSaveFailed);
    }

    /** The full profile of a number that signed up by OTP (post/update_profilev3). */
    public void updateProfileThroughOTP(HashMap<String, String> params, final NewOTPSignUpActivity activity) {
        updateProfileThroughOTP(params, activity, activity::onProfileSaved, activity::onProfileSaveFailed);
    }

    /**
     * Saves the profile; once the server accepts it the name is kept in the session and the screen
     * goes on, otherwise the screen gets the server's message back.
     */
    private void updateProfileThroughOTP(final HashMap<String, String> params, final CheckoutActivity activity,
                                         final Runnable onSaved, final Consumer<String> onFailed) {
        ApiClient.getInstance().getApi().updateProfileV3(params).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    UserSession.getInstance().setName(params.get("name"));
                    onSaved.run();
                } else if (response.code() == 401) {
                    onFailed.accept(activity.getString(R.string.session_timeout));
                    activity.signOut();
                } else if (response.body() != null) {
                    onFailed.accept(response.body().getMessage());
                } else {
                    onFailed.accept(activity.getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d("updateProfileThroughOTP: %s", t.getMessage());
                onFailed.accept(activity.getString(R.string.server_not_responding));
            }
        });
    }

    public void uploadAadharImage(String base64Image, final AadharActivity activity) {
        activity.showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("userid", UserSession.getInstance().getUserId());
        params.put("aadharImage", base64Image);
        ApiClient.getInstance().getApi().updateProfile(params).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                activity.dismissProgress();
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    activity.closeActivity();
                } else if (response.code() == 401) {
                    Toast.makeText(activity, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    activity.signOut();
                } else if (response.body() != null) {
                    Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, R.string.no_response_from_server, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d("uploadAadharImage: %s", t.getMessage());
                activity.dismissProgress();
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
