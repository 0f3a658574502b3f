/*
 * Loads a list of items from the server, keeps only those of type 2, and shows them in a
 * RecyclerView with swipe-to-refresh. onViewCreated looks up the views and starts the first load;
 * each refresh goes through RefreshListener and runs loadMonthlyData again. loadMonthlyData
 * switches between three states by visibility: the list, a message in noDataView for waiting,
 * empty or server errors, or noInternetView when no network is found. Tapping an item opens a PDF
 * viewer for links ending in ".pdf" and a web view fragment for any other link.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.MaterialListFragment;
import app.dispatch.RefreshListener;
import app.network.ApiClient;
import util.AppUtils;
import com.examo.android.R;
import v4.FragmentUtils;

public class MonthlyFragment extends CheckoutFragment2 implements MaterialListFragment.MonthlyItemListener {
    /**
     * Holds this fragment so the anonymous Retrofit callback can set it as the adapter's listener.
     */
    public MonthlyFragment fragment;
    public MaterialListFragment adapter;
    public FragmentActivity activity;
    /**
     * Rebuilt on every load so a refresh does not append to the previous items.
     */
    public ArrayList models;
    public RecyclerView recyclerView;
    public Resources resources;
    public SwipeRefreshLayout refreshLayout;
    public TextView noInternetView;
    public TextView noDataView;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_monthly, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = this.getActivity();
        fragment = this;
        // activity must be non-null here, so this only works while the fragment is attached.
        resources = activity.getResources();
        recyclerView = view.findViewById(R.id.monthly_rcv);
        recyclerView.setHasFixedSize(true);
        noInternetView = view.findViewById(R.id.monthlyNoInternet);
        noDataView = view.findViewById(R.id.monthlyNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        refreshLayout = view.findViewById(R.id.monthlyRefresh);
        // All views must be found before this call, since loadMonthlyData changes the refresh
        // layout and both message views.
        loadMonthlyData();
        refreshLayout.setOnRefreshListener(new RefreshListener(this, 21));
    }

    public final void loadMonthlyData() {
        Context context = activity;
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-null active network counts as online; no reachability check is made.
        Boolean isInternet = conMgr.getActiveNetworkInfo() != null;

        if (isInternet) {

            refreshLayout.setRefreshing(true);
            noDataView.setText(resources.getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.GONE);
            // While waiting, noDataView shows the please-wait text and the list stays hidden.
            noDataView.setVisibility(View.VISIBLE);
            models = new ArrayList<>();
            // The call is asynchronous. Retrofit on Android runs these callbacks on the main
            // thread, so they may change views directly.
            ApiClient
                    .getInstance()
                    .getApi()
                    .getCaList("-1")
                    .enqueue(new Callback<CaResponse>() {
                        @Override
                        public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getData() != null) {
                                    List<CaModel> list = response.body().getData();
                                    for (CaModel model : list) {
                                        // The type arrives as a string and is parsed as an int;
                                        // for types "1", "2", "2" two models are kept.
                                        if (Integer.parseInt(model.getType()) == 2) {
                                            models.add(model);
                                        }
                                    }
                                    if (!AppUtils.isEmptyList(models)) {
                                        // A new adapter is built on each successful load rather
                                        // than updating the old one, and its listener is set
                                        // afterwards.
                                        adapter = new MaterialListFragment(activity, models, "Monthly", activity);
                                        recyclerView.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        noDataView.setVisibility(View.GONE);
                                        noInternetView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        adapter.listener = fragment;
                                    } else {
                                        showNoData(MonthlyFragment.this);
                                    }
                                } else {
                                    showNoData(MonthlyFragment.this);
                                }
                            } else {
                                // A 401 shows the session_timeout message and calls refreshHost;
                                // any other failed status shows no_response_from_server.
                                if (401 == response.code()) {
                                    androidx.appcompat.widget.b_2.m(activity, R.string.session_timeout, activity, 0);
                                    refreshHost();
                                } else {
                                    noDataView.setText(resources.getString(R.string.no_response_from_server));
                                    noDataView.setVisibility(View.VISIBLE);
                                    noInternetView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                            // Stops the spinner after every handled response, whether or not items
                            // were found.
                            refreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(Call<CaResponse> call, Throwable t) {
                            // Runs when the call fails without an HTTP response, such as a network
                            // or conversion error.
                            refreshLayout.setRefreshing(false);
                            noDataView.setText(resources.getString(R.string.server_not_responding));
                            noDataView.setVisibility(View.VISIBLE);
                            noInternetView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    });
        } else {
            // Offline, no request is sent and only noInternetView is shown.
            refreshLayout.setRefreshing(false);
            noInternetView.setText(resources.getString(R.string.no_internet_));
            noDataView.setVisibility(View.GONE);
            noInternetView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Static so the anonymous callback can call it with the fragment. It hides the list and shows
     * no_data_available.
     */
    public static void showNoData(MonthlyFragment monthlyFragment) {
        monthlyFragment.noDataView.setText(monthlyFragment.resources.getString(R.string.no_data_available));
        monthlyFragment.noDataView.setVisibility(View.VISIBLE);
        monthlyFragment.noInternetView.setVisibility(View.GONE);
        monthlyFragment.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void onItemClick(CaModel model) {
        // The suffix test is case-sensitive. "notes.pdf" opens PdfViewerActivity, while
        // "notes.PDF" or a link with a query after ".pdf" goes to the web view.
        if (model.getPdfLink().endsWith(".pdf")) {
            Intent intent = new Intent(activity, PdfViewerActivity.class);
            intent.putExtra("url", model.getPdfLink());
            intent.putExtra("title", model.getTitle());
            // Passed as the string "1", not as a boolean.
            intent.putExtra("save_flag", "1");
            startActivity(intent);
        } else {
            FragmentUtils.showFragment(activity, R.id.coordinator, WebViewFragment.newInstance(model.getPdfLink()), "WebViewFragment");
        }
    }
}
