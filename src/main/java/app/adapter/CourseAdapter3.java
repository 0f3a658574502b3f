/*
 * Fills course cards in a RecyclerView and routes taps on them to a course screen or a purchase
 * flow. The five constructors choose the host activity, the listener, the payment callback and the
 * list. One of them also keeps only the courses that match an exam category. For each row,
 * onBindViewHolder uses the isPaid flag, price strings such as "-3", "-10" and "0", and AppConfig
 * switches to decide which price, discount and button views show. It gives each button a listener
 * built with this adapter, the row's course and an action code. openCourse and startPurchase then
 * branch on the concrete type of the host activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseCardBinding;
import app.config.AppConfig;
import app.callbacks.BharatXCallbacks;
import app.callbacks.CategorizedCourseListener;
import app.listeners.ActivityActionClickListener;
import app.listeners.CouponApplyClickListener2;
import app.listeners.PaymentActionClickListener;
import app.listeners.SwitchClickListener;
import app.ui.CourseDetailFragment3;
import util.AppUtils;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseExploreActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class CourseAdapter3 extends RecyclerView.Adapter<CourseAdapter3.CourseViewHolder> {

    /**
     * Host screen. Its concrete class picks the branch taken in openCourse and startPurchase, and
     * it also supplies resources, preferences and the Glide context.
     */
    public final Activity activity;
    /**
     * openCourse gives this listener the chosen course through setSelectedCourse before any detail
     * screen is shown.
     */
    public final CategorizedCourseListener callback;
    /**
     * getItemCount and onBindViewHolder read this field directly. After replacing or changing the
     * list, call refresh so the rows are rebuilt.
     */
    public List<CourseModel> courses;
    /**
     * Used only by getItemViewType. onCreateViewHolder inflates the same layout whatever the type.
     */
    public final boolean singleViewType;
    public BharatXCallbacks paymentCallback;
    // The share rows reach the host's share calls under this name; it is the payment callback.
    public BharatXCallbacks dynamicLinkListener;

    /**
     * Read once per holder, in the CourseViewHolder constructor. Changing it later affects only
     * holders created after the change.
     */
    public boolean fixedWidth;
    public String examCategory;

    /**
     * When true, the buy button (courseButton) is hidden on unpaid, priced rows in both the
     * demo-enabled and the demo-disabled layouts.
     */
    public boolean hideActions = false;

    /**
     * Uses the caller's list as given, shares through the payment callback and leaves cards at
     * their layout width.
     */
    public CourseAdapter3(Activity activity, CategorizedCourseListener callback, List<CourseModel> courses,
                          boolean singleViewType, BharatXCallbacks paymentCallback, boolean hideActions) {
        this.courses = courses;
        this.activity = activity;
        this.callback = callback;
        this.paymentCallback = paymentCallback;
        this.dynamicLinkListener = paymentCallback;
        this.examCategory = "";
        this.hideActions = hideActions;
        this.singleViewType = true;
    }

    /**
     * The only constructor that takes fixedWidth. hideActions stays false, so buy buttons always
     * show for unpaid, priced rows.
     */
    public CourseAdapter3(Activity activity, CategorizedCourseListener callback, List<CourseModel> courses, BharatXCallbacks paymentCallback, boolean fixedWidth) {
        this.hideActions = false;
        this.courses = courses;
        this.activity = activity;
        this.callback = callback;
        this.singleViewType = false;
        this.paymentCallback = paymentCallback;
        this.dynamicLinkListener = paymentCallback;
        this.fixedWidth = fixedWidth;
    }

    /**
     * Builds the same setup as the others, then narrows the list. A course is kept only when
     * AppUtils.csvContains accepts its exam category for the given key.
     */
    public CourseAdapter3(Activity activity, CategorizedCourseListener callback, List<CourseModel> courses, String examCategory, BharatXCallbacks paymentCallback, boolean hideActions) {
        this.courses = courses;
        this.activity = activity;
        this.callback = callback;
        this.examCategory = examCategory;
        this.singleViewType = false;
        this.paymentCallback = paymentCallback;
        this.dynamicLinkListener = paymentCallback;
        this.fixedWidth = false;

        this.hideActions = hideActions;

        // Keep only the courses that belong to the given exam category
        List<CourseModel> filteredCourseList = new ArrayList<>();
        // Loops over the caller's list, so a null list throws here.
        for (CourseModel courseModel : this.courses) {
            if (AppUtils.csvContains(courseModel.getExamCategory(), this.examCategory)) {
                filteredCourseList.add(courseModel);
            }
        }
        // Points the adapter at the new filtered list. The caller's list is left as it was, and
        // later changes to it no longer reach this adapter.
        this.courses = filteredCourseList;
    }

    /**
     * Takes hideActions without filtering or fixed width. paymentCallback also serves as the share
     * target.
     */
    public CourseAdapter3(Activity activity, CategorizedCourseListener callback, List<CourseModel> courses, BharatXCallbacks paymentCallback, boolean hideActions, boolean ignored) {
        this.courses = courses;
        this.activity = activity;
        this.callback = callback;
        this.singleViewType = false;
        this.paymentCallback = paymentCallback;
        this.dynamicLinkListener = paymentCallback;
        this.fixedWidth = false;
        this.hideActions = hideActions;
    }

    /**
     * Stores an unchecked raw List and leaves paymentCallback null.
     */
    public CourseAdapter3(Activity activity, CategorizedCourseListener callback, List courses, boolean singleViewType) {
        this.hideActions = false;
        this.courses = courses;
        this.activity = activity;
        this.callback = callback;
        this.fixedWidth = false;
        this.examCategory = "";
        this.singleViewType = singleViewType;
        // No payment callback here; the screen itself shares when it takes share calls.
        this.dynamicLinkListener = callback instanceof BharatXCallbacks ? (BharatXCallbacks) callback : null;
    }


    /**
     * The course is stored on the callback first, so whichever screen opens next can read it. A
     * host that is none of the three listed activities gets only the stored selection.
     */
    public void openCourse(CourseModel courseModel) {
        callback.setSelectedCourse(courseModel);
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).showCourseDetail();
        } else if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            CourseDetailFragment3 fragment = new CourseDetailFragment3();
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            // The transaction is kept on MainActivity's field and committed below in both
            // branches. When course explore is enabled, it is committed with no operations.
            mainActivity.fragmentTransaction = supportFragmentManager.beginTransaction();
            if (AppConfig.isCourseExploreEnabled()) {
                mainActivity.startActivity(new Intent(mainActivity, CourseExploreActivity.class));
            } else {
                // The fragment goes into R.id.content under the tag "COURSE_DETAIL" and is pushed
                // on the back stack, so Back removes it.
                mainActivity.fragmentTransaction.add(R.id.content, fragment, "COURSE_DETAIL");
                mainActivity.fragmentTransaction.addToBackStack("COURSE_DETAIL");
            }
            mainActivity.fragmentTransaction.commit();
        } else if (activity instanceof UpTeacherDetailsActivity) {
            ((UpTeacherDetailsActivity) activity).showCourseDetail();
        }
    }

    /**
     * Unpaid courses take exactly the same route as openCourse.
     */
    public void openUnpaidCourse(CourseModel courseModel) {
        openCourse(courseModel);
    }

    // With hideActions set, an unpaid course opens on the slider course page.
    public void openUnpaidCourseWithoutActions(CourseModel courseModel) {
        openSliderCourse(courseModel);
    }

    /**
     * Rebinds every row. This adapter has no finer-grained update calls.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * SliderCourseActivity gets the course id as a String extra under "id".
     */
    public void openSliderCourse(CourseModel courseModel){
        Intent intent = new Intent(activity, SliderCourseActivity.class);
        intent.putExtra("id", courseModel.getId());
        activity.startActivity(intent);
    }
    /**
     * The preference reset and the purchase notification run before any check, so they happen even
     * when the price is rejected below.
     */
    public void startPurchase(CourseModel c) {
        AppUtils.getAppPreferences(activity).edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        AppUtils.savePurchaseNotification(activity, new PurchaseNotificationModel(c.getCourseName(), c.getId(), c.getCourseThumbnail(), c.getTest_series_id(), PurchaseType.Course));
        // Integer.parseInt throws on an empty or non-numeric price. Example: price "-10" with
        // isPaid "0" shows the price_invalid toast and opens no dialog, while price "-10" with
        // isPaid "1" goes on to the host branches.
        if (Integer.parseInt(c.getPrice()) < 0 && "0".equals(c.getIsPaid())) {
            Toast.makeText(activity, activity.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
        } else {
            if (activity instanceof CourseActivity) {
                // With no pricing plans, the payment dialog opens directly with plan "-1".
                // Otherwise the plan list opens first. MainActivity uses the same rule.
                if (AppUtils.isEmptyList(c.getPricingPlans())) {
                    ((CourseActivity) activity).showPaymentDialog(c, "-1");
                } else {
                    ((CourseActivity) activity).showPricingPlans(c);
                }
            } else if (activity instanceof MainActivity) {
                if (AppUtils.isEmptyList(c.getPricingPlans())) {
                    ((MainActivity) activity).showPaymentDialog(c, "-1");
                } else {
                    ((MainActivity) activity).showPricingPlans(c);
                }
            } else if (activity instanceof UpTeacherDetailsActivity) {
                // For this host, the payment bottom sheet is built here and its views are stored
                // on the activity's fields, so the activity and its listeners can reach them
                // later. The course id must parse as an int.
                UpTeacherDetailsActivity teacherActivity = (UpTeacherDetailsActivity) activity;
                int courseId = Integer.parseInt(c.getId());
                int itemType = PurchaseType.Course.getKey();
                String courseName = c.getCourseName();
                String price = c.getPrice();
                teacherActivity.discountViewModel.resetDiscountModel();
                // Every call makes a new BottomSheetDialog and replaces the activity's previous
                // one.
                teacherActivity.paymentsDialog = new BottomSheetDialog(teacherActivity);
                teacherActivity.paymentsDialog.setContentView(R.layout.dialog_payments);
                teacherActivity.paymentsDialog.setCanceledOnTouchOutside(true);
                Timber.d("ItemType: %s", itemType);
                // paymentMode is set on the activity before the Razorpay and coupon listeners are
                // attached.
                teacherActivity.paymentMode = 1;
                ((LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.razorpay_layout))
                        .setOnClickListener(new PaymentActionClickListener(teacherActivity, courseId, itemType, courseName, price, activity, 0, 0, 2));
                // These lookups overwrite the activity's coupon view fields with the views of this
                // new dialog.
                teacherActivity.applyCoupon = (TextView) teacherActivity.paymentsDialog.findViewById(R.id.apply_coupon);
                teacherActivity.couponLayout = (LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.coupon_layout);
                teacherActivity.couponText = (EditText) teacherActivity.paymentsDialog.findViewById(R.id.coupon_text);
                teacherActivity.submitCoupon = (LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.submit_coupon);
                teacherActivity.couponMessageLayout = (LinearLayout) teacherActivity.paymentsDialog.findViewById(R.id.coupon_message_layout);
                teacherActivity.couponIcon = (ImageView) teacherActivity.paymentsDialog.findViewById(R.id.coupon_icon);
                teacherActivity.couponMessage = (TextView) teacherActivity.paymentsDialog.findViewById(R.id.coupon_message);
                // The apply-coupon link appears only when the activity's discount view model
                // reports discounts enabled.
                if (teacherActivity.discountViewModel.isDiscountEnabled()) {
                    teacherActivity.applyCoupon.setVisibility(View.VISIBLE);
                } else {
                    teacherActivity.applyCoupon.setVisibility(View.GONE);
                }
                teacherActivity.applyCoupon.setOnClickListener(new ActivityActionClickListener(teacherActivity, 1));
                teacherActivity.submitCoupon.setOnClickListener(new CouponApplyClickListener2(teacherActivity, itemType, courseId, 5));
                // A dialog built a moment ago is not yet showing, so this call shows it.
                if (!teacherActivity.paymentsDialog.isShowing()) {
                    teacherActivity.paymentsDialog.show();
                }
            }
        }
    }


    /**
     * Holders are recycled, so every view's visibility, text and listener is set on every bind.
     * Leaving out a branch would let an earlier row's state show through. getPrice() must be
     * non-null for this method.
     */
    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        CourseModel data = courses.get(position);
        holder.binding.courseName.setText(data.getCourseName());
        holder.binding.courseName.setSelected(true);
        holder.binding.coursePrice.setText(AppUtils.formatPrice(data.getPrice(), data.getPriceWithoutGst()));
        holder.binding.feature1.setText(data.getCourseFeature1());
        holder.binding.feature2.setText(data.getCourseFeature2());
        holder.binding.feature3.setText(data.getCourseFeature3());
        holder.binding.feature4.setText(data.getCourseFeature4());
        holder.binding.feature5.setText(data.getCourseFeature5());

        // The installment button shows only when showEmiPay equals 1, but its listener and label
        // are set in either case.
        holder.binding.installmentButton.setVisibility(data.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);

        holder.binding.installmentButton.setOnClickListener(new CourseInstallmentClickListener(this, data, 0));

        if ("1".equals(data.getIsPaid())) {
            holder.binding.installmentButton.setText("Show Installment");
        } else {
            holder.binding.installmentButton.setText("Buy with Installment");
        }


        // The price block is hidden for price "-3" or "-10", and for courses already paid ("1").
        if ("-3".equals(data.getPrice()) || "-10".equals(data.getPrice()) || "1".equals(data.getIsPaid())) {
            holder.binding.priceLayout.setVisibility(View.GONE);
        } else {
            holder.binding.priceLayout.setVisibility(View.VISIBLE);
        }

        // The struck-out MRP and the discount show only when both strings are non-empty, both
        // parse above zero, and MRP exceeds price. The empty checks run first, so parsing never
        // sees an empty string. Example: MRP "999" with price "499" shows both, while MRP "499"
        // with price "499" hides them.
        if (!(data.getMrp() == null || data.getMrp().isEmpty()) && !data.getPrice().isEmpty() && Integer.parseInt(data.getMrp()) > Integer.parseInt(data.getPrice()) && Integer.parseInt(data.getMrp()) > 0 && Integer.parseInt(data.getPrice()) > 0) {
            holder.binding.mrp.setVisibility(View.VISIBLE);
            holder.binding.discountRange.setVisibility(View.VISIBLE);
            StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
            // The SPANNABLE buffer type lets getText be cast to Spannable. The strike span then
            // covers the whole MRP text, for example 0 to 3 for "999".
            holder.binding.mrp.setText(data.getMrp(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable) holder.binding.mrp.getText();
            spannable.setSpan(STRIKE_THROUGH_SPAN, 0, data.getMrp().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.discountRange.setText(AppUtils.discountPercentage(data.getMrp(), data.getPrice()));
        } else {
            holder.binding.mrp.setVisibility(View.GONE);
            holder.binding.discountRange.setVisibility(View.GONE);
        }
        // The teacher row is hidden on every card.
        holder.binding.teacherLayout.setVisibility(View.GONE);
        AppUtils.loadImageOrLogo(activity, holder.binding.thumbnail, data.getCourseThumbnail());
        AppUtils.loadImageOrLogo(activity, holder.binding.examLogo, data.getExamLogo());
        // Both GIFs load on every bind, whatever visibility is set further down.
        Glide.with(activity).asGif().load(R.drawable.live_gif).into(holder.binding.liveCourseIcon);
        Glide.with(activity).asGif().load(R.drawable.newbatch).into(holder.binding.liveTag);

        // With demos enabled: price "-10" with isPaid "0" shows the free button in place of the
        // view-course button. Paid rows, and rows priced "0" or "-3", label that button
        // view_course and hide both buy and details. Other rows label it view_demo and show
        // details, plus buy unless hideActions is set.
        if (AppConfig.isViewDemoEnabled()) {
            if ("-10".equals(data.getPrice()) && "0".equals(data.getIsPaid())) {
                holder.binding.freeButton.setVisibility(View.VISIBLE);
                holder.binding.viewCourseButton.setVisibility(View.GONE);
            } else {
                holder.binding.freeButton.setVisibility(View.GONE);
                holder.binding.viewCourseButton.setVisibility(View.VISIBLE);
            }
            if ("1".equals(data.getIsPaid()) || "0".equals(data.getPrice()) || data.getPrice().equals("-3")) {
                holder.binding.courseButton.setVisibility(View.GONE);
                holder.binding.viewCourseButton.setText(activity.getResources().getString(R.string.view_course));
                holder.binding.viewDetailsButton.setVisibility(View.GONE);
            } else {
                holder.binding.viewCourseButton.setText(activity.getResources().getString(R.string.view_demo));
                holder.binding.courseButton.setVisibility(hideActions ? View.GONE : View.VISIBLE);
                holder.binding.viewDetailsButton.setVisibility(View.VISIBLE);
            }
        } else {
            // With demos disabled, the view-course button never shows. courseButton reads
            // view_course for paid rows and rows priced "0" or "-3", and buy_course otherwise.
            holder.binding.viewCourseButton.setVisibility(View.GONE);
            if ("-10".equals(data.getPrice()) && "0".equals(data.getIsPaid())) {
                holder.binding.freeButton.setVisibility(View.VISIBLE);
            } else {
                holder.binding.freeButton.setVisibility(View.GONE);
            }
            if ("1".equals(data.getIsPaid()) || "0".equals(data.getPrice()) || data.getPrice().equals("-3")) {
                holder.binding.courseButton.setVisibility(View.VISIBLE);
                holder.binding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                holder.binding.viewDetailsButton.setVisibility(View.GONE);
            } else {
                holder.binding.courseButton.setVisibility(hideActions ? View.GONE : View.VISIBLE);
                holder.binding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                holder.binding.viewDetailsButton.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are rebuilt on each bind, so they always carry this row's course. courseButton
        // and shareLayout use the same listener class with codes 0 and 1, and freeButton and the
        // card do the same with theirs.
        holder.binding.courseButton.setOnClickListener(new CourseClickListener2(this, data, 0));
        holder.binding.freeButton.setOnClickListener(new CourseClickListener3(this, data, 0));
        holder.binding.viewCourseButton.setOnClickListener(new SwitchClickListener(this, data, 6));
        holder.binding.viewDetailsButton.setOnClickListener(new CourseInstallmentClickListener(this, data, 1));
        holder.binding.shareLayout.setOnClickListener(new CourseClickListener2(this, data, 1));
        holder.binding.cardView.setOnClickListener(new CourseClickListener3(this, data, 1));
        // A null live-class count hides the live icon. A non-numeric count throws here.
        if (data.getLiveClassCount() != null && Integer.parseInt(data.getLiveClassCount()) > 0) {
            holder.binding.liveCourseIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.liveCourseIcon.setVisibility(View.GONE);
        }
        // The new-batch tag shows for any non-empty value other than "0".
        if (!(data.getGifdisplay() == null || data.getGifdisplay().isEmpty())) {
            if ("0".equals(data.getGifdisplay())) {
                holder.binding.liveTag.setVisibility(View.GONE);
            } else {
                holder.binding.liveTag.setVisibility(View.VISIBLE);
            }
        } else {
            holder.binding.liveTag.setVisibility(View.GONE);
        }
        if (AppConfig.isShareEnabled()) {
            holder.binding.shareLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.shareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One card layout is inflated for every view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_course, parent, false);
        return new CourseViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Both types use the same layout, so this value only separates RecyclerView's recycling
        // pools.
        return singleViewType ? 0 : 1;
    }

    /**
     * An inner class, so each holder can read the adapter's fixedWidth and activity when it is
     * created.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseCardBinding binding;

        public CourseViewHolder(View itemView) {
            super(itemView);
            binding = CourseCardBinding.bind(itemView);

            // In horizontal lists the card takes a fixed share of the screen width
            if (fixedWidth) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Example: a screen 1080 px wide gives 1080 / 1.45 ≈ 744.8, which the cast below
                // truncates to a card width of 744 px.
                double width = ((double) displayMetrics.widthPixels) / 1.45;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.cardView.getLayoutParams();
                layoutParams.width = (int) width;
                binding.cardView.setLayoutParams(layoutParams);
            }
        }
    }

}
