package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.examo.android.R;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AudioAdapter;
import app.callback.AudioListener;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * Audio classes (home tile 33), a page at a time from get/audio_class; a row's play button streams
 * the class (AudioAdapter).
 */
public final class AudioActivity extends CheckoutActivity implements AudioListener {
    public SpecialClassViewModel viewModel;
    public RecyclerView audioList;
    public TextView noDataText;
    public AudioAdapter adapter;
    public final List<AudioModel> audios = new ArrayList<>();
    // True while a page is requested; an empty page means there are no more.
    public boolean loading;
    public boolean lastPageLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("title");
        getSupportActionBar().setTitle(AppUtils.isBlank(title) ? "Audio" : title);

        audioList = findViewById(R.id.audio_list);
        noDataText = findViewById(R.id.no_data_text);
        audioList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioAdapter(this, audios);
        audioList.setAdapter(adapter);
        audioList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!loading && !lastPageLoaded && AppUtils.isNearListEnd(recyclerView)) {
                    loadAudios(audios.size());
                }
            }
        });

        viewModel = new ViewModelProvider(this).get(SpecialClassViewModel.class);
        loadAudios(0);
    }

    /** Asks for the page starting at start (the number of classes already listed). */
    public void loadAudios(int start) {
        loading = true;
        if (start == 0) {
            showProgress();
        }
        viewModel.getAudioClasses(this, start);
    }

    /** One page of audio classes; empty or null when there are no more (or the request failed). */
    public void showAudios(List<AudioModel> page) {
        loading = false;
        dismissProgress();
        if (AppUtils.isEmptyList(page)) {
            lastPageLoaded = true;
        } else {
            audios.addAll(page);
            adapter.notifyDataSetChanged();
        }
        boolean empty = audios.isEmpty();
        audioList.setVisibility(empty ? View.GONE : View.VISIBLE);
        noDataText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSelectedRecord(AllRecordModel record) {
        viewModel.setSelectedRecordVideo(record);
    }
}
