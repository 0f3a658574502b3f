/*
 * Binds the views of an inflated course card whose root is a CardView. It finds each child by its
 * resource id and exposes the ones a caller needs as public final fields. The static bind method
 * is the only path shown that builds an instance. It searches the root for every required child in
 * a fixed order and passes them to the constructor, or throws a NullPointerException naming the
 * first id it could not find. The binding only keeps references; it inflates nothing and holds no
 * other state.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.examo.android.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

public final class CourseCardBinding {
  public final Button courseButton;

  public final TextView courseName;

  /**
   * Same object as cardView, because bind passes the cast root for both.
   */
  public final CardView rootView;

  public final Button installmentButton;

  public final ImageView liveTag;

  public final TextView mrp;

  public final ImageView thumbnail;

  public final Button viewCourseButton;

  public final Button viewDetailsButton;

  public final TextView coursePrice;

  public final TextView discountRange;

  public final ImageView examLogo;

  public final TextView feature1;

  public final TextView feature2;

  public final TextView feature3;

  public final TextView feature4;

  public final TextView feature5;

  public final LinearLayout shareLayout;

  public final LinearLayout teacherLayout;

  public final LinearLayout priceLayout;

  public final Button freeButton;

  /**
   * Filled from the view with id live_course in bind.
   */
  public final ImageView liveCourseIcon;

  /**
   * Alias of rootView; both fields point to the card root.
   */
  public final CardView cardView;

  /**
   * The parameters come in a different order from the field declarations, so a caller must match
   * them by position to this signature, not to the fields. Each argument is stored as given, with
   * no null checks.
   */
  public CourseCardBinding(CardView rootView, Button courseButton, CardView cardView, Button installmentButton, TextView coursePrice, TextView discountRange, ImageView examLogo, TextView feature1, TextView feature2, TextView feature3, TextView feature4, TextView feature5, Button freeButton, ImageView liveCourseIcon, ImageView liveTag, TextView mrp, TextView courseName, LinearLayout priceLayout, LinearLayout shareLayout, LinearLayout teacherLayout, ImageView thumbnail, Button viewCourseButton, Button viewDetailsButton) {
    this.rootView = rootView;
    this.courseButton = courseButton;
    this.cardView = cardView;
    this.installmentButton = installmentButton;
    this.coursePrice = coursePrice;
    this.discountRange = discountRange;
    this.examLogo = examLogo;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.freeButton = freeButton;
    this.liveCourseIcon = liveCourseIcon;
    this.liveTag = liveTag;
    this.mrp = mrp;
    this.courseName = courseName;
    this.priceLayout = priceLayout;
    this.shareLayout = shareLayout;
    this.teacherLayout = teacherLayout;
    this.thumbnail = thumbnail;
    this.viewCourseButton = viewCourseButton;
    this.viewDetailsButton = viewDetailsButton;
  }

  /**
   * Searches rootView's subtree for each required child in a fixed order and returns a binding
   * only if every one is found. The first missing id stops the search, so views after it are never
   * checked. Besides the views kept in fields, linearlivetag, price_ic, share, share_tv,
   * teacherImage and teacherName must also be present, though the binding keeps no field for them.
   */
  public static CourseCardBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so when a search fails the error can name exactly
    // the missing view.
    int id;
    id = R.id.course_button;
    // findChildViewById returns null when no descendant has this id, which sends control straight
    // to the throw at the end.
    final Button courseButton = ViewBindings.findChildViewById(rootView, R.id.course_button);
    if (courseButton != null) {
      // The root itself must be a CardView; any other root type makes this cast throw
      // ClassCastException, not the NullPointerException used for missing children. The cast runs
      // only after course_button was found.
      final CardView cardView = (CardView) rootView;
      id = R.id.course_installment;
      final Button courseInstallment = ViewBindings.findChildViewById(rootView, R.id.course_installment);
      if (courseInstallment != null) {
        id = R.id.course_price;
        final TextView coursePrice = ViewBindings.findChildViewById(rootView, R.id.course_price);
        if (coursePrice != null) {
          id = R.id.discount_range;
          final TextView discountRange = ViewBindings.findChildViewById(rootView, R.id.discount_range);
          if (discountRange != null) {
            id = R.id.exam_logo;
            final ImageView examLogo = ViewBindings.findChildViewById(rootView, R.id.exam_logo);
            if (examLogo != null) {
              id = R.id.feature_1;
              final TextView feature1 = ViewBindings.findChildViewById(rootView, R.id.feature_1);
              if (feature1 != null) {
                id = R.id.feature_2;
                final TextView feature2 = ViewBindings.findChildViewById(rootView, R.id.feature_2);
                if (feature2 != null) {
                  id = R.id.feature_3;
                  final TextView feature3 = ViewBindings.findChildViewById(rootView, R.id.feature_3);
                  if (feature3 != null) {
                    id = R.id.feature_4;
                    final TextView feature4 = ViewBindings.findChildViewById(rootView, R.id.feature_4);
                    if (feature4 != null) {
                      id = R.id.feature_5;
                      final TextView feature5 = ViewBindings.findChildViewById(rootView, R.id.feature_5);
                      if (feature5 != null) {
                        id = R.id.free;
                        final Button free = ViewBindings.findChildViewById(rootView, R.id.free);
                        if (free != null) {
                          id = R.id.linearlivetag;
                          // Must exist for bind to succeed, but only its presence is checked; no
                          // field receives it.
                          final LinearLayout linearLiveTag = ViewBindings.findChildViewById(rootView, R.id.linearlivetag);
                          if (linearLiveTag != null) {
                            id = R.id.live_course;
                            final ImageView liveCourse = ViewBindings.findChildViewById(rootView, R.id.live_course);
                            if (liveCourse != null) {
                              id = R.id.livetag;
                              final ImageView liveTag = ViewBindings.findChildViewById(rootView, R.id.livetag);
                              if (liveTag != null) {
                                id = R.id.mrp;
                                final TextView mrp = ViewBindings.findChildViewById(rootView, R.id.mrp);
                                if (mrp != null) {
                                  id = R.id.name;
                                  final TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
                                  if (name != null) {
                                    id = R.id.price_ic;
                                    final ImageView priceIcon = ViewBindings.findChildViewById(rootView, R.id.price_ic);
                                    if (priceIcon != null) {
                                      id = R.id.price_layout;
                                      final LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, R.id.price_layout);
                                      if (priceLayout != null) {
                                        id = R.id.share;
                                        final ImageView share = ViewBindings.findChildViewById(rootView, R.id.share);
                                        if (share != null) {
                                          id = R.id.share_layout;
                                          final LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, R.id.share_layout);
                                          if (shareLayout != null) {
                                            id = R.id.share_tv;
                                            final TextView shareText = ViewBindings.findChildViewById(rootView, R.id.share_tv);
                                            if (shareText != null) {
                                              id = R.id.teacherImage;
                                              // Must be a CircleImageView from the circleimageview
                                              // library; the binding only checks that it exists.
                                              final CircleImageView teacherImage = ViewBindings.findChildViewById(rootView, R.id.teacherImage);
                                              if (teacherImage != null) {
                                                id = R.id.teacherLayout;
                                                final LinearLayout teacherLayout = ViewBindings.findChildViewById(rootView, R.id.teacherLayout);
                                                if (teacherLayout != null) {
                                                  id = R.id.teacherName;
                                                  final TextView teacherName = ViewBindings.findChildViewById(rootView, R.id.teacherName);
                                                  if (teacherName != null) {
                                                    id = R.id.thumbnail;
                                                    final ImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
                                                    if (thumbnail != null) {
                                                      id = R.id.view_course;
                                                      final Button viewCourse = ViewBindings.findChildViewById(rootView, R.id.view_course);
                                                      if (viewCourse != null) {
                                                        id = R.id.view_details;
                                                        final Button viewDetails = ViewBindings.findChildViewById(rootView, R.id.view_details);
                                                        if (viewDetails != null) {
                                                          // cardView fills both rootView and cardView. Several
                                                          // views are renamed here: course_installment becomes
                                                          // installmentButton, free becomes freeButton,
                                                          // live_course becomes liveCourseIcon and name
                                                          // becomes courseName.
                                                          return new CourseCardBinding(cardView, courseButton, cardView, courseInstallment, coursePrice, discountRange, examLogo, feature1, feature2, feature3, feature4, feature5, free, liveCourse, liveTag, mrp, name, priceLayout, shareLayout, teacherLayout, thumbnail, viewCourse, viewDetails);
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null. Because id was set just before that lookup,
    // getResourceName yields its full name. For example, a missing price_layout gives a message
    // ending in the package name followed by :id/price_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
