/*
 * Shows short videos in a ViewPager2, one page per item, loaded in batches through
 * ShortsViewModel. onCreateView builds the binding from the inflated layout and throws if a
 * required child view is missing. onViewCreated takes the VideoCache held by the application,
 * attaches the PlayerDefaults adapter, registers a page callback that asks for more items when the
 * second-to-last page is selected, and requests the first batch. Each batch reaches
 * onShortsLoaded, which fills an empty pager or appends to a filled one.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.PlayerDefaults;
import app.binding.NoDataBinding;
import app.cache.VideoCache;
import app.layout.CardSliderLayoutBinding;
import app.listener.ShortsView;
import util.AppUtils;
import com.tornevo.core.Appx;
import com.tornevo.core.model.ShortsDataModel;
import com.tornevo.core.viewmodel.ShortsViewModel;
import com.examo.android.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class ShortsFragment extends CheckoutFragment2 implements ShortsView {
	
	public CardSliderLayoutBinding binding;
	
	public ShortsViewModel SelfShortsViewModel;
	
	public PlayerDefaults shortsAdapter;
	
	/**
	 * The same instance as the application's videoCache field, so it outlives this fragment.
	 */
	public VideoCache videoCache;
	
	public ViewPager2.OnPageChangeCallback viewPagerCallback;
	
    /**
     * Raw map, emptied each time the fragment's view is destroyed.
     */
    public LinkedHashMap pendingItems;

    public ShortsFragment() {
        super();

        // Created with the fragment object rather than with its view, so it survives view
        // recreation and is only cleared.
        pendingItems = new LinkedHashMap<>();
    }

	@Override
	public void onShortsLoaded(List<ShortsDataModel> shorts) {
		// While adapter.getItemCount() is 0, a result replaces the items or shows "No Shorts". After that,
		// results only append, and an empty one changes nothing.
		if (shortsAdapter.getItemCount() == 0) {
			if (!AppUtils.isEmptyList(shorts)) {
				((ViewPager2) binding.pager).setVisibility(View.VISIBLE);
				((NoDataBinding) binding.noData).getRoot().setVisibility(View.GONE);
				shortsAdapter.items.clear();
				shortsAdapter.items.addAll(shorts);
				shortsAdapter.notifyDataSetChanged();
			} else {
				((ViewPager2) binding.pager).setVisibility(View.GONE);
				((NoDataBinding) binding.noData).getRoot().setVisibility(View.VISIBLE);
				((TextView) ((NoDataBinding) binding.noData).message).setText("No Shorts");
			}
			return;
		}
		if (!AppUtils.isEmptyList(shorts)) {
			shortsAdapter.items.addAll(shorts);
			shortsAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_shorts, null, false);
		// Names the view that failed: no_data if that is absent, otherwise pager.
		int id = R.id.no_data;
		View noDataView = ViewBindings.findChildViewById(view, R.id.no_data);
		if (noDataView != null) {
			NoDataBinding noData = NoDataBinding.bind(noDataView);
			ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
			if (pager != null) {
				binding = new CardSliderLayoutBinding((LinearLayout) view, noData, pager, 8);
				LinearLayout linearLayout = binding.getRoot();
				return linearLayout;
			}
			id = R.id.pager;
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		SelfShortsViewModel = new ViewModelProvider(ShortsFragment.this).get(ShortsViewModel.class);
		Context context = requireContext();
	    // The cast requires the application object to be an Appx.
	    Appx appx = (Appx) context.getApplicationContext();
	    VideoCache cache = appx.videoCache;

	    // shared through the application, created on first use
	    if (cache == null) {
	    	cache = new VideoCache(appx);
	    	appx.videoCache = cache;
	    }
	    
	    videoCache = cache;
		// The adapter is given this fragment when it is built.
		shortsAdapter = new PlayerDefaults(ShortsFragment.this);
		((ViewPager2) binding.pager).setAdapter(shortsAdapter);
		viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
		    public void onPageSelected(int position) {
		        // request the next page when nearing the end of the list
		        if (position == shortsAdapter.getItemCount() - 2) {
		        	// With 10 items the request fires on page 8 and passes 9, the last index;
		        	// after an append the count grows, so the trigger point moves forward.
		        	SelfShortsViewModel.getShorts(shortsAdapter.getItemCount() - 1, ShortsFragment.this);
		        }
		    }
		};
		((ViewPager2) binding.pager).registerOnPageChangeCallback(viewPagerCallback);

		// Starts at 0; that answer reaches onShortsLoaded while the adapter is still empty, so it
		// fills the pager or shows the empty message.
		SelfShortsViewModel.getShorts(0, ShortsFragment.this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	    ((ViewPager2) binding.pager).unregisterOnPageChangeCallback(viewPagerCallback);
	}
	
	@Override
	    public void onDestroyView() {
	        super.onDestroyView();
	        pendingItems.clear();
	    }
}
