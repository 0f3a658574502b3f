/*
 * Fetches the quick links once, when the screen is created, and lists them in a RecyclerView. The
 * adapter is built around the links field, and a successful fetch refills that same list before
 * notifying the adapter. The loading bar shows during the request and is hidden in both callbacks.
 * An empty or failed answer puts a message in the no-data view, and a 401 signs the user out.
 * openQuickLink opens a link's url in WebViewActivity, or shows a toast when the url is blank.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuickLinkAdapter;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import util.AppUtils;

import com.examo.android.R;
import com.tornevo.core.model.QuickLinkDataModel;
import com.tornevo.core.model.QuickLinkResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Quick links (home tile 40): the links of get/quick_links; a tapped link opens in the in-app web
 * view.
 */
public final class QuickLinksActivity extends CheckoutActivity {
    public RecyclerView recyclerView;
    public TextView noData;
    public ProgressBar loading;
    /**
     * The adapter is built with this list, and fetchQuickLinks only ever clears and refills it,
     * never reassigns it, so the field and the adapter stay in step.
     */
    public List<QuickLinkDataModel> links = new ArrayList<>();
    public QuickLinkAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Quick Links");
        recyclerView = findViewById(R.id.recycler_view);
        noData = findViewById(R.id.no_data);
        loading = findViewById(R.id.loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuickLinkAdapter(this, links);
        recyclerView.setAdapter(adapter);
        fetchQuickLinks();
    }

    public void fetchQuickLinks() {
        loading.setVisibility(View.VISIBLE);
        ApiClient.getInstance().getApi().fetchQuickLinks(0).enqueue(new Callback<QuickLinkResponseModel>() {
            @Override
            public void onResponse(Call<QuickLinkResponseModel> call, Response<QuickLinkResponseModel> response) {
                loading.setVisibility(View.GONE);
                // A successful response with an empty or missing data list falls through to the
                // last branch, so it shows the no-data message like an error. A 401 response skips
                // the first branch and reaches signOut.
                if (response.isSuccessful() && response.body() != null && !AppUtils.isEmptyList(response.body().getData())) {
                    // Old rows are dropped before the new ones are added, so a repeat fetch does
                    // not duplicate links.
                    links.clear();
                    links.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    // Hides any message left by an earlier failed fetch.
                    noData.setVisibility(View.GONE);
                } else if (response.code() == 401) {
                    signOut();
                } else {
                    // links is not cleared on this path, so rows from an earlier successful fetch
                    // would stay beside the message.
                    showNoData(getResources().getString(R.string.no_data_available));
                }
            }

            @Override
            public void onFailure(Call<QuickLinkResponseModel> call, Throwable t) {
                Timber.d("fetchQuickLinks: %s", t.getMessage());
                loading.setVisibility(View.GONE);
                showNoData(getResources().getString(R.string.server_error));
            }
        });
    }

    /**
     * Sets only the text and visibility of the message; hiding the loading bar is left to the
     * callers.
     */
    public void showNoData(String message) {
        noData.setText(message);
        noData.setVisibility(View.VISIBLE);
    }

    /** A tapped link (QuickLinkAdapter rows) opens in the in-app web view. */
    public void openQuickLink(QuickLinkDataModel link) {
        // A blank url opens nothing and only shows a toast.
        if (AppUtils.isBlank(link.getUrl())) {
            Toast.makeText(this, "Link not available", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", link.getUrl());
        intent.putExtra("title", link.getTitle());
        intent.putExtra("is_notification", false);
        startActivity(intent);
    }
}
