/*
 * Fetches the list of exams that have YouTube classes and shows it, or the no-network layout.
 * loadExams skips the request when offline. Otherwise it shows progress, enqueues a Retrofit call
 * to fetchExamsList, and routes every outcome except a 401 into showExams.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExamListAdapter;
import app.network.ApiClient;
import util.AppUtils;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The exams that have YouTube classes, each with its lesson count; a tap opens that exam's
 * classes (ExamListAdapter).
 */
public class YoutubeClassCollectionFragment extends CheckoutFragment2 {
    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;

    public static YoutubeClassCollectionFragment newInstance() {
        return new YoutubeClassCollectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_sub_category_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadExams();
    }

    public final void loadExams() {
        // When offline, no request is made and the same empty state as a failure is shown.
        if (!AppUtils.isNetworkConnected(getContext())) {
            showExams(null);
            return;
        }
        showProgress();
        ApiClient.getInstance().getApi().fetchExamsList().enqueue(new Callback<YoutubeClassExamListResponse>() {
            @Override
            public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
                dismissProgress();
                // A 401 is checked before isSuccessful: refreshHost handles it, and the list views
                // are left as they were.
                if (response.code() == 401) {
                    refreshHost();
                    return;
                }
                // Any other unsuccessful code, or a missing body, counts as an empty list.
                showExams(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<YoutubeClassExamListResponse> call, Throwable t) {
                dismissProgress();
                showExams(null);
            }
        });
    }

    /**
     * A null or empty list shows the no-network layout in place of the list.
     */
    public final void showExams(List<YoutubeClassExamListModel> exams) {
        // Retrofit can call back after the fragment is detached, when its views no longer belong
        // to a screen.
        if (!isAdded()) {
            return;
        }
        boolean empty = AppUtils.isEmptyList(exams);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        noNetworkLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (!empty) {
            // The adapter gets its own copy of the exams.
            recyclerView.setAdapter(new ExamListAdapter(getContext(), new ArrayList<>(exams)));
        }
    }
}
