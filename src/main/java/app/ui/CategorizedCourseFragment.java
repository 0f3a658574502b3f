/*
 * Shows a vertical list of course categories stored as JSON in the app preferences. onAttach keeps
 * the context. onViewCreated finds the list, opens the preferences and asks CourseViewModel to
 * fetch the categorized course list, passing this fragment as the callback. loadCategories parses
 * the stored JSON and binds it to a new CourseCategoryHolder. loadCategories reads categoryList,
 * prefs and context6, so it only works after onViewCreated and before onDetach clears the context.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryHolder;
import app.callback.CategorizedCourseCallback;
import util.AppUtils;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CategorizedCourseFragment extends CheckoutFragment2 implements CourseCategoryHolder.CategoryClickListener, CategorizedCourseCallback {
    public Context context6;
    public CategorizedCourseFragment self;
    public SharedPreferences prefs;
    public RecyclerView categoryList;
    public List<CourseCategoryItem> courses = new ArrayList<>();

    /**
     * Raw list of chosen categories. loadCategories empties it, so choices made on an earlier list
     * never carry over to a reloaded one.
     */
    public ArrayList selectedCategories = new ArrayList<>();

    public void loadCategories() {
        courses = new ArrayList<>();
        // A missing key gives an empty string, which Gson parses to null. The TypeToken subclass
        // keeps the List<CourseCategoryItem> element type, so the items are built as
        // CourseCategoryItem objects rather than generic maps.
        List<CourseCategoryItem> items = (List<CourseCategoryItem>)
                new Gson().fromJson(prefs.getString("ALL_CATEGORIZED_COURSE_LIST", ""), new CategoryListTypeToken().getType());

        if(AppUtils.isEmptyList(items))
            items = new ArrayList<>();


        courses = items;
        selectedCategories.clear();

        // A new adapter and layout manager are built on every load, so the list always shows the
        // latest parsed items.
        CourseCategoryHolder adapter  = new CourseCategoryHolder(context6, courses, this);
        categoryList.setLayoutManager(new LinearLayoutManager(context6));
        categoryList.setHasFixedSize(true);
        categoryList.setAdapter(adapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the adapter and layout manager, and cleared again in onDetach.
        this.context6 = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.categorized_course_fragment, container, false);
    }

    @Override
    public void onDetach() {
        this.context6 = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.self = this;
        categoryList = (RecyclerView) view.findViewById(R.id.course_category_rv);
        prefs = AppUtils.getAppPreferences(context6);
        prefs.edit();

        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchCategorizedCourseList(self);
    }

    static class CategoryListTypeToken extends TypeToken<List<CourseCategoryItem>> {
    }
}
