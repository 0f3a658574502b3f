package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.model.JobNotificationResponse;

import app.network.ApiClient;
import app.ui.JobNotificationFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Pages job notifications of one category (get/job_notifications) into JobNotificationFragment.
 * A failed page is delivered as null, which adds nothing and ends the loading row.
 */
public class JobNotificationViewModel extends ViewModel {

    public void getJobNotification(int category, int start, final JobNotificationFragment fragment) {
        ApiClient.getInstance().getApi().fetchJobNotifications(start, category)
                .enqueue(new Callback<JobNotificationResponse>() {
                    @Override
                    public void onResponse(Call<JobNotificationResponse> call, Response<JobNotificationResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            fragment.updateJobList(response.body().getData());
                        } else if (response.code() == 401) {
                            Context context = fragment.getContext();
                            if (context != null) {
                                Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                            }
                            fragment.refreshHost();
                        } else {
                            fragment.updateJobList(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<JobNotificationResponse> call, Throwable t) {
                        Timber.d("getJobNotification: %s", t.getMessage());
                        fragment.updateJobList(null);
                    }
                });
    }
}
