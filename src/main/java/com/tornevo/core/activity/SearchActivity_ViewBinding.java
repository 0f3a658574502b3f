/*
 * Butter Knife binding for the search screen. The constructor finds each required view in source,
 * casts it and writes it into a SearchActivity field. It also gives the back and search views
 * debounced listeners that both call SearchActivity.onViewClicked. The two clickable views are
 * kept here as well, so unbind can detach their listeners after nulling every field. unbind must
 * follow construction and can run only once; a second call throws IllegalStateException.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.examo.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
  // The bound screen and the two clickable views, kept for unbind.
  private SearchActivity target;
  private View backView;
  private View searchView;

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;
    // Holds the raw found view so its listener can be set straight after the lookup.
    View view;
    // The description names both the field and the click method, so a missing back view reports
    // that the method depends on it too.
    target.back = Utils.castView(view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'"), R.id.back, "field 'back'", FrameLayout.class);
    view.setOnClickListener(new SearchActivity_ViewBinding$BackClickListener(target));
    target.searchText = Utils.castView(Utils.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'", EditText.class);
    target.search = Utils.castView(view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'"), R.id.search, "field 'search'", FrameLayout.class);
    view.setOnClickListener(new SearchActivity_ViewBinding$SearchClickListener(target));
    target.freeRecordList = Utils.castView(Utils.findRequiredView(source, R.id.free_record_list, "field 'freeRecordList'"), R.id.free_record_list, "field 'freeRecordList'", RecyclerView.class);
    target.paidRecordList = Utils.castView(Utils.findRequiredView(source, R.id.paid_record_list, "field 'paidRecordList'"), R.id.paid_record_list, "field 'paidRecordList'", RecyclerView.class);
    target.noDataImage = Utils.castView(Utils.findRequiredView(source, R.id.no_data_image, "field 'noDataImage'"), R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.castView(Utils.findRequiredView(source, R.id.no_data_text, "field 'noDataText'"), R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.courseList = Utils.castView(Utils.findRequiredView(source, R.id.course_list, "field 'courseList'"), R.id.course_list, "field 'courseList'", RecyclerView.class);
    target.testSeriesList = Utils.castView(Utils.findRequiredView(source, R.id.test_series_list, "field 'testSeriesList'"), R.id.test_series_list, "field 'testSeriesList'", RecyclerView.class);
    target.testSeriesLayout = Utils.castView(Utils.findRequiredView(source, R.id.test_series_layout, "field 'testSeriesLayout'"), R.id.test_series_layout, "field 'testSeriesLayout'", LinearLayout.class);
    target.courseLayout = Utils.castView(Utils.findRequiredView(source, R.id.course_layout, "field 'courseLayout'"), R.id.course_layout, "field 'courseLayout'", LinearLayout.class);
    target.storeLayout = Utils.castView(Utils.findRequiredView(source, R.id.store_layout, "field 'storeLayout'"), R.id.store_layout, "field 'storeLayout'", LinearLayout.class);
    target.storeList = Utils.castView(Utils.findRequiredView(source, R.id.store_list, "field 'storeList'"), R.id.store_list, "field 'storeList'", RecyclerView.class);
    target.folderCourseList = Utils.castView(Utils.findRequiredView(source, R.id.folder_course_list, "field 'folderCourseList'"), R.id.folder_course_list, "field 'folderCourseList'", RecyclerView.class);
    target.folderCourseLayout = Utils.castView(Utils.findRequiredView(source, R.id.folder_course_layout, "field 'folderCourseLayout'"), R.id.folder_course_layout, "field 'folderCourseLayout'", LinearLayout.class);
    // Taken from the already cast fields, so these refer to the same views as target.back and
    // target.search.
    this.backView = target.back;
    this.searchView = target.search;
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the null check above.
    this.target = null;
    target.back = null;
    target.searchText = null;
    target.search = null;
    target.freeRecordList = null;
    target.paidRecordList = null;
    target.noDataImage = null;
    target.noDataText = null;
    target.noDataLayout = null;
    target.courseList = null;
    target.testSeriesList = null;
    target.testSeriesLayout = null;
    target.courseLayout = null;
    target.storeLayout = null;
    target.storeList = null;
    target.folderCourseList = null;
    target.folderCourseLayout = null;
    // Listeners are removed through the stored views, because target.back and target.search were
    // nulled just above. Removing them also drops the listeners' references to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}

/** The back button: hands the click to SearchActivity.onViewClicked. */
final class SearchActivity_ViewBinding$BackClickListener extends DebouncingOnClickListener {
  /**
   * Held strongly, so the view keeps the activity reachable through this listener until unbind
   * removes it.
   */
  private final SearchActivity target;

  SearchActivity_ViewBinding$BackClickListener(SearchActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClicked(p0);
  }
}

/** The search button: hands the click to SearchActivity.onViewClicked. */
final class SearchActivity_ViewBinding$SearchClickListener extends DebouncingOnClickListener {
  private final SearchActivity target;

  SearchActivity_ViewBinding$SearchClickListener(SearchActivity target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
