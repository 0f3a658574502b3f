/*
 * Shows a refreshable list of daily items fetched from the API. onViewCreated finds the views and
 * starts loadDailyData. That method checks connectivity, requests the full list and keeps only
 * entries whose type parses to 1; the Retrofit callback then shows either the list or one of the
 * two message views. Pull-to-refresh reruns the same load. Row clicks come back through
 * onItemClick, which opens a PDF viewer or a web view fragment depending on the link.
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

import app.adapter.MaterialListFragment;
import app.network.ApiClient;
import util.AppUtils;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.CaModel;
import com.tornevo.core.model.CaResponse;
import com.examo.android.R;
import v4.FragmentUtils;

import java.util.ArrayList;
import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyFragment extends CheckoutFragment2 implements MaterialListFragment.MonthlyItemListener {
   public FragmentActivity activity;
   /**
    * Raw list of the CaModel entries whose type is 1. loadDailyData replaces it before each
    * request and the callback fills it.
    */
   public ArrayList items;
   /**
    * Points at this fragment so the anonymous callback can register it as the adapter's listener.
    */
   public DailyFragment self;
   public Resources resources;

   public MaterialListFragment adapter;
   public RecyclerView recyclerView;
   public SwipeRefreshLayout swipeRefresh;
   public TextView noDataText;
   public TextView noInternetText;
   public static final int DEFAULT_INDEX = 0;

   /**
    * Shared empty-state display: shows the no-data message (0 is View.VISIBLE) and hides the
    * offline text and the list (8 is View.GONE). It is used both when the response has no data and
    * when filtering leaves nothing.
    */
   public static void showNoData(DailyFragment dailyFragment) {
      dailyFragment.noDataText.setText(dailyFragment.resources.getString(R.string.no_data_available));
      dailyFragment.noDataText.setVisibility(0);
      dailyFragment.noInternetText.setVisibility(8);
      dailyFragment.recyclerView.setVisibility(8);
   }

   public final void loadDailyData() {
      Boolean isOnline = false;
      // Counts as online whenever the system reports any active network. A null network info shows
      // the offline message instead of sending a request.
      if (((ConnectivityManager)this.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
         isOnline = true;
      }

      if (!isOnline) {
         this.swipeRefresh.setRefreshing(false);
         this.noInternetText.setText(this.resources.getString(R.string.no_internet_));
         this.noDataText.setVisibility(8);
         this.noInternetText.setVisibility(0);
         this.recyclerView.setVisibility(8);
      } else {
         // While the request runs, noDataText doubles as the please-wait message and the list
         // stays hidden until a result arrives.
         this.swipeRefresh.setRefreshing(true);
         this.noDataText.setText(this.resources.getString(R.string.please_wait_));
         this.recyclerView.setVisibility(8);
         this.noInternetText.setVisibility(8);
         this.noDataText.setVisibility(0);
         // A fresh list for each load, so a refresh doesn't append to the previous results.
         this.items = new ArrayList();
         // The request runs asynchronously, and both callback methods update the views from its
         // outcome.
         ApiClient.getInstance().getApi().getCaList("-1").enqueue(new Callback<CaResponse>() {
        	 
            @Override
            public void onFailure(Call<CaResponse> call, Throwable t) {
               // Network or conversion failure. The spinner is stopped here because the call at
               // the end of onResponse is not reached on this path.
               DailyFragment.this.swipeRefresh.setRefreshing(false);
               DailyFragment.this.noDataText.setText(DailyFragment.this.resources.getString(R.string.server_not_responding));
               DailyFragment.this.noDataText.setVisibility(0);
               DailyFragment.this.noInternetText.setVisibility(8);
               DailyFragment.this.recyclerView.setVisibility(8);
            }

            @Override
            public void onResponse(Call<CaResponse> call, Response<CaResponse> response) {
               if (response.isSuccessful()) {
                  if (response.body().getData() != null) {
                     Iterator iterator = ((CaResponse)response.body()).getData().iterator();

                     while(iterator.hasNext()) {
                        CaModel model = (CaModel)iterator.next();
                        // Filters by type: entries with types "1", "2", "1" leave two items. A
                        // type that is not a decimal integer makes parseInt throw
                        // NumberFormatException.
                        if (Integer.parseInt(model.getType()) == 1) {
                           DailyFragment.this.items.add(model);
                        }
                     }

                     // A new adapter is built on each successful load. The listener is attached
                     // after setAdapter so that row clicks reach onItemClick.
                     if (!AppUtils.isEmpty(DailyFragment.this.items)) {
                        DailyFragment.this.adapter = new MaterialListFragment(DailyFragment.this.activity, DailyFragment.this.items, "Daily", DailyFragment.this.getActivity());
                        DailyFragment.this.recyclerView.setAdapter(DailyFragment.this.adapter);
                        DailyFragment.this.adapter.notifyDataSetChanged();
                        DailyFragment.this.noDataText.setVisibility(8);
                        DailyFragment.this.noInternetText.setVisibility(8);
                        DailyFragment.this.recyclerView.setVisibility(0);
                        DailyFragment.this.adapter.listener = DailyFragment.this.self;
                     } else {
                        DailyFragment.showNoData(DailyFragment.this);
                     }
                  } else {
                     DailyFragment.showNoData(DailyFragment.this);
                  }
               } else if (401 == response.code()) {
                  FragmentActivity hostActivity = DailyFragment.this.activity;
                  androidx.appcompat.widget.b_2.m(hostActivity, R.string.session_timeout, hostActivity, 0);
                  DailyFragment.this.refreshHost();
               } else {
                  DailyFragment.this.noDataText.setText(DailyFragment.this.resources.getString(R.string.no_response_from_server));
                  DailyFragment.this.noDataText.setVisibility(0);
                  DailyFragment.this.noInternetText.setVisibility(8);
                  DailyFragment.this.recyclerView.setVisibility(8);
               }

               // Runs after every onResponse branch, so the spinner stops whatever the status.
               DailyFragment.this.swipeRefresh.setRefreshing(false);
            }
         });
      }

   }

   @Override
public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // These fields must be set before loadDailyData runs, because it reads activity, resources
      // and all four views.
      this.activity = this.getActivity();
      this.self = this;
      this.resources = this.activity.getResources();
      this.recyclerView = (RecyclerView)view.findViewById(R.id.daily_rcv);
      this.recyclerView.setHasFixedSize(true);
      this.noInternetText = (TextView)view.findViewById(R.id.dailyNoInternet);
      this.noDataText = (TextView)view.findViewById(R.id.dailyNoData);
      this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      this.swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.dailyRefresh);
      // The first load starts as soon as the view exists. The refresh listener below reruns the
      // same method on a pull gesture.
      this.loadDailyData();
      this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public void onRefresh() {
            DailyFragment.this.loadDailyData();
         }
      });
   }

   @Override
   public void onItemClick(CaModel model){
      // The target is chosen by the link suffix, case-sensitively: "notes.pdf" opens
      // PdfViewerActivity, while "notes.PDF" or "page.html" loads a WebViewFragment into
      // R.id.coordinator.
      if(model.getPdfLink().endsWith(".pdf")){
         Intent intent = new Intent(activity, PdfViewerActivity.class);
         intent.putExtra("url", model.getPdfLink());
         intent.putExtra("title", model.getTitle());
         intent.putExtra("save_flag", "1");
         startActivity(intent);
      }else{
         FragmentUtils.loadFragment(activity, R.id.coordinator, WebViewFragment.newInstance(model.getPdfLink()), "WebViewFragment");
      }
   }

@Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      return inflater.inflate(R.layout.fragment_daily, container, false);
   }
}
