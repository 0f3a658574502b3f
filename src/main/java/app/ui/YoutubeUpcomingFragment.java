/*
 * Lists YouTube classes for one exam, loaded straight from the Retrofit API, with swipe-to-refresh
 * and messages for loading, empty, failed and offline states. onCreateView reads the exam id from
 * the arguments, and onViewCreated finds the views and calls loadClasses, which is also the
 * refresh listener. loadClasses sends an asynchronous request, and its callback fills a
 * FreeClassAdapter or shows a message that fits the outcome. A 401 response goes to b_2.m and
 * refreshHost. attachedContext is set in onAttach and cleared in onDetach, and resources is read
 * from it, so both depend on the fragment being attached.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.FreeClassAdapter;
import app.config.AppConfig;
import app.network.ApiClient;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassResponse;
import com.examo.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YoutubeUpcomingFragment extends CheckoutFragment2 {

    public final static int PAGE_START = 0;

    public RecyclerView recyclerView;
    public List<FreeClassModel> classList;
    public FreeClassAdapter adapter;
    public TextView noDataText, noInternetText;
    public SwipeRefreshLayout refreshLayout;
    public Context attachedContext;
    /**
     * Read from the "examid" argument and sent unchanged as a request field, so a missing key
     * sends null.
     */
    public String examId;
    public Resources resources;
    /**
     * Captured in onViewCreated so the 401 branch of the response callback can pass the activity
     * to b_2.m.
     */
    public FragmentActivity activity;
    public RelativeLayout noDataLayout;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // getArguments() must return a Bundle here, because a fragment created without arguments
        // fails on this call.
        this.examId = getArguments().getString("examid");
        return inflater.inflate(R.layout.youtube_upcoming_fragment, container, false);
    }
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.activity = getActivity();
        // Reads from attachedContext, which relies on onAttach having run before the view is
        // created.
        this.resources = this.attachedContext.getResources();

        this.noDataLayout = view.findViewById(R.id.no_data_layout);
        this.recyclerView = view.findViewById(R.id.eBook_rcv);
        this.recyclerView.setHasFixedSize(true);

        this.noInternetText = view.findViewById(R.id.ebookNoInternet);
        this.noDataText = view.findViewById(R.id.ebookNoData);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.refreshLayout = view.findViewById(R.id.ebookRefresh);

        // The first load starts as soon as the views are bound, and the refresh gesture reuses the
        // same method.
        loadClasses();

        this.refreshLayout.setOnRefreshListener(this::loadClasses);
    }

    @Override
    public void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    public final void loadClasses() {
        this.attachedContext.getSharedPreferences("login-check", 0).edit();
        if (AppConfig.isNetworkConnected(this.attachedContext)) {
            // In the loading state the spinner is on, noDataText shows the wait message and
            // noDataLayout is visible, and the response callbacks replace this state.
            this.refreshLayout.setRefreshing(true);
            this.noDataText.setText(this.resources.getString(R.string.please_wait_));
            this.recyclerView.setVisibility(View.GONE);
            this.noInternetText.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.VISIBLE);
            this.noDataLayout.setVisibility(View.VISIBLE);
            // The request always sends start "-1" and type "2", plus the exam id.
            Map<String, String> fields = new HashMap<>();
            fields.put("start", "-1");
            fields.put("type", "2");
            fields.put("examid", this.examId);
            // enqueue returns at once, and the callbacks below use the fragment's fields and views
            // when the reply arrives.
            ApiClient.getInstance().getApi().getYoutubeClasses(
                    fields
            ).enqueue(new Callback<YoutubeClassResponse>() {
                @Override
                public void onResponse(
                        Call<YoutubeClassResponse> call, Response<YoutubeClassResponse> response
                ) {
                    if (response.isSuccessful()) {
                        // A null or empty data list goes to the no-data branch, so the adapter is
                        // only built for at least one class.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            classList = response.body().getData();
                            // A new adapter is built with 2 as its second argument on each
                            // successful load, and it replaces the previous one.
                            adapter = new FreeClassAdapter(getActivity(), 2, classList);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noDataText.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataText.setText(resources.getString(R.string.no_data_available));
                            noDataText.setVisibility(View.VISIBLE);
                            noDataLayout.setVisibility(View.VISIBLE);
                            noInternetText.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (401 == response.code()) {
                        // Session expired
                        androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, 0);
                        refreshHost();
                    } else {
                        // Any HTTP status that is neither a success nor 401, such as 500, shows
                        // the no-response message.
                        noDataText.setText(resources.getString(R.string.no_response_from_server));
                        noDataText.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noInternetText.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // The spinner is stopped once after every onResponse branch, including the 401
                    // branch.
                    refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<YoutubeClassResponse> call, Throwable t) {
                    refreshLayout.setRefreshing(false);
                    noDataText.setText(resources.getString(R.string.server_not_responding));
                    noDataText.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noInternetText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });

        } else {
            // When offline only the no-internet text is shown, and noDataLayout is hidden as well,
            // unlike the loading and error states.
            this.refreshLayout.setRefreshing(false);
            this.noInternetText.setText(this.resources.getString(R.string.no_internet_));
            this.noDataText.setVisibility(View.GONE);
            this.noDataLayout.setVisibility(View.GONE);
            this.noInternetText.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }
}
