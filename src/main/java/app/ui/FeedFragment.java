/*
 * Shows a paged feed for one course, or a general feed when no course id is given, and opens the
 * matching screen when an item is tapped. onCreateView builds a FeedBinding from the inflated
 * layout. onViewCreated reads the arguments, wires the adapter and requests the first page from
 * FeedViewModel, with this fragment as the listener. Scrolling to the end appends a null
 * placeholder row and requests the next page, and isLoading blocks repeat requests until
 * onFeedLoaded removes the placeholder and appends the results. A tapped item is routed to an
 * activity by its numeric item type.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FeedAdapter;
import app.binding.FeedBinding;
import app.dispatch.ActivityCallbackDispatcher;
import util.AppUtils;

import com.tornevo.core.activity.FolderNewCourseDetailActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.viewmodel.FeedViewModel;
import com.tornevo.core.viewmodel.VideoRecordViewModel;

import app.listener.FeedListener;

import java.util.List;
import androidx.viewbinding.ViewBindings;

public class FeedFragment extends CheckoutFragment2 implements FeedListener{
    public FeedBinding binding;
    public FeedViewModel feedViewModel;
    public VideoRecordViewModel videoRecordViewModel;
    public FeedAdapter feedAdapter;
    public FragmentActivity hostActivity;
    /**
     * True from the moment a next-page request is sent until its results arrive in onFeedLoaded;
     * while it is true, further end-of-list scrolls send nothing.
     */
    public boolean isLoading = false;
   public FeedFragment self;
   /**
    * Null or blank means the general feed: requests then send "-1" as the id and true as the third
    * argument.
    */
   public String courseId;
   public boolean isFolderCourse = false;
   // isFolderCourse under the name the refresh handler passes on.
   public boolean feedType = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Each required child is looked up in turn, and missingId is moved to that child's id
        // before the lookup, so the exception names the first absent view; for example, if
        // feedRecycler is missing, the message names feedRecycler.
        View view = inflater.inflate(com.examo.android.R.layout.feed_fragment_layout, container, false);
        int missingId = com.examo.android.R.id.feedNoItem;
        TextView feedNoItem = (TextView) ViewBindings.findChildViewById(view, com.examo.android.R.id.feedNoItem);
        if (feedNoItem != null) {
            missingId = com.examo.android.R.id.feedNoItemLayout;
            LinearLayout feedNoItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.examo.android.R.id.feedNoItemLayout);
            if (feedNoItemLayout != null) {
                missingId = com.examo.android.R.id.feedRecycler;
                RecyclerView feedRecycler = (RecyclerView) ViewBindings.findChildViewById(view, com.examo.android.R.id.feedRecycler);
                if (feedRecycler != null) {
                    missingId = com.examo.android.R.id.swipe_refresh;
                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view,
                            com.examo.android.R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        // The root view itself must be a RelativeLayout, or this cast throws.
                        RelativeLayout root = (RelativeLayout) view;
                        binding = new FeedBinding(root, feedNoItem, feedNoItemLayout, feedRecycler, swipeRefresh);
                        return root;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        feedViewModel = new ViewModelProvider(this).get(FeedViewModel.class);
        videoRecordViewModel = new ViewModelProvider(this).get(VideoRecordViewModel.class);
        self = this;
        hostActivity = getActivity();
        try {
            // Missing arguments make getArguments() null; the exception is logged, and the fields
            // keep their defaults, which loads the general feed.
            courseId = getArguments().getString("courseid");
            isFolderCourse = getArguments().getBoolean("isFolderCourse");
        } catch (Exception e) {
            e.printStackTrace();
        }
        feedType = isFolderCourse;
        feedAdapter = new FeedAdapter(self);
        binding.feedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.feedRecycler.setAdapter(feedAdapter);
        // The first page starts at offset 0.
        feedViewModel.getFeed(AppUtils.isBlank(this.courseId) ? "-1" : this.courseId, self, AppUtils.isBlank(this.courseId), 0, isFolderCourse);

        binding.swipeRefresh.setOnRefreshListener(new ActivityCallbackDispatcher(this,18));
        binding.feedRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // At the end of the list, append a loading placeholder and request the next page
                if (AppUtils.isScrolledToEnd(binding.feedRecycler)) {
                    if (!isLoading) {
                        // The null entry is the loading placeholder row, so the adapter must be
                        // able to draw a null item.
                        feedAdapter.items.add(null);
                        feedAdapter.notifyItemInserted(feedAdapter.getItemCount() - 1);
                        isLoading = true;
                        // The offset is the count of real items: with 10 loaded, the placeholder
                        // makes 11 and the request asks from offset 10.
                        feedViewModel.getFeed(AppUtils.isBlank(courseId) ? "-1" : courseId, self, AppUtils.isBlank(courseId), feedAdapter.getItemCount() - 1, isFolderCourse);

                    }
                }
            }
        });

    }

    @Override
    public void onFeedLoaded(List<FeedDataModel> list) {
        // Stops the pull-to-refresh spinner whether or not the request came from a refresh.
        binding.swipeRefresh.setRefreshing(false);
        // The empty state shows only when the adapter is also empty; an empty later page leaves
        // the loaded items visible.
        if (AppUtils.isEmptyList(list) && feedAdapter.getItemCount() == 0) {
            binding.feedRecycler.setVisibility(View.GONE);
            binding.feedNoItemLayout.setVisibility(View.VISIBLE);
        }
        else {
            binding.feedRecycler.setVisibility(View.VISIBLE);
            binding.feedNoItemLayout.setVisibility(View.GONE);

            // Remove the loading placeholder added for the next page
            if (feedAdapter.getItemCount() != 0) {
                feedAdapter.items.remove(feedAdapter.getItemCount() - 1);
                feedAdapter.notifyItemRemoved(feedAdapter.getItemCount());
                isLoading = false;
            }

            feedAdapter.items.addAll(list);
            feedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInfoMessage(String message) {
        // Replaces the list with the no-item layout and shows the message there, whatever was
        // loaded before.
        binding.feedNoItemLayout.setVisibility(View.VISIBLE);
        binding.feedRecycler.setVisibility(View.GONE);
        binding.feedNoItem.setText(message);
    }

    @Override
    public void openFeedItem(FeedDataModel feedDataModel) {
        Intent intent = null;
        // The item type is parsed for each check and must be numeric, or NumberFormatException is
        // thrown. Types 1, 2, 3, 5, 6 and 10 each map to an activity; any other value leaves
        // intent null, so nothing opens.
        if(Integer.parseInt(feedDataModel.getItemType()) == 1)
        {

            intent = new Intent(hostActivity, SliderCourseActivity.class);

        } else if (Integer.parseInt(feedDataModel.getItemType()) == 3) {

            intent = new Intent(hostActivity, SliderTestSeriesActivity.class);

        } else if (Integer.parseInt(feedDataModel.getItemType()) == 2) {

            intent = new Intent(hostActivity, StudyMaterialActivity.class);

        } else if (Integer.parseInt(feedDataModel.getItemType()) == 5) {

            // For a YouTube link, when the app named by the youtube_package string is installed,
            // the link opens in it directly and intent stays null, so none of the extras below are
            // sent; otherwise the URL goes to the web view screen.
            if (AppUtils.isYoutubeUrl(feedDataModel.getUrl())) {
                if (AppUtils.isPackageInstalled(context, AppUtils.getResString(com.examo.android.R.string.youtube_package))) {
                    hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(feedDataModel.getUrl())));
                }
                else
                    intent = new Intent(hostActivity, WebViewActivity.class);
            }
            else
                intent = new Intent(hostActivity, WebViewActivity.class);
        } else if (Integer.parseInt(feedDataModel.getItemType()) == 6) {
            intent = new Intent(hostActivity, StreamingActivity.class);
            // Stores the item in videoRecordViewModel as the selected record before the streaming
            // screen is started.
            AllRecordModel videoModel = new AllRecordModel(feedDataModel.getId(), feedDataModel.getTitle(), feedDataModel.getVideoUrl());
            videoRecordViewModel.setSelectedRecordVideo(videoModel);
            intent.putExtra("hide_download_buttons", true);
        } else if(Integer.parseInt(feedDataModel.getItemType()) == 10)
        {
            intent = new Intent(hostActivity, FolderNewCourseDetailActivity.class);
        }
        if (intent != null) {
            // Every screen opened through intent gets the same four extras, with is_notification
            // set to false.
            intent.putExtra("type", feedDataModel.getItemType());
            intent.putExtra("id", feedDataModel.getItemId());
            intent.putExtra("url", feedDataModel.getUrl());
            intent.putExtra("is_notification", false);
            hostActivity.startActivity(intent);
        }
    }
}
