/*
 * Lists the user's video doubts. onCreate binds a RecyclerView to a UserDoubtAdapter that shares
 * the activity's doubts list, then asks CourseLiveDoubtsViewModel to load them. The answer arrives
 * through showUserDoubts, which refills that shared list in place and switches between the list
 * and the empty-state text. Each row loads its doubt's photo with Glide and gets two click
 * listeners built from the row's binding and the doubt.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.tornevo.core.model.VideoDoubtUserDataModel;
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CoursePurchaseClickListener;
import app.adapter.ItemClickListener2;
import app.binding.ImageViewHolder;
import app.listeners.CheckoutActivity;
import util.AppUtils;

/**
 * The video doubts the user has asked (get/user_live_doubts). A tap on a doubt plays its answer, a
 * tap on its photo shows the photo full size.
 */
public final class VideoDoubtsUserActivity extends CheckoutActivity {

    public CourseLiveDoubtsViewModel viewModel;
    public RecyclerView recycler;
    public TextView noData;
    /**
     * This same instance becomes the adapter's items. It must only be changed in place and
     * followed by a notify call, or the adapter shows stale rows.
     */
    public final List<VideoDoubtUserDataModel> doubts = new ArrayList<>();
    public UserDoubtAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubts_user);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.my_doubts);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recycler = findViewById(R.id.recycler);
        noData = findViewById(R.id.no_data);
        adapter = new UserDoubtAdapter(doubts);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(CourseLiveDoubtsViewModel.class);
        viewModel.getUserLiveDoubts(this);
    }

    /** Called by the view model with the user's video doubts (empty when there are none). */
    public void showUserDoubts(List<VideoDoubtUserDataModel> list) {
        // Clearing first means a null or empty answer leaves no old rows. For example, a list of 3
        // shows three rows and the recycler, while an empty one shows only noData.
        doubts.clear();
        if (!AppUtils.isEmptyList(list)) {
            doubts.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Both visibilities are judged on the refilled list, so exactly one of noData and recycler
        // is visible.
        noData.setVisibility(doubts.isEmpty() ? View.VISIBLE : View.GONE);
        recycler.setVisibility(doubts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static final class UserDoubtAdapter extends RecyclerView.Adapter<UserDoubtAdapter.DoubtHolder> {
        /**
         * The caller's list itself, not a copy; its size is the item count.
         */
        public final List<VideoDoubtUserDataModel> items;

        public UserDoubtAdapter(List<VideoDoubtUserDataModel> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public DoubtHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached; the RecyclerView attaches it.
            return new DoubtHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_doubt_user_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DoubtHolder holder, int position) {
            VideoDoubtUserDataModel doubt = items.get(position);
            // A new load on every bind replaces the photo a recycled row showed for an earlier
            // doubt.
            Glide.with(holder.image).load(doubt.getPhoto()).into(holder.image);
            // Listeners are set again on every bind, so a recycled holder acts on the doubt now at
            // its position, not the one it held before.
            holder.binding.getRoot().setOnClickListener(new ItemClickListener2(holder.binding, doubt, 16));
            holder.image.setOnClickListener(new CoursePurchaseClickListener(holder.binding, doubt, 4));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class DoubtHolder extends RecyclerView.ViewHolder {
            public final ImageViewHolder binding;
            public final ImageView image;

            /**
             * The item layout's root must be a CardView that contains a CardView with id card, or
             * these casts throw ClassCastException.
             */
            DoubtHolder(View view) {
                super(view);
                binding = new ImageViewHolder((CardView) view, (CardView) view.findViewById(R.id.card));
                image = view.findViewById(R.id.image);
            }
        }
    }
}
