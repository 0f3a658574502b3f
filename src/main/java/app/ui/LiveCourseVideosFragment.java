/*
 * Lists the live videos of one course, fetched from the server when the view is created and again
 * on each swipe-to-refresh. The course id comes from the fragment arguments in onCreateView;
 * onViewCreated looks up the list, the two empty-state layouts and the refresh container, then
 * starts the first load. loadLiveVideos switches among the list, the no-data layout and the
 * no-network layout according to connectivity and the server's reply. The adapter and the received
 * list are kept in fields.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveVideoModel;
import com.examo.android.R;

import java.util.HashMap;
import java.util.List;

import app.adapter.LiveVideosAdapter;
import app.config.AppConfig;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveCourseVideosFragment extends CheckoutFragment2 {
    /**
     * Both the request's start value and the non-empty test are derived from this constant: start
     * is LIST_INDEX - 1, and a reply is shown only if its list holds more than LIST_INDEX items.
     */
    public static final int LIST_INDEX = 0;
    public String courseId;
    public RecyclerView recyclerView;
    public LiveVideosAdapter adapter;
    public List<LiveVideoModel> videos;
    public RelativeLayout noDataLayout;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;

    public FragmentActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments holding a courseid entry; with no arguments at all getArguments
        // returns null and this call throws.
        courseId = getArguments().getString("courseid");
        return inflater.inflate(R.layout.upcomingmycoursefragment, container, false);
    }

    @Override
    public final void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        activity = getActivity();
        noDataLayout = v.findViewById(R.id.no_data_layout);
        recyclerView = v.findViewById(R.id.eBook_rcv);
        recyclerView.setHasFixedSize(true);
        noNetworkLayout = v.findViewById(R.id.no_network_layout);
        noDataLayout = v.findViewById(R.id.no_data);
        // A vertical list; setHasFixedSize above tells RecyclerView that its own size does not
        // change with the adapter's contents.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeRefresh = v.findViewById(R.id.ebookRefresh);
        // The first load runs here and later loads run from the refresh listener below.
        loadLiveVideos();
        swipeRefresh.setOnRefreshListener(()-> loadLiveVideos());
    }

    public final void loadLiveVideos() {
        // The offline branch stops the spinner and shows only the no-network layout without making
        // any request.
        if (AppConfig.isNetworkAvailable(getContext())) {
            swipeRefresh.setRefreshing(true);
            recyclerView.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);

            HashMap<String, String> paramHash = new HashMap<>();
            // With LIST_INDEX at 0 this sends start as the string -1.
            paramHash.put("start", String.valueOf(LIST_INDEX - 1));
            paramHash.put("courseid", courseId);

            ApiClient.getInstance().getService().getLiveCourses(paramHash).enqueue(new Callback<LiveMyCourseResponse>() {
                @Override
                public void onResponse(Call<LiveMyCourseResponse> call, Response<LiveMyCourseResponse> response) {
                    // On success the reply's data list is read directly, so the body and its data
                    // must be non-null.
                    if (response.isSuccessful()) {
                        Log.e("TAG", "Size : " + response.body().getData().size());
                        // More than LIST_INDEX items means at least one; each successful load
                        // builds a new adapter over the received list and replaces the previous
                        // one.
                        if (response.body().getData().size() > LIST_INDEX) {
                            videos = response.body().getData();
                            adapter = new LiveVideosAdapter(getActivity(), videos);
                            recyclerView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            noNetworkLayout.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.VISIBLE);
                            noNetworkLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else if (401 == response.code()) {
                        // On a 401 the session-timeout string is passed to b_2.m and refreshHost
                        // runs, leaving the layouts as they were set before the request.
                        androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, 0);
                        refreshHost();
                    }else {
                        // Any other HTTP error is shown as no data rather than as a network
                        // problem.
                        noDataLayout.setVisibility(View.VISIBLE);
                        noNetworkLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // Runs after each of the three branches above, so the spinner stops whatever
                    // the HTTP result.
                    swipeRefresh.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<LiveMyCourseResponse> call, Throwable error) {
                    // A transport failure is shown as no network, with the list and the no-data
                    // layout hidden.
                    swipeRefresh.setRefreshing(false);
                    noNetworkLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        } else {
            swipeRefresh.setRefreshing(false);
            noDataLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
