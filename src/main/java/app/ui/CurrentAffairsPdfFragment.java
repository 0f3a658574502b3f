/*
 * Loads study materials from the API and shows them in a swipe-to-refresh list. Separate text
 * views report waiting, no data, server errors and no internet, and a layout marks an empty
 * result. loadMaterials runs once in onViewCreated and again on every swipe: it checks
 * connectivity, shows a wait message, then enqueues a Retrofit call whose callback decides which
 * views are visible. Every view field is bound in onViewCreated before the first load, because
 * loadMaterials touches all of them.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.StudyModel;
import com.examo.android.R;

import java.util.HashMap;
import java.util.List;

import app.adapter.StudyAdapter;
import app.network.ApiClient;
import util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentAffairsPdfFragment extends CheckoutFragment2 {
    public static final int INITIAL_VALUE = 0;
    public StudyAdapter adapter;
    public TextView noDataText;
    public TextView noInternetText;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public List<StudyModel> studyList;
    public LinearLayout noItemLayout;

    /**
     * Chooses one of several outcomes. Offline shows only the no-internet text. A successful body
     * with data shows the list, plus the no-item layout when the list is empty. A successful body
     * with null data shows "no data". HTTP 401 hides the status text and calls refreshHost. Any
     * other HTTP error shows "no response", and a transport failure shows "server not responding".
     */
    public void loadMaterials() {
        // The empty-result layout is hidden first, so a previous empty result does not stay on
        // screen during a new load.
        this.noItemLayout.setVisibility(8);
        if (AppUtils.isNetworkConnected(getContext())) {
            this.refreshLayout.setRefreshing(true);
            this.noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
            this.recyclerView.setVisibility(8);
            this.noInternetText.setVisibility(8);
            this.noDataText.setVisibility(0);
            HashMap<String, String> params = new HashMap<>();
            params.put("start", "-1");
            params.put("type", "10");
            // The call is asynchronous: this method returns straight away, and the callback
            // updates the views when the request completes.
            ApiClient.getInstance().getApi().getStudyMaterials(params).enqueue(new Callback<MaterialResponse>(){
                @Override
                public void onResponse(Call<MaterialResponse> call, Response<MaterialResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData() != null) {
                            CurrentAffairsPdfFragment.this.studyList = response.body().getData();
                            // Each successful load builds a new adapter around the returned list,
                            // replacing the previous one rather than updating it.
                            CurrentAffairsPdfFragment.this.adapter = new StudyAdapter(CurrentAffairsPdfFragment.this.getActivity(), CurrentAffairsPdfFragment.this.studyList, false);
                            CurrentAffairsPdfFragment.this.recyclerView.setAdapter(CurrentAffairsPdfFragment.this.adapter);
                            CurrentAffairsPdfFragment.this.adapter.notifyDataSetChanged();
                            CurrentAffairsPdfFragment.this.noDataText.setVisibility(8);
                            CurrentAffairsPdfFragment.this.noInternetText.setVisibility(8);
                            CurrentAffairsPdfFragment.this.recyclerView.setVisibility(0);
                            // An empty but non-null list still shows the recycler view, and the
                            // no-item layout is made visible as well.
                            if (CurrentAffairsPdfFragment.this.studyList.isEmpty()) {
                                CurrentAffairsPdfFragment.this.noItemLayout.setVisibility(0);
                            }
                        } else {
                            // A successful response with null data counts as "no data", not as an
                            // error.
                            CurrentAffairsPdfFragment.this.noDataText.setText(CurrentAffairsPdfFragment.this.noDataText.getResources().getString(R.string.no_data_available));
                            CurrentAffairsPdfFragment.this.noDataText.setVisibility(0);
                            CurrentAffairsPdfFragment.this.noInternetText.setVisibility(8);
                            CurrentAffairsPdfFragment.this.recyclerView.setVisibility(8);
                        }
                    } else if (401 == response.raw().code()) {
                        CurrentAffairsPdfFragment.this.noDataText.setVisibility(8);
                        CurrentAffairsPdfFragment.this.refreshHost();
                    } else {
                        CurrentAffairsPdfFragment.this.noDataText.setText(CurrentAffairsPdfFragment.this.noDataText.getResources().getString(R.string.no_response_from_server));
                        CurrentAffairsPdfFragment.this.noDataText.setVisibility(0);
                        CurrentAffairsPdfFragment.this.noInternetText.setVisibility(8);
                        CurrentAffairsPdfFragment.this.recyclerView.setVisibility(8);
                    }
                    // This runs after every branch of onResponse, so the spinner stops whether or
                    // not the request succeeded.
                    CurrentAffairsPdfFragment.this.refreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<MaterialResponse> call, Throwable t) {
                    CurrentAffairsPdfFragment.this.refreshLayout.setRefreshing(false);
                    // Both the text view and the context are checked because a failure can arrive
                    // after the view is gone or the fragment is detached. The spinner has already
                    // been stopped above in either case.
                    if (CurrentAffairsPdfFragment.this.noDataText != null && CurrentAffairsPdfFragment.this.getContext() != null) {
                        CurrentAffairsPdfFragment.this.noDataText.setText(CurrentAffairsPdfFragment.this.getContext().getResources().getString(R.string.server_not_responding));
                        CurrentAffairsPdfFragment.this.noDataText.setVisibility(0);
                        CurrentAffairsPdfFragment.this.noInternetText.setVisibility(8);
                        CurrentAffairsPdfFragment.this.recyclerView.setVisibility(8);
                    }
                }
            });
            return;
        }
        // Offline path: no request is sent. The spinner is switched off in case a swipe started
        // it.
        this.refreshLayout.setRefreshing(false);
        this.noInternetText.setText(getContext().getResources().getString(R.string.no_internet_));
        this.noDataText.setVisibility(8);
        this.noInternetText.setVisibility(0);
        this.recyclerView.setVisibility(8);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_affairs_pdf, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.eBook_rcv);
        this.recyclerView = recyclerView;
        recyclerView.setHasFixedSize(true);
        this.noInternetText = (TextView) view.findViewById(R.id.ebookNoInternet);
        this.noDataText = (TextView) view.findViewById(R.id.ebookNoData);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ebookRefresh);
        this.noItemLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        this.noItemLayout.setVisibility(8);
        // The first load runs only after every view above is bound.
        loadMaterials();
        // Each swipe repeats the whole load, including the connectivity check.
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                CurrentAffairsPdfFragment.this.loadMaterials();
            }
        });
    }
}
