package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.StudyPassResponse;

import java.util.ArrayList;

import app.examo.util.UserSession;
import app.listener.PurchasesListener;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Loads the teachers the signed-in user bought through a study pass
 * (get/bharatstudy_mycourse_teacher_list). A failure is delivered as an empty list.
 */
public class StudyPassViewModel extends ViewModel {

    public void getPurchasedTeachersList(final PurchasesListener listener) {
        ApiClient.getInstance().getApi().fetchStudyPassTeachers(UserSession.getInstance().getUserId())
                .enqueue(new Callback<StudyPassResponse>() {
                    @Override
                    public void onResponse(Call<StudyPassResponse> call, Response<StudyPassResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            listener.onPurchasesLoaded(response.body().getData());
                        } else if (response.code() == 401) {
                            PaymentViewModel.sessionExpired(listener);
                        } else {
                            listener.onPurchasesLoaded(new ArrayList<StudyPassDataModel>());
                        }
                    }

                    @Override
                    public void onFailure(Call<StudyPassResponse> call, Throwable t) {
                        Timber.d("getPurchasedTeachersList: %s", t.getMessage());
                        listener.onPurchasesLoaded(new ArrayList<StudyPassDataModel>());
                    }
                });
    }
}
