/*
 * Binds the views of one PDF list row. inflate inflates the row layout for a parent and checks
 * each required child by ID in a fixed order, throwing with the resource name of the first one
 * missing. On success it uses the first constructor and passes the root twice, as rootView and as
 * studyItemRoot. The other two constructors accept different widget types for the same fields,
 * which is why several fields are typed View or ViewGroup. In every constructor, rootLayout copies
 * rootView, and openButton and actionView copy studyItemViewButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.examo.android.R;

import in.aabhasjindal.otptextview.OtpTextView;
import androidx.viewbinding.ViewBindings;

public final class PdfItemBinding {
  public final LinearLayout rootView;

  public final TextView demoButton;

  public final LinearLayout demoLayout;

  /**
   * Typed View because the three constructors store a LinearLayout, an ImageView or a
   * RelativeLayout here.
   */
  public final View mrpLayout;

  public final TextView mrpText;

  /**
   * Holds a LinearLayout, an ImageView or a TextView, depending on which constructor ran.
   */
  public final View studyItemLayout;

  public final TextView studyItemBuyButton;

  /**
   * Holds an ImageView from the first two constructors and a Button from the third.
   */
  public final View studyItemImage;

  /**
   * Holds the row's root LinearLayout from the first two constructors and a TextView from the
   * third.
   */
  public final View studyItemRoot;

  /**
   * Holds a LinearLayout, or, in the third constructor, an OtpTextView, which must therefore be a
   * ViewGroup for this assignment to compile.
   */
  public final ViewGroup studyItemContainer;

  public final TextView studyItemName;

  public final TextView studyItemViewButton;

  // The row's root and its view button as the row holder and the click handlers name them.
  public final LinearLayout rootLayout;

  public final TextView openButton;

  /**
   * A further name for studyItemViewButton, so studyItemViewButton, openButton and actionView
   * always refer to the same view.
   */
  public final TextView actionView;

  /**
   * This is the constructor inflate uses. There, rootView and studyItemRoot receive the same
   * inflated root.
   */
  public PdfItemBinding(LinearLayout rootView, LinearLayout demoLayout, TextView demoButton,
      TextView mrpText, LinearLayout mrpLayout, TextView studyItemBuyButton,
      ImageView studyItemImage, LinearLayout studyItemLayout, LinearLayout studyItemRoot,
      LinearLayout studyItemContainer, TextView studyItemName, TextView studyItemViewButton) {
    this.rootView = rootView;
    this.demoLayout = demoLayout;
    this.demoButton = demoButton;
    this.mrpText = mrpText;
    this.mrpLayout = mrpLayout;
    this.studyItemBuyButton = studyItemBuyButton;
    this.studyItemImage = studyItemImage;
    this.studyItemLayout = studyItemLayout;
    this.studyItemRoot = studyItemRoot;
    this.studyItemContainer = studyItemContainer;
    this.studyItemName = studyItemName;
    this.studyItemViewButton = studyItemViewButton;
    this.rootLayout = rootView;
    this.openButton = studyItemViewButton;
    this.actionView = studyItemViewButton;
  }

  public static PdfItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for that
    // parent while leaving the row unattached. Attaching it is left to the caller.
    View rootView = inflater.inflate(R.layout.element_pdf, parent, false);
    int id;
    // Each lookup sets id first, so a break leaves id at the missing view. For example, if
    // study_item_name is absent, the message ends with that view's resource name and the
    // view-button lookup never runs.
    missingId: {
      id = R.id.demo;
      LinearLayout demoLayout = ViewBindings.findChildViewById(rootView, R.id.demo);
      if (demoLayout == null) {
        break missingId;
      }

      id = R.id.demo_btn;
      TextView demoButton = ViewBindings.findChildViewById(rootView, R.id.demo_btn);
      if (demoButton == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrpText = ViewBindings.findChildViewById(rootView, R.id.mrp);
      if (mrpText == null) {
        break missingId;
      }

      id = R.id.mrp_layout;
      LinearLayout mrpLayout = ViewBindings.findChildViewById(rootView, R.id.mrp_layout);
      if (mrpLayout == null) {
        break missingId;
      }

      id = R.id.study_item_buy_btn;
      TextView studyItemBuyButton = ViewBindings.findChildViewById(rootView, R.id.study_item_buy_btn);
      if (studyItemBuyButton == null) {
        break missingId;
      }

      id = R.id.study_item_image;
      ImageView studyItemImage = ViewBindings.findChildViewById(rootView, R.id.study_item_image);
      if (studyItemImage == null) {
        break missingId;
      }

      id = R.id.study_item_lay;
      LinearLayout studyItemLayout = ViewBindings.findChildViewById(rootView, R.id.study_item_lay);
      if (studyItemLayout == null) {
        break missingId;
      }

      // study_item_root is never looked up; the inflated root itself is used. If the layout's root
      // is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout studyItemRoot = (LinearLayout) rootView;

      id = R.id.study_item_linear;
      LinearLayout studyItemContainer = ViewBindings.findChildViewById(rootView, R.id.study_item_linear);
      if (studyItemContainer == null) {
        break missingId;
      }

      id = R.id.study_item_name;
      TextView studyItemName = ViewBindings.findChildViewById(rootView, R.id.study_item_name);
      if (studyItemName == null) {
        break missingId;
      }

      id = R.id.study_item_view_Btn;
      TextView studyItemViewButton = ViewBindings.findChildViewById(rootView, R.id.study_item_view_Btn);
      if (studyItemViewButton == null) {
        break missingId;
      }

      // The root is passed in both the first and the ninth position, so rootView, rootLayout and
      // studyItemRoot all end up as the same view.
      return new PdfItemBinding(studyItemRoot, demoLayout, demoButton, mrpText,
          mrpLayout, studyItemBuyButton, studyItemImage, studyItemLayout, studyItemRoot,
          studyItemContainer, studyItemName, studyItemViewButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Takes ImageViews for mrpLayout and studyItemLayout, which the View-typed fields allow. No flag
   * records that this constructor was the one used.
   */
  public PdfItemBinding(LinearLayout rootView, TextView demoButton, LinearLayout demoLayout,
      ImageView mrpLayout, TextView mrpText, ImageView studyItemImage, ImageView studyItemLayout,
      TextView studyItemBuyButton, TextView studyItemName, TextView studyItemViewButton,
      LinearLayout studyItemRoot, LinearLayout studyItemContainer) {
    this.rootView = rootView;
    this.demoButton = demoButton;
    this.demoLayout = demoLayout;
    this.mrpLayout = mrpLayout;
    this.mrpText = mrpText;
    this.studyItemImage = studyItemImage;
    this.studyItemLayout = studyItemLayout;
    this.studyItemBuyButton = studyItemBuyButton;
    this.studyItemName = studyItemName;
    this.studyItemViewButton = studyItemViewButton;
    this.rootLayout = rootView;
    this.openButton = studyItemViewButton;
    this.actionView = studyItemViewButton;
    this.studyItemRoot = studyItemRoot;
    this.studyItemContainer = studyItemContainer;
  }

  /**
   * Takes a RelativeLayout for mrpLayout, a Button for the image, an OtpTextView for the container
   * and TextViews for studyItemLayout and studyItemRoot. Code reading these fields must know which
   * constructor built the holder.
   */
  public PdfItemBinding(RelativeLayout mrpLayout, LinearLayout rootView, Button studyItemImage,
      TextView demoButton, TextView mrpText, TextView studyItemBuyButton,
      OtpTextView studyItemContainer, TextView studyItemName, TextView studyItemViewButton,
      LinearLayout demoLayout, TextView studyItemLayout, TextView studyItemRoot) {
    this.mrpLayout = mrpLayout;
    this.rootView = rootView;
    this.studyItemImage = studyItemImage;
    this.demoButton = demoButton;
    this.mrpText = mrpText;
    this.studyItemBuyButton = studyItemBuyButton;
    this.studyItemContainer = studyItemContainer;
    this.studyItemName = studyItemName;
    this.studyItemViewButton = studyItemViewButton;
    this.rootLayout = rootView;
    this.openButton = studyItemViewButton;
    this.actionView = studyItemViewButton;
    this.demoLayout = demoLayout;
    this.studyItemLayout = studyItemLayout;
    this.studyItemRoot = studyItemRoot;
  }
}
