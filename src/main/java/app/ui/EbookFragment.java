/*
 * Lists e-book study materials in a pull-to-refresh list, optionally narrowed to items the user
 * can open for free. loadEbooks checks the network, puts the screen into a waiting state and sends
 * a request through StudyMaterialViewModel with this fragment as the callback. Results come back
 * through the StudyMaterialCallback methods showEbooks and showNoData. Each of them stops the
 * refresh spinner and chooses which of the list, the no-data text and the no-internet text is
 * visible. The freeOnly flag is also stored in the fragment arguments so it survives re-creation.
 */
package app.ui;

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

import java.util.ArrayList;
import java.util.List;

public final class EbookFragment extends CheckoutFragment2 implements StudyMaterialCallback {
    public StudyAdapter ebookAdapter;
    public List<StudyModel> studyMaterials;
    public LinearLayout noItemLayout;
    public TextView noDataView;
    public TextView noInternetView;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public StudyMaterialViewModel viewModel;
    /**
     * When true, showEbooks keeps only items that are free, purchased or priced at zero.
     */
    public boolean freeOnly;

    public EbookFragment() {
    }

    public EbookFragment(boolean freeOnly) {
        this.freeOnly = freeOnly;
        // Kept in the arguments too, which the system hands back to a fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putBoolean("freeOnly", freeOnly);
        setArguments(arguments);
    }

    /**
     * Called from onViewCreated and on every pull-to-refresh, so the views and viewModel bound in
     * onViewCreated must exist first.
     */
    public final void loadEbooks() {
        if (AppUtils.isNetworkConnected(getContext())) {
            this.refreshLayout.setRefreshing(true);
            this.noDataView.setText(getContext().getResources().getString(R.string.please_wait_));
            this.recyclerView.setVisibility(View.GONE);
            this.noInternetView.setVisibility(View.GONE);
            this.noDataView.setVisibility(View.VISIBLE);
            // AppConfig decides which view model request is made; both requests pass the type "1"
            // and this fragment as the callback.
            if (AppConfig.isPdfEnabled()) {
                this.viewModel.getPDF(String.valueOf(1), this);
            } else {
                this.viewModel.getStudyMaterialsByType(String.valueOf(1), this);
            }
        } else {
            // Offline: no request is made, the spinner stops and only the no-internet text is
            // shown.
            this.refreshLayout.setRefreshing(false);
            this.noInternetView.setText(getContext().getResources().getString(R.string.no_internet_));
            this.noDataView.setVisibility(View.GONE);
            this.noInternetView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoData() {
        this.refreshLayout.setRefreshing(false);
        this.noDataView.setText(AppUtils.getAppString(R.string.no_data_available));
        this.noDataView.setVisibility(View.VISIBLE);
        this.noInternetView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showEbooks(List<StudyModel> list) {
        this.refreshLayout.setRefreshing(false);
        // Filtering happens before the list is stored, so studyMaterials and the adapter hold only
        // what is displayed.
        if (this.freeOnly) {
            ArrayList arrayList = new ArrayList();
            for (StudyModel model : list) {
                // Items with no free status are kept without further checks.
                if (model.getFreeStatus() != null) {
                    // The tests short-circuit from left to right, so a free status of 1 keeps the
                    // item without parsing the others. Otherwise the purchased status must parse
                    // as an int, and a non-blank price of "0" also keeps the item. For example,
                    // free "0", purchased "0" and price "0" is kept, while price "" is dropped.
                    if (Integer.parseInt(model.getFreeStatus()) == 1 || Integer.parseInt(model.getPurchasedStatus()) == 1 || (!AppUtils.isBlank(model.getPrice()) && Integer.parseInt(model.getPrice()) == 0)) {
                        arrayList.add(model);
                    }
                } else {
                    arrayList.add(model);
                }
            }
            list = arrayList;
        }
        this.studyMaterials = list;
        // A new adapter is built for each result rather than updating the old one.
        this.ebookAdapter = new StudyAdapter(getActivity(), this.studyMaterials, false);
        this.recyclerView.setAdapter(this.ebookAdapter);
        this.ebookAdapter.notifyDataSetChanged();
        this.noDataView.setVisibility(View.GONE);
        this.noInternetView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
        // A list that is empty from the source or after filtering leaves the list visible and also
        // shows the no-item layout.
        if (this.studyMaterials.isEmpty()) {
            this.noItemLayout.setVisibility(View.VISIBLE);
        } else {
            this.noItemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.eBook_rcv);
        this.recyclerView.setHasFixedSize(true);
        this.noInternetView = view.findViewById(R.id.ebookNoInternet);
        this.noDataView = view.findViewById(R.id.ebookNoData);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.refreshLayout = view.findViewById(R.id.ebookRefresh);
        this.noItemLayout = view.findViewById(R.id.no_item_layout);
        this.noItemLayout.setVisibility(View.GONE);
        this.viewModel = (StudyMaterialViewModel) new ViewModelProvider(this).get(StudyMaterialViewModel.class);
        // The arguments override the field, so a fragment rebuilt through the no-argument
        // constructor gets its flag back. The flag is read before the first load.
        if (getArguments() != null) freeOnly = getArguments().getBoolean("freeOnly", freeOnly);
        loadEbooks();
        // Each swipe repeats the full load, including the network check.
        this.refreshLayout.setOnRefreshListener(() -> loadEbooks());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_ebook, viewGroup, false);
    }
}
