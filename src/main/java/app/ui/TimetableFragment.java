/*
 * Loads a timetable of live videos from the API for the user saved in the default shared
 * preferences and lists it in a RecyclerView; a swipe loads it again. Each outcome chooses between
 * the list and the no-network layout. A failure, an empty or null result, or a non-401 error shows
 * the layout. A 401 logs the user out. A success drops repeated titles and builds a new
 * LiveVideoAdapter2. The LiveNavigator callbacks store the chosen record or live video in
 * LiveUpcomingViewModel. canCaptureScreen reports whether the window may be captured.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.examo.android.R;

import app.adapter.LiveVideoAdapter2;
import app.config.AppConfig;
import app.callback.LiveNavigator;
import app.network.ApiClient;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TimetableFragment extends CheckoutFragment2 implements LiveNavigator {

    public LiveVideoAdapter2 adapter;

    public List<LiveVideoModel> liveVideos;
    public FragmentActivity activity;
    public Dialog loadingDialog;
    public LiveUpcomingViewModel viewModel;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;
    /**
     * Passed to the adapter and to checkBlockList as this fragment's LiveNavigator.
     */
    public TimetableFragment fragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timetable, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        this.fragment = this;
        viewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        this.recyclerView = view.findViewById(R.id.eBook_rcv);
        this.recyclerView.setHasFixedSize(true);

        // One dialog, shared by every adapter this fragment builds.
        loadingDialog = new Dialog(getContext());

        noNetworkLayout = view.findViewById(R.id.no_network_layout);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.ebookRefresh);
        this.swipeRefresh = swipeRefreshLayout;

        // Loads once at once; the listener below repeats the load on each swipe.
        loadTimetable();

        swipeRefreshLayout.setOnRefreshListener(this::loadTimetable);

        viewModel.checkBlockList(this.fragment);
    }

    @Override
    public void onRecordSelected(AllRecordModel record) {
        viewModel.setSelectedRecordVideo(record);
    }

    @Override
    public void onLiveVideoSelected(LiveVideoModel liveVideo) {
        viewModel.setSelectedLiveVideoModel(liveVideo);
    }

    public void loadTimetable() {
        getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();

        // Without a network no request is made, and the no-network layout is shown straight away.
        if (AppConfig.isNetworkAvailable(getContext())) {
            this.swipeRefresh.setRefreshing(true);
            HashMap<String, String> params = new HashMap<>();
            // When no user id is saved, "-2" is sent as the userid parameter.
            String userID = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("userid", "-2");
            params.put("userid", userID);
            params.put("type", "1");
            // enqueue runs the request in the background, and Retrofit on Android delivers the
            // callback on the main thread, where the views are updated.
            ApiClient.getInstance().getApi().getTimetable(params).enqueue(new Callback<TimeTableResponse>() {
                @Override
                public void onFailure(Call<TimeTableResponse> call, Throwable t) {
                    Timber.d("Failure: ");
                    TimetableFragment.this.swipeRefresh.setRefreshing(false);
                    TimetableFragment.this.noNetworkLayout.setVisibility(View.VISIBLE);
                    TimetableFragment.this.recyclerView.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<TimeTableResponse> call, Response<TimeTableResponse> response) {
                    if (response.isSuccessful()) {
                        // The body is read without a null check whenever the response is
                        // successful.
                        if (response.body().getData() != null) {
                            TimetableFragment.this.liveVideos = response.body().getData();
                            if (!TimetableFragment.this.liveVideos.isEmpty()) {
                                // Keep only the first entry for each title
                                ArrayList<LiveVideoModel> liveVideoList = new ArrayList<>();
                                // For titles A, B, A, C the list becomes A, B, C, keeping the
                                // first A. Each entry is compared against every entry kept so far.
                                for (LiveVideoModel liveModel : TimetableFragment.this.liveVideos) {
                                    Timber.d(liveModel.toString());
                                    boolean exists  = false;
                                    for (LiveVideoModel model : liveVideoList) {
                                        if (model.getTitle().equals(liveModel.getTitle())) {
                                            exists = true;
                                            break;
                                        }
                                    }
                                    if (!exists) {
                                        liveVideoList.add(liveModel);
                                    }
                                }
                                // A new adapter on every load, so each refresh replaces the whole
                                // list.
                                TimetableFragment.this.adapter = new LiveVideoAdapter2(TimetableFragment.this.activity, fragment, liveVideoList, TimetableFragment.this.loadingDialog);
                                TimetableFragment.this.recyclerView.setAdapter(TimetableFragment.this.adapter);
                                TimetableFragment.this.adapter.notifyDataSetChanged();
                                TimetableFragment.this.noNetworkLayout.setVisibility(View.GONE);
                                TimetableFragment.this.recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                TimetableFragment.this.noNetworkLayout.setVisibility(View.VISIBLE);
                                TimetableFragment.this.recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            TimetableFragment.this.noNetworkLayout.setVisibility(View.VISIBLE);
                            TimetableFragment.this.recyclerView.setVisibility(View.GONE);
                        }
                    } else if (HttpURLConnection.HTTP_UNAUTHORIZED == response.code()) {
                        // A 401 response ends the session through logout.
                        FragmentActivity activity = TimetableFragment.this.activity;
                        androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, 0);
                        TimetableFragment.this.logout();
                    } else {
                        TimetableFragment.this.noNetworkLayout.setVisibility(View.VISIBLE);
                        TimetableFragment.this.recyclerView.setVisibility(View.GONE);
                    }
                    // Runs after every response branch, so the spinner stops whatever the outcome.
                    TimetableFragment.this.swipeRefresh.setRefreshing(false);
                }
            });
        } else {
            Timber.d("No Net: ");
            this.swipeRefresh.setRefreshing(false);
            this.noNetworkLayout.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canCaptureScreen() {
        int flags = this.activity.getWindow().getAttributes().flags;
        // True only when the ACTIVATE_SCREENSHOT preference is false or unset and the window does
        // not have FLAG_SECURE set.
        return !this.preferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }
}
