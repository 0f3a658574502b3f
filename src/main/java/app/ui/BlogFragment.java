/*
 * Fetches the blog list from the server through the shared Retrofit service and shows it in a
 * pull-to-refresh RecyclerView. The view switches between the list, a status message view and a
 * no-internet message. onAttach stores the context, onCreateView builds the binding, and
 * onViewCreated sets up the list, runs the first load and builds the adapter over the blogs field.
 * loadBlogs sends the request, and its callback refills blogs and updates the views. Each server
 * outcome ends with the spinner stopped, and every path except the session-timeout one also picks
 * which view stays visible.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.examo.android.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import app.network.ApiClient;
import app.dispatch.PickImageCallback;
import app.adapter.BlogAdapter;
import app.binding.NotificationItemBinding;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

public class BlogFragment extends CheckoutFragment2 implements BlogAdapter.OnBlogClickListener {
    /**
     * Built in onViewCreated after the first loadBlogs call, and its click callbacks come back to
     * this fragment.
     */
    public BlogAdapter blogAdapter;
    public NotificationItemBinding binding;
    /**
     * Shared with blogAdapter. The response handler clears and refills this list instead of
     * replacing the reference, so the object handed to the adapter stays the one that holds the
     * data.
     */
    public ArrayList<CaModel> blogs = new ArrayList<>();
    /**
     * Set only by the one-argument constructor. It is null when the fragment is made by the no-arg
     * one, and then the header text stays as the layout gives it.
     */
    public String category;
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached. loadBlogs and onViewCreated dereference it.
     */
    public Context context;
    public Resources resources;

    public FragmentActivity activity;

    public static final int DEFAULT_CODE = 0 /* 0x0 */;

    public BlogFragment() {
    }

    /**
     * When online, shows the spinner and a wait message, hides the list and sends the request,
     * reusing the item list the adapter holds. When offline, stops the spinner and shows only the no-internet
     * message.
     */
    public void loadBlogs() {
        this.context.getSharedPreferences("login-check", 0).edit();
        // Online here means only that ConnectivityManager reports an active network; no request is
        // made to test whether the server can be reached.
        Boolean valueOf = Boolean.valueOf(((ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null);
        if (valueOf.booleanValue()) {
            ((SwipeRefreshLayout) this.binding.title).setRefreshing(true);
            // The status view doubles as a loading message while the request is in flight and as
            // the empty or error message afterwards.
            this.binding.time.setText(this.resources.getString(R.string.please_wait_));
            ((RecyclerView) this.binding.icon).setVisibility(8);
            ((TextView) this.binding.mainLayout).setVisibility(8);
            this.binding.time.setVisibility(0);
            // One list for every load, the same one the adapter holds. A successful response
            // with data replaces its items.
            ApiClient.getInstance().getService().getCaResponses("-1").enqueue(new Callback<CaResponse>() {
                @Override
                public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                    // isSuccessful covers HTTP 2xx codes. A 401 is checked next, so an expired
                    // session gets its own handling instead of the generic server message.
                    if (response.isSuccessful()) {
                        // Only a null data list counts as no data. An empty non-null list takes
                        // this branch, shows the list view and leaves it with no rows.
                        if (response.body().getData() != null) {
                            Timber.d("Hi : " + response.body().getData());
                            BlogFragment.this.blogs.clear();
                            for (CaModel add : response.body().getData()) {
                                BlogFragment.this.blogs.add(add);
                            }
                            ((RecyclerView) BlogFragment.this.binding.icon).setAdapter(BlogFragment.this.blogAdapter);
                            // The adapter is attached again on every successful load and then told
                            // to refresh from the refilled list.
                            BlogFragment.this.blogAdapter.refreshItems();
                            BlogFragment.this.binding.time.setVisibility(8);
                            ((TextView) BlogFragment.this.binding.mainLayout).setVisibility(8);
                            ((RecyclerView) BlogFragment.this.binding.icon).setVisibility(0);
                        } else {
                            BlogFragment.this.binding.time.setText(BlogFragment.this.resources.getString(R.string.no_data_available));
                            BlogFragment.this.binding.time.setVisibility(0);
                            ((TextView) BlogFragment.this.binding.mainLayout).setVisibility(8);
                            ((RecyclerView) BlogFragment.this.binding.icon).setVisibility(8);
                        }
                    } else if (401 == response.code()) {
                        // Toast duration 0 is the short duration. Text and visibility stay as they
                        // were set before the request, and refreshHost from the base class
                        // follows.
                        Toast.makeText(BlogFragment.this.activity, R.string.session_timeout, 0).show();
                        BlogFragment.this.refreshHost();
                    } else {
                        BlogFragment.this.binding.time.setText(BlogFragment.this.resources.getString(R.string.no_response_from_server));
                        BlogFragment.this.binding.time.setVisibility(0);
                        ((TextView) BlogFragment.this.binding.mainLayout).setVisibility(8);
                        ((RecyclerView) BlogFragment.this.binding.icon).setVisibility(8);
                    }
                    ((SwipeRefreshLayout) BlogFragment.this.binding.title).setRefreshing(false);
                }

                // Retrofit calls this when no HTTP response arrives, for example on a network
                // error, or when the response cannot be processed.
                @Override
                public void onFailure(Call<CaResponse> call, Throwable th) {
                    ((SwipeRefreshLayout) BlogFragment.this.binding.title).setRefreshing(false);
                    BlogFragment.this.binding.time.setText(BlogFragment.this.resources.getString(R.string.server_not_responding));
                    BlogFragment.this.binding.time.setVisibility(0);
                    ((TextView) BlogFragment.this.binding.mainLayout).setVisibility(8);
                    ((RecyclerView) BlogFragment.this.binding.icon).setVisibility(8);
                }
            });
            // Skips the offline branch below; the views are updated later from the callback.
            return;
        }
        ((SwipeRefreshLayout) this.binding.title).setRefreshing(false);
        ((TextView) this.binding.mainLayout).setText(this.resources.getString(R.string.no_internet_));
        this.binding.time.setVisibility(8);
        ((TextView) this.binding.mainLayout).setVisibility(0);
        ((RecyclerView) this.binding.icon).setVisibility(8);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root must be a ConstraintLayout, or the cast further down throws.
        View view = inflater.inflate(R.layout.fragment_blog, null, false);

        int errorView_id = R.id.dailyNoData;
        // Each required child is looked up by ID. A missing one stops view creation with a
        // NullPointerException naming the resource, for example the dailyNoData ID when that view
        // is absent from the layout.
        TextView errorView = (TextView) ViewBindings.findChildViewById(view, errorView_id);
        if (errorView == null) {
            String name = view.getResources().getResourceName(errorView_id);

            throw new NullPointerException("Missing required view with ID: " + name);
        }

        int internetMessageView_id = R.id.dailyNoInternet;
        TextView internetMessageView = (TextView) ViewBindings.findChildViewById(view, internetMessageView_id);
        if (internetMessageView == null) {
            String name2 = view.getResources().getResourceName(internetMessageView_id);

            throw new NullPointerException("Missing required view with ID: ".concat(name2));
        }

        int blogRecyclerView_id = R.id.daily_rcv;
        RecyclerView blogRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, blogRecyclerView_id);
        if (blogRecyclerView == null) {
            String name3 = view.getResources().getResourceName(blogRecyclerView_id);

            throw new NullPointerException("Missing required view with ID: ".concat(name3));
        }

        int refreshLayout_id = R.id.dailyRefresh;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, refreshLayout_id);
        if (refreshLayout == null) {
            String name4 = view.getResources().getResourceName(refreshLayout_id);

            throw new NullPointerException("Missing required view with ID: ".concat(name4));
        }

        int headerView_id = R.id.header;
        TextView headerView = (TextView) ViewBindings.findChildViewById(view, headerView_id);
        if (headerView == null) {
            String name5 = view.getResources().getResourceName(headerView_id);

            throw new NullPointerException("Missing required view with ID: ".concat(name5));
        }

        ConstraintLayout rootView = (ConstraintLayout) view;
        // The six views are handed to the binding in this order, and loadBlogs reaches them
        // through its fields with the casts it applies.
        binding = new NotificationItemBinding(rootView, errorView, internetMessageView, blogRecyclerView, refreshLayout, headerView);

        return rootView;
    }

    @Override
    public void onDetach() {
        // Cleared before the superclass call, so anything that reads context after this point gets
        // null.
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Needs the context from onAttach. String lookups in loadBlogs and its callback go through
        // these resources.
        this.resources = this.context.getResources();
        ((RecyclerView) this.binding.icon).setHasFixedSize(true);
        ((RecyclerView) this.binding.icon).setLayoutManager(new LinearLayoutManager(getActivity()));
        // The header is overwritten only when a category was passed in and AppUtils.isBlank does
        // not reject it.
        if (!AppUtils.isBlank(this.category)) {
            ((TextView) this.binding.viewLabel).setText(this.category);
        }
        // The first load starts here, before blogAdapter exists; the response handler reads
        // blogAdapter only when it runs.
        loadBlogs();
        ((SwipeRefreshLayout) this.binding.title).setOnRefreshListener(new PickImageCallback(this, 12));
        this.blogAdapter = new BlogAdapter(this.context, this.blogs, getActivity());
        this.blogAdapter.listener = this;
    }

    /**
     * A fragment that the system re-creates uses the no-arg constructor, so this category is not
     * restored then.
     */
    public BlogFragment(String str) {
        this.category = str;
    }
}
