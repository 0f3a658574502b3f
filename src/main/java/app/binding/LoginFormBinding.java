/*
 * Holds the views of a login or sign-up form in final fields set by one of two 26-argument
 * constructors. The two constructors fill the same fields from different widget sets, so fields
 * that receive unlike types are declared View, TextView or Object. No field records which
 * constructor ran. Nothing is looked up or inflated here, so callers must find each view and pass
 * it in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;

public final class LoginFormBinding {
  public final LinearLayout buttonLayout;

  public final Button loginButton;

  public final Button signUpButton;

  /**
   * Typed Button so it can hold both the plain Button from the first constructor and the Facebook
   * LoginButton from the second.
   */
  public final Button submitButton;

  /**
   * Typed View because it receives a ScrollView from the first constructor and a TextView from the
   * second.
   */
  public final View scrollView;

  /**
   * Holds a Button from the first constructor and an EditText from the second; both extend
   * TextView, so the field accepts either.
   */
  public final TextView forgotButton;

  public final LinearLayout formLayout;

  public final RelativeLayout container;

  public final TextView titleText;

  public final EditText nameInput;

  public final LinearLayout rowLayout;

  /**
   * The logo and image fields are all typed View. The first constructor passes ImageViews, while
   * the second passes EditTexts, a TextInputEditText, a ProgressBar, a Spinner and a CheckBox.
   */
  public final View imageTop;

  public final View imageBottom;

  public final LinearLayout rowTwo;

  public final View imageThree;

  public final View imageFour;

  public final LinearLayout rowThree;

  public final View imageFive;

  public final View imageSix;

  public final LinearLayout footerLayout;

  public final View imageSeven;

  public final TextView messageText;

  /**
   * Holds a FrameLayout from the first constructor and an EditText from the second.
   */
  public final View frame;

  public final TextView subtitleText;

  public final View logoImage;

  /**
   * Typed Object because the first constructor stores an IncludedLayoutBinding here, which is not
   * a view, and the second stores a TextView. Code reading it must check the runtime type before
   * casting.
   */
  public final Object facebookHolder;

  /**
   * The parameters come in a different order from the fields, and each is copied to the field of
   * the same name. Swapping two arguments of the same type would compile without error and
   * silently bind the wrong view.
   */
  public LoginFormBinding(LinearLayout buttonLayout, Button loginButton, ImageView logoImage,
      LinearLayout formLayout, ScrollView scrollView, EditText nameInput,
      IncludedLayoutBinding facebookHolder, Button signUpButton, Button forgotButton,
      LinearLayout rowLayout, TextView titleText, TextView subtitleText, ImageView imageTop,
      ImageView imageBottom, LinearLayout rowTwo, ImageView imageThree, ImageView imageFour,
      LinearLayout rowThree, FrameLayout frame, RelativeLayout container, ImageView imageFive,
      ImageView imageSix, Button submitButton, TextView messageText, LinearLayout footerLayout,
      ImageView imageSeven) {
    this.buttonLayout = buttonLayout;
    this.loginButton = loginButton;
    this.logoImage = logoImage;
    this.formLayout = formLayout;
    this.scrollView = scrollView;
    this.nameInput = nameInput;
    this.facebookHolder = facebookHolder;
    this.signUpButton = signUpButton;
    this.forgotButton = forgotButton;
    this.rowLayout = rowLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.imageTop = imageTop;
    this.imageBottom = imageBottom;
    this.rowTwo = rowTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.rowThree = rowThree;
    this.frame = frame;
    this.container = container;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.submitButton = submitButton;
    this.messageText = messageText;
    this.footerLayout = footerLayout;
    this.imageSeven = imageSeven;
  }

  /**
   * Java picks this overload when the static types at the call match this list, for example a
   * LoginButton for submitButton and a TextView for facebookHolder. Every field is assigned here
   * too, so the final fields are always set.
   */
  public LoginFormBinding(RelativeLayout container, Button loginButton, TextView titleText,
      EditText nameInput, LinearLayout buttonLayout, EditText forgotButton,
      LinearLayout formLayout, LoginButton submitButton, Button signUpButton,
      TextView subtitleText, LinearLayout rowLayout, EditText logoImage, LinearLayout rowTwo,
      EditText imageTop, LinearLayout rowThree, TextView messageText, EditText imageBottom,
      EditText imageThree, TextInputEditText imageFour, ProgressBar imageFive,
      LinearLayout footerLayout, Spinner imageSix, CheckBox imageSeven, TextView scrollView,
      TextView facebookHolder, EditText frame) {
    this.container = container;
    this.loginButton = loginButton;
    this.titleText = titleText;
    this.nameInput = nameInput;
    this.buttonLayout = buttonLayout;
    this.forgotButton = forgotButton;
    this.formLayout = formLayout;
    this.submitButton = submitButton;
    this.signUpButton = signUpButton;
    this.subtitleText = subtitleText;
    this.rowLayout = rowLayout;
    this.logoImage = logoImage;
    this.rowTwo = rowTwo;
    this.imageTop = imageTop;
    this.rowThree = rowThree;
    this.messageText = messageText;
    this.imageBottom = imageBottom;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.footerLayout = footerLayout;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.scrollView = scrollView;
    this.facebookHolder = facebookHolder;
    this.frame = frame;
  }
}
