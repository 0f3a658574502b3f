/*
 * Shows current-affair bytes as vertical pages loaded through CurrentAffairsViewModel, starting at
 * offset 0. onCreateView wires up three controls: the pager, a swipe hint that hides on the first
 * touch, and a go-to-top button that clears the list and loads again from 0. Each onBytesLoaded
 * call appends its batch to bytesList and rebuilds the adapter over the whole list. An empty batch
 * sets isLastReached.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.CurrentAffairBytesAdapter;
import app.callback.BytesListener;
import com.tornevo.core.adapter.ByteVerticalViewPager;
import com.tornevo.core.model.CurrentAffairBytesModel;
import com.tornevo.core.viewmodel.CurrentAffairsViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public class CurrentAffairBytesFragment extends CheckoutFragment2 implements BytesListener {

    public CurrentAffairsViewModel viewModel;
    public CurrentAffairBytesAdapter adapter;
    public ByteVerticalViewPager viewPager;
    public CurrentAffairBytesFragment self;

    public LinearLayout goToTopButton;
    public LinearLayout swipeUpHint;
    /**
     * The page the pager returns to after every adapter rebuild. Nothing in this class moves it
     * from 0.
     */
    public int currentPosition = 0;
    public Context context7;
    public ArrayList<CurrentAffairBytesModel> bytesList = new ArrayList<>();
    public boolean isLastReached = false;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context7 = context;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_current_affairs_byte, container, false);

        //UI Elements
        self = this;
        viewModel = new ViewModelProvider(this).get(CurrentAffairsViewModel.class);
        viewPager = (ByteVerticalViewPager) rootView.findViewById(R.id.vertical_view_pager);
        goToTopButton = (LinearLayout) rootView.findViewById(R.id.go_to_top);
        swipeUpHint = (LinearLayout) rootView.findViewById(R.id.swipe_up);

        viewModel.currentAffairBytes(self, 0);
        swipeUpHint.setVisibility(View.VISIBLE);

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeUpHint.setVisibility(View.GONE);
                // Returning false leaves the touch unconsumed, so the pager still scrolls and only
                // the hint goes away.
                return false;
            }
        });

        goToTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is replaced before the reload, so the next onBytesLoaded starts from
                // the new first batch instead of appending to the old pages.
                bytesList = new ArrayList<>();
                viewModel.currentAffairBytes(self, 0);
                goToTopButton.setVisibility(View.GONE);
            }
        });
        return rootView;
    }

    @Override
    public void onBytesLoaded(List<CurrentAffairBytesModel> bytes) {
        // An empty batch marks the end of the feed. It is still appended, which changes nothing,
        // and the adapter is still rebuilt.
        if (bytes.size() == 0)
            isLastReached = true;

        bytesList.addAll(bytes);

        // The adapter covers every batch loaded so far. For example, two batches of 10 give an
        // adapter over 20 items. The attached context must be an Activity for this cast to
        // succeed.
        adapter = new CurrentAffairBytesAdapter((Activity) context7, self, bytesList);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentPosition);
        adapter.refreshItems();
    }

}
