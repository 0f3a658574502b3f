/*
 * Holds the views of several score and result layouts. Most fields are typed Object so that each
 * of the eight constructors can store different widgets under the same names and record a variant
 * from 0 to 7. bind looks up seven required children of a given view, throws with the resource
 * name of the first missing one, and builds a variant-5 holder around a FrameLayout root. getRoot
 * returns the root as a plain View for any variant, while the typed getters cast it. In every
 * constructor, secondaryLayout copies secondaryView and thumbnailView copies detailView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import toolbar.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class ScoreBinding {
  // Tells which of the constructors filled the fields below.
  public final int variant;

  public final Object rootView;

  public final Object detailView;

  public final Object secondaryView;

  /**
   * The only view field with a widget type, because every constructor supplies a TextView for it.
   */
  public final TextView titleView;

  public final Object subtitleView;

  public final Object footerView;

  public final Object actionView;

  public final Object imageView;

  // The names the screens use for secondaryView and detailView.
  public final Object secondaryLayout;

  public final Object thumbnailView;

  /**
   * Variant 6: a LinearLayout root, with an ImageView in detailView that thumbnailView then
   * mirrors.
   */
  public ScoreBinding(LinearLayout rootView, ImageView imageView, LinearLayout secondaryView,
      LinearLayout actionView, ImageView detailView, TextView titleView, TextView subtitleView,
      TextView footerView) {
    variant = 6;
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondaryView = secondaryView;
    this.actionView = actionView;
    this.detailView = detailView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Binds an already-inflated view rather than inflating one. The view itself becomes the root, so
   * it must be a FrameLayout or the cast below throws.
   */
  public static ScoreBinding bind(View view) {
    int id;
    // Suppose R.id.review is missing. The four lookups before it succeed, id holds R.id.review at
    // the break, and the message ends with that view's resource name.
    missingId: {
      id = R.id.go_back;
      TextView id_go_back = ViewBindings.findChildViewById(view, R.id.go_back);
      if (id_go_back == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout id_main_layout = ViewBindings.findChildViewById(view, R.id.main_layout);
      if (id_main_layout == null) {
        break missingId;
      }

      id = R.id.overView_heading;
      TextView id_overView_heading = ViewBindings.findChildViewById(view, R.id.overView_heading);
      if (id_overView_heading == null) {
        break missingId;
      }

      id = R.id.overview_image;
      ImageView id_overview_image = ViewBindings.findChildViewById(view, R.id.overview_image);
      if (id_overview_image == null) {
        break missingId;
      }

      id = R.id.review;
      TextView id_review = ViewBindings.findChildViewById(view, R.id.review);
      if (id_review == null) {
        break missingId;
      }

      id = R.id.score;
      TextView id_score = ViewBindings.findChildViewById(view, R.id.score);
      if (id_score == null) {
        break missingId;
      }

      id = R.id.your_score;
      TextView id_your_score = ViewBindings.findChildViewById(view, R.id.your_score);
      if (id_your_score == null) {
        break missingId;
      }

      // The argument types match the variant-5 constructor. go_back becomes titleView, main_layout
      // secondaryView, overView_heading subtitleView, overview_image imageView, review footerView,
      // score actionView, and your_score detailView.
      return new ScoreBinding((FrameLayout) view, id_go_back, id_main_layout, id_overView_heading, id_overview_image, id_review, id_score, id_your_score
      );
    }
    String name = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }

  public final LinearLayout getLinearRoot() {
    // Every branch casts rootView the same way. The cast succeeds only for variants 2, 3 and 6,
    // whose constructors store a LinearLayout root.
    switch (variant) {
      case 2:
        return (LinearLayout) rootView;
      case 3:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public final RelativeLayout getRelativeRoot() {
    // Both branches cast rootView alike. The cast succeeds only for variants 1 and 4, which store
    // a RelativeLayout root.
    switch (variant) {
      case 1:
        return (RelativeLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public final ConstraintLayout getConstraintRoot() {
    // Both branches cast rootView alike. The cast succeeds only for variants 0 and 7, which store
    // a ConstraintLayout root.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 5, the one bind uses. No typed getter casts to FrameLayout, so its root is reachable
   * only through getRoot.
   */
  public ScoreBinding(FrameLayout rootView, TextView titleView, RelativeLayout secondaryView,
      TextView subtitleView, ImageView imageView, TextView footerView, TextView actionView,
      TextView detailView) {
    variant = 5;
    this.rootView = rootView;
    this.titleView = titleView;
    this.secondaryView = secondaryView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.footerView = footerView;
    this.actionView = actionView;
    this.detailView = detailView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Variant 4: a RelativeLayout root, ImageViews in imageView, secondaryView and actionView, and a
   * LinearLayout in detailView.
   */
  public ScoreBinding(RelativeLayout rootView, TextView titleView, ImageView imageView,
      ImageView secondaryView, ImageView actionView, LinearLayout detailView, TextView subtitleView,
      TextView footerView) {
    variant = 4;
    this.rootView = rootView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.secondaryView = secondaryView;
    this.actionView = actionView;
    this.detailView = detailView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Variant 2: actionView holds a ToolbarBinding rather than a view, and detailView holds a
   * WebView.
   */
  public ScoreBinding(LinearLayout rootView, ImageView imageView, ImageView subtitleView,
      RelativeLayout footerView, Button secondaryView, TextView titleView,
      ToolbarBinding actionView, WebView detailView) {
    variant = 2;
    this.rootView = rootView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    this.secondaryView = secondaryView;
    this.titleView = titleView;
    this.actionView = actionView;
    this.detailView = detailView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Variant 3: secondaryView is a CircularImageView and footerView is a RatingBar.
   */
  public ScoreBinding(LinearLayout rootView, CircularImageView secondaryView, ImageView imageView,
      TextView titleView, RatingBar footerView, TextView subtitleView, RelativeLayout actionView,
      ImageView detailView) {
    variant = 3;
    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.imageView = imageView;
    this.titleView = titleView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.detailView = detailView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Variant 0: EditTexts in actionView and detailView, and a Button in secondaryView.
   */
  public ScoreBinding(ConstraintLayout rootView, Button secondaryView, TextView titleView,
      EditText actionView, ImageView imageView, EditText detailView, TextView subtitleView,
      TextView footerView) {
    variant = 0;
    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.titleView = titleView;
    this.actionView = actionView;
    this.imageView = imageView;
    this.detailView = detailView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Variant 1: detailView holds a ToolbarBinding, so thumbnailView does too. imageView is a
   * ViewPager and actionView a TabLayout.
   */
  public ScoreBinding(RelativeLayout rootView, RecyclerView secondaryView, FrameLayout subtitleView,
      TextView titleView, LinearLayout footerView, TabLayout actionView, ToolbarBinding detailView,
      ViewPager imageView) {
    variant = 1;
    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.footerView = footerView;
    this.actionView = actionView;
    this.detailView = detailView;
    this.imageView = imageView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Variant 7: a ConstraintLayout root, with a RecyclerView in secondaryView and a
   * SwipeRefreshLayout in actionView.
   */
  public ScoreBinding(ConstraintLayout rootView, RecyclerView secondaryView, TextView titleView,
      TextView subtitleView, SwipeRefreshLayout actionView, ImageView imageView,
      RelativeLayout detailView, TextView footerView) {
    variant = 7;
    this.rootView = rootView;
    this.secondaryView = secondaryView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    this.imageView = imageView;
    this.detailView = detailView;
    this.footerView = footerView;
    secondaryLayout = secondaryView;
    thumbnailView = detailView;
  }

  /**
   * Casting to View works for every constructor, since each passes a layout view as its root.
   */
  public final View getRoot() {
    return (View) rootView;
  }
}
