/*
 * Shows a course's recorded and upcoming classes in one fragment, which also serves as the loading
 * indicator, the empty state and the sign-out host, without going through Reply.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.model.RecordedUpcomingResponseModel;

import app.network.ApiClient;
import app.ui.RecordedUpcomingFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Loads a course's recorded and upcoming classes (get/recorded_upcoming_course_classv2) into
 * RecordedUpcomingFragment.
 */
public class RecordedUpcomingViewModel extends ViewModel {

    public void getRecordedUpcomingClasses(final RecordedUpcomingFragment fragment, String courseId) {
        // Loading is switched on here and switched off first in both callback paths.
        fragment.setLoading(true);
        ApiClient.getInstance().getApi().fetchRecordedUpcomingClasses("-1", courseId)
                .enqueue(new Callback<RecordedUpcomingResponseModel>() {
                    @Override
                    public void onResponse(Call<RecordedUpcomingResponseModel> call, Response<RecordedUpcomingResponseModel> response) {
                        fragment.setLoading(false);
                        // Data is shown only when both the recorded and the upcoming lists came
                        // back; a successful reply missing either goes to the empty state.
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null
                                && response.body().getData().getRecorded() != null && response.body().getData().getUpcoming() != null) {
                            fragment.showData(response.body().getData());
                        } else if (response.code() == 401) {
                            // The fragment may be detached by the time the reply arrives, so the
                            // toast is skipped without a context, but the host is still refreshed.
                            Context context = fragment.getContext();
                            if (context != null) {
                                Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                            }
                            fragment.refreshHost();
                        } else {
                            fragment.showNoData(true);
                        }
                    }

                    @Override
                    public void onFailure(Call<RecordedUpcomingResponseModel> call, Throwable t) {
                        // A network failure ends up in the same empty state as a refused reply.
                        Timber.d("getRecordedUpcomingClasses: %s", t.getMessage());
                        fragment.setLoading(false);
                        fragment.showNoData(true);
                    }
                });
    }
}
