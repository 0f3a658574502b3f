/*
 * Loads the recorded and upcoming classes of one course and shows them in two lists. A single
 * status text covers the offline, empty and loading states, and pull-to-refresh reloads the lists.
 * Course id, purchase flag and folder flag come from the arguments in onCreateView. loadData asks
 * RecordedUpcomingViewModel for the classes and passes this fragment as the view that receives
 * setLoading and showData. As the record adapter's listener, it forwards video-view, video-detail,
 * HLS and quiz requests to the video and quiz view models and opens the quiz attempt screen. Its
 * test-related callbacks do nothing or return fixed values.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.LiveVideosAdapter;
import app.adapter.RecordAdapter;
import app.listener.HlsCallback;
import app.listener.PlayerCallback;
import app.callback.ProgressListener;
import app.callback.RecordedUpcomingView;
import app.listeners.VideoLinksView;
import app.dispatch.ActivityCallbackDispatcher;
import app.config.AppConfig;

import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.RecordedUpcomingDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedUpcomingViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.examo.android.R;

import java.util.Collections;
import timber.log.Timber;

public class RecordedUpcomingFragment extends CheckoutFragment2 implements RecordedUpcomingView, ProgressListener, VideoLinksView, RecordAdapter.RecordAdapterListener {
    public Context context;
    public Resources resources;
    public RecordedUpcomingViewModel recordedViewModel;
    /**
     * Compared with the FLAG_SECURE bit of the window flags in isScreenshotAllowed.
     */
    public static final int NO_FLAG=0;
    public String courseId, isPurchased;
    public RecyclerView recordedRecycler, upcomingRecycler;
    public TextView noInternetText, noDataText, titleText;
    public SwipeRefreshLayout refreshLayout;
    public FragmentActivity activity;
    public VideoRecordViewModel videoRecordViewModel;
    public VideoQuizViewModel quizViewModel;
    /**
     * Always this fragment once onViewCreated has run; it is passed wherever the view models or
     * adapter expect a callback.
     */
    public RecordedUpcomingFragment listener;
    public Dialog dialog;
    /**
     * Bundle.getBoolean yields false when the key is absent, so a missing flag means a non-folder
     * course.
     */
    public Boolean isFolderCourse;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must be set, or this throws before the view is inflated.
        courseId = getArguments().getString("courseid");
        isPurchased = getArguments().getString("isPurchased");
        isFolderCourse = getArguments().getBoolean("isFolderCourse");
        // Created here, ahead of onViewCreated, so the video callbacks find it in place.
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        return inflater.inflate(R.layout.recorded_upcoming_layout, container, false);
    }

    @Override
    public final void onDetach() {
        context = null;
        super.onDetach();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        resources = context.getResources();
        activity = getActivity();
        listener=this;

        recordedRecycler = view.findViewById(R.id.recordedRecycler);
        upcomingRecycler = view.findViewById(R.id.upcomingRecycler);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        // The title id was resolved through the razorpay library's R class (it is the app's R.id.title),
        // so the layout must use that id or titleText is null.
        titleText = view.findViewById(R.id.title);
        refreshLayout = view.findViewById(R.id.ebookRefresh);

        // Fixed size lets each RecyclerView skip re-measuring itself when adapter contents change.
        recordedRecycler.setHasFixedSize(true);
        upcomingRecycler.setHasFixedSize(true);

        dialog = new Dialog(getContext());
        recordedViewModel = new ViewModelProvider(this).get(RecordedUpcomingViewModel.class);
        quizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);

        recordedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        upcomingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        loadData();

        // Attached after the first load, so that load is not started by a refresh gesture.
        refreshLayout.setOnRefreshListener(new ActivityCallbackDispatcher(this, 26));
    }

    public final void showNoData(boolean error) {
        // Shows only the "no data" text and hides both lists and the title; the argument does not
        // change the outcome.
        noDataText.setText(resources.getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        recordedRecycler.setVisibility(View.GONE);
        upcomingRecycler.setVisibility(View.GONE);
    }

    public final void loadData() {
        // When offline, no request is made, so the refresh indicator is stopped here; no callback
        // would stop it otherwise.
        if (AppConfig.isOnline(getContext())) {
            recordedViewModel.getRecordedUpcomingClasses(this, courseId);
        } else {
            refreshLayout.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            recordedRecycler.setVisibility(View.GONE);
            upcomingRecycler.setVisibility(View.GONE);
        }
    }

    // Pull to refresh: loads the classes again.
    public final void refreshData() {
        loadData();
    }

    public final void setLoading(boolean loading) {
        // True replaces the lists with a "please wait" text. False shows both lists again but
        // leaves titleText alone, which showData sets when there are upcoming classes.
        refreshLayout.setRefreshing(loading);
        if (loading) {
            noDataText.setText(getActivity().getResources().getString(R.string.please_wait_));
            titleText.setVisibility(View.GONE);
            recordedRecycler.setVisibility(View.GONE);
            upcomingRecycler.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            recordedRecycler.setVisibility(View.VISIBLE);
            upcomingRecycler.setVisibility(View.VISIBLE);
        }
    }

    public final void showData(RecordedUpcomingDataModel dataModel) {
        Timber.d("Hi : " + dataModel.getRecorded().size() + " :: " + dataModel.getUpcoming().size());
        // An empty response shows the "no data" text. Each empty list is also hidden on its own,
        // so only a non-empty list stays visible.
        if (dataModel.getUpcoming().isEmpty() && dataModel.getRecorded().isEmpty()) {
            showNoData(true);
        }
        if (dataModel.getRecorded().isEmpty())
            recordedRecycler.setVisibility(View.GONE);
        if (dataModel.getUpcoming().isEmpty())
            upcomingRecycler.setVisibility(View.GONE);

        if (!dataModel.getRecorded().isEmpty()) {
            // The recorded list is reversed in place, inside the model. For example, [A, B, C]
            // becomes [C, B, A], and passing the same model again would restore the first order.
            Collections.reverse(dataModel.getRecorded());
            // This fragment is passed twice, once as itself and once through listener.
            RecordAdapter recordAdapter = new RecordAdapter(activity, dataModel.getRecorded(), dialog, isPurchased, this, listener);
            recordedRecycler.setAdapter(recordAdapter);
        }

        if (!dataModel.getUpcoming().isEmpty()) {
            titleText.setVisibility(View.VISIBLE);
            LiveVideosAdapter adapter = new LiveVideosAdapter(getContext(), dataModel.getUpcoming());
            upcomingRecycler.setAdapter(adapter);
        }

    }

    @Override
    public final void onVideoViewsUpdated(String videoId, int ytFlag) {
        // Forwards the view count together with the fragment as the callback; ytFlag is passed
        // through unchanged.
        videoRecordViewModel.updateVideoViews(listener , videoId , ytFlag);
    }

    @Override
    public final void fetchVideoDetails(PlayerCallback callback, String youtubeId, String videoId, String courseId) {
        // Adds the folder flag read from the arguments, which callers of this interface do not
        // supply.
        videoRecordViewModel.getVideoDetailsById(callback, youtubeId, videoId, courseId, isFolderCourse);
    }

    @Override
    public final void fetchHlsLinks(String hlsUrl, HlsCallback callback) {
        // Passes this fragment as a third argument to the view model, alongside the caller's
        // HlsCallback.
        videoRecordViewModel.getHlsLinks(hlsUrl, callback, this);
    }

    @Override
    public final void fetchQuizByTitleId(String titleId) {
        quizViewModel.fetchQuizByTitleId(listener, titleId);
    }

    @Override
    public final void openQuizAttempt(QuizTitleModel quizTitleModel) {
        // The quiz model is passed to the attempt screen as an extra named "quizTitleModel".
        Intent mainIntent = new Intent(activity, VideoQuizAttemptActivity.class);
        mainIntent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(mainIntent);
    }

    @Override
    public final void onQuizModeChanged(boolean enable) {
        // Shows or dismisses the inherited progress indicator to match the quiz mode.
        if (enable)
            showProgress();
        else
            dismissProgress();
    }

    @Override
    public final boolean isScreenshotAllowed() {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Screenshots are allowed only when the ACTIVATE_SCREENSHOT preference is false and the
        // window lacks FLAG_SECURE. For example, flags containing 0x2000 give a non-zero AND with
        // FLAG_SECURE, which returns false.
        return !preferences.getBoolean("ACTIVATE_SCREENSHOT", false)
                && (params.flags & WindowManager.LayoutParams.FLAG_SECURE) == NO_FLAG;
    }

    @Override
    public final void onRecordSelected(AllRecordModel item) {
        videoRecordViewModel.setSelectedRecordVideo(item);
    }

    @Override
    public final TestPaperModel getTestPaper(String id) {
        // This screen has no test papers; it always returns null, and isTestLocked always returns
        // false.
        return null;
    }

    @Override
    public final void onTestTitleSelected(TestTitleModel item) {
    }

    @Override
    public final boolean isTestLocked(String testId) {
        return false;
    }

    @Override
    public final void onTestTitleToggled(TestTitleModel model, boolean isParent) {
    }

    @Override
    public final void onTestPaperToggled(TestTitleModel titleModel, boolean isReplaceMode) {
    }

    @Override
    public final void onVideoToggled(String videoId, boolean isReplaceMode) {
    }
}
