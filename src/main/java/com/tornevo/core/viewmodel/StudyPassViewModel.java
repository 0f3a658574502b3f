package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.tornevo.core.model.StudyPassDataModel;

import java.util.ArrayList;

import app.examo.util.UserSession;
import app.listener.PurchasesListener;
import app.network.ApiClient;

/**
 * Loads the teachers the signed-in user bought through a study pass
 * (get/bharatstudy_mycourse_teacher_list). A failure is delivered as an empty list.
 */
public class StudyPassViewModel extends ViewModel {

    public void getPurchasedTeachersList(final PurchasesListener listener) {
        ApiClient.getInstance().getApi().fetchStudyPassTeachers(UserSession.getInstance().getUserId())
                .enqueue(Reply.of(listener, body -> body.getData() != null,
                        body -> listener.onPurchasesLoaded(body.getData()), () -> listener.onPurchasesLoaded(new ArrayList<StudyPassDataModel>())));
    }
}
