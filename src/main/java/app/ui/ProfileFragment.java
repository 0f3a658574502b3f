/*
 * Shows a profile form and sends edits through a save request. onCreateView looks up each required
 * child of fragment_profile and builds FragmentProfileBinding, or throws an exception naming the
 * first missing view. onViewCreated then fills the fields from userPrefs and the default shared
 * preferences, and hands submit clicks to ClickDispatcher with code 21. The save result arrives in
 * the nested ProfileSaveCallback, which passes it to app.ui.ProfileSaveCallback. That class reads
 * binding and container from this fragment, so both must be set before a save completes.
 */
package app.ui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ClickDispatcher;
import app.binding.FragmentProfileBinding;
import com.examo.android.R;
import androidx.viewbinding.ViewBindings;

public class ProfileFragment extends CheckoutFragment2 {
   public FragmentActivity activity;
   /**
    * Id of the view that holds this fragment. After a successful save, ProfileSaveCallback
    * replaces this container with a GeneralFragment and passes the same id on as an argument.
    */
   public int container;
   // The menu listener reads the container and the host activity under these names.
   public int containerId;
   public FragmentActivity activityContext;
   /**
    * Set in onCreateView. onViewCreated and ProfileSaveCallback both read it, so neither may run
    * before the view has been created.
    */
   public FragmentProfileBinding binding;
   public static final int DEFAULT_CONTAINER = 0;


   /**
    * Copies the id into both container fields, so code reading either name sees the same value.
    */
   public ProfileFragment(int container) {
      this.container = container;
      this.containerId = container;
   }
   
   /**
    * The framework recreates fragments through a public no-argument constructor. This one leaves
    * container and containerId at the int default of 0.
    */
   public ProfileFragment(){}

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Caches the host activity in both fields before anything else reads them.
      this.activity = this.getActivity();
      this.activityContext = this.activity;
      // Name, phone and email come straight from userPrefs, which is inherited from the parent
      // class.
      this.binding.generalName.setText(this.userPrefs.getName());
      this.binding.generalMobileNo.setText(this.userPrefs.getPhone());
      this.binding.email.setText(this.userPrefs.getEmail());
      // The remaining fields come from the default shared preferences of userPrefs.context. A
      // missing key shows as an empty string.
      this.binding.infoOne.setText(PreferenceManager.getDefaultSharedPreferences(this.userPrefs.context).getString("info_1", ""));
      this.binding.infoTwo.setText(PreferenceManager.getDefaultSharedPreferences(this.userPrefs.context).getString("info_2", ""));
      this.binding.district.setText(PreferenceManager.getDefaultSharedPreferences(this.userPrefs.context).getString("district", ""));
      this.binding.email.setText(this.userPrefs.getEmail());
      // Only the name section stays visible (0 is View.VISIBLE). The email, both info sections and
      // district are hidden with 8 (View.GONE), even though their text was filled in above.
      this.binding.generalMobileNo.setEnabled(true);
      this.binding.nameLayout.setVisibility(0);
      this.binding.emailLayout.setVisibility(8);
      this.binding.infoOneLayout.setVisibility(8);
      this.binding.infoTwoLayout.setVisibility(8);
      this.binding.districtLayout.setVisibility(8);
      // Submit clicks go to ClickDispatcher with action code 21, which receives this fragment.
      this.binding.submit.setOnClickListener(new ClickDispatcher(this, 21));
   }


   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflated without a parent. The root is whatever view the layout declares, and it is cast
      // to SwipeRefreshLayout further down.
      View view = inflater.inflate(R.layout.fragment_profile, (ViewGroup)null, false);
      // i always holds the id currently being looked up. When a lookup returns null, control falls
      // out of the nested checks with i naming that view. For example, if email is absent from the
      // layout, i is R.id.email when the exception is built.
      int i = R.id.district;
      EditText editText = (EditText)ViewBindings.findChildViewById(view, R.id.district);
      if (editText != null) {
         i = R.id.district_icon;
         ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.district_icon);
         if (imageView != null) {
            i = R.id.district_layout;
            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.district_layout);
            if (relativeLayout != null) {
               i = R.id.district_text;
               TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.district_text);
               if (textView != null) {
                  i = R.id.email;
                  EditText editText2 = (EditText)ViewBindings.findChildViewById(view, R.id.email);
                  if (editText2 != null) {
                     i = R.id.emailIcon;
                     ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, R.id.emailIcon);
                     if (imageView2 != null) {
                        i = R.id.email_layout;
                        RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.email_layout);
                        if (relativeLayout2 != null) {
                           i = R.id.formEmail;
                           TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.formEmail);
                           if (textView2 != null) {
                              i = R.id.formUser;
                              TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.formUser);
                              if (textView3 != null) {
                                 i = R.id.formUser2;
                                 TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.formUser2);
                                 if (textView4 != null) {
                                    i = R.id.general_mobile_no;
                                    EditText editText3 = (EditText)ViewBindings.findChildViewById(view, R.id.general_mobile_no);
                                    if (editText3 != null) {
                                       i = R.id.general_name;
                                       EditText editText4 = (EditText)ViewBindings.findChildViewById(view, R.id.general_name);
                                       if (editText4 != null) {
                                          i = R.id.general_no_internet;
                                          RelativeLayout relativeLayout3 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.general_no_internet);
                                          if (relativeLayout3 != null) {
                                             // The layout root itself must be a
                                             // SwipeRefreshLayout. Any other root type makes this
                                             // cast throw ClassCastException.
                                             SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)view;
                                             i = R.id.info_one;
                                             EditText editText5 = (EditText)ViewBindings.findChildViewById(view, R.id.info_one);
                                             if (editText5 != null) {
                                                i = R.id.info_one_icon;
                                                ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, R.id.info_one_icon);
                                                if (imageView3 != null) {
                                                   i = R.id.info_one_layout;
                                                   RelativeLayout relativeLayout4 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.info_one_layout);
                                                   if (relativeLayout4 != null) {
                                                      i = R.id.info_one_text;
                                                      TextView textView5 = (TextView)ViewBindings.findChildViewById(view, R.id.info_one_text);
                                                      if (textView5 != null) {
                                                         i = R.id.info_two;
                                                         EditText editText6 = (EditText)ViewBindings.findChildViewById(view, R.id.info_two);
                                                         if (editText6 != null) {
                                                            i = R.id.info_two_icon;
                                                            ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, R.id.info_two_icon);
                                                            if (imageView4 != null) {
                                                               i = R.id.info_two_layout;
                                                               RelativeLayout relativeLayout5 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.info_two_layout);
                                                               if (relativeLayout5 != null) {
                                                                  i = R.id.info_two_text;
                                                                  TextView textView6 = (TextView)ViewBindings.findChildViewById(view, R.id.info_two_text);
                                                                  if (textView6 != null) {
                                                                     i = R.id.layout;
                                                                     LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.layout);
                                                                     if (linearLayout != null) {
                                                                        i = R.id.name_layout;
                                                                        RelativeLayout relativeLayout6 = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.name_layout);
                                                                        if (relativeLayout6 != null) {
                                                                           i = R.id.submit;
                                                                           Button button = (Button)ViewBindings.findChildViewById(view, R.id.submit);
                                                                           if (button != null) {
                                                                              i = R.id.userIcon;
                                                                              ImageView imageView5 = (ImageView)ViewBindings.findChildViewById(view, R.id.userIcon);
                                                                              if (imageView5 != null) {
                                                                                 i = R.id.userIcon2;
                                                                                 ImageView imageView6 = (ImageView)ViewBindings.findChildViewById(view, R.id.userIcon2);
                                                                                 if (imageView6 != null) {
                                                                                	// Reached only when every lookup above has found its
                                                                                	// view. The binding is kept in a field so that
                                                                                	// onViewCreated and the save callback can reach the
                                                                                	// form.
                                                                                	this.binding = (new FragmentProfileBinding(swipeRefreshLayout, editText, relativeLayout, editText2, relativeLayout2, editText3, editText4, editText5, relativeLayout4, editText6, relativeLayout5, relativeLayout6, button));
                                                                                    return swipeRefreshLayout;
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

      // getResourceName returns the full package:type/entry name, so for a missing email field the
      // message ends in ":id/email".
      String name = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
   }

    /**
     * The profile-save callback under the name the click handlers use; it hands the result to
     * app.ui.ProfileSaveCallback.
     */
    public static final class ProfileSaveCallback implements retrofit2.Callback<com.tornevo.core.model.StatusResponseModel> {
        /**
         * Receives every result. It is created once in the constructor with the same fragment and
         * dialog.
         */
        public final app.ui.ProfileSaveCallback callback;

        public ProfileSaveCallback(ProfileFragment fragment, android.app.ProgressDialog dialog) {
            this.callback = new app.ui.ProfileSaveCallback(fragment, dialog);
        }

        @Override
        public void onResponse(retrofit2.Call<com.tornevo.core.model.StatusResponseModel> call, retrofit2.Response<com.tornevo.core.model.StatusResponseModel> response) {
            // Passes the response through unchanged, so dialog dismissal and navigation happen in
            // app.ui.ProfileSaveCallback.
            callback.onResponse(call, response);
        }

        @Override
        public void onFailure(retrofit2.Call<com.tornevo.core.model.StatusResponseModel> call, Throwable t) {
            // Failures are forwarded the same way, with the original throwable.
            callback.onFailure(call, t);
        }
    }
}
