/*
 * Lists special class videos and switches between list, no-network and empty states. onViewCreated
 * finds the views, creates a Dialog from the attached context and takes SpecialClassViewModel from
 * the activity scope. onResume then asks that view model for videos, passing the fragment along.
 * The listener callbacks showLiveUpcomingRecorded and showUpcomingLive either show the empty state
 * or merge the lists into a fresh LiveVideoAdapter, and selections are forwarded to
 * activity-scoped view models.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LiveVideoAdapter;
import app.callbacks.CategoryListener;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.viewmodel.SpecialClassViewModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public class SpecialClassFragment extends CheckoutFragment2 implements CategoryListener
{
  /**
   * Scoped to the activity, so the selected recorded video set here is shared with other fragments
   * of that activity.
   */
  public SpecialClassViewModel specialClassViewModel;
  public RecyclerView recyclerView;
  public Dialog dialog;
  /**
   * Holds this fragment so it can be passed to each adapter. It is set in onViewCreated and is
   * null before then.
   */
  public SpecialClassFragment fragment;
  public LinearLayout noNetworkLayout;
  public LinearLayout noItemLayout;
  public TextView heading;
  /**
   * Valid only between onAttach and onDetach. onViewCreated uses it for the Dialog and the layout
   * manager, both of which run inside that window.
   */
  public Context attachedContext;
  
  @Override
  public void setNetworkAvailable(boolean isNetworkAvailable)
  {
    if (isNetworkAvailable)
    {
      this.recyclerView.setVisibility(View.VISIBLE);
      this.heading.setVisibility(View.VISIBLE);
      this.noNetworkLayout.setVisibility(View.GONE);
    }
    else
    {
      this.noNetworkLayout.setVisibility(View.VISIBLE);
      this.recyclerView.setVisibility(View.GONE);
      this.heading.setVisibility(View.GONE);
    }
    // The no-item layout is hidden in both cases, so a network change clears an earlier empty
    // state.
    this.noItemLayout.setVisibility(View.GONE);
  }
  
  /**
   * Called when every list in a result is empty. The non-empty branches undo it by showing the
   * list and heading again.
   */
  public void showEmptyState()
  {
    this.noNetworkLayout.setVisibility(View.GONE);
    this.recyclerView.setVisibility(View.GONE);
    this.heading.setVisibility(View.GONE);
    this.noItemLayout.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    this.attachedContext = context;
  }
  
  @Override
  public void onDetach()
  {
    super.onDetach();
    this.attachedContext = null;
  }
  
  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    return paramLayoutInflater.inflate(R.layout.fragment_special_classes, paramViewGroup, false);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // Runs on every resume, so returning to the screen fetches the videos again. The view model
    // field is set in onViewCreated, which precedes onResume.
    this.specialClassViewModel.getSpecialClassVideos("1000", this);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.fragment = this;
    this.recyclerView = ((RecyclerView)view.findViewById(R.id.specialClassRecycler));
    this.noNetworkLayout = ((LinearLayout)view.findViewById(R.id.no_network_layout));
    this.heading = ((TextView)view.findViewById(R.id.heading));
    this.noItemLayout = ((LinearLayout)view.findViewById(R.id.no_item_layout));
    // Needs the context from onAttach. One Dialog instance is shared by every adapter built later.
    this.dialog = new Dialog(this.attachedContext);
    this.specialClassViewModel = ((SpecialClassViewModel)new ViewModelProvider(getActivity()).get(SpecialClassViewModel.class));
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.attachedContext));
    this.recyclerView.setHasFixedSize(true);
  }
  
  @Override
  public void onRecordSelected(AllRecordModel recordedVideo)
  {
    // Recorded selections go to SpecialClassViewModel, while live ones go to
    // LiveUpcomingViewModel.
    this.specialClassViewModel.setSelectedRecordVideo(recordedVideo);
  }
  
  // The live class picked in the list is kept for the player that opens next.
  @Override
  public void onLiveVideoSelected(LiveVideoModel liveVideo)
  {
    new ViewModelProvider(requireActivity()).get(LiveUpcomingViewModel.class).setSelectedLiveVideoModel(liveVideo);
  }

  @Override
  public void showLiveUpcomingRecorded(LiveUpcomingRecordedModel liveUpcomingRecordedModel)
  {
    // Both size() == 0 and isEmpty() are checked for each list, and they agree, so the test is
    // simply that live, upcoming and recorded are all empty. A null list would throw here.
    if (((liveUpcomingRecordedModel.getLive().size() == 0) || (liveUpcomingRecordedModel.getLive().isEmpty())) && ((liveUpcomingRecordedModel.getUpcoming().size() == 0) || (liveUpcomingRecordedModel.getUpcoming().isEmpty())) && ((liveUpcomingRecordedModel.getRecorded().size() == 0) || (liveUpcomingRecordedModel.getRecorded().isEmpty()))) {
      showEmptyState();
    } else {
      // Made visible again because showEmptyState may have hidden them. Adapter order is upcoming,
      // live, recorded.
      this.recyclerView.setVisibility(View.VISIBLE);
      this.heading.setVisibility(View.VISIBLE);
      this.noItemLayout.setVisibility(View.GONE);
      Context context = getContext();
      List<LiveVideoModel> live = liveUpcomingRecordedModel.getLive();
      List<LiveVideoModel> upcoming = liveUpcomingRecordedModel.getUpcoming();
      List<LiveVideoModel> recorded = liveUpcomingRecordedModel.getRecorded();
      // With 2 upcoming, 1 live and 3 recorded items, the adapter gets six rows: indices 0-1
      // upcoming, 2 live and 3-5 recorded.
      ArrayList<LiveVideoModel> toBeLiveModels = new ArrayList<>();
      toBeLiveModels.addAll(upcoming);
      toBeLiveModels.addAll(live);
      toBeLiveModels.addAll(recorded);
      // Each result replaces the adapter rather than updating it, passing the shared dialog and
      // this fragment.
      this.recyclerView.setAdapter(new LiveVideoAdapter(context, toBeLiveModels, this.dialog, false, fragment));
    }
  }
  
  @Override
  public void showUpcomingLive(UpcomingLiveModel upcomingLiveModel)
  {
    // Same as above without a recorded list: the state is empty only when live and upcoming are
    // both empty.
    if (((upcomingLiveModel.getLive().size() == 0) || (upcomingLiveModel.getLive().isEmpty())) && ((upcomingLiveModel.getUpcoming().size() == 0) || (upcomingLiveModel.getUpcoming().isEmpty()))) {
      showEmptyState();
    } else {
      this.recyclerView.setVisibility(View.VISIBLE);
      this.heading.setVisibility(View.VISIBLE);
      this.noItemLayout.setVisibility(View.GONE);
      Context context = getContext();
      List<LiveVideoModel> live = upcomingLiveModel.getLive();
      List<LiveVideoModel> upcoming = upcomingLiveModel.getUpcoming();
      ArrayList<LiveVideoModel> toBeLiveModels = new ArrayList<>();
      // Upcoming items come before live ones here as well.
      toBeLiveModels.addAll(upcoming);
      toBeLiveModels.addAll(live);
      this.recyclerView.setAdapter(new LiveVideoAdapter(context, toBeLiveModels, this.dialog, false, fragment));
    }
  }
}
