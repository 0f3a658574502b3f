/*
 * Lists study materials of one type in a pull-to-refresh list, or shows a no-items panel when
 * there are none. Once the view is bound, a fragment-scoped view model is asked for materials of
 * type "11" with this fragment as the callback. The view model answers through showStudyMaterials
 * or showEmptyState, and each also stops the refresh spinner. Pull-to-refresh is handed to a
 * FreeClassRefreshListener built with this fragment and 25.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter;
import app.binding.QualityBinding;
import app.listener.StudyMaterialCallback;
import app.refresh.FreeClassRefreshListener;
import androidx.viewbinding.ViewBindings;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.viewmodel.StudyMaterialViewModel;
import com.examo.android.R;

import java.util.LinkedHashMap;
import java.util.List;

public final class StudyMaterialFragment extends CheckoutFragment2 implements StudyMaterialCallback {
    public static final int DEFAULT_VALUE = 0;
    public QualityBinding binding;
    public StudyMaterialViewModel viewModel;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout root must be a SwipeRefreshLayout; the binding receives it twice, once as the
        // root and once as the swipe-refresh view.
        View view = inflater.inflate(R.layout.fragment_syllabus, null, false);
        // Bind the views by hand; on failure report the id of the first missing one.
        int missingId = R.id.no_corse_image;
        ImageView noCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_corse_image);
        if (noCourseImage != null) {
            missingId = R.id.no_item;
            TextView noItemText = (TextView) ViewBindings.findChildViewById(view, R.id.no_item);
            if (noItemText != null) {
                missingId = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
                if (noItemLayout != null) {
                    missingId = R.id.recycler;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recyclerView != null) {
                        SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                        this.binding = new QualityBinding(root, noCourseImage, noItemText, noItemLayout, recyclerView, root);
                        return root;
                    }
                }
            }
        }
        // missingId names the first view the lookup chain failed to find.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so it lives as long as this fragment rather than its host
        // activity.
        this.viewModel = new ViewModelProvider(this).get(StudyMaterialViewModel.class);

        ((SwipeRefreshLayout) this.binding.swipeRefresh).setOnRefreshListener(new FreeClassRefreshListener(this, 25));
        this.viewModel.getStudyMaterialsByType("11", this);
    }

    @Override
    public void showStudyMaterials(List<StudyModel> list) {
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(false);
        ((LinearLayout) this.binding.noItemLayout).setVisibility(View.GONE);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.VISIBLE);

        // A new adapter and layout manager are set on each call, replacing any earlier list.
        StudyAdapter simpleAdapter = new StudyAdapter(getActivity(), list, false);
        ((RecyclerView) this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) this.binding.recyclerView).setAdapter(simpleAdapter);
    }

    /**
     * Counterpart of showStudyMaterials: stops refreshing, hides the list and shows the no-items
     * panel.
     */
    @Override
    public void showEmptyState() {
        ((SwipeRefreshLayout) this.binding.swipeRefresh).setRefreshing(false);
        ((LinearLayout) this.binding.noItemLayout).setVisibility(View.VISIBLE);
        ((RecyclerView) this.binding.recyclerView).setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.cache.clear();
    }

    public LinkedHashMap cache = new LinkedHashMap();
}
