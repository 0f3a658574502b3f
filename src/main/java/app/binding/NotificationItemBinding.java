/*
 * Stores the views of five layouts in one type, using classId 0 to 4 to record which constructor
 * built it. icon, mainLayout and rootView are typed View or ViewGroup, while title and viewLabel
 * are Object so they can hold a fragment, a ToolbarBinding or a ViewPager. The static bind method
 * builds only the classId 3 variant, from a notification row whose root is a LinearLayout. getRoot
 * casts rootView back to its type by classId.
 */
package app.binding;

import app.ui.AllCoursesFragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding {
  public final ViewGroup rootView;

  public final View icon;

  public final TextView time;

  // Identifies which of the merged layouts this binding was built for
  public final int classId;

  public final View mainLayout;

  /**
   * Typed Object so it can take the classId 1 AllCoursesFragment as well as the TextView,
   * SwipeRefreshLayout, EditText or TabLayout of the other variants.
   */
  public final Object title;

  public final Object viewLabel;

  public NotificationItemBinding(LinearLayout rootView, ImageView icon, LinearLayout mainLayout, TextView time,
      TextView title, TextView viewLabel) {
    this.classId = 3;
    this.rootView = rootView;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.time = time;
    this.title = title;
    this.viewLabel = viewLabel;
  }

  public NotificationItemBinding(ConstraintLayout rootView, TextView time, TextView mainLayout,
      RecyclerView icon, SwipeRefreshLayout title, TextView viewLabel) {
    this.classId = 4;
    this.rootView = rootView;
    this.time = time;
    this.mainLayout = mainLayout;
    this.icon = icon;
    this.title = title;
    this.viewLabel = viewLabel;
  }

  public NotificationItemBinding(LinearLayout rootView, CircleImageView mainLayout, AllCoursesFragment title, RecyclerView icon, TextView time, ToolbarBinding viewLabel) {
    this.classId = 1;
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.title = title;
    this.icon = icon;
    this.time = time;
    this.viewLabel = viewLabel;
  }

  public NotificationItemBinding(LinearLayout rootView, RatingBar mainLayout, Button icon, EditText title, TextView time, ToolbarBinding viewLabel) {
    this.classId = 2;
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.icon = icon;
    this.title = title;
    this.time = time;
    this.viewLabel = viewLabel;
  }

  /**
   * Finds icon, main_layout, time, title and view in that order and returns a classId 3 binding
   * only when all five exist; the first absent id ends the search.
   */
  public static NotificationItemBinding bind(View rootView) {
    // Updated before each lookup so the exception can name the id that was missing.
    int id;
    id = R.id.icon;
    final ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
    if (icon != null) {
      id = com.examo.android.R.id.main_layout;
      final LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.main_layout);
      if (mainLayout != null) {
        id = R.id.time;
        final TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
        if (time != null) {
          id = R.id.title;
          final TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
          if (title != null) {
            id = com.examo.android.R.id.view;
            final TextView view = ViewBindings.findChildViewById(rootView, com.examo.android.R.id.view);
            if (view != null) {
              // Casts the root to LinearLayout, so any other root type throws ClassCastException
              // even when every child was found. The view found under id view becomes viewLabel.
              return new NotificationItemBinding((LinearLayout) rootView, icon, mainLayout, time, title, view);
            }
          }
        }
      }
    }
    // getResourceName turns the failing id into its full name, such as the package name followed
    // by :id/time when no time view exists.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }

  /**
   * rootView holds a LinearLayout in every variant except classId 4, whose ConstraintLayout is
   * returned as it is.
   */
  public final ViewGroup getRoot() {
    // Only classId 4 stores a ConstraintLayout; the cast in each case matches its constructor, and
    // classId 3 falls through to default.
    switch (classId) {
      case 4: // androidx.constraintlayout.widget.ConstraintLayout
      return (ConstraintLayout) rootView;
      case 0: // android.widget.LinearLayout
      return (LinearLayout) rootView;
      case 1: // android.widget.LinearLayout
      return (LinearLayout) rootView;
      case 2: // android.widget.LinearLayout
      return (LinearLayout) rootView;
      default: // android.widget.LinearLayout
      return (LinearLayout) rootView;
    }
  }

  /**
   * Declared after getRoot but works like the other constructors: it stores its arguments
   * unchecked and fixes classId at 0.
   */
  public NotificationItemBinding(LinearLayout rootView, RecyclerView icon, LinearLayout mainLayout, TabLayout title, TextView time, ViewPager viewLabel) {
    this.classId = 0;
    this.rootView = rootView;
    this.icon = icon;
    this.mainLayout = mainLayout;
    this.title = title;
    this.time = time;
    this.viewLabel = viewLabel;
  }
}
