/*
 * Loads a course's live and upcoming classes into two kinds of screen, fetches the user's
 * purchased live classes for the timetable, and stores state in the app preferences for the next
 * screen: the chosen live or recorded video as Gson JSON, and a blocked flag read once from the
 * realtime database. The three course requests share one parameter map built from the course id
 * and the session's user id. LiveUpcomingFragment's two loaders share one reply handler, while the
 * CourseTabsFragment2 loader uses its own Retrofit callback. No fields are held, so each call
 * reads or writes only the preferences or the network.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.LiveVideoModel;

import java.util.HashMap;
import java.util.Map;

import app.examo.util.UserSession;
import app.network.ApiClient;
import app.ui.CheckoutFragment2;
import app.ui.CourseTabsFragment2;
import app.ui.LiveUpcomingFragment;
import app.ui.TimeTableListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Live and upcoming classes of a course, the user's timetable, the class picked (kept under
 * SELECTED_LIVE_VIDEO / SELECTED_RECORD_VIDEO for the player that opens next), and whether the
 * user is barred from commenting (blockedUsers/{user id} in the realtime database, kept under
 * IS_USER_BLOCKED for the players).
 */
public class LiveUpcomingViewModel extends AndroidViewModel {

    public LiveUpcomingViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSelectedLiveVideoModel(LiveVideoModel liveVideo) {
        // apply writes in the background and replaces whatever selection was saved before; the
        // reader must parse it back as the same model type.
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_LIVE_VIDEO", new Gson().toJson(liveVideo)).apply();
    }

    public void setSelectedRecordVideo(AllRecordModel recordModel) {
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_RECORD_VIDEO", new Gson().toJson(recordModel)).apply();
    }

    public void checkBlockList(CheckoutFragment2 fragment) {
        String userId = UserSession.getInstance().getUserId();
        // Without a signed-in user no lookup is made, and any earlier IS_USER_BLOCKED value stays
        // as it was.
        if (AppUtils.isBlank(userId)) {
            return;
        }
        // A single-value listener reads the node once and detaches, so a block added later is not
        // seen until this runs again.
        FirebaseDatabase.getInstance().getReference("blockedUsers").child(userId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // A value of any type at blockedUsers/{user id} marks the user blocked; a
                        // missing node stores false.
                        AppUtils.getAppPreferences(getApplication()).edit()
                                .putBoolean("IS_USER_BLOCKED", snapshot.getValue(Object.class) != null).apply();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        // A cancelled read leaves the stored flag unchanged.
                        Timber.d("checkBlockList: %s", error.getMessage());
                    }
                });
    }

    private static Map<String, String> courseParams(String courseId) {
        // start is fixed at "-1" for all three course requests, and userid is whatever the session
        // holds at call time.
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        return params;
    }

    /** get/live_upcoming_course_classv2 */
    public void getLiveUpcomingClass(String courseId, final LiveUpcomingFragment fragment) {
        fragment.showProgress();
        ApiClient.getInstance().getApi().fetchLiveUpcomingClasses(courseParams(courseId)).enqueue(liveCallback(fragment));
    }

    /** The same lists for a folder course (get/course_contents_by_live_status). */
    public void getNewCourseLive(String courseId, final LiveUpcomingFragment fragment) {
        fragment.showProgress();
        ApiClient.getInstance().getApi().fetchCourseContentsByLiveStatus(courseParams(courseId)).enqueue(liveCallback(fragment));
    }

    private static Reply<LiveUpcomingResponse> liveCallback(final LiveUpcomingFragment fragment) {
        // Only a reply whose data and both its live and upcoming lists are present reaches
        // showLiveUpcoming; another body, or a failed call, sets the fragment's loading flag to
        // true instead, and dismissProgress is handed over as the finishing action.
        return Reply.of(fragment, () -> fragment.dismissProgress(),
                body -> body.getData() != null && body.getData().getLive() != null && body.getData().getUpcoming() != null,
                body -> fragment.showLiveUpcoming(body.getData()), body -> fragment.setLoading(true), () -> fragment.setLoading(true));
    }

    /** Decides the course tabs: the live and upcoming lists of the course, if any. */
    public void getLiveUpcomingClass(String courseId, final CourseTabsFragment2 fragment) {
        fragment.showProgress();
        ApiClient.getInstance().getApi().fetchLiveUpcomingClasses(courseParams(courseId)).enqueue(new Callback<LiveUpcomingResponse>() {
            @Override
            public void onResponse(Call<LiveUpcomingResponse> call, Response<LiveUpcomingResponse> response) {
                fragment.dismissProgress();
                // Here only data must be non-null; the live and upcoming lists may be missing,
                // unlike the LiveUpcomingFragment path.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    fragment.onLiveUpcomingLoaded(response.body().getData());
                } else if (response.code() == 401) {
                    // HTTP 401 is left to PaymentViewModel.sessionExpired instead of being handled
                    // here.
                    PaymentViewModel.sessionExpired(fragment);
                } else {
                    // Every other status, a 2xx without data included, shows the no-internet
                    // state.
                    fragment.showNoInternet(true);
                }
            }

            @Override
            public void onFailure(Call<LiveUpcomingResponse> call, Throwable t) {
                Timber.d("getLiveUpcomingClass: %s", t.getMessage());
                fragment.showNoInternet(true);
            }
        });
    }

    /** The user's live classes (get/purchasedlivecourseclassbytypev2, type 1). */
    public void fetchTimeTable(final TimeTableListener listener) {
        Map<String, String> params = new HashMap<>();
        // Only the user id and type "1" are sent; no start is passed.
        params.put("userid", UserSession.getInstance().getUserId());
        params.put("type", "1");
        // An empty or missing list never reaches showTimeTable.
        ApiClient.getInstance().getApi().fetchPurchasedLiveClasses(params).enqueue(Reply.of(listener, body -> !AppUtils.isEmptyList(body.getData()),
                body -> listener.showTimeTable(body.getData()), () -> listener.showNoTimeTable()));
    }
}
