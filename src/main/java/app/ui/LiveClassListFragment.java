/*
 * Shows a paged list of live classes for one class name passed in the fragment arguments, backed
 * by NavigationLiveClassViewModel. onViewCreated reads that name, then either renders the view
 * model's cached list or asks it to fetch the first page. It passes this fragment as the
 * NavigationLiveClassView whose showLiveClasses, showEmptyState and setLoading receive results.
 * Those methods all go through the binding built in onCreateView. Pull-to-refresh and a scroll
 * listener that requests further pages drive later updates.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.NavigationLiveClassAdapter;
import app.binding.FragmentDanceClassesBinding;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.examo.android.R;
import app.refresh.FreeClassRefreshListener;
import app.callbacks.NavigationLiveClassView;

import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

public class LiveClassListFragment extends CheckoutFragment2 implements NavigationLiveClassView {
    public FragmentDanceClassesBinding binding;
    public NavigationLiveClassViewModel liveClassViewModel;
    public NavigationLiveClassAdapter classAdapter;
    /**
     * Lets the anonymous scroll listener hand this fragment to the view model, since inside that
     * listener this refers to the listener.
     */
    public LiveClassListFragment self;
    public static final int PAGE_START = 0;
    public String className;
    public ProgressDialog progressDialog6;

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> danceClassesDataModels) {
        // Results can arrive after the fragment is detached; with no activity there is nothing to
        // render into, so the call is dropped.
        if (getActivity() == null)
            return;
        binding.noNetworkLayout.setVisibility(View.GONE);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // The choice comes from the view model's state for className, not from the list argument,
        // so the no-live-class layout shows whenever the view model reports none.
        if (liveClassViewModel.isDanceClassPresent(className)) {
            binding.liveClassLayout.setVisibility(View.VISIBLE);
            ((RelativeLayout) binding.noLiveClassLayout).setVisibility(View.GONE);
            // Each call builds a fresh adapter over the whole list instead of appending, so the
            // RecyclerView shows exactly the list passed in.
            classAdapter = new NavigationLiveClassAdapter(danceClassesDataModels, getActivity());
            danceClassesDataModels.size();
            ((RecyclerView) binding.recycler).setAdapter(classAdapter);
            classAdapter.notifyDataSetChanged();
        } else {
            ((RelativeLayout) binding.noLiveClassLayout).setVisibility(View.VISIBLE);
            binding.liveClassLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void showEmptyState() {
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        // Used for a failed load: the list is hidden and the no-network layout shown, while the
        // no-live-class layout is left as it was.
        binding.liveClassLayout.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Needs an attached activity for the dialog and its text; the dialog can't be cancelled by
        // the user, so it stays until setLoading(false).
        if (isLoading) {
            progressDialog6 = new ProgressDialog(getActivity());
            progressDialog6.setMessage(getActivity().getResources().getString(R.string.loading));
            progressDialog6.setCancelable(false);
            progressDialog6.show();
        } else {
            if (progressDialog6 != null) {
                progressDialog6.dismiss();
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = getLayoutInflater().inflate(R.layout.fragment_dance_classes, null, false);
        LinearLayout rootLayout = (LinearLayout) view;
        int missingId;
        // Each required child is looked up in turn, with missingId set before each lookup; the
        // first null result breaks out of the labelled block, so the exception below names the
        // resource that was missing.
        lookup:
        {
            missingId = R.id.live_class_layout;
            LinearLayout liveClassLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.live_class_layout);
            if (liveClassLayout == null) break lookup;

            missingId = R.id.main_title;
            TextView mainTitle = (TextView) ViewBindings.findChildViewById(view, R.id.main_title);
            if (mainTitle == null) break lookup;

            missingId = R.id.no_live_class_layout;
            RelativeLayout noLiveClassLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_live_class_layout);
            if (noLiveClassLayout == null) break lookup;

            missingId = R.id.no_live_course_image;
            ImageView noLiveCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_live_course_image);
            if (noLiveCourseImage == null) break lookup;

            missingId = R.id.no_network_layout;
            LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
            if (noNetworkLayout == null) break lookup;

            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
            if (recycler == null) break lookup;

            missingId = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
            if (swipeRefresh == null) break lookup;

            // Reached only when all seven children were found; the image is checked but not kept
            // in the binding.
            binding = new FragmentDanceClassesBinding(rootLayout, rootLayout, liveClassLayout, mainTitle,
                    noLiveClassLayout, noNetworkLayout, recycler, swipeRefresh);
            return rootLayout;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;
        // Requires arguments holding a className string; without it the trim below throws
        // NullPointerException.
        className = getArguments().getString("className");
        ((RecyclerView) binding.recycler).setLayoutManager(new LinearLayoutManager(getContext()));
        liveClassViewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);
        // The title is set before the rename below, so "Learn With Unique Method" is shown as the
        // title while "Unique Method" is used for every view model lookup.
        binding.mainTitle.setText(className.trim());
        if(className.equalsIgnoreCase("Learn With Unique Method")){
            className="Unique Method";
        }
        // Reuses the list the view model already holds for this name and fetches from PAGE_START
        // only when it holds none.
        if (liveClassViewModel.getDanceClassesList(className).isEmpty()) {
            liveClassViewModel.fetchDanceLiveClasses(this, PAGE_START, className);
        } else {
            showLiveClasses(liveClassViewModel.getDanceClassesList(className));
        }
        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new FreeClassRefreshListener(this, 15));
        ((RecyclerView) binding.recycler).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Load the next page once the third-to-last item is visible.
                boolean isLastPosition = false;
                if (recyclerView.getAdapter().getItemCount() != 0) {
                    int lastPosition =
                            ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager()))
                                    .findLastVisibleItemPosition();
                    // Fires when the last visible row is exactly third from the end: with 20
                    // items, only when position 17 is last visible. With 2 items the target is -1,
                    // which the first test excludes, since findLastVisibleItemPosition also
                    // returns -1 when no row is visible.
                    isLastPosition = lastPosition != -1 && lastPosition == recyclerView.getAdapter().getItemCount()
                            - 3;
                }
                if (isLastPosition) {
                    // The current list size is the offset of the next page, so with 20 classes
                    // loaded the request starts at 20.
                    liveClassViewModel.fetchNavigationLiveClasses(self, liveClassViewModel.getDanceClassesList(className).size());
                    classAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }
}
