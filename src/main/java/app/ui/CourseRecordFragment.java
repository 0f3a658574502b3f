/*
 * Shows the recorded lectures of one course and starts their playback. onCreateView reads the
 * course id and folder flag from the arguments and binds six views. onViewCreated builds three
 * view models, shows a waiting text and asks RecordedViewModel for the records, passing this
 * fragment as the callback. The answer arrives as showRecords or onInfoMessage, and setLoading
 * drives the refresh spinner. Link requests from the list go to the Vimeo and video-record view
 * models. playRecord stores the first returned URL on the record, selects it and opens
 * StreamingActivity, while attachedContext is set in onAttach and cleared in onDetach.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.examo.android.R;

import app.adapter.RecordAdapter;
import app.binding.NewPdfViewerBinding;
import app.clicks.ClickDispatcher;
import app.config.AppConfig;
import app.listener.HlsCallback;
import app.listeners.HlsLinksView;
import app.listener.PlayerCallback;
import app.callback.ProgressListener;
import app.listeners.RecordListView;
import app.listeners.VideoLinksView;
import timber.log.Timber;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public class CourseRecordFragment extends CheckoutFragment2 implements RecordListView, RecordAdapter.RecordAdapterListener, VideoLinksView, ProgressListener, HlsLinksView {

    /**
     * Holds the record picked for playback and serves detail and HLS link requests; it is assigned
     * in onViewCreated, so it is null before the view exists.
     */
    public VideoRecordViewModel videoRecordViewModel;

    /**
     * Read from the isFolderCourse argument, which Bundle.getBoolean gives as false when the key
     * is absent; it is forwarded to both the content and the video-detail requests.
     */
    public Boolean folderCourse;
    public RecordedViewModel recordedViewModel;
    public VimeoVideoViewModel vimeoViewModel;
    /**
     * Built once per view against attachedContext and handed to every RecordAdapter that
     * showRecords creates.
     */
    public Dialog dialog;
    public String courseId;
    /**
     * Host activity captured in onViewCreated; the adapter and isScreenshotAllowed read it, so
     * both need the view to have been created.
     */
    public FragmentActivity activity;
    /**
     * Context from onAttach, cleared in onDetach; playRecord checks it to tell whether the
     * fragment is still attached.
     */
    public Context attachedContext;

    public NewPdfViewerBinding binding;

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is null when the fragment was made without a Bundle, so it must be
        // created with arguments holding courseid and isFolderCourse.
        courseId = getArguments().getString("courseid");
        getArguments().getString("isPurchased");
        folderCourse = getArguments().getBoolean("isFolderCourse");
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // manager adds the view itself.
        View root = getLayoutInflater().inflate(R.layout.demo_fragment_layout, container, false);
        // id always holds the view being looked up, so when a lookup fails the exception below
        // names that exact view.
        int id = R.id.floating_buy;
        Button floatingBuy = (Button) ViewBindings.findChildViewById(root, id);
        if (floatingBuy != null) {
            id = R.id.no_data_text;
            TextView noDataText = (TextView) ViewBindings.findChildViewById(root, id);
            if (noDataText != null) {
                id = R.id.no_internet_text;
                TextView noInternetText = (TextView) ViewBindings.findChildViewById(root, id);
                if (noInternetText != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, id);
                    if (recycler != null) {
                        id = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
                        if (swipeRefresh != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(root, id);
                            if (title != null) {
                                // The layout's root element must be a RelativeLayout or this cast
                                // throws.
                                binding = new NewPdfViewerBinding((RelativeLayout) root, floatingBuy, noDataText, noInternetText, recycler, swipeRefresh, title);
                                return binding.getRoot();
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if only the recycler is missing,
        // id is still R.id.recycler and the message ends with its resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        binding.recycler.setHasFixedSize(true);
        recordedViewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        // The three-column grid is temporary: showRecords replaces it with a single-column
        // LinearLayoutManager once records arrive.
        binding.recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dialog = new Dialog(attachedContext);
        // Starts in the waiting state: only the no-data text is visible, holding the please-wait
        // string, until a result arrives.
        binding.noDataText.setText(getActivity().getResources().getString(R.string.please_wait_));
        binding.title.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.GONE);
        binding.noInternetText.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.VISIBLE);
        // The first load; the same call repeats on every pull-to-refresh, and results come back to
        // this fragment's RecordListView methods.
        recordedViewModel.getFreeContent(courseId, this, folderCourse);
        binding.swipeRefresh.setOnRefreshListener(() -> recordedViewModel.getFreeContent(courseId, this, folderCourse));
        final StudyPassDataModel studyPass = AppUtils.getSelectedStudyPass();
        // The buy button appears only when AppUtils reports no selected study pass.
        binding.floatingBuy.setVisibility(studyPass == null ? View.VISIBLE : View.GONE);
        binding.floatingBuy.setOnClickListener(new ClickDispatcher(this, 20));
    }

    @Override
    public void setLoading(boolean isLoading) {
        binding.swipeRefresh.setRefreshing(isLoading);
    }

    @Override
    public void showRecords(List<AllRecordModel> allRecords) {
        // Lists that AppUtils.isEmptyList treats as empty go to the else branch and show the
        // no-data message.
        if (!AppUtils.isEmptyList(allRecords)) {
            List<AllRecordModel> records = allRecords;
            // The emptiness check runs before filtering, so if the filter drops every record the
            // recycler is shown with no rows; with five records of which two pass, the adapter
            // gets two.
            if (AppConfig.isDateFilterEnabled()) {
                // Only records whose date and time pass the check are listed
                records = new ArrayList<>();
                for (AllRecordModel record : allRecords) {
                    Timber.d(record.toString());
                    if (AppUtils.isDateTimePassed(record.getDateAndTime())) {
                        records.add(record);
                    }
                }
            }
            RecyclerView.Adapter<?> recordAdapter = new RecordAdapter(activity, records, dialog, "0", this, this);
            binding.recycler.setAdapter(recordAdapter);
            binding.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recordAdapter.notifyDataSetChanged();
            binding.noDataText.setVisibility(View.GONE);
            binding.noInternetText.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.VISIBLE);
        } else {
            // Swaps the please-wait text for the no-data message and keeps the list hidden.
            binding.noDataText.setText(getResources().getString(R.string.no_data_available));
            binding.noDataText.setVisibility(View.VISIBLE);
            binding.noInternetText.setVisibility(View.GONE);
            binding.recycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInfoMessage(String message) {
        // Ends any refresh in progress, then shows only the message in the no-internet text,
        // hiding the list, the title and the no-data text.
        binding.swipeRefresh.setRefreshing(false);
        binding.noInternetText.setText(message);
        binding.noDataText.setVisibility(View.GONE);
        binding.noInternetText.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.GONE);
    }

    @Override
    public void fetchVimeoLinks(AllRecordModel recordModel) {
        // This fragment is passed as the VideoLinksView, so the fetched links come back through
        // its VideoLinksView methods.
        vimeoViewModel.fetchVideoLinks(this, recordModel);
    }

    @Override
    public void fetchVideoDetails(PlayerCallback callback, String youtubeUrl, String videoUrl, String name) {
        // Forwards the request with the folderCourse flag read from the arguments.
        videoRecordViewModel.getVideoDetailsById(callback, youtubeUrl, videoUrl, name, folderCourse);
    }

    @Override
    public void selectRecord(AllRecordModel recordObj) {
        videoRecordViewModel.setSelectedRecordVideo(recordObj);
    }

    @Override
    public void playRecord(AllRecordModel recordObj, List<Progressive> videoLinks) {
        Timber.d(videoLinks.toString());
        // Only the first link is played; videoLinks must hold at least one entry, otherwise get(0)
        // throws IndexOutOfBoundsException.
        recordObj.setCurrentUrl(videoLinks.get(0).getUrl());
        // The record is selected in the view model even when the fragment has since detached.
        selectRecord(recordObj);
        // Links that come back after the user left the screen open nothing.
        if (attachedContext == null) return;
        Intent intent = new Intent(attachedContext, StreamingActivity.class);
        startActivity(intent);

    }

    /**
     * Link failures are ignored here, and no message is shown.
     */
    @Override
    public void onLinkFailed(String message, int videoType) {
    }

    @Override
    public boolean isScreenshotAllowed() {
        final WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // True only when the ACTIVATE_SCREENSHOT preference is false or unset and the window lacks
        // FLAG_SECURE; for example, flags with FLAG_SECURE set give false whatever the preference
        // holds.
        return (!preferences.getBoolean("ACTIVATE_SCREENSHOT", false) && (params.flags & WindowManager.LayoutParams.FLAG_SECURE) == 0);
    }

    /**
     * This and the other empty callbacks below satisfy the implemented interfaces and ignore their
     * input.
     */
    @Override
    public void onRecordsLoaded(List<AllRecordModel> recordList) {

    }

    @Override
    public void fetchHlsLinks(String videoUrl, HlsCallback callback) {
        // Passes this fragment as the HlsLinksView alongside the caller's callback.
        videoRecordViewModel.getHlsLinks(videoUrl, callback, this);
    }

    @Override
    public void onStatus(String message, boolean isSuccessful) {

    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void showConcepts(List<AllConceptModel> concepts) {

    }

    @Override
    public void onQuizSelected(QuizTitleModel quizTitleModel) {

    }

    @Override
    public void showStudyMaterial(List<MyCourseStudyModel> studyList) {

    }

    @Override
    public void onStatusChanged(boolean status) {

    }

    @Override
    public void showTopics(List<AllTopicModel> topics) {

    }

    @Override
    public void onTestSelected(TestTitleModel testTitleModel, boolean flag) {

    }

    @Override
    public TestPaperModel getTestPaper(String testId) {
        // This screen keeps no test paper, so every lookup returns null.
        return null;
    }

    @Override
    public void onTestResumed(TestTitleModel testTitleModel, boolean flag) {

    }

    @Override
    public void onTestResult(TestTitleModel testTitleModel) {

    }

    @Override
    public boolean isTestPaperSaved(String testId) {
        return false;
    }
}
