/*
 * Fetches folder-course data for several screens and stores shared state in two places. One is an
 * in-memory field for the featured list. The other is app preferences, which can be read across
 * screens. keep() writes FOLDER_COURSE_LIST from both the featured load and the first page of
 * getFolderCourses, so getCachedFolderCourses returns whichever of the two wrote last. The
 * callback methods follow one pattern. A 2xx body with data goes to the screen. A 401 goes to
 * PaymentViewModel.sessionExpired with the screen as host. Anything else gives the screen an empty
 * list. The LiveData methods wrap a single call in LiveResponse.
 */
package com.tornevo.core.viewmodel;

import android.app.Application;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.FolderCourseTabContentsActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.examo.util.UserSession;
import app.network.ApiClient;
import app.ui.FolderCoursesFragment;
import app.ui.HomeFragment2;
import app.ui.HomeFragment3;
import app.view.CourseListView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Folder (nested) courses: the paged list (get/courselistnewv2), the featured ones for the home
 * screen (get/featuredcourselistnewv2) and the free ones (get/freecourselistnew). The last folder
 * courses loaded are kept under FOLDER_COURSE_LIST, and the course picked under
 * SELECTED_FOLDER_COURSE for the detail screen that opens next.
 */
public class FolderCourseViewModel extends AndroidViewModel {

    /**
     * Starts empty and is replaced, not merged, by each successful featured load; the getter
     * returns this same list object.
     */
    private List<CourseModel> featuredFolderCourses = new ArrayList<>();

    public FolderCourseViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSelectedCourse(CourseModel course) {
        // Stored as Gson JSON; getSelectedCourse reads it back on the detail screen.
        AppUtils.getAppPreferences(getApplication()).edit()
                .putString("SELECTED_FOLDER_COURSE", new Gson().toJson(course)).apply();
    }

    public CourseModel getSelectedCourse() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("SELECTED_FOLDER_COURSE", "");
        // A blank preference gives null. Otherwise each call parses a new object, so changes to
        // the returned course are not saved unless setSelectedCourse is called again.
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, CourseModel.class);
    }

    /** The rows of a folder, its sub-folders and courses (get/folder_courses; parent "-1" is the top level). */
    public LiveData<FolderLevelCourseResponseModel> getFolderLevelCourses(String parentId) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchFolderCourses(parentId));
    }

    /** The rows of the level that holds the folder (get/parent_folder_courses). */
    public LiveData<ParentFolderLevelCourseResponseModel> getParentFolderCourses(String currentFolderId) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchParentFolderCourses(currentFolderId));
    }

    /** The featured folder courses this view model has loaded. */
    public List<CourseModel> getFeaturedFolderCourses() {
        return featuredFolderCourses;
    }

    /** The folder courses of the last load, kept across screens (empty when none were loaded). */
    public List<CourseModel> getCachedFolderCourses() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("FOLDER_COURSE_LIST", "");
        // The TypeToken carries the generic element type; without it Gson would not know to build
        // CourseModel elements for the list.
        List<CourseModel> list = AppUtils.isBlank(json) ? null
                : new Gson().<List<CourseModel>>fromJson(json, new TypeToken<List<CourseModel>>() {
                }.getType());
        // Both a blank preference and a stored JSON "null" end up as an empty list, so callers
        // never receive null.
        return list != null ? list : new ArrayList<CourseModel>();
    }

    private void keep(List<CourseModel> courses) {
        // Each write overwrites the whole stored list.
        AppUtils.getAppPreferences(getApplication()).edit().putString("FOLDER_COURSE_LIST", new Gson().toJson(courses)).apply();
    }

    public void getFeaturedFolderCourses(final HomeFragment3 fragment) {
        // The two overloads differ only in which fragment method shows the list; the receiver
        // adapts each one, and the fragment is also passed as the host for session expiry.
        fetchFeatured(new FeaturedReceiver() {
            @Override
            public void onLoaded(List<CourseModel> courses) {
                fragment.showCourses(courses);
            }
        }, fragment);
    }

    public void getFeaturedFolderCourses(final HomeFragment2 fragment) {
        fetchFeatured(new FeaturedReceiver() {
            @Override
            public void onLoaded(List<CourseModel> courses) {
                fragment.showFolderCourses(courses);
            }
        }, fragment);
    }

    private interface FeaturedReceiver {
        void onLoaded(List<CourseModel> courses);
    }

    /**
     * host is only handed to sessionExpired, which is why it is typed as Object.
     */
    private void fetchFeatured(final FeaturedReceiver receiver, final Object host) {
        ApiClient.getInstance().getApi().fetchFeaturedCoursesNew().enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                // A 2xx answer whose data is null falls to the last branch and shows an empty
                // list, because its code is not 401.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The field and the preference are updated before the receiver runs, so a
                    // screen that reads getFeaturedFolderCourses or getCachedFolderCourses from
                    // onLoaded sees the new list.
                    featuredFolderCourses = response.body().getData();
                    keep(featuredFolderCourses);
                    receiver.onLoaded(featuredFolderCourses);
                } else if (response.code() == 401) {
                    // On 401 the receiver is not called, so the screen gets no list at all.
                    PaymentViewModel.sessionExpired(host);
                } else {
                    receiver.onLoaded(new ArrayList<CourseModel>());
                }
            }

            @Override
            public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                Timber.d("getFeaturedFolderCourses: %s", t.getMessage());
                receiver.onLoaded(new ArrayList<CourseModel>());
            }
        });
    }

    /** The folder course by id (get/coursenew_by_idv2); null when it cannot be loaded. */
    public LiveData<FolderCourseResponseModel> fetchCourseById(String courseId) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchCourseByIdV2(courseId));
    }

    /**
     * The rows of one folder of a course (get/folder_contentsv2); the root ("-1") is the course's
     * top level, sent without a folder id.
     */
    public void getFolderContents(final FolderCourseTabContentsActivity activity, String courseId, final String parentId) {
        Map<String, String> params = new HashMap<>();
        params.put("start", "-1");
        params.put("courseid", courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        // Calling equals on the constant keeps a null parentId from throwing.
        if (!FolderCourseTabContentsActivity.ROOT_ID.equals(parentId)) {
            params.put("parent_id", parentId);
        }
        ApiClient.getInstance().getApi().fetchFolderContentsV2(params).enqueue(new Callback<AllRecordResponse>() {
            @Override
            public void onResponse(Call<AllRecordResponse> call, Response<AllRecordResponse> response) {
                // Only this branch dismisses the progress dialog, and it returns before
                // showContents is called.
                if (response.code() == 401) {
                    activity.dismissProgress();
                    PaymentViewModel.sessionExpired(activity);
                    return;
                }
                // Any other answer without a 2xx body shows the folder as empty. parentId is
                // passed back so the activity knows which folder the rows belong to.
                activity.showContents(parentId, response.isSuccessful() && response.body() != null
                        ? response.body().getData() : new ArrayList<AllRecordModel>());
            }

            @Override
            public void onFailure(Call<AllRecordResponse> call, Throwable t) {
                Timber.d("getFolderContents: %s", t.getMessage());
                activity.showContents(parentId, new ArrayList<AllRecordModel>());
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * One page of folder courses; start is the number of courses already listed. The exam filter
     * is the one the home wrote under NEW_COURSE_FILTER before it opened the list ("-1" for none).
     */
    public void getFolderCourses(final FolderCoursesFragment fragment, final int start) {
        // A missing or blank filter is sent as "-1".
        String filter = AppUtils.getAppPreferences(getApplication()).getString("NEW_COURSE_FILTER", "");
        ApiClient.getInstance().getApi().fetchCourseListByExam(String.valueOf(start), AppUtils.isBlank(filter) ? "-1" : filter).enqueue(new Callback<FolderCourseResponseModel>() {
            @Override
            public void onResponse(Call<FolderCourseResponseModel> call, Response<FolderCourseResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // Only the first page is kept. For example, start 0 overwrites
                    // FOLDER_COURSE_LIST, while start 20 appends on screen but leaves the stored
                    // list as the first page.
                    if (start == 0) {
                        keep(response.body().getData());
                    }
                    fragment.showCourses(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(fragment);
                } else {
                    fragment.showCourses(new ArrayList<CourseModel>());
                    // The server's own message is preferred when a body came back.
                    fragment.showError(response.body() != null ? response.body().getMessage()
                            : getApplication().getString(R.string.no_response_from_server));
                }
            }

            @Override
            public void onFailure(Call<FolderCourseResponseModel> call, Throwable t) {
                Timber.d("getFolderCourses: %s", t.getMessage());
                fragment.showCourses(new ArrayList<CourseModel>());
                fragment.showError(getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    /** One page of free folder courses; start is the number of courses already listed. */
    public void getFolderFreeCourse(int start, final CourseListView view) {
        // Unlike getFolderCourses, this method neither caches nor shows an error message; a
        // failure only yields an empty page.
        ApiClient.getInstance().getApi().fetchFreeCoursesNew(String.valueOf(start)).enqueue(new Callback<CourseResponseModel>() {
            @Override
            public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    view.showCourses(response.body().getData());
                } else if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(view);
                } else {
                    view.showCourses(new ArrayList<CourseModel>());
                }
            }

            @Override
            public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                Timber.d("getFolderFreeCourse: %s", t.getMessage());
                view.showCourses(new ArrayList<CourseModel>());
            }
        });
    }
}
