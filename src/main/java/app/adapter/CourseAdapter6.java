/*
 * Binds course rows for a RecyclerView in one of two layouts, fixed per adapter by which
 * constructor is used: the "all" layout for a full list, or the category layout for courses
 * filtered by exam category. getItemViewType turns isAllLayout into the view type,
 * onCreateViewHolder picks the matching layout, and CourseViewHolder builds the matching binding.
 * onBindViewHolder then fills text, images and button states from the model's price and paid
 * flags, and attaches fresh click listeners built on this adapter and the row's model.
 * openBuySheet is the purchase step: it checks the price, then either buys directly or shows a
 * pricing-plan sheet on the activity.
 */
package app.adapter;

import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.examo.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.config.AppConfig;
import app.callbacks.BharatXCallbacks;
import app.callbacks.CategorizedCourseListener;
import app.callbacks.CoursePurchaseListener;
import util.AppUtils;
import app.listeners.ClickDispatcher3;
import app.binding.AllCourseBinding;
import app.binding.CourseBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Holds the course list, the host activity, its callbacks and the ids consulted when choosing
 * button labels; all but courses are final after construction.
 */
public final class CourseAdapter6 extends RecyclerView.Adapter<CourseAdapter6.CourseViewHolder> {

    /**
     * Left non-final because the category constructor swaps in its filtered copy after assigning
     * the passed list.
     */
    public List<CourseModel> courses;
    public final ExampurStyleCourseActivity activity;
    public final CategorizedCourseListener courseListener;
    /**
     * Empty for the "all" constructor; in the category constructor it is the value each course's
     * exam category is tested against.
     */
    public final String examCategory;
    /**
     * Chooses both the layout inflated and which of the holder's two bindings is filled and read.
     */
    public final boolean isAllLayout;
    public final BharatXCallbacks clickHandler;
    /**
     * Looked up with the course id only when view-demo is off and the course's isPaid is "1"; that
     * decides between the buy_course and view_course labels.
     */
    public final List<String> purchasedIds;
    // The row listeners reach the screen and the host's share calls under these names.
    public final CoursePurchaseListener purchaseListener;
    public final BharatXCallbacks shareListener;

    /**
     * Builds the "all" layout adapter over the given list as-is, with no filtering and an empty
     * examCategory.
     */
    public CourseAdapter6(ExampurStyleCourseActivity activity, CategorizedCourseListener courseListener, BharatXCallbacks handler, List list, List _purchasedIds) {
        this.courses = list;
        this.activity = activity;
        this.courseListener = courseListener;
        this.examCategory = "";
        this.isAllLayout = true;
        this.clickHandler = handler;
        // A bound method reference evaluates courseListener now, so a null courseListener throws
        // NullPointerException here rather than at click time.
        this.purchaseListener = courseListener::buyCourseForFree;
        this.shareListener = handler;
        this.purchasedIds = _purchasedIds;
    }

    /**
     * Builds the category layout adapter; only courses that pass the exam-category test are kept.
     */
    public CourseAdapter6(ExampurStyleCourseActivity activity, CategorizedCourseListener courseListener, List<CourseModel> courses, String examCategory, BharatXCallbacks clickHandler, List<String> purchasedIds) {
        this.courses = courses;
        this.activity = activity;
        this.courseListener = courseListener;
        this.examCategory = examCategory;
        this.isAllLayout = false;
        this.clickHandler = clickHandler;
        this.purchaseListener = courseListener::buyCourseForFree;
        this.shareListener = clickHandler;
        this.purchasedIds = purchasedIds;

        // A new list collects the matches, so the caller's list is never modified, and later
        // changes to it are not seen by this adapter.
        List<CourseModel> modelList = new ArrayList<>();
        for (CourseModel course : courses) {
            // A course is kept only when AppUtils.csvContains accepts its exam category against
            // examCategory; order of the original list is preserved.
            if(AppUtils.csvContains(course.getExamCategory(), examCategory)) {
                modelList.add(course);
            }
        }

        // Replaces the unfiltered list assigned above, so getItemCount and binding see only the
        // matching courses.
        this.courses = modelList;
    }

    /**
     * Receives the view type from getItemViewType, so the layout chosen always agrees with
     * isAllLayout.
     */
    @Override
    public final CourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;

        // View type 0 means the "all" layout, element_all_course_exampur; anything else gets
        // element_course_exampur.
        if(viewType == 0) {
            itemView = androidx.appcompat.widget.a_2.e(parent, R.layout.element_all_course_exampur, parent, false);
        } else {
            itemView = androidx.appcompat.widget.a_2.e(parent, R.layout.element_course_exampur, parent, false);
        }

        // Passes isAllLayout rather than viewType; both come from the same final field, so the
        // holder builds the binding that matches the inflated layout.
        return new CourseViewHolder(itemView, isAllLayout);
    }

    /**
     * Price, less an "EMI - " label, must parse as an int, otherwise NumberFormatException is thrown. Any price of zero or
     * below, including the special values "-10" and "-3", only shows the invalid-price toast. A
     * course without pricing plans is bought directly with plan id "-1". Otherwise a bottom sheet
     * lists the plans and replaces activity.bottomSheetDialog.
     */
    public final void openBuySheet(CourseModel model) {
        // The "EMI - " prefix is dropped before parsing, so "EMI - 499" becomes 499 and goes on to
        // the plan check, while "-10" parses to -10 and falls to the toast.
        if(Integer.parseInt(model.getPrice().replace("EMI - ", "").trim()) > 0) {
           if(AppUtils.isEmptyList(model.getPricingPlans())) {
               // With no plans there is nothing to choose, so the purchase goes straight to the
               // activity with plan id "-1".
               activity.buyCourse(model, "-1");
           } else {
               CoursePricingAdapter plansAdapter = new CoursePricingAdapter(model, activity);
               // Stored on the activity, so the activity holds the sheet currently used for plan
               // selection; each call builds a new dialog.
               activity.bottomSheetDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
               androidx.navigation.i_2 sheetBinding = androidx.navigation.i_2.e(activity.getLayoutInflater());

               activity.bottomSheetDialog.setContentView(sheetBinding.c());
               ((RecyclerView) sheetBinding.z).setLayoutManager(new LinearLayoutManager(activity));
               ((RecyclerView) sheetBinding.z).setAdapter(plansAdapter);

               if (!activity.bottomSheetDialog.isShowing()) {
                   activity.bottomSheetDialog.show();
               }
           }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.price_invalid), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each branch fills the one binding the holder built for this adapter's layout, and every
     * visibility is set on every bind because recycled holders keep the state of the course they
     * showed before.
     */
    @Override
    public final void onBindViewHolder(CourseViewHolder holder, int position) {
        CourseModel courseModel = this.courses.get(position);

        if (this.isAllLayout) {
            holder.allCourseBinding.name.setText(courseModel.getCourseName());
            // The price shown comes from both the full price and the price without GST through
            // AppUtils, then is formatted as rupee text.
            holder.allCourseBinding.coursePrice.setText(AppUtils.formatRupeeText(AppUtils.savePriceWithoutGst(courseModel.getPrice(), courseModel.getPriceWithoutGst())));
            holder.allCourseBinding.feature1.setText(courseModel.getCourseFeature1());
            holder.allCourseBinding.feature2.setText(courseModel.getCourseFeature2());
            holder.allCourseBinding.feature3.setText(courseModel.getCourseFeature3());
            holder.allCourseBinding.feature4.setText(courseModel.getCourseFeature4());
            holder.allCourseBinding.feature5.setText(courseModel.getCourseFeature5());
            // Only a showEmiPay of exactly 1 shows the installment link; any other value hides it.
            holder.allCourseBinding.courseInstallment.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);

            // Listeners are created on every bind with the current model, so a recycled view never
            // acts on an earlier course.
            holder.allCourseBinding.courseInstallment.setOnClickListener(new CourseActionClickListener(this, courseModel, 0));

            // Compares with "1" first, so a null isPaid gives the "Buy with Installment" label
            // instead of throwing.
            if ("1".equals(courseModel.getIsPaid())) {
                holder.allCourseBinding.courseInstallment.setText("Show Installment");
            } else {
                holder.allCourseBinding.courseInstallment.setText("Buy with Installment");
            }

            AppUtils.loadImageOrLogo(this.activity, holder.allCourseBinding.thumbnail, courseModel.getCourseThumbnail());

            // With no small logo, the all layout falls back to the app logo, whereas the category
            // layout below hides the logo view.
            if(!AppUtils.isBlank(courseModel.getSmall_course_logo())) {
                holder.allCourseBinding.examLogo.setVisibility(View.VISIBLE);
                AppUtils.loadImageOrLogo(this.activity, holder.allCourseBinding.examLogo, courseModel.getSmall_course_logo());
            } else {
                Glide.with(this.activity).load(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.allCourseBinding.examLogo);
            }

            // The share area follows a global switch read on each bind, not a per-course value.
            if(AppConfig.isShareEnabled()) {
                holder.allCourseBinding.shareLayout.setVisibility(View.VISIBLE);
            } else {
                holder.allCourseBinding.shareLayout.setVisibility(View.GONE);
            }

            Glide.with(this.activity).asGif().load(R.drawable.live_gif).into(holder.allCourseBinding.liveCourse);
            Glide.with(this.activity).asGif().load(R.drawable.newbatch).into(holder.allCourseBinding.liveTag);

            // A null or empty gifdisplay or "0" hides liveTag, and any other value shows it.
            if (null != courseModel.getGifdisplay() && !courseModel.getGifdisplay().isEmpty()) {
                if ("0".equals(courseModel.getGifdisplay())) {
                    holder.allCourseBinding.liveTag.setVisibility(View.GONE);
                } else {
                    holder.allCourseBinding.liveTag.setVisibility(View.VISIBLE);
                }
            } else {
                holder.allCourseBinding.liveTag.setVisibility(View.GONE);
            }

            // A price of "-10" together with isPaid "0" marks the course as free, which shows the
            // free label here.
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                holder.allCourseBinding.free.setVisibility(View.VISIBLE);
                holder.allCourseBinding.emiButton.setVisibility(View.GONE);
            } else {
                holder.allCourseBinding.free.setVisibility(View.GONE);
                holder.allCourseBinding.emiButton.setVisibility(View.VISIBLE);
            }

            // Reset first so a row that hid the button for a "-3" price does not leave it hidden
            // for the next course bound to this holder.
            holder.allCourseBinding.courseButton.setVisibility(View.VISIBLE);
            // With view-demo on, a course that is unpaid and priced other than "0" or "-3" gets
            // both a demo button and a buy button; every other course gets only a "view" button
            // and no details link.
            if (AppConfig.isViewDemoEnabled()) {
                if (!"1".equals(courseModel.getIsPaid()) && !"0".equals(courseModel.getPrice()) && !courseModel.getPrice().equals("-3")) {
                    holder.allCourseBinding.emiButton.setVisibility(View.VISIBLE);
                    holder.allCourseBinding.emiButton.setText(activity.getResources().getString(R.string.view_demo));
                    holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_now));
                    holder.allCourseBinding.viewDetails.setVisibility(View.VISIBLE);
                } else {
                    Timber.d("1");
                    holder.allCourseBinding.viewDetails.setVisibility(View.GONE);
                    holder.allCourseBinding.emiButton.setVisibility(View.GONE);
                    holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.view));
                }
            } else if (courseModel.getIsPaid().equals("1")) {
                if(this.purchasedIds.contains(courseModel.getId())) {
                    if(courseModel.getPrice().equals("-3")) {
                        holder.allCourseBinding.courseButton.setVisibility(View.GONE);
                    }
                    holder.allCourseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                    holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                    holder.allCourseBinding.viewDetails.setVisibility(View.VISIBLE);
                } else {
                    holder.allCourseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                    holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                    holder.allCourseBinding.viewDetails.setVisibility(View.GONE);
                }

                holder.allCourseBinding.emiButton.setVisibility(View.GONE);
            } else {
                holder.allCourseBinding.emiButton.setVisibility(View.GONE);
                if(courseModel.getPrice().equals("-3")) {
                    holder.allCourseBinding.courseButton.setVisibility(View.GONE);
                }
                holder.allCourseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                holder.allCourseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                holder.allCourseBinding.viewDetails.setVisibility(View.VISIBLE);
            }

            // Set after the branches so the details link always carries the same label whichever
            // branch made it visible.
            holder.allCourseBinding.viewDetails.setText(activity.getResources().getString(R.string.view_details));

            holder.allCourseBinding.free.setOnClickListener(new CourseOptionsListener(this, courseModel, 0));
            holder.allCourseBinding.emiButton.setOnClickListener(new CourseBuyListener(this, courseModel, 0));
            holder.allCourseBinding.courseButton.setOnClickListener(new CourseActionListener3(this, courseModel, 0));
            holder.allCourseBinding.viewDetails.setOnClickListener(new CourseActionClickListener(this, courseModel, 1));
            holder.allCourseBinding.shareLayout.setOnClickListener(new CourseOptionsListener(this, courseModel, 1));
            // The card listener is built on the holder rather than on the model, so it captures no
            // course from this bind.
            holder.allCourseBinding.courseCardview.setOnClickListener(new ViewHolderClickDispatcher(holder, 1));

            // The null check comes first so parseInt is never given null; a count of "0" or below
            // hides the live icon, and a non-numeric count throws NumberFormatException.
            if(courseModel.getLiveClassCount() != null && Integer.parseInt(courseModel.getLiveClassCount()) > 0) {
                holder.allCourseBinding.liveCourse.setVisibility(View.VISIBLE);
            } else {
                holder.allCourseBinding.liveCourse.setVisibility(View.GONE);
            }
        } else {
            holder.courseBinding.name.setText(courseModel.getCourseName());
            holder.courseBinding.coursePrice.setText(AppUtils.formatRupeeText(AppUtils.savePriceWithoutGst(courseModel.getPrice(), courseModel.getPriceWithoutGst())));
            holder.courseBinding.feature1.setText(courseModel.getCourseFeature1());
            holder.courseBinding.feature2.setText(courseModel.getCourseFeature2());
            holder.courseBinding.feature3.setText(courseModel.getCourseFeature3());
            holder.courseBinding.feature4.setText(courseModel.getCourseFeature4());
            holder.courseBinding.feature5.setText(courseModel.getCourseFeature5());
            holder.courseBinding.courseInstallment.setVisibility(courseModel.getShowEmiPay() == 1 ? View.VISIBLE : View.GONE);

            // The struck-out MRP shows only when the value is neither blank nor "0"; otherwise the
            // view is hidden so a recycled row does not keep an older price.
            if(!AppUtils.isBlank(courseModel.getMrp()) && !Objects.equals(courseModel.getMrp(), "0")) {
                holder.courseBinding.mrp.setVisibility(View.VISIBLE);

                StrikethroughSpan span = new StrikethroughSpan();

                // BufferType.SPANNABLE makes getText return a Spannable, which the next line's
                // cast needs; the appended space is inside the struck range because the span runs
                // over the whole text length.
                holder.courseBinding.mrp.setText(AppUtils.formatRupeeText(courseModel.getMrp()) + " ", TextView.BufferType.SPANNABLE);
                ((Spannable) holder.courseBinding.mrp.getText()).setSpan(span, 0, holder.courseBinding.mrp.getText().length(), 33);
            } else {
                holder.courseBinding.mrp.setVisibility(View.GONE);
            }

            holder.courseBinding.courseInstallment.setOnClickListener(new CourseActionListener3(this, courseModel, 1));

            if ("1".equals(courseModel.getIsPaid())) {
                holder.courseBinding.courseInstallment.setText("Show Installment");
            } else {
                holder.courseBinding.courseInstallment.setText("Buy with Installment");
            }

            AppUtils.loadImageOrLogo(this.activity, holder.courseBinding.thumbnail, courseModel.getCourseThumbnail());

            if(!AppUtils.isBlank(courseModel.getSmall_course_logo())) {
                holder.courseBinding.examLogo.setVisibility(View.VISIBLE);
                AppUtils.loadImageOrLogo(this.activity, holder.courseBinding.examLogo, courseModel.getSmall_course_logo());
            } else {
                // Unlike the all layout, a missing small logo hides the logo view instead of
                // loading the app logo.
                holder.courseBinding.examLogo.setVisibility(View.GONE);
            }

            if(AppConfig.isShareEnabled()) {
                holder.courseBinding.shareLayout.setVisibility(View.VISIBLE);
            } else {
                holder.courseBinding.shareLayout.setVisibility(View.GONE);
            }

            Glide.with(this.activity).asGif().load(R.drawable.live_gif).into(holder.courseBinding.liveCourse);
            Glide.with(this.activity).asGif().load(R.drawable.newbatch).into(holder.courseBinding.liveTag);

            // Same free rule as the all layout: price "-10" with isPaid "0".
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                holder.courseBinding.free.setVisibility(View.VISIBLE);
                holder.courseBinding.emiButton.setVisibility(View.GONE);
            } else {
                holder.courseBinding.free.setVisibility(View.GONE);
                holder.courseBinding.emiButton.setVisibility(View.VISIBLE);
            }

            holder.courseBinding.courseButton.setVisibility(View.VISIBLE);
            // Same view-demo rules as the all layout, applied to the category binding.
            if (AppConfig.isViewDemoEnabled()) {
                if (!"1".equals(courseModel.getIsPaid()) && !"0".equals(courseModel.getPrice()) && !courseModel.getPrice().equals("-3")) {
                    holder.courseBinding.emiButton.setVisibility(View.VISIBLE);
                    holder.courseBinding.emiButton.setText(activity.getResources().getString(R.string.view_demo));
                    holder.courseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_now));
                    holder.courseBinding.viewDetails.setVisibility(View.VISIBLE);
                } else {
                    Timber.d("1");
                    holder.courseBinding.viewDetails.setVisibility(View.GONE);
                    holder.courseBinding.emiButton.setVisibility(View.GONE);
                    holder.courseBinding.courseButton.setText(activity.getResources().getString(R.string.view));
                }
            } else if (courseModel.getIsPaid().equals("1")) {
                if (this.purchasedIds.contains(courseModel.getId())) {
                    if (courseModel.getPrice().equals("-3")) {
                        holder.courseBinding.courseButton.setVisibility(View.GONE);
                    }
                    holder.courseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                    holder.courseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                    holder.courseBinding.viewDetails.setVisibility(View.VISIBLE);
                } else {
                    holder.courseBinding.courseButton.setText(activity.getResources().getString(R.string.view_course));
                    holder.courseBinding.viewDetails.setVisibility(View.GONE);
                }

                holder.courseBinding.emiButton.setVisibility(View.GONE);
            } else {
                holder.courseBinding.emiButton.setVisibility(View.GONE);
                if (courseModel.getPrice().equals("-3")) {
                    holder.courseBinding.courseButton.setVisibility(View.GONE);
                }
                holder.courseBinding.courseButton.setBackgroundResource(R.drawable.buy_now);
                holder.courseBinding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
                holder.courseBinding.viewDetails.setVisibility(View.VISIBLE);
            }

            holder.courseBinding.viewDetails.setText(activity.getResources().getString(R.string.view_details));

            holder.courseBinding.free.setOnClickListener(new CourseActionClickListener(this, courseModel, 2));
            holder.courseBinding.emiButton.setOnClickListener(new CourseOptionsListener(this, courseModel, 2));
            holder.courseBinding.courseButton.setOnClickListener(new CourseBuyListener(this, courseModel, 1));
            holder.courseBinding.viewDetails.setOnClickListener(new CourseActionListener3(this, courseModel, 2));
            holder.courseBinding.shareLayout.setOnClickListener(new CourseActionClickListener(this, courseModel, 3));
            holder.courseBinding.courseCardview.setOnClickListener(new ClickDispatcher3(holder, 7));

            // Same live-count rule as the all layout: null or a value of 0 or below hides the live
            // icon.
            if(courseModel.getLiveClassCount() != null && Integer.parseInt(courseModel.getLiveClassCount()) > 0) {
                holder.courseBinding.liveCourse.setVisibility(View.VISIBLE);
            } else {
                holder.courseBinding.liveCourse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Counts the filtered list in the category layout and the given list in the all layout.
     */
    @Override
    public final int getItemCount() {
        return courses.size();
    }

    /**
     * The type is the same for every position, because isAllLayout is fixed for the adapter's
     * life.
     */
    @Override
    public final int getItemViewType(int position) {
        if (isAllLayout) {
            return 0;
        }
        return 1;
    }

    /**
     * Holds exactly one filled binding: allCourseBinding for the all layout or courseBinding for
     * the category layout, with the other left null, so callers must read the one matching
     * isAllLayout.
     */
    public static final class CourseViewHolder extends RecyclerView.ViewHolder {
        public AllCourseBinding allCourseBinding;
        public CourseBinding courseBinding;

        /**
         * Looks up every required child by id before building the binding, so an inflated layout
         * missing any of them fails here with the view's resource name instead of later during
         * binding.
         */
        public CourseViewHolder(View view, Boolean isAllLayout) {
            super(view);

            if (isAllLayout) {
                TextView courseButton = (TextView) requireView(view, R.id.course_button);
                // In the all layout the inflated root is itself the card, so it is cast rather
                // than looked up by id.
                CardView courseCardview = (CardView) view;
                TextView courseInstallment = (TextView) requireView(view, R.id.course_installment);
                TextView coursePrice = (TextView) requireView(view, R.id.course_price);
                TextView emiButton = (TextView) requireView(view, R.id.emi_button);
                ImageView examLogo = (ImageView) requireView(view, R.id.exam_logo);
                TextView feature1 = (TextView) requireView(view, R.id.feature_1);
                TextView feature2 = (TextView) requireView(view, R.id.feature_2);
                TextView feature3 = (TextView) requireView(view, R.id.feature_3);
                TextView feature4 = (TextView) requireView(view, R.id.feature_4);
                TextView feature5 = (TextView) requireView(view, R.id.feature_5);
                TextView free = (TextView) requireView(view, R.id.free);
                // Required in the layout but not kept in the binding
                requireView(view, R.id.image);
                requireView(view, R.id.linearlivetag);
                ImageView liveCourse = (ImageView) requireView(view, R.id.live_course);
                ImageView liveTag = (ImageView) requireView(view, R.id.livetag);
                TextView name = (TextView) requireView(view, R.id.name);
                requireView(view, R.id.share);
                requireView(view, R.id.share_button);
                LinearLayout shareLayout = (LinearLayout) requireView(view, R.id.share_layout);
                requireView(view, R.id.share_tv);
                ImageView thumbnail = (ImageView) requireView(view, R.id.thumbnail);
                TextView viewDetails = (TextView) requireView(view, R.id.view_details);

                AllCourseBinding binding = new AllCourseBinding(courseButton, courseCardview, courseInstallment,
                        coursePrice, emiButton, examLogo, feature1, feature2, feature3, feature4, feature5, free,
                        liveCourse, liveTag, name, shareLayout, thumbnail, viewDetails);

                this.allCourseBinding = binding;
                return;
            } else {
                TextView courseButton = (TextView) requireView(view, R.id.course_button);
                // In the category layout the card is a child found by id, while the root is a
                // LinearLayout.
                CardView courseCardview = (CardView) requireView(view, R.id.course_cardview);
                TextView courseInstallment = (TextView) requireView(view, R.id.course_installment);
                TextView coursePrice = (TextView) requireView(view, R.id.course_price);
                TextView emiButton = (TextView) requireView(view, R.id.emi_button);
                ImageView examLogo = (ImageView) requireView(view, R.id.exam_logo);
                TextView feature1 = (TextView) requireView(view, R.id.feature_1);
                TextView feature2 = (TextView) requireView(view, R.id.feature_2);
                TextView feature3 = (TextView) requireView(view, R.id.feature_3);
                TextView feature4 = (TextView) requireView(view, R.id.feature_4);
                TextView feature5 = (TextView) requireView(view, R.id.feature_5);
                // Required in the layout but not kept in the binding
                requireView(view, R.id.frame);
                TextView free = (TextView) requireView(view, R.id.free);
                ImageView liveCourse = (ImageView) requireView(view, R.id.live_course);
                ImageView liveTag = (ImageView) requireView(view, R.id.livetag);
                TextView mrp = (TextView) requireView(view, R.id.mrp);
                TextView name = (TextView) requireView(view, R.id.name);
                requireView(view, R.id.share);
                LinearLayout shareLayout = (LinearLayout) requireView(view, R.id.share_layout);
                requireView(view, R.id.share_tv);
                ImageView thumbnail = (ImageView) requireView(view, R.id.thumbnail);
                TextView viewDetails = (TextView) requireView(view, R.id.view_details);
                LinearLayout rootLayout = (LinearLayout) view;

                CourseBinding binding = new CourseBinding(courseButton, courseCardview, courseInstallment,
                        coursePrice, emiButton, examLogo, feature1, feature2, feature3, feature4, feature5, free,
                        liveCourse, liveTag, mrp, name, shareLayout, thumbnail, viewDetails);

                this.courseBinding = binding;
                return;
            }
        }

        // Looks up a child view and fails with the missing view's resource name
        private static View requireView(View root, int id) {
            View child = ViewBindings.findChildViewById(root, id);
            if (child == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
            return child;
        }
    }
}
