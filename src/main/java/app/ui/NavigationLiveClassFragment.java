/*
 * Shows live classes in a paged, swipe-to-refresh list. onViewCreated binds the views, sets the
 * title from the arguments and asks the view model for the first page at offset 0. A scroll
 * listener asks for the next page, with the view model's current list size as the offset, once one
 * of the last three items is visible. Results come back through showLiveClasses, showNoNetwork and
 * showLoading, which clear the loading flags, switch between the content, empty and no-network
 * layouts, and show or dismiss a progress dialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.LiveClassLinkHolder;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.NavigationLiveClassViewModel;
import com.examo.android.R;
import app.dispatch.ActivityCallbackDispatcher;
import app.callbacks.NavigationLiveClassView;
import util.AppUtils;

import java.util.List;
import java.util.Objects;
import timber.log.Timber;

public final class NavigationLiveClassFragment extends CheckoutFragment2 implements NavigationLiveClassView{
    /**
     * True from a next-page request until showLiveClasses runs, so only one page request is
     * pending at a time.
     */
    public boolean loadingMore;
    // The offset of the last next-page request: each page is asked for once.
    public int askedOffset;

    public LinearLayout liveClassLayout;

    public LinearLayout noNetworkLayout;

    /**
     * Created anew for each showLoading(true); showLoading(false) dismisses the one held here.
     */
    public ProgressDialog progressDialog;

    public RecyclerView recyclerView;

    public RelativeLayout noLiveClassLayout;

    public SwipeRefreshLayout refreshLayout;

    public TextView titleView;

    public NavigationLiveClassViewModel viewModel;

    public LiveClassLinkHolder adapter;

    /**
     * Set to this in onViewCreated so the anonymous scroll listener can hand the fragment to the
     * view model.
     */
    public NavigationLiveClassFragment fragment;
    public String title;

    // The refresh handler's names: the screen it hands to the view model, and its flag for a
    // refresh in flight (set before the fetch, cleared when the classes arrive).
    public NavigationLiveClassView courseId;
    public boolean refreshing;

    public NavigationLiveClassFragment() {
    }

    public NavigationLiveClassFragment(String title) {
        this.title = title;
        loadingMore = false;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_navigation_live_class, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        fragment = this;
        courseId = this;
        recyclerView = view.findViewById(R.id.live_class_list);
        liveClassLayout = view.findViewById(R.id.live_class_layout);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        noLiveClassLayout = view.findViewById(R.id.no_live_class_layout);
        refreshLayout = view.findViewById(R.id.live_class_swipe_refresh);
        titleView = view.findViewById(R.id.title);
        // Reads the title back so that a fragment built with the no-argument constructor still
        // gets it.
        if (getArguments() != null) title = getArguments().getString("title", title);
        LinearLayout layout = view.findViewById(R.id.layout);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        viewModel = new ViewModelProvider(this).get(NavigationLiveClassViewModel.class);

        // A blank title hides the title view rather than showing empty text.
        if(AppUtils.isBlank(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        // Offset 0 asks for the first page; later pages use the current list size as the offset.
        viewModel.fetchNavigationLiveClasses(this, 0);

        refreshLayout.setOnRefreshListener(new ActivityCallbackDispatcher(this, 23));

        // requests the next page once the list is scrolled close to its end
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // -1 marks an empty adapter, which never triggers a load.
                int lastPosition = recyclerView.getAdapter().getItemCount() != 0 ? ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findLastVisibleItemPosition() : -1;
                // Any of the last three positions triggers a load, once for each offset. For
                // example, with 20 items positions 17 to 19 do.
                if (lastPosition != -1 && lastPosition >= recyclerView.getAdapter().getItemCount() - 3
                        && viewModel.getLiveClassesList().size() != askedOffset) {
                    if (!loadingMore) {
                        loadingMore = true;
                        // Recorded before the fetch so that scroll events at the same list size
                        // never ask again, even after loadingMore is cleared. For example, with 20
                        // loaded, askedOffset becomes 20; if that page adds nothing, the size
                        // stays 20 and no further request is made.
                        askedOffset = viewModel.getLiveClassesList().size();
                        viewModel.fetchNavigationLiveClasses(fragment, viewModel.getLiveClassesList().size());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

        });
    }

    @Override
    public void showLiveClasses(List<NavigationLiveClassDataModel> list) {
        loadingMore = false;
        refreshing = false;
        // The flags are cleared before this check, so a later scroll can load again even though a
        // detached fragment leaves its views untouched.
        if(getActivity() == null) {
            return;
        }
        noNetworkLayout.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);

        // Whether content is shown is decided by the view model's isLiveClassPresent, not by the
        // delivered list.
        if(viewModel.isLiveClassPresent()) {
            liveClassLayout.setVisibility(View.VISIBLE);
            noLiveClassLayout.setVisibility(View.GONE);
            // The adapter holds the view model's list, which each page grows, so a later delivery
            // only notifies it and the list keeps its scroll position.
            if (recyclerView.getAdapter() == null) {
                adapter = new LiveClassLinkHolder(list, getActivity());
                recyclerView.setAdapter(adapter);
            }
            list.size();
            adapter.notifyDataSetChanged();
        } else {
            liveClassLayout.setVisibility(View.GONE);
            noLiveClassLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNoNetwork() {
        // Hides the content and shows the no-network layout, leaving the empty-class layout as it
        // was.
        refreshLayout.setRefreshing(false);
        liveClassLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(boolean isLoading) {
        Timber.d("loadingData : " + isLoading);
        // The dialog cannot be cancelled by the back key, so it stays until showLoading(false)
        // dismisses it.
        if (isLoading) {
            progressDialog = new ProgressDialog(getActivity());
            // Needs an attached activity; getActivity() returns null after detach.
            progressDialog.setMessage(getActivity().getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }
}
