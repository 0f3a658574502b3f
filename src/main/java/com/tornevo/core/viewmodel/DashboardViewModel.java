package com.tornevo.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.model.FeaturedDiscountDataModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.SocialLinksModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TestimonialsDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback.TestimonialsListener;
import app.callbacks.HomeDataListener;
import app.callbacks.OfferListener;
import app.callbacks.TestimonialListener;
import app.examo.util.UserSession;
import app.listener.StudyPassSliderListener;
import app.network.ApiClient;
import app.ui.CourseListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Home screen data: the banner slider (get/slider, or get/studypass_slider on the study pass
 * screen), testimonials, the study pass teachers (first page kept under STACK_LIST), the featured
 * offers of a course, and the leads of payment attempts.
 */
public class DashboardViewModel extends AndroidViewModel {

    private List<SliderModel> sliderData = new ArrayList<>();

    public DashboardViewModel(@NonNull Application application) {
        super(application);
    }

    public List<SliderModel> getSliderData() {
        return sliderData;
    }

    /** Without refresh, a slider this view model already holds is shown again without a request. */
    public void fetchSliderData(final HomeDataListener listener, boolean refresh) {
        if (!refresh && !sliderData.isEmpty()) {
            listener.setupSlider();
            return;
        }
        ApiClient.getInstance().getApi().fetchSliders("-1", userIdNumber()).enqueue(Reply.of(listener, body -> body.getData() != null, body -> {
            sliderData = body.getData();
            listener.setupSlider();
        }, () -> listener.onBannerEmpty()));
    }

    public void fetchStudyPassSlider(final StudyPassSliderListener listener, boolean refresh) {
        if (!refresh && !sliderData.isEmpty()) {
            listener.onSlidersLoaded(sliderData);
            return;
        }
        ApiClient.getInstance().getApi().getBharatStudySlider("-1", userIdNumber()).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> {
                    sliderData = body.getData();
                    listener.onSlidersLoaded(sliderData);
                }, () -> listener.onSlidersLoaded(new ArrayList<SliderModel>())));
    }

    /** The first page of study pass teachers from the last load; a new list on every call. */
    public ArrayList<StudyPassDataModel> getCachedStackList() {
        ArrayList<StudyPassDataModel> list = readList("STACK_LIST", new TypeToken<ArrayList<StudyPassDataModel>>() {
        });
        return list != null ? list : new ArrayList<StudyPassDataModel>();
    }

    /** One page of study pass teachers (get/teacherlistv2); page counts from 0. */
    public void getStackList(final CourseListener listener, final int page) {
        ApiClient.getInstance().getApi().fetchTeacherList(String.valueOf(page)).enqueue(Reply.of(listener, body -> body.getData() != null, body -> {
            ArrayList<StudyPassDataModel> list = new ArrayList<>(body.getData());
            if (page == 0) {
                AppUtils.getAppPreferences(getApplication()).edit().putString("STACK_LIST", new Gson().toJson(list)).apply();
            }
            listener.onStackListLoaded(list);
        }, () -> listener.onStackListLoaded(new ArrayList<StudyPassDataModel>())));
    }

    /** The social links kept under SOCIAL_LINKS (an empty list when none are kept). */
    public List<SocialLinksModel> getSocialLinks() {
        List<SocialLinksModel> list = readList("SOCIAL_LINKS", new TypeToken<List<SocialLinksModel>>() {
        });
        return list != null ? list : new ArrayList<SocialLinksModel>();
    }

    public void getTestimonials(final TestimonialsListener listener) {
        ApiClient.getInstance().getApi().fetchApprovedTestimonials("-1").enqueue(Reply.of(listener, body -> !AppUtils.isEmptyList(body.getData()),
                body -> listener.showTestimonials(body.getData()), () -> listener.onTestimonialsEmpty()));
    }

    public void getTestimonials(final TestimonialListener listener) {
        ApiClient.getInstance().getApi().fetchApprovedTestimonials("-1").enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.onTestimonialsLoaded(body.getData()), () -> listener.onTestimonialsLoaded(new ArrayList<TestimonialsDataModel>())));
    }

    /** Drops the coupon applied to the purchase in progress (the one PaymentViewModel keeps). */
    public void resetDiscountModel() {
        AppUtils.getAppPreferences(getApplication()).edit().remove(PaymentViewModel.DISCOUNT_KEY).apply();
    }

    /** The featured offer the user picked on a course screen (SELECTED_DISCOUNT_MODEL); null if none. */
    public FeaturedDiscountDataModel getSelectedDiscountModel() {
        String json = AppUtils.getAppPreferences(getApplication()).getString("SELECTED_DISCOUNT_MODEL", "");
        return AppUtils.isBlank(json) ? null : new Gson().fromJson(json, FeaturedDiscountDataModel.class);
    }

    public void getFeaturedDiscountsByCourseId(final OfferListener listener, String courseId, boolean isFolderCourse) {
        Map<String, String> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("userid", UserSession.getInstance().getUserId());
        params.put("folder_wise_course", isFolderCourse ? "1" : "0");
        ApiClient.getInstance().getApi().fetchFeaturedDiscounts(params).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.showFeaturedDiscounts(body.getData()),
                () -> listener.showFeaturedDiscounts(new ArrayList<FeaturedDiscountDataModel>())));
    }

    /** Records a payment attempt or an action on an item (post/insertleadsdata) with its remark. */
    public void insertLeads(String remarks, int itemId, int itemType) {
        ApiClient.getInstance().getApi().postLeadData(UserSession.getInstance().getUserId(), itemId, itemType, remarks)
                .enqueue(new Callback<PaymentResponse>() {
                    @Override
                    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                        Timber.d("insertLeads: %s", response.code());
                    }

                    @Override
                    public void onFailure(Call<PaymentResponse> call, Throwable t) {
                        Timber.d("insertLeads: %s", t.getMessage());
                    }
                });
    }

    /** On sign-out: forgets the home data kept for the user. */
    public void clearData() {
        sliderData = new ArrayList<>();
        AppUtils.getAppPreferences(getApplication()).edit()
                .remove("STACK_LIST")
                .remove("SOCIAL_LINKS")
                .remove("SELECTED_DISCOUNT_MODEL")
                .remove(PaymentViewModel.DISCOUNT_KEY)
                .remove(PaymentViewModel.ORDER_ID_KEY)
                .apply();
    }

    /** On sign-out. This view model keeps no realtime listeners of the user, so none remain. */
    public void removeUserListeners() {
        Timber.d("removeUserListeners: none registered");
    }

    private <T> T readList(String key, TypeToken<T> type) {
        String json = AppUtils.getAppPreferences(getApplication()).getString(key, "");
        return AppUtils.isBlank(json) ? null : new Gson().<T>fromJson(json, type.getType());
    }

    /** The numeric user id the slider calls send; 0 when no user is signed in. */
    private static int userIdNumber() {
        try {
            return Integer.parseInt(UserSession.getInstance().getUserId());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
