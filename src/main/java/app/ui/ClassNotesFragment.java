/*
 * Shows a list of class notes that are loaded through a StudyMaterialViewModel, with
 * swipe-to-refresh and separate messages for loading, no data and no connection. onViewCreated
 * finds the views, gets a view model scoped to this fragment and calls loadNotes, which is also
 * the refresh listener. loadNotes checks connectivity, shows a wait message and asks the view
 * model for type "2" materials, passing this fragment as the callback. The results arrive in
 * onNoData or onStudyMaterialsLoaded, and each of these stops the spinner and sets which views are
 * visible. attachedContext is set in onAttach and cleared in onDetach, and resources is read from
 * it, so both depend on the fragment being attached.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter;
import app.config.AppConfig;
import app.listener.StudyMaterialCallback;
import util.AppUtils;

import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.examo.android.R;

import java.util.List;

public class ClassNotesFragment extends CheckoutFragment2 implements StudyMaterialCallback {

    public final static int PAGE_START = 0;

    public RecyclerView recyclerView;
    public List<StudyModel> noteList;
    public StudyAdapter adapter;
    public TextView noDataText, noInternetText;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noItemLayout;
    /**
     * Holds the context from onAttach until onDetach sets it back to null, and loadNotes passes it
     * to the connectivity check.
     */
    public Context attachedContext;
    public Resources resources;
    public StudyMaterialViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_notes, container, false);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads from attachedContext, which relies on onAttach having run before the view is
        // created, as the fragment lifecycle ensures.
        this.resources = this.attachedContext.getResources();
        this.recyclerView = view.findViewById(R.id.notes_rcv);
        this.noInternetText = view.findViewById(R.id.notesNoInternet);
        this.noDataText = view.findViewById(R.id.notesNoData);
        this.refreshLayout = view.findViewById(R.id.notesRefresh);
        this.noItemLayout = view.findViewById(R.id.no_item_layout);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty-list layout starts hidden. In this class only onStudyMaterialsLoaded shows it,
        // and this line, onNoData and onStudyMaterialsLoaded hide it.
        this.noItemLayout.setVisibility(View.GONE);
        // Passing this fragment to ViewModelProvider scopes the view model to the fragment, so it
        // outlives configuration changes but is not shared with the host activity.
        this.viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        // The first load starts as soon as the views are ready, and the refresh gesture below
        // calls the same method.
        loadNotes();
        this.refreshLayout.setOnRefreshListener(this::loadNotes);
    }
    @Override
    public void onDetach() {
        this.attachedContext = null;
        super.onDetach();
    }

    public final void loadNotes() {
        this.getContext().getSharedPreferences("login-check", 0).edit();
        if (AppUtils.isOnline(this.attachedContext)) {
            // The spinner stays on until one of the callbacks, onNoData or onStudyMaterialsLoaded,
            // turns it off.
            this.refreshLayout.setRefreshing(true);
            // noDataText doubles as the loading message until a callback replaces the text or
            // hides the view.
            this.noDataText.setText(this.resources.getString(R.string.please_wait_));
            this.recyclerView.setVisibility(View.GONE);
            this.noInternetText.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.VISIBLE);
            // Both branches send the same type string "2" and this fragment as the callback, and
            // AppConfig only chooses which view model call is made.
            if (AppConfig.usePdfApi()){
                this.viewModel.getPDF(String.valueOf(2), this);
            } else
                this.viewModel.getStudyMaterialsByType(String.valueOf(2), this);
        } else {
            // When offline only the no-internet text is shown, and noItemLayout keeps whatever
            // visibility it already had.
            refreshLayout.setRefreshing(false);
            this.noInternetText.setText(this.resources.getString(R.string.no_internet_));
            this.noDataText.setVisibility(View.GONE);
            this.noInternetText.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNoData() {
        this.refreshLayout.setRefreshing(false);
        this.noDataText.setText(this.resources.getString(R.string.no_data_available));
        this.noItemLayout.setVisibility(View.GONE);
        this.noDataText.setVisibility(View.VISIBLE);
        this.noInternetText.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onStudyMaterialsLoaded(List<StudyModel> studyModels) {
        this.refreshLayout.setRefreshing(false);
        this.noteList = studyModels;
        // A new adapter is built on every load, so an earlier adapter and its list are replaced,
        // not updated.
        this.adapter = new StudyAdapter(getActivity(), this.noteList, false);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
        this.noDataText.setVisibility(View.GONE);
        this.noInternetText.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        // An empty result still shows the recycler, which is blank, together with noItemLayout, so
        // a list of 0 items gives VISIBLE and 3 items give GONE.
        this.noItemLayout.setVisibility(this.noteList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
