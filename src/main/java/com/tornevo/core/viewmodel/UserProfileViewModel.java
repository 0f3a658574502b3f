package com.tornevo.core.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.AadharActivity;
import com.tornevo.core.model.StatusResponseModel;

import java.util.HashMap;

import app.examo.util.UserSession;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Sends the user's Aadhaar photo (Base64) as a profile update (post/update_profile, field
 * aadharImage, the name get/get_user_dt answers it under). The screen closes once the server
 * accepts it.
 */
public class UserProfileViewModel extends ViewModel {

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
