/*
 * Runs three searches over the API. Each public course-search overload shows progress on its own
 * screen. It then hands searchCourses callbacks bound to that screen for ending progress,
 * delivering results, showing an error and handling an expired session, so one callback body
 * serves both screens. Teacher search reports to one activity, and the eligibility lookup returns
 * LiveData.
 */
package com.tornevo.core.viewmodel;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.examo.android.R;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.SearchResultsModel;

import java.util.ArrayList;
import java.util.function.Consumer;

import app.network.ApiClient;
import app.ui.InstructorFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Searches: the course catalogue (get/search), handed to the instructor screen or the search
 * screen (a failure goes to their showError), the teachers by name (get/search_teacher) and the
 * items the eligibility calculator's answers qualify for (get/eligible_items).
 */
public class SearchViewModel extends ViewModel {

    public void search(final InstructorFragment fragment, SearchRequestModel request) {
        fragment.showProgress();
        // The fragment receives only the list inside the response, while the activity overload
        // gets the whole SearchResultsModel. An expired session refreshes the fragment's host
        // rather than signing out.
        searchCourses(request, fragment.getContext(), fragment::dismissProgress, results -> fragment.showSearchResults(results.getData()),
                fragment::showError, fragment::refreshHost);
    }

    public void search(final SearchActivity activity, SearchRequestModel request) {
        activity.showProgress();
        searchCourses(request, activity, activity::dismissProgress, activity::showSearchResults,
                activity::showError, activity::signOut);
    }

    /**
     * Every reply first ends progress through done, then runs exactly one of results, signOut or
     * error. The context is used only for strings and toasts, and may be null when the fragment is
     * detached.
     */
    private void searchCourses(SearchRequestModel request, final Context context, final Runnable done,
                               final Consumer<SearchResultsModel> results, final Consumer<String> error, final Runnable signOut) {
        ApiClient.getInstance().getApi().searchCourses(request).enqueue(new Callback<SearchResultsModel>() {
            @Override
            public void onResponse(Call<SearchResultsModel> call, Response<SearchResultsModel> response) {
                done.run();
                // A 2xx reply with a null body is not a 401, so it lands in the error branch.
                if (response.isSuccessful() && response.body() != null) {
                    results.accept(response.body());
                } else if (response.code() == 401) {
                    if (context != null) {
                        Toast.makeText(context, R.string.session_timeout, Toast.LENGTH_SHORT).show();
                    }
                    signOut.run();
                } else {
                    // Without a context the error consumer still runs, with an empty message.
                    error.accept(context != null ? context.getString(R.string.no_response_from_server) : "");
                }
            }

            @Override
            public void onFailure(Call<SearchResultsModel> call, Throwable t) {
                Timber.d("search: %s", t.getMessage());
                done.run();
                error.accept(context != null ? context.getString(R.string.server_not_responding) : "");
            }
        });
    }

    /** Teachers whose name matches the term (get/search_teacher). */
    public void searchInstructors(final InstructorSearchActivity activity, String term) {
        ApiClient.getInstance().getApi().searchTeachers(term).enqueue(new Callback<InstructorSearchResponseModel>() {
            @Override
            public void onResponse(Call<InstructorSearchResponseModel> call, Response<InstructorSearchResponseModel> response) {
                // On 401 only progress is dismissed here. showInstructors is not called, so the
                // list is left as it was.
                if (response.code() == 401) {
                    activity.dismissProgress();
                    PaymentViewModel.sessionExpired(activity);
                    return;
                }
                // Any other reply without a body, such as a 500, is passed on as an empty list
                // with no toast, unlike the failure path.
                activity.showInstructors(response.isSuccessful() && response.body() != null
                        ? response.body().getData() : new ArrayList<InstructorDataItem>());
            }

            @Override
            public void onFailure(Call<InstructorSearchResponseModel> call, Throwable t) {
                Timber.d("searchInstructors: %s", t.getMessage());
                activity.showInstructors(new ArrayList<InstructorDataItem>());
                Toast.makeText(activity, R.string.server_not_responding, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The items the calculator's answers qualify for (get/eligible_items); null when they cannot be loaded. */
    public LiveData<SearchResponseModel> getEligibleItems(EligibilityCalculatorModel model) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchEligibleItems(model));
    }
}
