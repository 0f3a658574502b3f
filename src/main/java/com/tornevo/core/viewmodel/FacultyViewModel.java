package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FacultyResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.interfaces.ViewStateListener;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The teachers of a course (get/instructors), for the faculty section of the course screens;
 * nothing to show arrives as an empty list.
 */
public class FacultyViewModel extends ViewModel {

    /** The last flag is false at every call and changes nothing in the request. */
    public void getFaculties(String courseId, boolean isFolderCourse, final ViewStateListener listener, boolean flag) {
        Map<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().fetchFaculty(params).enqueue(new Callback<FacultyResponseModel>() {
            @Override
            public void onResponse(Call<FacultyResponseModel> call, Response<FacultyResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.showFaculties(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.showFaculties(new ArrayList<FacultyDataModel>());
                }
            }

            @Override
            public void onFailure(Call<FacultyResponseModel> call, Throwable t) {
                Timber.d("getFaculties: %s", t.getMessage());
                listener.showFaculties(new ArrayList<FacultyDataModel>());
            }
        });
    }
}
