/*
 * Shows and edits the signed-in user's general profile. onCreateView builds the GeneralBinding
 * from the layout, so it must run before any other method touches binding. onViewCreated then
 * reads the target container from the arguments, starts the refresh spinner and calls
 * loadUserDetails. loadUserDetails fetches the user's record over the network, caches its first
 * entry in shared preferences, fills the views and refreshes the greeting on the home screen. The
 * save button sends the trimmed name to the server, and UpdateNameCallback handles the reply.
 * Other links either replace the container with the change-password or refer-and-earn screens, or
 * start separate activities.
 */
package app.ui;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.GeneralBinding;
import app.network.ApiClient;
import util.AppUtils;

import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.GeneralModel;
import com.tornevo.core.model.GeneralResponse;
import com.examo.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.config.AppConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Arrays;
import java.util.List;
import androidx.viewbinding.ViewBindings;

/**
 * Uses sessionManager, preferences, context and refreshHost without declaring them, so they come
 * from CheckoutFragment2. UpdateNameCallback reads activity and binding directly from the public
 * fields below.
 */
public class GeneralFragment extends CheckoutFragment2 {

    public static final int DEFAULT_CONTAINER = 0;

    /**
     * Host activity, captured in onViewCreated. The 401 handlers here and in UpdateNameCallback
     * pass it to the session-timeout call, so it is null until the view has been created.
     */
    public FragmentActivity activity;

    /**
     * Filled from the loaded record's id after a successful load. The name update sends
     * sessionManager's id instead of this value.
     */
    public String userId;
    /**
     * Set only by onCreateView, and only once every required view has been found. Every other
     * method dereferences it without a null check.
     */
    public GeneralBinding binding;
    /**
     * Stays -1 until onViewCreated reads the "container" argument. Every fragment transaction here
     * replaces this container, so a transaction must not run before that read.
     */
    public int containerId = -1;

    /**
     * Replaces the container with a ChangePasswordFragment and records the step on the back stack
     * under the name "Security", so Back returns to this screen.
     */
    public final void showSecurityFragment() {
        FragmentManager fragment = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragment.beginTransaction();
        transaction.addToBackStack("Security");
        transaction.replace(containerId, new ChangePasswordFragment(), null);
        transaction.commit();
    }

    /**
     * Treats the device as online whenever an active network exists; it does not check that the
     * server can be reached. The string literal names the connectivity system service.
     */
    public final Boolean isNetworkAvailable() {
        return ((ConnectivityManager) requireActivity().getSystemService("connectivity")).getActiveNetworkInfo() != null;
    }

    /**
     * Fetches the user's general details and fills the screen. The spinner, started either by
     * onViewCreated or by a swipe, is stopped at the end of onResponse, in onFailure and in the
     * offline branch below.
     */
    public final void loadUserDetails() {
        if (isNetworkAvailable()) {
            // Integer.parseInt throws NumberFormatException if the session id is null or not a
            // number, and it does so before any request is sent.
            ApiClient.
                    getInstance().
                    getApi().
                    getGeneralDetails(Integer.parseInt(sessionManager.getUserId())).
                    enqueue(new Callback<GeneralResponse>() {
                        @Override
                        public void onResponse(Call<GeneralResponse> apiCall, Response<GeneralResponse> apiResponse) {
                            // Non-2xx replies go to the else branch below. A 2xx reply whose data
                            // list is null or empty changes nothing except stopping the spinner.
                            if (apiResponse.isSuccessful()) {
                                if (apiResponse.body().getData() != null && !apiResponse.body().getData().isEmpty()) {
                                    List<GeneralModel> data = apiResponse.body().getData();
                                    // Only the first entry of the list is used. It is cached whole
                                    // as JSON under USER_DETAILS, and its referral credits are
                                    // stored on their own under AVAILABLE_REFERRAL_CREDITS.
                                    preferences.edit().putString("USER_DETAILS", new Gson().toJson(data.get(0))).apply();
                                    preferences.edit().putString("AVAILABLE_REFERRAL_CREDITS", data.get(0).getReferralCredits()).apply();

                                    // These fields are overwritten on every successful load,
                                    // including a swipe refresh, so any unsaved edit to the name
                                    // is replaced by the server's value.
                                    binding.generalName.setText(data.get(0).getName());
                                    binding.generalMobileNo.setText(data.get(0).getPhone());
                                    binding.generalEmailId.setText(data.get(0).getEmail());
                                    binding.generalUserName.setText(data.get(0).getUsername());
                                    binding.generalPassword.setText(data.get(0).getPassword());

                                    // District and the two info values are written only when they
                                    // are non-blank. A blank value leaves whatever text the view
                                    // already held, for example from an earlier load.
                                    if (!AppUtils.isBlank(data.get(0).getDistrict())) {
                                        binding.district.setText(data.get(0).getDistrict());
                                    }

                                    if (!AppUtils.isBlank(data.get(0).getInfoOne())) {
                                        String infoOne = data.get(0).getInfoOne();
                                        // Stored through the default shared preferences of
                                        // sessionManager's context, not through the preferences
                                        // field, under the keys info_1 and info_2.
                                        PreferenceManager.getDefaultSharedPreferences(sessionManager.context).edit().putString("info_1", infoOne).apply();
                                        binding.infoOne.setText(data.get(0).getInfoOne());
                                    }

                                    if (!AppUtils.isBlank(data.get(0).getInfoTwo())) {
                                        String infoTwo = data.get(0).getInfoTwo();
                                        PreferenceManager.getDefaultSharedPreferences(sessionManager.context).edit().putString("info_2", infoTwo).apply();
                                        binding.infoTwo.setText(data.get(0).getInfoTwo());
                                    }

                                    // An empty password string hides the update-password link; any
                                    // other value shows it.
                                    if (data.get(0).getPassword().isEmpty()) {
                                        binding.updatePassword.setVisibility(GONE);
                                    } else {
                                        binding.updatePassword.setVisibility(VISIBLE);
                                    }
                                    userId = data.get(0).getId();
                                    // Shows the form and the save button and hides the no-internet
                                    // panel, which undoes the error state a previous failed load
                                    // may have left.
                                    binding.generalLayout.setVisibility(VISIBLE);
                                    binding.generalNoInternet.setVisibility(GONE);
                                    binding.generalSave.setVisibility(VISIBLE);

                                    // The identity section appears only when the config flag is on
                                    // and the record carries both an image value and a status; in
                                    // every other case it is hidden.
                                    if (AppConfig.isAadharEnabled() && data.get(0).getAadharImage() != null && data.get(0).getAadharStatus() != null) {
                                        binding.aadharLayout.setVisibility(VISIBLE);
                                        // Example: a blank image with status 0 shows only the
                                        // setup button. A blank image with status 1 falls to the
                                        // else branch but matches neither text check below, so the
                                        // status view is shown with whatever text it already had.
                                        if (AppUtils.isBlank(data.get(0).getAadharImage()) && data.get(0).getAadharStatus() == 0) {
                                            binding.setupAadhar.setVisibility(VISIBLE);
                                            binding.status.setVisibility(GONE);
                                        } else {
                                            binding.setupAadhar.setVisibility(GONE);
                                            binding.status.setVisibility(VISIBLE);

                                            // A non-blank image with status 0 shows the yellow
                                            // in-progress text; the same image with status 1 shows
                                            // the green approved text.
                                            if (!AppUtils.isBlank(data.get(0).getAadharImage()) && data.get(0).getAadharStatus() == 0) {
                                                binding.status.setText("Aadhaar Verification is in Progress");
                                                binding.status.setTextColor(ContextCompat.getColor(context, R.color.yellow_800));
                                            }

                                            if (!AppUtils.isBlank(data.get(0).getAadharImage()) && data.get(0).getAadharStatus() == 1) {
                                                binding.status.setText("Aadhaar Approved");
                                                binding.status.setTextColor(ContextCompat.getColor(context, R.color.green_800));
                                            }
                                        }
                                    } else {
                                        binding.aadharLayout.setVisibility(View.GONE);
                                    }

                                    // Refresh the greeting shown on the home screen.
                                    HomeFragment2.Companion companion = HomeFragment2.Companion;
                                    // The static holder is read at reply time. The greeting is
                                    // updated only when the holder is non-null.
                                    HomeFragment2.HomeHolder holder = HomeFragment2.holder;

                                    if (holder != null) {
                                        if (!AppUtils.isBlank(holder.this$0.sessionManager.getName())) {
                                            // The format takes exactly two arguments, so the
                                            // result is the hello_ string, a space, the session
                                            // name in title case and "!". A blank session name
                                            // uses the hello_blank string instead.
                                            String format = String.format("%s %s!", Arrays.copyOf(new Object[]{AppUtils.getAppString(R.string.hello_), AppUtils.toTitleCase(holder.this$0.sessionManager.getName())}, 2));
                                            ((TextView) holder.this$0.binding.ratingText).setText(format);
                                        } else {
                                            ((TextView) holder.this$0.binding.ratingText).setText(AppUtils.getAppString(R.string.hello_blank));
                                        }
                                    }
                                }
                            } else {
                                // HTTP 401 (Unauthorized) is handled apart from other errors: the
                                // session_timeout string and the host activity go to b_2.m, and
                                // then refreshHost is called.
                                if (401 == apiResponse.code()) {
                                    FragmentActivity host = activity;
                                    androidx.appcompat.widget.b_2.m(host, R.string.session_timeout, host, 0);
                                    refreshHost();
                                } else {
                                    // Any other error code leaves the save button's visibility
                                    // unchanged, whereas onFailure and the offline branch also
                                    // hide it.
                                    binding.generalLayout.setVisibility(GONE);
                                    binding.generalNoInternet.setVisibility(VISIBLE);
                                }
                            }
                            // Placed after both branches, so the spinner stops whether or not data
                            // arrived.
                            binding.swipeRefresh.setRefreshing(false);
                        }

                        @Override
                        public void onFailure(Call<GeneralResponse> apiCall, Throwable th) {
                            // A transport failure, where there is no response at all, produces the
                            // same layout as the offline branch.
                            binding.swipeRefresh.setRefreshing(false);
                            binding.generalLayout.setVisibility(GONE);
                            binding.generalNoInternet.setVisibility(VISIBLE);
                            binding.generalSave.setVisibility(GONE);
                        }
                    });
        } else {
            binding.swipeRefresh.setRefreshing(false);
            binding.generalLayout.setVisibility(GONE);
            binding.generalNoInternet.setVisibility(VISIBLE);
            binding.generalSave.setVisibility(GONE);
        }
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order. binding is set and
     * the root is returned only when every lookup succeeds.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching, so the view is returned unattached for
        // the fragment machinery to add.
        View view = inflater.inflate(R.layout.fragment_general, null, false);
        // Look up every required view; the id of the first missing one is reported.
        int id = R.id.aadhar_layout;
        LinearLayout aadharLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (aadharLayout != null) {
            id = R.id.developer_access;
            TextView developerAccess = (TextView) ViewBindings.findChildViewById(view, id);
            if (developerAccess != null) {
                id = R.id.disable_profile;
                TextView disableProfile = (TextView) ViewBindings.findChildViewById(view, id);
                if (disableProfile != null) {
                    id = R.id.district;
                    TextView district = (TextView) ViewBindings.findChildViewById(view, id);
                    if (district != null) {
                        // Icons, text labels and the formUser views are checked for presence like
                        // every other view. Removing any of them from the layout makes
                        // onCreateView throw.
                        id = R.id.district_icon;
                        ImageView districtIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (districtIcon != null) {
                            id = R.id.district_layout;
                            RelativeLayout districtLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (districtLayout != null) {
                                id = R.id.district_text;
                                TextView districtText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (districtText != null) {
                                    id = R.id.email_layout;
                                    RelativeLayout emailLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (emailLayout != null) {
                                        id = R.id.formUser;
                                        TextView formUser = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (formUser != null) {
                                            id = R.id.formUser2;
                                            TextView formUser2 = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (formUser2 != null) {
                                                id = R.id.formUser3;
                                                TextView formUser3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (formUser3 != null) {
                                                    id = R.id.formUser4;
                                                    TextView formUser4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (formUser4 != null) {
                                                        id = R.id.formUser5;
                                                        TextView formUser5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (formUser5 != null) {
                                                            id = R.id.general_email_id;
                                                            TextView generalEmailId = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (generalEmailId != null) {
                                                                id = R.id.general_layout;
                                                                LinearLayout generalLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (generalLayout != null) {
                                                                    id = R.id.general_mobile_no;
                                                                    TextView generalMobileNo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (generalMobileNo != null) {
                                                                        id = R.id.general_name;
                                                                        TextView generalName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (generalName != null) {
                                                                            id = R.id.general_no_internet;
                                                                            RelativeLayout generalNoInternet = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (generalNoInternet != null) {
                                                                                id = R.id.general_password;
                                                                                TextInputEditText generalPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                                                                                if (generalPassword != null) {
                                                                                    // The layout's root view must itself be a
                                                                                    // SwipeRefreshLayout, or this cast throws
                                                                                    // ClassCastException. The same object is passed
                                                                                    // twice to GeneralBinding below.
                                                                                    SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) view;
                                                                                    id = R.id.general_save;
                                                                                    Button generalSave = (Button) ViewBindings.findChildViewById(view, id);
                                                                                    if (generalSave != null) {
                                                                                        id = R.id.general_user_name;
                                                                                        TextView generalUserName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                        if (generalUserName != null) {
                                                                                            id = R.id.info_one;
                                                                                            TextView infoOne = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (infoOne != null) {
                                                                                                id = R.id.info_one_icon;
                                                                                                ImageView infoOneIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                if (infoOneIcon != null) {
                                                                                                    id = R.id.info_one_layout;
                                                                                                    RelativeLayout infoOneLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                    if (infoOneLayout != null) {
                                                                                                        id = R.id.info_one_text;
                                                                                                        TextView infoOneText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (infoOneText != null) {
                                                                                                            id = R.id.info_two;
                                                                                                            TextView infoTwo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (infoTwo != null) {
                                                                                                                id = R.id.info_two_icon;
                                                                                                                ImageView infoTwoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (infoTwoIcon != null) {
                                                                                                                    id = R.id.info_two_layout;
                                                                                                                    RelativeLayout infoTwoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (infoTwoLayout != null) {
                                                                                                                        id = R.id.info_two_text;
                                                                                                                        TextView infoTwoText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (infoTwoText != null) {
                                                                                                                            id = R.id.password_layout;
                                                                                                                            RelativeLayout passwordLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (passwordLayout != null) {
                                                                                                                                id = R.id.referrals;
                                                                                                                                TextView referrals = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (referrals != null) {
                                                                                                                                    id = R.id.setup_aadhar;
                                                                                                                                    Button setupAadhar = (Button) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (setupAadhar != null) {
                                                                                                                                        id = R.id.status;
                                                                                                                                        TextView status = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (status != null) {
                                                                                                                                            id = R.id.updatePassword;
                                                                                                                                            TextView updatePassword = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (updatePassword != null) {
                                                                                                                                                id = R.id.update_profile;
                                                                                                                                                TextView updateProfile = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (updateProfile != null) {
                                                                                                                                                    id = R.id.userIcon;
                                                                                                                                                    ImageView userIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (userIcon != null) {
                                                                                                                                                        id = R.id.userIcon2;
                                                                                                                                                        ImageView userIcon2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (userIcon2 != null) {
                                                                                                                                                            id = R.id.userIcon3;
                                                                                                                                                            ImageView userIcon3 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (userIcon3 != null) {
                                                                                                                                                                id = R.id.userIcon4;
                                                                                                                                                                ImageView userIcon4 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (userIcon4 != null) {
                                                                                                                                                                    id = R.id.userIcon5;
                                                                                                                                                                    ImageView userIcon5 = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (userIcon5 != null) {
                                                                                                                                                                        id = R.id.username_layout;
                                                                                                                                                                        RelativeLayout usernameLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (usernameLayout != null) {
                                                                                                                                                                            // Many arguments share the TextView type, so
                                                                                                                                                                            // swapping two of them would still compile but would
                                                                                                                                                                            // bind the wrong views. Keep this order in step with
                                                                                                                                                                            // GeneralBinding's constructor.
                                                                                                                                                                            this.binding = new GeneralBinding(swipeRefresh, aadharLayout, developerAccess, disableProfile, district, districtLayout, emailLayout, generalEmailId, generalLayout, generalMobileNo, generalName, generalNoInternet, generalPassword, swipeRefresh, generalSave, generalUserName, infoOne, infoOneLayout, infoTwo, infoTwoLayout, passwordLayout, referrals, setupAadhar, status, updatePassword, updateProfile);
                                                                                                                                                                            return swipeRefresh;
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
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Order matters here: binding already exists from onCreateView, the container id is read
     * before any transaction can run, and the first load starts before the listeners are attached.
     */
    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept for the 401 handlers, which run later, when a reply arrives.
        activity = getActivity();

        // requireArguments throws IllegalStateException when no arguments were set. A missing
        // "container" key yields 0 from getInt.
        containerId = requireArguments().getInt("container");

        // The spinner is shown by hand because setRefreshing from code does not fire the refresh
        // listener; loadUserDetails turns it off again.
        binding.swipeRefresh.setRefreshing(true);
        loadUserDetails();

        boolean showpass;
        try {
            showpass = getArguments().getBoolean("showPassword", false);
        } catch (Exception e) {
            e.printStackTrace();
            showpass = false;
        }
        // With showPassword set to true, the change-password screen replaces this one straight
        // away, while the load just started keeps running.
        if (showpass) showSecurityFragment();

        // Both Intents are built from the fragment view's context and each starts a separate
        // activity.
        binding.setupAadhar.setOnClickListener(v -> startActivity(new Intent(view.getContext(), AdharVerifyActivity.class)));
        binding.updateProfile.setOnClickListener(v -> startActivity(new Intent(view.getContext(), UpdateProfileActivity.class)));
        // A swipe runs the same load again; in that case the swipe widget has already shown its
        // spinner itself.
        binding.swipeRefresh.setOnRefreshListener(this::loadUserDetails);
        // Performs the same transaction as showSecurityFragment, written out inline.
        binding.updatePassword.setOnClickListener(view1 -> {
            FragmentManager fragment = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragment.beginTransaction();
            transaction.addToBackStack("Security");
            transaction.replace(containerId, new ChangePasswordFragment(), null);
            transaction.commit();
        });

        // Underlines the whole label, from index 0 to the string's length (15 for "Update
        // Password"), so the text reads as a link.
        SpannableString spanString = new SpannableString("Update Password");
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        binding.updatePassword.setText(spanString);

        // This label comes from a string resource, unlike the fixed English labels around it.
        SpannableString spanString1 = new SpannableString(activity.getResources().getString(R.string.developer_access));
        spanString1.setSpan(new UnderlineSpan(), 0, spanString1.length(), 0);
        binding.developerAccess.setText(spanString1);

        SpannableString content = new SpannableString("Update Profile");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        binding.updateProfile.setText(content);

        SpannableString disableaccount = new SpannableString("Disable Account");
        disableaccount.setSpan(new UnderlineSpan(), 0, disableaccount.length(), 0);
        binding.disableProfile.setText(disableaccount);

        SpannableString referrals = new SpannableString("Refer and Earn");
        referrals.setSpan(new UnderlineSpan(), 0, referrals.length(), 0);
        binding.referrals.setText(referrals);

        binding.disableProfile.setOnClickListener(view1 -> startActivity(new Intent(view1.getContext(), DisableAccountActivity.class)));

        // Disable Account is always shown. The developer link is shown only when
        // ACTIVATE_SCREENSHOT is true in preferences, and it is hidden when the key is absent.
        binding.disableProfile.setVisibility(VISIBLE);
        binding.developerAccess.setVisibility(preferences.getBoolean("ACTIVATE_SCREENSHOT", false) ? VISIBLE : GONE);
        binding.developerAccess.setOnClickListener(v -> startActivity(new Intent(view.getContext(), DeveloperActivity.class)));

        // The email, password, info and district rows stay hidden even after loadUserDetails fills
        // their text, because nothing in this file makes them visible again.
        binding.emailLayout.setVisibility(GONE);
        binding.passwordLayout.setVisibility(GONE);
        binding.infoOneLayout.setVisibility(GONE);
        binding.infoTwoLayout.setVisibility(GONE);
        binding.districtLayout.setVisibility(GONE);
        // The dialog cannot be cancelled, so it blocks input until the update callback dismisses
        // it, or at once when the name is blank.
        binding.generalSave.setOnClickListener(v -> {
            ProgressDialog dialog = new ProgressDialog(v.getContext());
            dialog.setMessage("Loading..");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Only a name containing non-whitespace text is sent, and it is trimmed first. For
            // example, "  x y " is sent as {"name":"x y"}.
            if (binding.generalName.getText() != null && !binding.generalName.getText().toString().trim().isEmpty()) {
                JsonObject parameters = new JsonObject();
                parameters.addProperty("name", binding.generalName.getText().toString().trim());

                // The update uses the session's user id, not the userId field filled by
                // loadUserDetails.
                ApiClient.getInstance().getApi().updateName(Integer.parseInt(sessionManager.getUserId()), parameters)
                        .enqueue(new UpdateNameCallback(this, dialog));
            } else {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Name cannot be empty", Toast.LENGTH_SHORT).show();
            }
        });

        // Reads the configuration cached as JSON. If the key is absent, getString gives null and
        // Gson.fromJson returns null for null input, so the code falls to the hidden branch.
        ConfigurationModel configModel = new Gson().fromJson(preferences.getString("CONFIGURATION_MODEL", null), ConfigurationModel.class);
        if (configModel != null && !AppUtils.isBlank(configModel.getEnableReferEarn())) {
            // Refer-and-earn is shown only when the flag equals exactly "1". Values such as "0" or
            // "true" hide it, and so does a blank value, through the else branch.
            binding.referrals.setVisibility(configModel.getEnableReferEarn().equals("1") ? VISIBLE : GONE);
        } else {
            binding.referrals.setVisibility(GONE);
        }

        // Opens refer-and-earn in the same container, also recorded on the back stack under the
        // name "Security".
        binding.referrals.setOnClickListener(view1 -> {
            FragmentManager fragment = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragment.beginTransaction();
            transaction.addToBackStack("Security");
            transaction.replace(containerId, new ReferAndEarnFragment(), null);
            transaction.commit();
        });
    }

    /**
     * The update-name callback under the name the click handlers use; it hands the result to
     * app.ui.UpdateNameCallback.
     */
    public static final class UpdateNameCallback implements Callback<com.tornevo.core.model.UpdateNameResponse> {
        /**
         * Every callback is forwarded unchanged to this delegate, which holds the fragment and the
         * dialog.
         */
        public final app.ui.UpdateNameCallback callback;

        /**
         * Builds the delegate at once, so the fragment and dialog are fixed at the moment the
         * request is enqueued.
         */
        public UpdateNameCallback(GeneralFragment fragment, ProgressDialog dialog) {
            this.callback = new app.ui.UpdateNameCallback(fragment, dialog);
        }

        @Override
        public void onResponse(Call<com.tornevo.core.model.UpdateNameResponse> call, Response<com.tornevo.core.model.UpdateNameResponse> response) {
            callback.onResponse(call, response);
        }

        @Override
        public void onFailure(Call<com.tornevo.core.model.UpdateNameResponse> call, Throwable t) {
            callback.onFailure(call, t);
        }
    }
}
