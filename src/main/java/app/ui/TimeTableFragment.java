/*
 * Loads the user's timetable of live classes and shows it in a list. onViewCreated gets a
 * LiveUpcomingViewModel scoped to this fragment, shows the refresh spinner and starts the fetch
 * with this fragment as the TimeTableListener. Either answer, showTimeTable or showNoTimeTable,
 * ends in showClasses. showClasses stops the spinner, drops repeated titles and then shows either
 * a fresh LiveVideoAdapter2 or the no-network layout. Pull to refresh goes to a CallbackDispatcher
 * with code 24, and class or recording taps are stored on the view model.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.LiveVideoAdapter2;
import app.callback.LiveNavigator;
import app.dispatch.CallbackDispatcher;
import util.AppUtils;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The timetable tab of the user's zone: the live classes of the purchased courses, loaded through
 * LiveUpcomingViewModel. Pull to refresh loads them again.
 */
public class TimeTableFragment extends CheckoutFragment2 implements LiveNavigator, TimeTableListener {

    public LiveUpcomingViewModel viewModel;
    // Receives the timetable the view model loads: this fragment.
    public TimeTableListener listener;
    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;
    public Dialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_timetable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        recyclerView = view.findViewById(R.id.eBook_rcv);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        swipeRefresh = view.findViewById(R.id.ebookRefresh);
        // One dialog, created here and handed to every adapter that showClasses builds.
        loadingDialog = new Dialog(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listener = this;
        // The spinner goes on before the fetch, and showClasses turns it off whichever answer
        // comes back.
        swipeRefresh.setRefreshing(true);
        viewModel.fetchTimeTable(listener);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, 24));
    }

    /**
     * Keeps the first class of each title; a null or empty list shows the no-network layout.
     */
    public final void showClasses(List<LiveVideoModel> liveVideos) {
        // The answer can arrive after the fragment is detached, and requireActivity below would
        // then throw.
        if (!isAdded()) {
            return;
        }
        swipeRefresh.setRefreshing(false);
        // The first model of each title wins. For example, titles A, B, A give the list A, B, with
        // the first A kept. The inner scan makes this quadratic in the list size.
        ArrayList<LiveVideoModel> classes = new ArrayList<>();
        if (liveVideos != null) {
            for (LiveVideoModel model : liveVideos) {
                boolean exists = false;
                for (LiveVideoModel kept : classes) {
                    if (kept.getTitle().equals(model.getTitle())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    classes.add(model);
                }
            }
        }
        // Reached with an empty list both when every input was null-free but empty and when
        // showNoTimeTable passed null.
        if (AppUtils.isEmptyList(classes)) {
            noNetworkLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // A new adapter each time replaces the previous list completely.
        recyclerView.setAdapter(new LiveVideoAdapter2(requireActivity(), this, classes, loadingDialog));
        noNetworkLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordSelected(AllRecordModel record) {
        // Only stores the choice on the view model; this fragment does nothing else with it.
        viewModel.setSelectedRecordVideo(record);
    }

    @Override
    public void onLiveVideoSelected(LiveVideoModel liveVideo) {
        viewModel.setSelectedLiveVideoModel(liveVideo);
    }

    @Override
    public void showTimeTable(List<LiveVideoModel> liveVideos) {
        showClasses(liveVideos);
    }

    /** TimetableFragment's rule: capture is possible while screenshots are not unlocked and the window lacks FLAG_SECURE. */
    @Override
    public boolean canCaptureScreen() {
        // Example: with ACTIVATE_SCREENSHOT unset (false) and FLAG_SECURE clear, the result is
        // true. Setting either one makes it false.
        int flags = requireActivity().getWindow().getAttributes().flags;
        return !preferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }

    // No classes, no network or an error.
    @Override
    public void showNoTimeTable() {
        showClasses(null);
    }
}
