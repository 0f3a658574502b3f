/*
 * Shows a course's live classes and upcoming classes in two lists, with an empty-state block when
 * neither has entries. onViewCreated reads the course id, purchase flag and folder flag from the
 * arguments, prepares both RecyclerViews and asks the LiveUpcomingViewModel to load data, with
 * this fragment as the view. The result comes back through showLiveUpcoming, which chooses which
 * sections to show. Live entries first pass through filterActiveLive, which drops those whose app
 * status is "0". Item selections are forwarded to the view model.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.LiveVideoHolder;
import app.adapter.LiveVideosAdapter;
import app.binding.TabsLayoutBinding;
import app.callback.LiveItemCallbacks;
import app.callback.LiveNavigator;
import app.callback.LiveUpcomingView;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.tornevo.core.viewmodel.VimeoVideoViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class LiveUpcomingFragment extends CheckoutFragment2 implements LiveUpcomingView, LiveItemCallbacks, LiveNavigator {

    public Dialog dialog;
    public TabsLayoutBinding binding;
    public LiveUpcomingViewModel liveViewModel;
    public String courseId;
    public VimeoVideoViewModel vimeoViewModel;
    public FragmentActivity activity;
    public LiveUpcomingFragment fragment;
    public String purchasedFlag;
    public LiveVideosAdapter upcomingAdapter;
    public LiveVideoHolder liveAdapter;

    public boolean folderCourse = false;

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            ((LinearLayout) binding.container).setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
            ((RecyclerView) binding.inputField).setVisibility(View.GONE);
            ((TextView) binding.actionButton).setVisibility(View.GONE);
            ((RecyclerView) binding.bodyView).setVisibility(View.GONE);
        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            ((RecyclerView) binding.inputField).setVisibility(View.VISIBLE);
            ((TextView) binding.actionButton).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.bodyView).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.container).setVisibility(View.GONE);
        }
    }

    @Override
    public void showLiveUpcoming(UpcomingLiveModel liveModel) {
        // The live list is filtered before counting, so a model whose live entries all have status
        // "0" counts as having no live classes.
        if (filterActiveLive(liveModel.getLive()).size() == 0 && liveModel.getUpcoming().size() == 0) {
            setLoading(true);
        } else {
            // Once both-empty is ruled out, the three branches below cover every other mix of live
            // and upcoming counts. For example, 2 live entries both with status "0" and 3 upcoming
            // give a filtered live count of 0, so only the upcoming section is shown.
            if (liveModel.getUpcoming().size() > 0 && filterActiveLive(liveModel.getLive()).size() == 0) {
                upcomingAdapter = new LiveVideosAdapter(activity, liveModel.getUpcoming());
                ((TextView) binding.actionButton).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.bodyView).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.bodyView).setAdapter(upcomingAdapter);
                ((RecyclerView) binding.inputField).setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                ((LinearLayout) binding.container).setVisibility(View.GONE);
            } else if (liveModel.getUpcoming().size() == 0 && filterActiveLive(liveModel.getLive()).size() > 0) {
                // The live adapter goes on inputField and the upcoming adapter on bodyView, so
                // inputField holds the live list with titleText as its heading and bodyView holds
                // the upcoming list with actionButton as its heading.
                liveAdapter = new LiveVideoHolder(activity, fragment, fragment, filterActiveLive(liveModel.getLive()), dialog, purchasedFlag);
                binding.titleText.setVisibility(View.VISIBLE);
                ((RecyclerView) binding.inputField).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.inputField).setAdapter(liveAdapter);
                ((RecyclerView) binding.bodyView).setVisibility(View.GONE);
                ((TextView) binding.actionButton).setVisibility(View.GONE);
                ((LinearLayout) binding.container).setVisibility(View.GONE);
            } else if (liveModel.getUpcoming().size() > 0 && filterActiveLive(liveModel.getLive()).size() > 0) {
                // Both sections are shown; only the container block stays hidden.
                liveAdapter = new LiveVideoHolder(activity, fragment, fragment, filterActiveLive(liveModel.getLive()), dialog, purchasedFlag);
                ((RecyclerView) binding.inputField).setAdapter(liveAdapter);
                upcomingAdapter = new LiveVideosAdapter(activity, liveModel.getUpcoming());
                ((RecyclerView) binding.bodyView).setAdapter(upcomingAdapter);
                ((RecyclerView) binding.inputField).setVisibility(View.VISIBLE);
                ((RecyclerView) binding.bodyView).setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                ((TextView) binding.actionButton).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.container).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new list in the original order and leaves the input unchanged; each call logs every
     * entry, and showLiveUpcoming calls it several times.
     */
    public List<LiveVideoModel> filterActiveLive(List<LiveVideoModel> live) {
        ArrayList<LiveVideoModel> list = new ArrayList<>();
        for (LiveVideoModel liveVideoModel : live) {
            Timber.d(liveVideoModel.toString());
            if (!liveVideoModel.getAppStatus().equals("0"))
                list.add(liveVideoModel);
        }
        return list;
    }

    @Override
    public boolean isScreenshotAllowed() {
        // True only when the window lacks FLAG_SECURE and the preference is false or missing; a
        // window with FLAG_SECURE gives false whatever the preference holds.
        int flags = activity.getWindow().getAttributes().flags;
        boolean isSecureFlag = (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
        boolean isSettingEnabled = !preferences.getBoolean("ACTIVATE_SCREENSHOT", false);
        return isSettingEnabled && isSecureFlag;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_live_upcoming_course, null, false);
        // Set before each lookup, so the exception names the first required view that is absent.
        int missingId = R.id.live_heading;
        TextView liveHeading = (TextView) ViewBindings.findChildViewById(view, R.id.live_heading);
        if (liveHeading != null) {
            missingId = R.id.liveRecycler;
            RecyclerView liveRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.liveRecycler);
            if (liveRecycler != null) {
                missingId = R.id.no_corse_image;
                // The image and the text below are only checked to exist and then handed to the
                // binding.
                ImageView noCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_corse_image);
                if (noCourseImage != null) {
                    missingId = R.id.no_item;
                    TextView noItem = (TextView) ViewBindings.findChildViewById(view, R.id.no_item);
                    if (noItem != null) {
                        missingId = R.id.no_item_layout;
                        LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
                        if (noItemLayout != null) {
                            missingId = R.id.upcoming_heading;
                            TextView upcomingHeading = (TextView) ViewBindings.findChildViewById(view, R.id.upcoming_heading);
                            if (upcomingHeading != null) {
                                missingId = R.id.upcomingRecycler;
                                RecyclerView upcomingRecycler = (RecyclerView) ViewBindings.findChildViewById(view,
                                        R.id.upcomingRecycler);
                                if (upcomingRecycler != null) {
                                    NestedScrollView root = (NestedScrollView) view;
                                    binding = new TabsLayoutBinding(root, liveHeading, liveRecycler, noCourseImage, noItem, noItemLayout, upcomingHeading, upcomingRecycler);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The activity and this fragment are kept in fields so the adapters built later in
        // showLiveUpcoming can receive them.
        activity = getActivity();
        fragment = this;
        // getArguments() must be non-null here; a missing boolean key gives false, which selects
        // the regular loader below.
        courseId = getArguments().getString("courseid");
        purchasedFlag = getArguments().getString("isPurchased");
        folderCourse = getArguments().getBoolean("isFolderCourse");

        dialog = new Dialog(context);

        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        vimeoViewModel = new ViewModelProvider(this).get(VimeoVideoViewModel.class);

        ((RecyclerView) binding.inputField).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) binding.inputField).setHasFixedSize(true);
        ((RecyclerView) binding.bodyView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) binding.bodyView).setHasFixedSize(true);

        // Folder courses use a separate loader; both hand their result to this fragment as the
        // view.
        if (folderCourse) liveViewModel.getNewCourseLive(courseId, this);
        else liveViewModel.getLiveUpcomingClass(courseId, this);

        liveViewModel.checkBlockList(fragment);
    }

    @Override
    public void onRecordSelected(AllRecordModel record) {
        // Selections are only stored in the view model; this fragment takes no other action on
        // them.
        liveViewModel.setSelectedRecordVideo(record);
    }

    @Override
    public void onLiveVideoSelected(LiveVideoModel item) {
        liveViewModel.setSelectedLiveVideoModel(item);
    }
}
