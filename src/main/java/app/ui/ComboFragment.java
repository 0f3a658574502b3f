/*
 * Shows a list of combos in a RecyclerView with pull-to-refresh, asking ComboViewModel to fetch
 * them when the view is created and again on each swipe. showCombos takes a list, builds a new
 * adapter for it, hides the no-network layout and stops the spinner. It runs at creation and on
 * every resume with the list the view model holds at that moment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.ComboModel;
import com.tornevo.core.viewmodel.ComboViewModel;
import com.examo.android.R;

import app.adapter.ComboAdapter;
import app.interfaces.ComboView;

import java.util.List;

public class ComboFragment extends CheckoutFragment2 implements ComboView {

    public SwipeRefreshLayout swipeRefresh;
    public ComboAdapter adapter;
    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;
    public ComboViewModel viewModel2;
    public ComboFragment fragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_combo, container, false);
        // Kept in a field so the refresh listener passes this same instance to fetchCombos.
        this.fragment = ComboFragment.this;
        this.recyclerView = root.findViewById(R.id.combo_list);
        this.noNetworkLayout = root.findViewById(R.id.no_network_layout);
        this.swipeRefresh = root.findViewById(R.id.combo_swipe_refresh);
        // ViewModelProvider(this) scopes the view model to this fragment, so its list outlives a
        // recreated view.
        this.viewModel2 = new ViewModelProvider(this).get(ComboViewModel.class);

        this.viewModel2.fetchCombos(this.fragment);
        showCombos(this.viewModel2.getCombo());

        this.swipeRefresh.setOnRefreshListener(() -> viewModel2.fetchCombos(fragment));

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCombos(this.viewModel2.getCombo());
    }

    public void showCombos(List<ComboModel> combos) {
        this.recyclerView.setVisibility(View.VISIBLE);
        this.noNetworkLayout.setVisibility(View.GONE);
        // Stops the spinner a swipe started, since the refresh listener never stops it itself.
        this.swipeRefresh.setRefreshing(false);

        FragmentActivity activity = getActivity();
        // A fresh adapter on every call, so the given list replaces whatever was shown before.
        this.adapter = new ComboAdapter(activity, combos);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        this.recyclerView.setAdapter(adapter);

        this.adapter.notifyDataSetChanged();
    }
}
