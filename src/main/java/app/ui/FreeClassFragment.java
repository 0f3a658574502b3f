/*
 * Lists the live and upcoming free classes of one exam and streams a class once its Vimeo links
 * arrive. onViewCreated reads the exam id, shows progress and asks FreeCoursesViewModel for the
 * classes. The answer comes back as showFreeClasses or showNoData, and both end the progress and
 * the refresh spinner. For a played class, onStatusChanged brackets the link fetch with progress,
 * playRecordedVideo sends the first link to StreamingActivity, and onLinkFailed shows a toast.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.Progressive;
import com.tornevo.core.viewmodel.VideoRecordViewModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.tornevo.core.viewmodel.FreeCoursesViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.examo.android.R;

import app.adapter.LiveClassAdapter;
import app.binding.HomeBinding;
import app.callbacks.FreeClassView;
import app.listeners.YoutubeClassView;
import timber.log.Timber;
import util.AppUtils;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public class FreeClassFragment extends CheckoutFragment2 implements FreeClassView, YoutubeClassView {

    public FreeCoursesViewModel freeCoursesViewModel;
    public VimeoVideoViewModel vimeoViewModel;
    // vimeoViewModel under the name the class list's click uses.
    public VimeoVideoViewModel viewModel;

    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    public Context attachedContext;

    public HomeBinding binding;

    /**
     * Read from the examid argument in onViewCreated and reused by every pull-to-refresh.
     */
    public String examId;
    public static final int DEFAULT_INDEX = 0;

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
        // With a null parent the layout_ attributes on the root element are dropped, and the
        // container applies its default layout parameters when the view is added.
        final View root = inflater.inflate(R.layout.youtubeliveandupcominglayout, null, false);
        int id = R.id.eBook_rcv;
        RecyclerView eBookRcv = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (eBookRcv != null) {
            id = R.id.ebookNoData;
            TextView ebookNoData = (TextView) ViewBindings.findChildViewById(root, id);
            if (ebookNoData != null) {
                id = R.id.ebookNoInternet;
                TextView ebookNoInternet = (TextView) ViewBindings.findChildViewById(root, id);
                if (ebookNoInternet != null) {
                    id = R.id.no_data_image;
                    ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (noDataImage != null) {
                        id = R.id.no_data_layout;
                        RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(root, id);
                        if (noDataLayout != null) {
                            id = R.id.no_data_text;
                            TextView noDataText = (TextView) ViewBindings.findChildViewById(root, id);
                            if (noDataText != null) {
                                id = R.id.swipeRefresher;
                                SwipeRefreshLayout swipeRefresher = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
                                if (swipeRefresher != null) {
                                    // The layout's root element must be a ConstraintLayout for
                                    // this cast.
                                    ConstraintLayout rootView = (ConstraintLayout) root;
                                    binding = new HomeBinding(rootView, eBookRcv, ebookNoData, ebookNoInternet, noDataImage, noDataLayout, noDataText, swipeRefresher);
                                    return rootView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that was not found, for example R.id.no_data_layout when only
        // that lookup returns null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be present; getArguments() returns null otherwise and this line throws.
        examId = getArguments().getString("examid");

        // Scoped to the host activity, so fragments of that activity asking for this class share
        // one instance; the second field keeps the same object.
        vimeoViewModel = new ViewModelProvider(getActivity()).get(VimeoVideoViewModel.class);
        viewModel = vimeoViewModel;
        // Scoped to this fragment, unlike the Vimeo view model.
        freeCoursesViewModel = new ViewModelProvider(this).get(FreeCoursesViewModel.class);

        binding.eBookRcv.setHasFixedSize(true);
        binding.eBookRcv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Refresh repeats the first request with the same exam id, and the spinner stops in
        // showFreeClasses or showNoData.
        binding.swipeRefresher.setOnRefreshListener(() -> freeCoursesViewModel.getLiveAndUpcomingVideos(examId, this));
        showProgress();
        freeCoursesViewModel.getLiveAndUpcomingVideos(examId, this);
    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> classes) {
        // classes must not be null; an empty list goes to showNoData, which also ends the
        // progress.
        if (classes.isEmpty()) {
            showNoData();
            return;
        }
        dismissProgress();
        binding.swipeRefresher.setRefreshing(false);
        binding.noDataLayout.setVisibility(View.GONE);
        binding.ebookNoInternet.setVisibility(View.GONE);
        binding.eBookRcv.setVisibility(View.VISIBLE);
        RecyclerView.Adapter<?> liveClassAdapter = new LiveClassAdapter(
                getActivity(),
                (List<FreeClassModel>) classes,
                this
        );
        binding.eBookRcv.setAdapter(liveClassAdapter);
    }

    @Override
    public void showYoutubeStudy(List<? extends YoutubeClassStudyModel> studyData) {

    }

    @Override
    public void showNoData() {
        dismissProgress();
        Timber.d("noData: ");
        binding.swipeRefresher.setRefreshing(false);
        // The empty state shows both the no-internet text and the no-data layout, while hiding
        // ebookNoData and the list.
        binding.ebookNoInternet.setVisibility(View.VISIBLE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.ebookNoData.setVisibility(View.GONE);
        binding.eBookRcv.setVisibility(View.GONE);
    }

    @Override
    public void onExamsLoaded(List<? extends YoutubeClassExamListModel> titles) {

    }

    // A Vimeo class: its links are being fetched (true) or have come back (false).
    @Override
    public void onStatusChanged(boolean busy) {
        if (busy) {
            showProgress();
        } else {
            dismissProgress();
        }
    }

    /** The Vimeo links of the class arrived: the first one is streamed. */
    @Override
    public void playRecordedVideo(AllRecordModel record, List<Progressive> links) {
        // links must hold at least one entry; only the first URL is streamed.
        record.setCurrentUrl(links.get(0).getUrl());
        // The thumbnail doubles as the image URL of the record.
        record.setImageUrl(record.getThumbnail());
        // VideoRecordViewModel is fetched here with this fragment as owner, so the selection goes
        // to the fragment-scoped instance.
        new ViewModelProvider(this).get(VideoRecordViewModel.class).setSelectedRecordVideo(record);
        startActivity(new Intent(getActivity(), StreamingActivity.class));
    }

    @Override
    public void onLinkFailed(String message, int videoType) {
        // Messages that AppUtils.isBlank counts as blank are replaced by the generic
        // something-went-wrong string.
        Toast.makeText(getActivity(), AppUtils.isBlank(message) ? getString(R.string.something_went_wrong_) : message, Toast.LENGTH_SHORT).show();
    }
}
