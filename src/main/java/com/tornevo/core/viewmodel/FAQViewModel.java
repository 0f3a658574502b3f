package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.FAQDataModel;
import com.tornevo.core.model.FAQResponseModel;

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
 * The frequently asked questions of a course (get/faqs); nothing to show arrives as an empty list.
 */
public class FAQViewModel extends ViewModel {

    /** The last flag is false at every call and changes nothing in the request. */
    public void getFAQs(String courseId, boolean isFolderCourse, final ViewStateListener listener, boolean flag) {
        Map<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().fetchFaqs(params).enqueue(new Callback<FAQResponseModel>() {
            @Override
            public void onResponse(Call<FAQResponseModel> call, Response<FAQResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    listener.showFaqs(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(listener);
                } else {
                    listener.showFaqs(new ArrayList<FAQDataModel>());
                }
            }

            @Override
            public void onFailure(Call<FAQResponseModel> call, Throwable t) {
                Timber.d("getFAQs: %s", t.getMessage());
                listener.showFaqs(new ArrayList<FAQDataModel>());
            }
        });
    }
}
