/*
 * Holds the views of several dialog and list layouts in Object fields, so each constructor can
 * store different widget types under the same names and record a variant number. inflate builds
 * the pop-up dialog through the all-Object constructor with variant 1. The typed getters cast
 * rootView or cardLayout according to the variant, and getHeaderLayout, getCardView and
 * getContentLayout only delegate to them. In every constructor, closeView mirrors iconView and
 * contentLayout mirrors rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

/**
 * A view holder for several dialog layouts. variant tells which constructor filled it.
 */
public final class PopUpBinding {
  // Tells which constructor filled the fields below.
  public final int variant;

  public final Object titleView;

  public final Object rootView;

  public final Object iconView;

  public final Object cardLayout;

  public final Object listView;

  // The names the screens use for iconView and rootView.
  public final Object closeView;

  public final Object contentLayout;

  /**
   * The caller supplies variant here. The RelativeLayout argument goes into cardLayout and the
   * LinearLayout argument into rootView.
   */
  public PopUpBinding(RelativeLayout cardLayout, View iconView, LinearLayout rootView,
      View titleView, RecyclerView listView, int variant) {
    this.variant = variant;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.rootView = rootView;
    this.titleView = titleView;
    this.listView = listView;
    closeView = iconView;
    contentLayout = rootView;
  }

  public static PopUpBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the returned root is detached.
    View root = inflater.inflate(R.layout.dialog_pop_up, null, false);
    int id;
    // As in the other inflate methods, id is updated before each lookup, so the exception names
    // the first missing child and the lookups after it are skipped.
    missingId: {
      id = R.id.close;
      ImageView closeView = ViewBindings.findChildViewById(root, R.id.close);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(root, R.id.image);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      CardView layoutCard = ViewBindings.findChildViewById(root, R.id.layout);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(root, R.id.title);
      if (titleText == null) {
        break missingId;
      }

      // The all-Object constructor takes its arguments in position order. That stores the root as
      // rootView, the close ImageView as cardLayout, the image as iconView and closeView, the
      // CardView as listView and the title as titleView. For variant 1, getRelativeRoot returns
      // the inflated RelativeLayout.
      return new PopUpBinding((RelativeLayout) root, closeView, imageView, layoutCard, titleText
          , 1
          );
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public final LinearLayout getLinearRoot() {
    // Both branches return the same cast of rootView. Among the fixed-variant constructors, the
    // cast succeeds only for variants 0, 2, 3 and 8, which store a LinearLayout there.
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public final RelativeLayout getRelativeRoot() {
    // Variants 4 and 5 read cardLayout instead of rootView. No fixed-variant constructor sets 4 or
    // 5, so those values can only come from the two constructors that take variant as an argument.
    switch (variant) {
      case 1:
        return (RelativeLayout) rootView;
      case 4:
        return (RelativeLayout) cardLayout;
      case 5:
        return (RelativeLayout) cardLayout;
      default:
        return (RelativeLayout) rootView;
    }
  }

  public final CardView getCardRoot() {
    // Variant 6 reads rootView, which its constructor fills with a CardView. Every other variant
    // reads cardLayout, which variants 2, 6 and 8 fill with a CardView.
    switch (variant) {
      case 2:
        return (CardView) cardLayout;
      case 6:
        return (CardView) rootView;
      default:
        return (CardView) cardLayout;
    }
  }

  /**
   * Used by inflate with variant 1; variant is whatever the caller passes.
   */
  public PopUpBinding(Object rootView, Object cardLayout, Object iconView, Object listView,
      Object titleView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.listView = listView;
    this.titleView = titleView;
    closeView = iconView;
    contentLayout = rootView;
  }

  /**
   * Variant 8 stores a CardView in both cardLayout and listView.
   */
  public PopUpBinding(CardView cardLayout, LinearLayout rootView, ImageView iconView,
      CardView listView, TextView titleView) {
    variant = 8;
    this.cardLayout = cardLayout;
    this.rootView = rootView;
    this.iconView = iconView;
    this.listView = listView;
    this.titleView = titleView;
    closeView = iconView;
    contentLayout = rootView;
  }

  /**
   * Variant 6: both rootView and cardLayout are CardViews, and listView holds a Button.
   */
  public PopUpBinding(CardView rootView, CardView cardLayout, ImageView iconView,
      TextView titleView, Button listView) {
    variant = 6;
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.listView = listView;
    closeView = iconView;
    contentLayout = rootView;
  }

  /**
   * Variant 0: iconView is a Toolbar, so closeView refers to the toolbar as well.
   */
  public PopUpBinding(LinearLayout rootView, Toolbar iconView, LinearLayout cardLayout,
      RecyclerView listView, TextView titleView) {
    variant = 0;
    this.rootView = rootView;
    this.iconView = iconView;
    this.cardLayout = cardLayout;
    this.listView = listView;
    this.titleView = titleView;
    closeView = iconView;
    contentLayout = rootView;
  }

  /**
   * Variant 3: cardLayout holds a NoDataBinding, which is not a view, and iconView holds a
   * SwipeRefreshLayout.
   */
  public PopUpBinding(LinearLayout rootView, RecyclerView listView, TextView titleView,
      NoDataBinding cardLayout, SwipeRefreshLayout iconView) {
    variant = 3;
    this.rootView = rootView;
    this.listView = listView;
    this.titleView = titleView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    closeView = iconView;
    contentLayout = rootView;
  }

  /**
   * Variant 7 has a RelativeLayout root, which getRelativeRoot reaches through its default branch.
   */
  public PopUpBinding(RelativeLayout rootView, TextView titleView, TextView cardLayout,
      ProgressBar iconView, ImageView listView) {
    variant = 7;
    this.rootView = rootView;
    this.titleView = titleView;
    this.cardLayout = cardLayout;
    this.iconView = iconView;
    this.listView = listView;
    closeView = iconView;
    contentLayout = rootView;
  }

  /**
   * Variant 2 keeps the card in cardLayout and a CircleImageView in iconView.
   */
  public PopUpBinding(CardView cardLayout, LinearLayout rootView, CircleImageView iconView,
      TextView titleView, TextView listView) {
    variant = 2;
    this.cardLayout = cardLayout;
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.listView = listView;
    closeView = iconView;
    contentLayout = rootView;
  }

  // The names the screens use for the root of their layout.
  public final RelativeLayout getHeaderLayout() {
    return getRelativeRoot();
  }

  public final CardView getCardView() {
    return getCardRoot();
  }

  public final LinearLayout getContentLayout() {
    return getLinearRoot();
  }
}
