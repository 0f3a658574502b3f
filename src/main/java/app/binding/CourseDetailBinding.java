/*
 * Holds the views of two different detail layouts in one type. Each constructor takes its own set
 * of views and stores them in shared fields typed broadly enough for both. The first constructor
 * also fills the public non-final alias fields, while the second sets only the final fields and
 * toolbar. No lookup happens here; callers must pass views they have already found.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class CourseDetailBinding {
  public final RelativeLayout rootView;

  public final FrameLayout container;

  /**
   * Typed View because the first constructor passes an ImageButton and the second a LinearLayout.
   */
  public final View divider;

  public final LinearLayout header;

  /**
   * ViewGroup holds the first constructor's SwipeRefreshLayout or the second's LinearLayout; body
   * likewise takes a NestedScrollView or a RelativeLayout.
   */
  public final ViewGroup listContainer;

  public final ViewGroup body;

  public final ImageView banner;

  public final TextView price;

  public final ViewGroup recyclerContainer;

  public final TextView subtitle;

  public final TextView duration;

  public final LinearLayout actionLayout;

  public final LinearLayout tagLayout;

  public final RelativeLayout footer;

  public final TextView description;

  public final TextView rating;

  public final TextView title;

  public final LinearLayout infoLayout;

  // The rootView slot under the name the quiz overview reads it by (its attempt-another-quiz button).
  public final RelativeLayout toolbar;

  // The test title screen (the first constructor) reads its views under their own names as well.
  public RelativeLayout root;
  public LinearLayout buyNow;
  public TextView feature1;
  public TextView feature2;
  public TextView feature3;
  public LinearLayout mockTestLayout;
  public TextView name;
  public NestedScrollView nestedScroll;
  public LinearLayout noNetworkLayout;
  public TextView offerPrice;
  public ImageView packageImage;
  public SwipeRefreshLayout swipeRefresh;

  /**
   * Every argument is stored as given, with no null checks. rootView also fills toolbar and root,
   * and several parameters fill more than one field; for example, body becomes both body and
   * nestedScroll.
   */
  public CourseDetailBinding(RelativeLayout rootView, LinearLayout header, TextView title,
      TextView subtitle, TextView price, FrameLayout container, LinearLayout infoLayout,
      TextView duration, NestedScrollView body, RelativeLayout footer, LinearLayout actionLayout,
      TextView description, ImageView banner, TextView rating, ImageButton divider,
      LinearLayout tagLayout, SwipeRefreshLayout listContainer, RecyclerView recyclerContainer) {
    this.rootView = rootView;
    this.header = header;
    this.title = duration;
    this.subtitle = subtitle;
    this.price = rating;
    this.container = container;
    this.infoLayout = infoLayout;
    this.duration = duration;
    this.body = body;
    this.footer = footer;
    this.actionLayout = actionLayout;
    this.description = description;
    this.banner = banner;
    this.rating = rating;
    this.divider = divider;
    this.tagLayout = tagLayout;
    this.listContainer = listContainer;
    this.recyclerContainer = recyclerContainer;
    this.toolbar = rootView;
    this.root = rootView;
    this.buyNow = header;
    this.feature1 = title;
    this.feature2 = subtitle;
    this.feature3 = price;
    this.mockTestLayout = infoLayout;
    this.name = duration;
    this.nestedScroll = body;
    this.noNetworkLayout = actionLayout;
    this.offerPrice = description;
    this.packageImage = banner;
    this.swipeRefresh = listContainer;
  }

  /**
   * After this constructor root, buyNow, the feature fields, nestedScroll, swipeRefresh and the
   * other alias fields stay null, so code that reads them must only run on bindings built by the
   * first constructor.
   */
  public CourseDetailBinding(FrameLayout container, TextView title, LinearLayout header, RelativeLayout rootView, RelativeLayout footer, RelativeLayout body, ImageView banner, TextView subtitle, LinearLayout infoLayout, TextView price, TextView duration, LinearLayout actionLayout, LinearLayout tagLayout, LinearLayout divider, LinearLayout listContainer, LinearLayout recyclerContainer, TextView description, TextView rating) {
    this.container = container;
    this.title = title;
    this.header = header;
    this.rootView = rootView;
    this.footer = footer;
    this.body = body;
    this.banner = banner;
    this.subtitle = subtitle;
    this.infoLayout = infoLayout;
    this.price = price;
    this.duration = duration;
    this.actionLayout = actionLayout;
    this.tagLayout = tagLayout;
    this.divider = divider;
    this.listContainer = listContainer;
    this.recyclerContainer = recyclerContainer;
    this.description = description;
    this.rating = rating;
    this.toolbar = rootView;
  }
}
