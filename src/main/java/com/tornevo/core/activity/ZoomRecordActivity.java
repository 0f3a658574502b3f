/*
 * Fetches the Zoom class list once on creation and again on every pull-to-refresh, showing a wait
 * message until the first reply arrives. A 401 reply shows a session-timeout toast and signs out.
 * A failed call shows the server-not-responding message. Otherwise showZoomClasses either fills
 * the list with a ZoomRecordAdapter or, when the data is null or empty, shows a no-data message.
 * The list and the message view are toggled so that only one of them is visible after each reply.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ZoomRecordAdapter;
import app.callbacks.ZoomHostActivity;
import app.listeners.CheckoutActivity;
import app.network.ApiClient;
import util.AppUtils;

import com.tornevo.core.model.ZoomRecordModel;
import com.tornevo.core.model.ZoomResponseModel;
import com.examo.android.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The Zoom classes (get/zoomclasses); a row's watch button opens its Zoom link.
 */
public class ZoomRecordActivity extends CheckoutActivity implements ZoomHostActivity {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_record);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            String title = getIntent().getStringExtra("title");
            getSupportActionBar().setTitle(title != null ? title : "");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recycler);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        messageView = findViewById(R.id.no_data_text);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageView.setText(getResources().getString(R.string.please_wait_));
        messageView.setVisibility(View.VISIBLE);
        // Pull-to-refresh reuses the same loader, so a refresh that returns data replaces the
        // adapter with a new one.
        swipeRefresh.setOnRefreshListener(this::loadZoomClasses);
        loadZoomClasses();
    }

    public void loadZoomClasses() {
        // Turned on here, not only by the gesture, so the first load from onCreate also shows the
        // spinner; both callbacks turn it off again.
        swipeRefresh.setRefreshing(true);
        // start -1 asks for the whole list.
        ApiClient.getInstance().getApi().fetchZoomClasses(-1).enqueue(new Callback<ZoomResponseModel>() {
            @Override
            public void onResponse(Call<ZoomResponseModel> call, Response<ZoomResponseModel> response) {
                swipeRefresh.setRefreshing(false);
                // Checked before isSuccessful, so an expired session signs the user out instead of
                // showing the no-data message.
                if (response.code() == 401) {
                    Toast.makeText(ZoomRecordActivity.this, getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
                    signOut();
                    return;
                }
                // An unsuccessful response or a missing body is passed as null, which
                // showZoomClasses treats like an empty list.
                showZoomClasses(response.isSuccessful() && response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(Call<ZoomResponseModel> call, Throwable t) {
                Timber.d("loadZoomClasses: %s", t.getMessage());
                swipeRefresh.setRefreshing(false);
                showMessage(getResources().getString(R.string.server_not_responding));
            }
        });
    }

    public void showZoomClasses(List<ZoomRecordModel> zoomClasses) {
        if (AppUtils.isEmptyList(zoomClasses)) {
            showMessage(getResources().getString(R.string.no_data_available));
            return;
        }
        recyclerView.setAdapter(new ZoomRecordAdapter(this, zoomClasses));
        recyclerView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        recyclerView.setVisibility(View.GONE);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}
