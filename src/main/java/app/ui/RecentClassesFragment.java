/*
 * Lists recent recorded classes in a paged RecyclerView and acts as the callback for its
 * RecordAdapter and for four view models. onCreateView only binds the layout. onViewCreated must
 * follow to create the view models, the dialog and the adapter, request the first page at offset
 * 0, and install pull-to-refresh and a scroll listener. While a later page loads, a null
 * placeholder row sits at the end of the adapter and isLoadingMore stays true; showRecentClasses
 * removes that row, clears the flag and appends the new rows. The other callbacks forward to the
 * video record, VimeoVideoViewModel and quiz view models, or start the streaming and quiz
 * activities.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RecordAdapter;
import app.binding.SwipeListBinding;
import app.databinding.FragmentFolderFreeCourseBinding;
import app.listener.HlsCallback;
import app.listeners.HlsLinksView;
import app.listener.PlayerCallback;
import app.callback.ProgressListener;
import app.listener.RecentClassesView;
import app.listeners.VideoLinksView;
import app.refresh.FreeClassRefreshListener;
import util.AppUtils;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.VideoQuizAttemptActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.viewmodel.RecordedViewModel;
import com.tornevo.core.viewmodel.VideoQuizViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each field below that is set after construction is read through a null check. A failed check
 * throws UninitializedPropertyAccessException naming the field, so a callback arriving before
 * onViewCreated fails with that exception rather than a plain NullPointerException.
 */
public final class RecentClassesFragment extends CheckoutFragment2 implements RecentClassesView, RecordAdapter.RecordAdapterListener, VideoLinksView, ProgressListener, HlsLinksView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set only in onCreateView; null means the view has not been created yet.
     */
    public SwipeListBinding binding;
    /**
     * The host activity, taken in onViewCreated; isScreenshotAllowed reads its window flags.
     */
    public FragmentActivity activity;
    public RecordAdapter adapter;
    public RecordedViewModel viewModel;
    public Dialog dialog;
    /**
     * True from the moment a placeholder row is added until showRecentClasses removes a row; while
     * it is true, scrolling sends no further page request.
     */
    public boolean isLoadingMore;
    public VideoQuizViewModel videoQuizViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public VimeoVideoViewModel vimeoVideoViewModel;
    /**
     * Raw map, emptied in onDestroyView.
     */
    public LinkedHashMap viewsMap;

    public RecentClassesFragment() {
        viewsMap = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent, so the layout_ attributes on the root of
        // fragment_recent_classes are not applied.
        View inflate = inflater.inflate(R.layout.fragment_recent_classes, null, false);
        // As each lookup succeeds, missingId moves to the next view, so the exception below names
        // the first view that is absent.
        int missingId = R.id.no_data_layout;
        RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.no_data_layout);
        if (noDataLayout != null) {
            missingId = R.id.no_live_course_image;
            // The image view only has to exist; it is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.no_live_course_image) != null) {
                missingId = R.id.no_network;
                View noNetworkView = ViewBindings.findChildViewById(inflate, R.id.no_network);
                if (noNetworkView != null) {
                    // The no_network child is bound as its own nested binding.
                    FragmentFolderFreeCourseBinding noNetworkBinding = FragmentFolderFreeCourseBinding.bind(noNetworkView);
                    missingId = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler);
                    if (recyclerView != null) {
                        missingId = R.id.swipe_refresh;
                        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, R.id.swipe_refresh);
                        if (swipeRefresh != null) {
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            this.binding = new SwipeListBinding(linearLayout, noDataLayout, noNetworkBinding, recyclerView, swipeRefresh, 0);
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                            return linearLayout;
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // activity is never set to null here.
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        this.activity = requireActivity;
        // All four view models are scoped to this fragment and must exist before any adapter
        // callback forwards to them.
        this.viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        this.videoQuizViewModel = new ViewModelProvider(this).get(VideoQuizViewModel.class);
        this.videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        this.vimeoVideoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);
        // The dialog is built on the inherited context field and handed to the adapter, so it has
        // to be created before the adapter.
        this.dialog = new Dialog(this.context);
        SwipeListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = listBinding.recyclerView;
        Context context = this.context;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The adapter starts empty; rows arrive through showRecentClasses.
        ArrayList<AllRecordModel> records = new ArrayList<>();
        Dialog dialog = this.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // This fragment is passed for two of the adapter's parameters.
        RecordAdapter recordAdapter = new RecordAdapter(fragmentActivity, records, dialog, "1", this, this);
        this.adapter = recordAdapter;
        SwipeListBinding listBinding2 = this.binding;
        if (listBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding2.recyclerView.setAdapter(recordAdapter);
        RecordedViewModel recordedViewModel = this.viewModel;
        if (recordedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // First page at offset 0. The adapter is still empty, so showRecentClasses removes no row
        // when this page arrives.
        recordedViewModel.getRecentClasses(this, 0);
        SwipeListBinding listBinding3 = this.binding;
        if (listBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Pull-to-refresh goes to FreeClassRefreshListener with this fragment and the value 24.
        listBinding3.swipeRefresh.setOnRefreshListener(new FreeClassRefreshListener(this, 24));
        SwipeListBinding listBinding4 = this.binding;
        if (listBinding4 != null) {
            listBinding4.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView2, int dx, int dy) {
                    Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                    SwipeListBinding listBinding5 = RecentClassesFragment.this.binding;
                    if (listBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // AppUtils.isNearListEnd decides when the end of the list is close enough to
                    // load more.
                    if (AppUtils.isNearListEnd(listBinding5.recyclerView)) {
                        RecentClassesFragment recentClassesFragment = RecentClassesFragment.this;
                        // A page already being requested blocks another request, so fast scrolling
                        // adds only one placeholder.
                        if (recentClassesFragment.isLoadingMore) {
                            return;
                        }
                        RecordAdapter recordAdapter2 = recentClassesFragment.adapter;
                        if (recordAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        // Placeholder row shown while the next page loads
                        recordAdapter2.items.add(null);
                        // The placeholder is appended at the new count minus one: with 10 rows it
                        // goes in at index 10 and the count becomes 11.
                        recordAdapter2.notifyItemInserted(recordAdapter2.getItemCount() - 1);
                        // Set before the request, so any scroll event in the meantime returns
                        // early at the check above.
                        recentClassesFragment.isLoadingMore = true;
                        RecordedViewModel recordedViewModel2 = recentClassesFragment.viewModel;
                        if (recordedViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        RecordAdapter recordAdapter3 = recentClassesFragment.adapter;
                        if (recordAdapter3 != null) {
                            // The offset leaves out the placeholder: 11 items minus 1 asks for
                            // rows from 10, the number of real rows shown.
                            recordedViewModel2.getRecentClasses(recentClassesFragment, recordAdapter3.getItemCount() - 1);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Left empty; toggling an item does nothing on this screen.
     */
    @Override
    public void onItemToggled(String id, boolean isAdmin) {
    }

    /**
     * Forwards to the video record view model, with this fragment passed as the view for the
     * result.
     */
    @Override
    public void fetchHlsLinks(String videoId, HlsCallback hlsCallback) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.getHlsLinks(videoId, hlsCallback, this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    /**
     * The trailing false is passed unchanged to getVideoDetailsById on every call.
     */
    @Override
    public void fetchVideoDetails(PlayerCallback playerCallback, String str, String playbackUrl, String secondUrl) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.getVideoDetailsById(playerCallback, str, playbackUrl, secondUrl, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    /**
     * Hands the whole record to VimeoVideoViewModel, with this fragment passed as the view.
     */
    @Override
    public void fetchVimeoLinks(AllRecordModel allRecordModel) {
        VimeoVideoViewModel vimeoVideoViewModel = this.vimeoVideoViewModel;
        if (vimeoVideoViewModel != null) {
            vimeoVideoViewModel.fetchVideoLinks(this, allRecordModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vimeoVideoViewModel");
            throw null;
        }
    }

    @Override
    public void fetchQuizByTitleId(String titleId) {
        VideoQuizViewModel videoQuizViewModel = this.videoQuizViewModel;
        if (videoQuizViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("videoQuizViewModel");
            throw null;
        }
        videoQuizViewModel.fetchQuizByTitleId(this, titleId);
    }

    /**
     * Every id is reported as not paid.
     */
    @Override
    public boolean isPaid(String id) {
        return false;
    }

    @Override
    public void onTestClicked(TestTitleModel testTitleModel, boolean delete) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewsMap.clear();
    }

    /**
     * true shows the progress indicator and false dismisses it.
     */
    @Override
    public void onScreenshotPolicyChanged(boolean z) {
        if (z) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    /**
     * The quiz title model travels to VideoQuizAttemptActivity as the "quizTitleModel" extra.
     */
    @Override
    public void openQuiz(QuizTitleModel quizTitleModel) {
        Intent intent = new Intent(this.context, VideoQuizAttemptActivity.class);
        intent.putExtra("quizTitleModel", quizTitleModel);
        startActivity(intent);
    }

    @Override
    public void playRecordedVideo(AllRecordModel allRecordModel, List<Progressive> list) {
        // checkNotNull throws NullPointerException for a null record or list before anything
        // changes.
        Intrinsics.checkNotNull(allRecordModel);
        Intrinsics.checkNotNull(list);
        // The first Progressive's URL becomes the current URL; an empty list throws
        // IndexOutOfBoundsException.
        String url = list.get(0).getUrl();
        allRecordModel.setCurrentUrl(url);
        // For a blank thumbnail, the image URL is set to the YouTube id taken from the file link;
        // otherwise the thumbnail itself is used.
        if (AppUtils.isBlank(allRecordModel.getThumbnail())) {
            allRecordModel.setImageUrl(AppUtils.extractYoutubeId(allRecordModel.getFileLink()));
        } else {
            allRecordModel.setImageUrl(allRecordModel.getThumbnail());
        }
        // The intent below carries no extras, so the chosen record is stored through the view
        // model first.
        setSelectedRecord(allRecordModel);
        Intent intent = new Intent(this.context, StreamingActivity.class);
        startActivity(intent);
    }

    /**
     * Always null here.
     */
    @Override
    public TestPaperModel getTestPaper(String str) {
        return null;
    }

    @Override
    public void setSelectedRecord(AllRecordModel allRecordModel) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.setSelectedRecordVideo(allRecordModel);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    /**
     * Hides the list and shows the no-data layout; showRecentClasses calls it when an empty page
     * arrives with an empty adapter.
     */
    @Override
    public void showEmptyState() {
        SwipeListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding.recyclerView.setVisibility(View.GONE);
        SwipeListBinding listBinding2 = this.binding;
        if (listBinding2 != null) {
            listBinding2.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void showRecentClasses(List<? extends AllRecordModel> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        SwipeListBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The refresh spinner stops on every page, empty or not.
        listBinding.swipeRefresh.setRefreshing(false);
        // Only an empty page with an empty adapter shows the empty state and returns. An empty
        // page after earlier rows goes on, so the last row is still removed and the flag cleared.
        if (AppUtils.isEmptyList(list)) {
            RecordAdapter recordAdapter = this.adapter;
            if (recordAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            if (recordAdapter.getItemCount() == 0) {
                showEmptyState();
                return;
            }
        }
        SwipeListBinding listBinding2 = this.binding;
        if (listBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding2.recyclerView.setVisibility(View.VISIBLE);
        SwipeListBinding listBinding3 = this.binding;
        if (listBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        listBinding3.noDataLayout.setVisibility(View.GONE);
        RecordAdapter recordAdapter2 = this.adapter;
        if (recordAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // When the adapter has rows, its last item is taken to be the placeholder added by the
        // scroll listener.
        if (recordAdapter2.getItemCount() != 0) {
            RecordAdapter recordAdapter3 = this.adapter;
            if (recordAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Drop the loading placeholder row
            recordAdapter3.items.remove(recordAdapter3.getItemCount() - 1);
            // After removal, the count equals the removed index: with 11 items, index 10 is
            // removed, the count drops to 10 and position 10 is reported.
            recordAdapter3.notifyItemRemoved(recordAdapter3.getItemCount());
            // Clearing the flag lets the next scroll to the end request another page.
            this.isLoadingMore = false;
        }
        RecordAdapter recordAdapter4 = this.adapter;
        if (recordAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // New rows go after the existing ones, and the whole list is redrawn.
        recordAdapter4.items.addAll(list);
        recordAdapter4.notifyDataSetChanged();
    }

    /**
     * Forwards the key and count to the video record view model, with this fragment passed as the
     * view.
     */
    @Override
    public void updateVideoViews(String key, int count) {
        VideoRecordViewModel videoRecordViewModel = this.videoRecordViewModel;
        if (videoRecordViewModel != null) {
            videoRecordViewModel.updateVideoViews(this, key, count);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("videoRecordViewModel");
            throw null;
        }
    }

    @Override
    public boolean isScreenshotAllowed() {
        Activity hostActivity = this.activity;
        if (hostActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The host activity's window flags, read fresh on each call.
        int flags = hostActivity.getWindow().getAttributes().flags;
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (this.preferences.getBoolean("ACTIVATE_SCREENSHOT", false) || (flags & 8192) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Test callbacks are left empty on this screen.
     */
    @Override
    public void onTestResultClicked(TestTitleModel testTitleModel, boolean delete) {
    }

    @Override
    public void onTestSelected(TestTitleModel testTitleModel) {
    }
}
