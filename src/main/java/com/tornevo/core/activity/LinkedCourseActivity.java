package com.tornevo.core.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import android.util.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseListAdapter;
import app.adapter.UpSellAdapter;
import app.binding.CourseUpsellDialogBinding;
import app.binding.PaymentsDialogBinding;
import app.binding.StudyMaterialBinding;
import app.callback.PaymentResultListener;
import app.callbacks.FolderCourseErrorListener;
import app.listeners.ActionClickListener3;
import app.listeners.CheckoutActivity;
import app.listeners.ClickDispatcher2;
import app.listeners.ClickDispatcher4;
import app.listeners.PaymentClickListener3;
import app.ui.BookOrderDetailFragment;
import billing.BillingFlow;
import dialog.PaymentDialog;
import util.AppUtils;

import com.amplifyframework.devmenu.a_2;
import com.amplifyframework.devmenu.c_2;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.CustomOrderModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PurchaseNotificationModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.viewmodel.CustomPaymentViewModel;

/**
 * The linked courses (get/linked_course_list). A course opens its detail (SliderCourseActivity),
 * or its contents when bought; buying asks about the upsells or the book offered with it, then
 * shows the payment sheet (gateway order, coupon, EMI, Play billing where enabled).
 */
public class LinkedCourseActivity extends CheckoutActivity implements CourseListAdapter.CourseActionListener,
        PaymentResultListener, UpSellAdapter.CourseSelectionListener {
    public static final int REQUEST_CODE = 0;
    public static final int requestCode = REQUEST_CODE;

    // The order view model under the name the payment handlers use for it.
    public CustomPaymentViewModel paymentHelper;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public ProgressBar progressBar;
    public PaymentDialog paymentDialog;
    public PaymentsDialogBinding paymentsBinding;
    public PaymentDialog upSellDialog;
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();
    public BillingFlow playBillingHelper;
    public int bookMode;
    public int selectedType;
    private CourseUpsellDialogBinding upSellBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_linked_course);
        paymentHelper = customPaymentViewModel;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("title"));
        recyclerView = findViewById(R.id.recycler_view);
        noDataLayout = findViewById(R.id.no_data_layout);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progressBar.setVisibility(View.VISIBLE);
        courseViewModel.fetchLinkedCourses().observe(this, this::showCourses);
    }

    /** A failed load arrives as null and shows the empty state, as an empty list does. */
    public void showCourses(CourseResponseModel response) {
        progressBar.setVisibility(View.GONE);
        if (response == null || AppUtils.isEmptyList(response.getData())) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        CourseListAdapter adapter = new CourseListAdapter(this, this, false, this);
        recyclerView.setAdapter(adapter);
        adapter.addCourses(response.getData());
    }

    @Override
    public void onDestroy() {
        for (PaymentDialog open : new PaymentDialog[]{paymentDialog, upSellDialog}) {
            if (open != null && open.isShowing()) {
                open.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    /** A bought course opens its contents; any other its detail. */
    @Override
    public void onCourseClicked(CourseModel course) {
        courseViewModel.setSelectedCourse(course);
        Intent intent;
        if ("1".equals(course.getIsPaid())) {
            intent = new Intent(this, MyCourseActivity.class);
            intent.putExtra("courseid", course.getId());
            intent.putExtra("testid", course.getTest_series_id());
            intent.putExtra("isPurchased", course.getIsPaid());
        } else {
            intent = new Intent(this, SliderCourseActivity.class);
            intent.putExtra("id", course.getId());
        }
        startActivity(intent);
    }

    /** Buys a course: the upsells or the book offered with it are asked about first. */
    @Override
    public void onCourseBought(CourseModel course) {
        prefs.edit().putString("COURSE_INSTALLMENT_MODEL", null).apply();
        AppUtils.savePurchaseNotification(this, new PurchaseNotificationModel(course.getCourseName(), course.getId(),
                course.getCourseThumbnail(), course.getTest_series_id(), PurchaseType.Course));
        if (!AppUtils.isEmptyList(course.getUpSellModelList())) {
            upSellSelectedItems = new ArrayMap<>();
            upSellBinding = CourseUpsellDialogBinding.inflate(getLayoutInflater());
            upSellDialog = new PaymentDialog(this);
            upSellDialog.setContentView(upSellBinding.rootView);
            upSellDialog.setCanceledOnTouchOutside(true);
            UpSellAdapter adapter = new UpSellAdapter(this, course, upSellSelectedItems);
            RecyclerView list = (RecyclerView) upSellBinding.contentView;
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            adapter.differ.submitList(course.getUpSellModelList());
            ((TextView) upSellBinding.labelView).setText("Total Price : ₹ " + course.getPrice());
            upSellBinding.actionView.setOnClickListener(new ClickDispatcher2(this, course, 0));
            upSellDialog.show();
        } else if (AppUtils.hasBook(course)) {
            CourseUpSellModel book = course.getBookModel();
            StudyMaterialBinding choiceBinding = StudyMaterialBinding.inflate(getLayoutInflater());
            PaymentDialog choice = new PaymentDialog(this);
            choice.setContentView(choiceBinding.getRoot());
            choiceBinding.title.setText(book.getTitle());
            choiceBinding.price.setText(book.getPrice());
            choiceBinding.price.setPaintFlags(choiceBinding.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            choiceBinding.discountPrice.setText(book.getDiscountPrice());
            Glide.with(this).load(book.getImage()).placeholder(R.drawable.sample_image_placeholder).into(choiceBinding.image);
            choiceBinding.primaryButton.setOnClickListener(new ActionClickListener3(this, choice, course, 5));
            choiceBinding.secondaryButton.setOnClickListener(new ClickDispatcher4(this, choice, course, 4));
            choice.show();
        } else {
            startPurchase(course);
        }
    }

    /** An upsell is ticked or unticked: the total shown follows the chosen ones' offer prices. */
    @Override
    public void onCourseChecked(CourseUpSellModel item, boolean isChecked, CourseModel course) {
        if (isChecked) {
            upSellSelectedItems.put(item.getId(), item.getDiscountPrice());
        } else {
            upSellSelectedItems.remove(item.getId());
        }
        double total = CourseActivity.amount(course.getPrice());
        for (String price : upSellSelectedItems.values()) {
            total += CourseActivity.amount(price);
        }
        ((TextView) upSellBinding.labelView).setText("Total Price : ₹ " + (total == Math.rint(total) ? String.valueOf((long) total) : String.valueOf(total)));
    }

    public void proceedWithCourse(CourseModel course) {
        startPurchase(course);
    }

    /** The book order screen of the course. */
    public void showBookOrder(CourseModel course) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("courseModel", course);
        arguments.putString("activity", "LinkedCourseActivity");
        BookOrderDetailFragment fragment = new BookOrderDetailFragment();
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment, "BOOK_ORDER_DETAIL")
                .addToBackStack("BOOK_ORDER_DETAIL")
                .commit();
    }

    /**
     * The payment sheet of the course with the chosen upsells: picture and price, the coupon box,
     * the gateway option (creates the order, then the gateway opens), the EMI option when the
     * course has an installment amount and Play billing where enabled.
     */
    public void startPurchase(CourseModel course) {
        paymentViewModel.resetDiscountModel();
        double price = CourseActivity.amount(course.getPrice());
        for (String upSellPrice : upSellSelectedItems.values()) {
            price += CourseActivity.amount(upSellPrice);
        }
        CustomOrderModel orderModel = new CustomOrderModel(Integer.parseInt(course.getId()), "0", PurchaseType.Course.getKey(),
                String.valueOf(price), "0", "0", course.getCourseName());
        paymentsBinding = PaymentsDialogBinding.inflate(getLayoutInflater());
        paymentDialog = new PaymentDialog(this);
        paymentDialog.setContentView(paymentsBinding.root);
        paymentDialog.setCanceledOnTouchOutside(true);
        AppUtils.setPaymentDetails(paymentsBinding, new PaymentDetailsModel(course.getPriceKicker(), course.getCourseThumbnail()),
                course.getCourseName(), price);
        paymentsBinding.razorpayLayout.setVisibility(View.VISIBLE);
        paymentsBinding.razorpayLayout.setOnClickListener(new PaymentClickListener3(this, orderModel, 0));
        String installment = course.getInstallmentAmount();
        boolean hasInstallment = !AppUtils.isBlank(installment) && !"-1".equals(installment) && !"0".equals(installment);
        paymentsBinding.bharatxLayout.setVisibility(hasInstallment ? View.VISIBLE : View.GONE);
        paymentsBinding.bharatxLayout.setOnClickListener(new ClickDispatcher4(this, course, orderModel));
        boolean playBilling = AppUtils.isPlayBillingEnabled(userSession);
        paymentsBinding.playBilling.setVisibility(playBilling ? View.VISIBLE : View.GONE);
        if (playBilling && playBillingHelper == null) {
            playBillingHelper = new BillingFlow(this, new FolderCourseErrorListener() {
                @Override
                public void onPaymentError(String message) {
                    Toast.makeText(LinkedCourseActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
        paymentsBinding.playBilling.setOnClickListener(new c_2(this, 17));
        paymentsBinding.applyCoupon.setVisibility(paymentViewModel.isDiscountEnabled() ? View.VISIBLE : View.GONE);
        paymentsBinding.applyCoupon.setOnClickListener(new a_2(this, 14));
        paymentsBinding.submitCoupon.setOnClickListener(new PaymentClickListener3(this, orderModel, 1));
        paymentDialog.show();
    }

    /** The order is created: the gateway opens for it. */
    @Override
    public void startOrder(CustomOrderModel order) {
        startCoursePayment(this, order.getItemId(), order.getItemType(), order.getItemName(),
                CourseActivity.amount(paymentViewModel.getTransactionPrice(order.getPrice())),
                Integer.parseInt(order.isStudyMaterialSelected()), Integer.parseInt(order.isBookSelected()));
    }

    @Override
    public void showCouponResult(DiscountModel discountModel) {
        if (paymentsBinding != null) {
            showCouponResult(paymentsBinding, discountModel);
        }
    }

    @Override
    public void onCouponError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
