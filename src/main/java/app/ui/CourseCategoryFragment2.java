/*
 * Shows course categories in a vertical RecyclerView and acts as the adapter's category click
 * listener. On view creation it asks a fragment-scoped CourseViewModel to fetch categories. It
 * then builds the list from JSON cached in app preferences under ALL_GD_CATEGORIES_LIST. The
 * attached context is kept from onAttach to onDetach and is used for both the layout manager and
 * the adapter.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseCategoryAdapter;
import util.AppUtils;

public class CourseCategoryFragment2 extends CheckoutFragment2 implements CourseCategoryAdapter.CategoryClickListener {
    public RecyclerView categoryRecycler;
    public Context attachedContext;
    public List<CourseCategoryItem> categories = new ArrayList<>();
    /**
     * A raw list that is emptied each time the view is created.
     */
    public ArrayList pendingItems = new ArrayList();

    @Override
    public void onDetach() {
        // Dropped on detach so the fragment keeps no reference to the context once it is detached.
        this.attachedContext = null;
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.attachedContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_category_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.course_category_rv);
        this.categoryRecycler = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.attachedContext));
        this.categoryRecycler.setHasFixedSize(true);
        // The fetch is only started here and its result is not observed in this method. The list
        // below is built from whatever the preferences hold at this moment.
        new ViewModelProvider(this).get(CourseViewModel.class).fetchGDCategories();
        // The type token carries the generic element type, so Gson builds a List of
        // CourseCategoryItem rather than a list of raw maps.
        Type type = new CourseCategoryListToken().getType();
        this.categories = new ArrayList<>();
        List<CourseCategoryItem> allCategories = new Gson().fromJson(AppUtils.getAppPreferences(getContext()).getString("ALL_GD_CATEGORIES_LIST", ""), type);
        this.categories = allCategories;
        // When nothing usable is cached, Gson can return null. The list is then replaced with an
        // empty one, so the adapter always receives a non-null list.
        if (allCategories == null) {
            this.categories = new ArrayList<>();
        }
        this.pendingItems.clear();
        // This fragment is passed as the adapter's click listener, so category taps come back to
        // it.
        CourseCategoryAdapter categoryAdapter = new CourseCategoryAdapter(this.attachedContext, this.categories, this);
        this.categoryRecycler.setAdapter(categoryAdapter);
    }
}
