/*
 * Serves the course screens from one Android view model. Each fetch enqueues a Retrofit call and
 * reports to the listener, fragment or host passed in, and many also store their result as JSON in
 * the app preferences through keep. read, keptCourses and the selection getters turn that JSON
 * back into objects. Prices are summed from course fields and the ticked up-sells. Purchases go
 * through startOrder, which creates the gateway order and then asks the checkout activity to open
 * the gateway. The only in-memory state is the Google Drive reply LiveData and the teacher's
 * Google Drive course list.
 */
package com.tornevo.core.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseUpSellModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.callback.CategorizedCourseCallback;
import app.callbacks.CategorizedCourseListener;
import app.callbacks.CourseListener2;
import app.callbacks.PaymentCallbacks;
import app.callbacks.TeacherCourseListener;
import app.examo.util.UserSession;
import app.listeners.CheckoutActivity;
import app.listeners.CourseListView2;
import app.network.ApiClient;
import app.ui.CourseDetailView;
import app.ui.CourseListener;
import app.ui.CourseSubCategoryView;
import app.ui.GoogleDriveCourseFragment;
import app.ui.InstructorFragment;
import callbacks.TeacherCourseCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import util.AppUtils;

/**
 * Courses: the catalogue lists (all, subscription, free, featured, by class, by teacher, a study
 * pass's), the user's courses, categories and sub-categories, Google Drive courses, the course
 * picked, demo requests, free enrolment and the gateway order of a purchase.
 * <p>
 * Lists are kept in the app preferences, so a screen can show them before they load again; what
 * a screen picks is kept there too (SELECTED_COURSE, ...), for the screen that opens next holds
 * another instance.
 */
public class CourseViewModel extends AndroidViewModel {

    // The item type combo offers are bought and their coupons checked with.
    static final int COMBO_ITEM_TYPE = 4;

    /**
     * Preference keys under which each list is stored as JSON. The getters read back with the same
     * key, so renaming one hides what was stored until the next successful load.
     */
    private static final String ALL = "ALL_COURSE_LIST";
    private static final String SUBSCRIPTION = "SUBSCRIPTION_COURSE_LIST";
    private static final String MY = "MY_COURSE_LIST";
    private static final String STACKED = "STACKED_COURSE_LIST";
    private static final String FEATURED = "FEATURED_COURSE_LIST";
    private static final String CATEGORIES = "COURSE_CATEGORY_LIST";
    private static final String GD_COURSES = "ALL_GD_COURSE_LIST";

    /**
     * The generic list type Gson needs to rebuild a List of CourseModel; with a plain List class
     * it would return maps instead of CourseModel objects.
     */
    private static final Type COURSES = new TypeToken<List<CourseModel>>() {
    }.getType();

    /**
     * Holds the last Google Drive reply: getAllGDCourses sets it and getGDSubCategorizedList
     * follows it. It is null before the first load and after an unsuccessful one.
     */
    private final MutableLiveData<GoogleDriveCourseListResponse> gdCourses = new MutableLiveData<>();
    /**
     * Set only by fetchAllGDCoursesbyTeacherId, so getAllTeacherGDCourse returns an empty list
     * until that call has delivered data in this instance.
     */
    private List<GoogleDriveCourseModel> teacherGDCourses = new ArrayList<>();

    /**
     * AndroidViewModel keeps the Application, which prefs and the string lookups use, so no
     * screen's activity is held for string or preference work.
     */
    public CourseViewModel(@NonNull Application application) {
        super(application);
    }

    private SharedPreferences prefs() {
        return AppUtils.getAppPreferences(getApplication());
    }

    /**
     * A missing or blank entry returns null without parsing; the callers supply their own empty
     * default. The caller chooses T, so it must match the type that was stored under the key.
     */
    private <T> T read(String key, Type type) {
        String json = prefs().getString(key, "");
        return AppUtils.isBlank(json) ? null : new Gson().<T>fromJson(json, type);
    }

    private void keep(String key, Object value) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // a read straight after sees the new value.
        prefs().edit().putString(key, new Gson().toJson(value)).apply();
    }

    private List<CourseModel> keptCourses(String key) {
        List<CourseModel> list = read(key, COURSES);
        return list != null ? list : new ArrayList<CourseModel>();
    }

    // ---- course lists ----

    public List<CourseModel> getAllCourse() {
        // Each call parses a fresh list from preferences; the result is empty when nothing is
        // stored.
        return keptCourses(ALL);
    }

    public List<CourseModel> getSubscriptionCourses() {
        return keptCourses(SUBSCRIPTION);
    }

    public List<CourseModel> getMyCourse() {
        return keptCourses(MY);
    }

    public boolean isMyCoursePresent() {
        // Parses the whole stored list only to test it. It reflects the last fetchMyCourses that
        // delivered data, not the server's current state.
        return !getMyCourse().isEmpty();
    }

    public List<CourseModel> getFeaturedNormalCourses() {
        return keptCourses(FEATURED);
    }

    /** The courses of one exam category (its id or name, as the course lists it). */
    public List<CourseModel> getCategoryCourses(String category) {
        // Filters the stored full list, so it stays empty until fetchAllCourses has stored one.
        return inCategory(getAllCourse(), category);
    }

    public List<CourseModel> getSubcriptionCategoryCourses(String category) {
        return inCategory(getSubscriptionCourses(), category);
    }

    public List<CourseModel> getStudyPassCategoryCourses(String category) {
        // Uses the list stored by fetchStackedCourses, which holds only the last study pass
        // loaded.
        return inCategory(keptCourses(STACKED), category);
    }

    /**
     * A course matches when its exam category equals the name ignoring case, or when the name is
     * one of its comma-separated categories. A null category matches nothing and gives an empty
     * list. Example: "neet" matches a course whose categories are "JEE, NEET", but not one whose
     * categories are only "NEET-PG".
     */
    private static List<CourseModel> inCategory(List<CourseModel> courses, String category) {
        List<CourseModel> result = new ArrayList<>();
        for (CourseModel course : courses) {
            if (category != null && (category.equalsIgnoreCase(course.getExamCategory()) || listed(course.getCategories(), category))) {
                result.add(course);
            }
        }
        return result;
    }

    private static boolean listed(String commaList, String value) {
        if (AppUtils.isBlank(commaList)) {
            return false;
        }
        // Each piece is trimmed before comparing, so spaces after the commas do not matter.
        for (String item : commaList.split(",")) {
            if (item.trim().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** get/courselist */
    public void fetchAllCourses(CategorizedCourseListener listener) {
        // A plain list, not a subscription one, so an empty reply also triggers showNoCourses.
        ApiClient.getInstance().getApi().fetchAllCourses().enqueue(coursesCallback(ALL, listener, false));
    }

    /** get/courselistsubscription; the screen gets them as subscription courses. */
    public void fetchSubscriptionCourses(CategorizedCourseListener listener) {
        // Stored under its own key and always sent to showSubscriptionCourses, even when the list
        // is empty.
        ApiClient.getInstance().getApi().fetchSubscriptionCourses().enqueue(coursesCallback(SUBSCRIPTION, listener, true));
    }

    /** The courses of one class (get/courselist?exam_id). */
    public void fetchAllCoursesByClass(int classNumber, CategorizedCourseListener listener) {
        // A null key means the by-class, free and by-class my-course lists are shown but never
        // stored, so they cannot overwrite the full lists stored by the other fetches.
        ApiClient.getInstance().getApi().fetchCoursesByExam(classNumber).enqueue(coursesCallback(null, listener, false));
    }

    /** get/freecourselist */
    public void fetchFreeCourseList(CategorizedCourseListener listener) {
        ApiClient.getInstance().getApi().fetchFreeCourseList().enqueue(coursesCallback(null, listener, false));
    }

    /** The user's courses (get/mycoursev2). */
    public void fetchMyCourses(CategorizedCourseListener listener) {
        // Stored under MY_COURSE_LIST, the key getMyCourse and isMyCoursePresent read.
        ApiClient.getInstance().getApi().fetchMyCourses(UserSession.getInstance().getUserId())
                .enqueue(coursesCallback(MY, listener, false));
    }

    /** The user's courses (get/mycoursev2), for a screen that needs them before its list. */
    public LiveData<CourseResponseModel> getMyCourses() {
        // This method stores nothing itself, so only fetchMyCourses updates the list getMyCourse
        // reads.
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchMyCourses(UserSession.getInstance().getUserId()));
    }

    public void fetchMyCoursesByClass(int classNumber, CategorizedCourseListener listener) {
        ApiClient.getInstance().getApi().fetchMyCoursesByExam(UserSession.getInstance().getUserId(), classNumber)
                .enqueue(coursesCallback(null, listener, false));
    }

    /** The courses of a study pass, from the study pass's own server. */
    public void fetchStackedCourses(CategorizedCourseListener listener, String apiUrl, String studyPassId) {
        // The result replaces the previous study pass's stored list, so only one study pass's
        // courses are kept at a time.
        ApiClient.getInstance().getApi().fetchCoursesByUrl(apiUrl, studyPassId).enqueue(coursesCallback(STACKED, listener, false));
    }

    /** Delivers a course list to the screen, keeping it under key (when given). */
    private Reply<CourseResponseModel> coursesCallback(final String key, final CategorizedCourseListener listener, final boolean subscription) {
        // A body is usable only when its data is non-null; the usable list is then stored under
        // key, when one is given, and handed on. dismiss clears progress only for listeners that
        // are also PaymentCallbacks. Subscription lists go to showSubscriptionCourses whatever
        // their size. Other lists go to showCourses, followed by showNoCourses when empty, so the
        // screen receives the empty list too.
        return Reply.of(listener, () -> dismiss(listener), body -> body.getData() != null, body -> {
            List<CourseModel> courses = body.getData();
            if (key != null) {
                keep(key, courses);
            }
            if (subscription) {
                listener.showSubscriptionCourses(courses);
            } else if (courses.isEmpty()) {
                listener.showCourses(courses);
                listener.showNoCourses();
            } else {
                listener.showCourses(courses);
            }
        }, body -> {
            // body can be null here, as the check shows; message then falls back to the
            // no-response text.
            listener.showMessage(message(body != null ? body.getMessage() : null));
            listener.showLoadError();
        }, () -> listener.showLoadError());
    }

    /** The featured courses of the home screen (get/featuredcourselist). */
    public void getFeaturedNormalCourses(final CourseListener2 listener) {
        // Only a usable body has an action: it is stored under FEATURED and shown. The other two
        // handlers are null.
        ApiClient.getInstance().getApi().fetchFeaturedCourses("-1").enqueue(Reply.of(listener, null, body -> body.getData() != null, body -> {
            keep(FEATURED, body.getData());
            listener.showFeaturedCourses(body.getData());
        }, null, null));
    }

    /** A teacher's courses (get/course_by_teacher_id) on the instructor screen. */
    public void getInstructorCourses(final InstructorFragment fragment, String teacherId) {
        // A null or empty list counts as unusable, so the fragment hides its course section rather
        // than showing an empty one.
        ApiClient.getInstance().getApi().fetchCoursesByTeacher(teacherId).enqueue(Reply.of(fragment, body -> !AppUtils.isEmptyList(body.getData()),
                body -> fragment.showCourses(body.getData()), () -> fragment.hideCourses()));
    }

    /** A teacher's paid courses (get/course_by_teacher_id). */
    public void fetchAllCoursesByTeacherId(TeacherCourseCallback callback, String teacherId) {
        ApiClient.getInstance().getApi().fetchPaidCoursesByTeacher(teacherId).enqueue(teacherCoursesCallback(callback));
    }

    /** Teachers' paid courses of the given list (get/courselist?endpoint). */
    public void fetchAllCoursesByParam(TeacherCourseCallback callback, String param) {
        ApiClient.getInstance().getApi().fetchTeacherPaidCourses(param).enqueue(teacherCoursesCallback(callback));
    }

    private static Reply<TeacherPaidCourseResponseModel> teacherCoursesCallback(final TeacherCourseCallback callback) {
        // A reply without data, or a failed call, gives the callback an empty list.
        return Reply.of(callback, body -> body.getData() != null, body -> callback.showTeacherCourses(body.getData()),
                () -> callback.showTeacherCourses(new ArrayList<TeacherPaidCourseModel>()));
    }

    // ---- categories ----

    public List<CourseCategoryItem> getCourseCategoriesFromCache() {
        // An anonymous TypeToken subclass keeps the element type, so Gson rebuilds
        // CourseCategoryItem objects.
        List<CourseCategoryItem> list = read(CATEGORIES, new TypeToken<List<CourseCategoryItem>>() {
        }.getType());
        return list != null ? list : new ArrayList<CourseCategoryItem>();
    }

    /** get/coursecategories, kept for the course screens. */
    public void fetchCategories() {
        ApiClient.getInstance().getApi().fetchCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
            @Override
            public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The categories are only stored, not handed to any screen. A failed load
                    // leaves the previously stored categories for getCourseCategoriesFromCache.
                    keep(CATEGORIES, response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                Timber.d("fetchCategories: %s", t.getMessage());
            }
        });
    }

    /** The categories of the categorized course screen (get/course_multiple_categories), kept under ALL_CATEGORIZED_COURSE_LIST. */
    public void fetchCategorizedCourseList(final CategorizedCourseCallback callback) {
        // loadCategories runs whether or not data arrived, so the screen reads whatever is stored,
        // from this load or an earlier one.
        ApiClient.getInstance().getApi().fetchMultipleCategories().enqueue(Reply.of(callback, body -> body.getData() != null, body -> {
            keep("ALL_CATEGORIZED_COURSE_LIST", body.getData());
            callback.loadCategories();
        }, () -> callback.loadCategories()));
    }

    /** The categories of a study pass, from the study pass's own server. */
    public void fetchStackedCategories(String apiUrl, final CourseListener listener) {
        // Nothing is stored; missing data or a failed call gives an empty category list.
        ApiClient.getInstance().getApi().fetchCourseCategoriesByUrl(apiUrl).enqueue(Reply.of(listener, body -> body.getData() != null,
                body -> listener.onStackCategoriesLoaded(body.getData()),
                () -> listener.onStackCategoriesLoaded(new ArrayList<CourseCategoryItem>())));
    }

    /** The sub-categories of a category (get/coursesubcategories_by_exam). */
    public LiveData<CourseSubCategoryResponse> getCategory(String categoryId) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchCourseSubCategories(categoryId));
    }

    // ---- single loads, observed by the screens ----

    /** The course by id (get/course_by_id); null when it cannot be loaded. */
    public LiveData<CourseResponseModel> fetchCourseById(String courseId) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchCourseById(courseId));
    }

    /** The linked courses (get/linked_course_list, all of them). */
    public LiveData<CourseResponseModel> fetchLinkedCourses() {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchLinkedCourses("-1"));
    }

    /** The offline centres (get/zoomcategory). */
    public LiveData<OfflineCentersResponse> getOfflineCenters() {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchOfflineCenters());
    }

    /** The courses of an offline centre (get/zoomcategory_courselist). */
    public LiveData<OfflineCenterCourseResponse> getOfflineCenterCourses(String centerName) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchOfflineCenterCourses(centerName));
    }

    /** The teachers (get/teacherlist, all of them). */
    public LiveData<InstructorResponseModel> getInstructors() {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchInstructors("-1"));
    }

    // ---- Google Drive courses ----

    /** All Google Drive courses (get/google_drive_course_list); without refresh, those already loaded. */
    public LiveData<GoogleDriveCourseListResponse> getAllGDCourses(boolean refresh) {
        // Without refresh, a value already loaded is reused and no call is made. A null value,
        // from never loading or from an unsuccessful last load, always starts a new call.
        if (refresh || gdCourses.getValue() == null) {
            ApiClient.getInstance().getApi().fetchGoogleDriveCourses().enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        keep(GD_COURSES, response.body().getData());
                    }
                    // setValue is allowed here because Retrofit calls back on the main thread on
                    // Android. An unsuccessful HTTP reply posts null. A successful one posts its
                    // body even when data is null, though nothing is stored then.
                    gdCourses.setValue(response.isSuccessful() ? response.body() : null);
                }

                @Override
                public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                    Timber.d("getAllGDCourses: %s", t.getMessage());
                    gdCourses.setValue(null);
                }
            });
        }
        return gdCourses;
    }

    /**
     * The Google Drive courses kept from the last load, then those of each new load (the list may
     * arrive after the page asks); the screen filters them by sub-category.
     */
    public LiveData<List<GoogleDriveCourseModel>> getGDSubCategorizedList(String category) {
        // Starts from the list in preferences so the page has rows at once. Each later gdCourses
        // value with data replaces it, while null values from failed loads are ignored and the
        // current list stays.
        List<GoogleDriveCourseModel> kept = read(GD_COURSES, new TypeToken<List<GoogleDriveCourseModel>>() {
        }.getType());
        MediatorLiveData<List<GoogleDriveCourseModel>> list = new MediatorLiveData<>();
        list.setValue(kept != null ? kept : new ArrayList<GoogleDriveCourseModel>());
        // addSource observes gdCourses only while the returned mediator has an active observer. A
        // value gdCourses already holds is delivered as soon as the mediator becomes active,
        // replacing the stored list.
        list.addSource(gdCourses, loaded -> {
            if (loaded != null && loaded.getData() != null) {
                list.setValue(loaded.getData());
            }
        });
        return list;
    }

    /** The sub-categories of a Google Drive category (get/gdcoursesubcategories_by_exam). */
    public LiveData<CourseSubCategoryResponse> getGDCategory(String categoryId) {
        return LiveResponse.of(ApiClient.getInstance().getApi().fetchDriveSubCategories(categoryId));
    }

    /** The Google Drive categories (get/gdcoursecategories_by_id), kept under ALL_GD_CATEGORIES_LIST. */
    public void fetchGDCategories() {
        // The categories are only stored; a failed load keeps the earlier list under the same key.
        ApiClient.getInstance().getApi().fetchDriveCategories().enqueue(new Callback<CourseCategoriesModel>() {
            @Override
            public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    keep("ALL_GD_CATEGORIES_LIST", response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                Timber.d("fetchGDCategories: %s", t.getMessage());
            }
        });
    }

    public List<GoogleDriveCourseModel> getAllTeacherGDCourse() {
        return teacherGDCourses;
    }

    /** A teacher's Google Drive courses (get/gdcourse_by_teacher_id). */
    public void fetchAllGDCoursesbyTeacherId(final CourseSubCategoryView view, String teacherId) {
        // A usable list replaces teacherGDCourses. An empty one calls onEmptyList and then still
        // goes to showCourses, so the view receives the empty list. A reply without data and a
        // failed call both show the no-network state.
        ApiClient.getInstance().getApi().fetchDriveCoursesByTeacher(teacherId).enqueue(Reply.of(view, () -> view.hideRefresh(),
                body -> body.getData() != null, body -> {
                    teacherGDCourses = body.getData();
                    if (teacherGDCourses.isEmpty()) {
                        view.onEmptyList();
                    }
                    view.showCourses(teacherGDCourses);
                }, body -> view.showNoNetwork(), () -> view.showNoNetwork()));
    }

    // ---- selections ----

    public void setSelectedCourse(CourseModel course) {
        keep("SELECTED_COURSE", course);
    }

    public CourseModel getSelectedCourseModel() {
        // Returns null when nothing has been picked. Each call parses a new object, so changes
        // made to it are not seen elsewhere until setSelectedCourse stores it again.
        return read("SELECTED_COURSE", CourseModel.class);
    }

    /** Hands the picked course to the detail screen at once. */
    public void getSelectedCourse(CourseListView2 view) {
        // The pick is passed on as read, null included.
        view.showCourseDetails(getSelectedCourseModel());
    }

    /** The offline centre course picked, kept under SELECTED_OFFLINE_COURSE. */
    public void setSelectedOfflineCourse(OfflineCenterCourseModel course) {
        keep("SELECTED_OFFLINE_COURSE", course);
    }

    /**
     * Overloads that only store the pick; which one runs is decided by the argument's type.
     */
    public void selectCourse(OfflineCenterCourseModel course) {
        setSelectedOfflineCourse(course);
    }

    public void selectCourse(CourseModel course) {
        setSelectedCourse(course);
    }

    public void setSelectedGDCourse(GoogleDriveCourseModel course) {
        keep("SELECTED_GD_COURSE", course);
    }

    /** Shows the picked Google Drive course on its detail screen. */
    public void getSelectedGDCourse(GoogleDriveCourseFragment fragment) {
        // Returns quietly when nothing is picked. Each view is set only when the fragment has it
        // bound.
        GoogleDriveCourseModel course = read("SELECTED_GD_COURSE", GoogleDriveCourseModel.class);
        if (course == null) {
            return;
        }
        // The model is assigned before any view is touched, so the fragment holds it even when no
        // views are bound yet.
        fragment.courseModel = course;
        if (fragment.titleView != null) {
            fragment.titleView.setText(course.getTitle());
        }
        if (fragment.nameView != null) {
            fragment.nameView.setText(course.getTitle());
        }
        if (fragment.priceView != null) {
            fragment.priceView.setText(course.getPrice());
        }
        if (fragment.teacherNameView != null) {
            fragment.teacherNameView.setText(course.getTeacherName());
        }
        // Glide needs a context, so no image loads while the fragment is detached; a blank URL is
        // skipped as well.
        if (fragment.getContext() != null) {
            if (fragment.thumbnailView != null && !AppUtils.isBlank(course.getThumbnail())) {
                Glide.with(fragment.getContext()).load(course.getThumbnail()).into(fragment.thumbnailView);
            }
            if (fragment.teacherImageView != null && !AppUtils.isBlank(course.getTeacherImage())) {
                Glide.with(fragment.getContext()).load(course.getTeacherImage()).into(fragment.teacherImageView);
            }
        }
    }

    public void setSelectedTeacherCourse(TeacherPaidCourseModel course) {
        keep("SELECTED_TEACHER_COURSE", course);
    }

    public void getSelectedTeacherCourse(CourseDetailView view) {
        // Passes null when no teacher course has been picked.
        view.showCourse(read("SELECTED_TEACHER_COURSE", TeacherPaidCourseModel.class));
    }

    public void getSelectedTeacherCourse(TeacherCourseListener listener) {
        listener.showCourseDetails(read("SELECTED_TEACHER_COURSE", TeacherPaidCourseModel.class));
    }

    /** Kept under SELECTED_INSTRUCTOR, where the instructor list also looks. */
    public void setSelectedInstructor(InstructorDataItem instructor) {
        keep("SELECTED_INSTRUCTOR", instructor);
    }

    /** Shows the picked instructor's name and picture on the instructor screen. */
    public void getSelectedInstructor(InstructorFragment fragment) {
        InstructorDataItem instructor = read("SELECTED_INSTRUCTOR", InstructorDataItem.class);
        if (instructor == null) {
            return;
        }
        if (fragment.nameView != null) {
            fragment.nameView.setText(instructor.getName());
        }
        // The picture loads only with a bound view, an attached fragment and a non-blank URL; the
        // name is set regardless.
        if (fragment.pictureView != null && fragment.getContext() != null && !AppUtils.isBlank(instructor.getPicture())) {
            Glide.with(fragment.getContext()).load(instructor.getPicture()).into(fragment.pictureView);
        }
    }

    // ---- prices ----

    /** The course price plus the study material and the book when chosen (1), at their offered price. */
    public String getFullPrice(CourseModel course, int studyMaterialSelected, int bookSelected) {
        // Example: price "₹499", study material chosen (1) at discount "99", book not chosen (0),
        // and one ticked up-sell priced "50" with a blank discount. That gives 499 + 99 + 50 =
        // 648, which formatAmount then turns into the returned string.
        double total = number(course.getPrice());
        // Only the value 1 counts as chosen; 0 or any other value adds nothing.
        if (studyMaterialSelected == 1) {
            total += upSellPrice(course.getStudyMaterial());
        }
        if (bookSelected == 1) {
            total += upSellPrice(course.getBookModel());
        }
        // The up-sells of this course ticked on its up-sell list.
        Map<String, String> ticked = upsellItems(AppUtils.getAppPreferences(getApplication()));
        // A course without an up-sell list adds nothing. Only items whose id is a key in the
        // stored map count, and their price comes from the course's own item, not from the map's
        // value.
        for (CourseUpSellModel item : course.getUpSellModelList() != null ? course.getUpSellModelList() : new ArrayList<CourseUpSellModel>()) {
            total += ticked != null && ticked.containsKey(item.getId()) ? upSellPrice(item) : 0d;
        }
        return PaymentViewModel.formatAmount(total);
    }

    public double getTotalPriceInDouble(CourseModel course, int bookSelected, int studyMaterialSelected) {
        // The parameter order differs from getFullPrice, book before study material, and the two
        // are swapped back here. The formatted string is parsed again, so formatAmount must
        // produce text Double.parseDouble accepts.
        return Double.parseDouble(getFullPrice(course, studyMaterialSelected, bookSelected));
    }

    private static double upSellPrice(CourseUpSellModel item) {
        if (item == null) {
            return 0d;
        }
        // A non-blank discount price wins over the list price: price "200" with discount "150"
        // gives 150.
        return !AppUtils.isBlank(item.getDiscountPrice()) ? number(item.getDiscountPrice()) : number(item.getPrice());
    }

    private static double number(String value) {
        try {
            // Strips an "EMI - " prefix and the rupee sign, so "EMI - ₹1500" becomes 1500.0. Null,
            // blank or any other unparsable text gives 0 instead of throwing.
            return Double.parseDouble(value.replace("EMI - ", "").replace("₹", "").trim());
        } catch (RuntimeException e) {
            return 0d;
        }
    }

    // ---- purchases ----

    /** Enrols the user in a free course (post/add_freecourse_in_purchases). */
    public void buyCourseForFree(final PaymentCallbacks host, String courseId) {
        // A body status of 200 calls onTransactionSuccess. Other statuses toast the server message
        // or the no-response text, and a failed call toasts the server-not-responding text.
        host.showProgress();
        ApiClient.getInstance().getApi().addFreeCourseToPurchases(String.valueOf(PurchaseType.Course.getKey()), courseId, "0")
                .enqueue(Reply.of(host, () -> host.dismissProgress(), body -> body.getStatus() == 200,
                        body -> host.onTransactionSuccess(), body -> toast(host, message(body != null ? body.getMessage() : null)),
                        () -> toast(host, getApplication().getString(R.string.server_not_responding))));
    }

    public void callPaymentApi(PaymentCallbacks host, CourseModel course, int isExtended, int studyMaterialSelected, int bookSelected) {
        // An id that is not a whole number goes out as item id 0, through parseId. This charge
        // includes the chosen study material, book and ticked up-sells; the teacher and Google
        // Drive overloads below charge only the item's own price.
        callPaymentApi(host, parseId(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                PaymentViewModel.transactionPrice(getApplication(), getFullPrice(course, studyMaterialSelected, bookSelected)),
                null, isExtended, studyMaterialSelected, bookSelected);
    }

    public void callPaymentApi(PaymentCallbacks host, TeacherPaidCourseModel course, int isExtended, int studyMaterialSelected, int bookSelected) {
        callPaymentApi(host, parseId(course.getId()), PurchaseType.Course.getKey(), course.getCourseName(),
                PaymentViewModel.transactionPrice(getApplication(), course.getPrice()), null, isExtended, studyMaterialSelected, bookSelected);
    }

    /** Google Drive courses are bought as item type 6, the type their coupons are checked with. */
    public void callPaymentApi(PaymentCallbacks host, GoogleDriveCourseModel course, int isExtended, int studyMaterialSelected, int bookSelected) {
        callPaymentApi(host, parseId(course.getId()), 6, course.getTitle(),
                PaymentViewModel.transactionPrice(getApplication(), course.getPrice()), null, isExtended, studyMaterialSelected, bookSelected);
    }

    /**
     * Creates the gateway order (post/createorderv2) with the applied coupon, the referral credits,
     * the chosen upsells, installments and plan, then opens the gateway from the host activity.
     * price is what the user pays; activity is the one the gateway opens over (the host's own
     * when null).
     */
    public void callPaymentApi(final PaymentCallbacks host, final int itemId, final int itemType, final String title,
                               final String price, final Activity activity, int isExtended,
                               final int studyMaterialSelected, final int bookSelected) {
        startOrder(getApplication(), host, itemId, itemType, title, price, activity, isExtended, studyMaterialSelected, bookSelected);
    }

    /** A combo offer: its id and the price to pay. */
    public void callPaymentApi(PaymentCallbacks host, int comboId, String price, Activity activity, int isExtended,
                               int studyMaterialSelected, int bookSelected) {
        // Combo offers pass an empty title, which reaches the gateway as given.
        startOrder(getApplication(), host, comboId, COMBO_ITEM_TYPE, "", price, activity, isExtended, studyMaterialSelected, bookSelected);
    }

    /** The order and gateway of callPaymentApi, shared with PaymentViewModel. */
    static void startOrder(final Context context, final PaymentCallbacks host, final int itemId, final int itemType,
                           final String title, final String price, final Activity activity, int isExtended,
                           final int studyMaterialSelected, final int bookSelected) {
        // Everything beyond the arguments is read from preferences and the session at call time.
        // The coupon, price plan, up-sells and installments must therefore be stored before this
        // runs. A plan id of "-1" is sent when none is stored.
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        String userId = UserSession.getInstance().getUserId();
        String coupon = PaymentViewModel.couponCode(context);
        String credits = AppUtils.getReferralCreditsText(prefs);
        String planId = prefs.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1");
        host.showProgress();
        Call<RazorPayOrderModel> order;
        // A non-zero isExtended takes the V2 order call, which sends the coupon, credits,
        // material, book, extension flag and plan, but no up-sells, installments, store quantity
        // or study pass.
        if (isExtended != 0) {
            order = ApiClient.getInstance().getApi().createRazorPayOrderV2(userId, itemId, itemType, coupon, credits,
                    String.valueOf(studyMaterialSelected), String.valueOf(bookSelected), String.valueOf(isExtended), planId);
        } else {
            Map<String, String> upsells = upsellItems(prefs);
            boolean hasUpsells = !AppUtils.isEmptyMap(upsells);
            // Installments are sent only when an installment model is stored; otherwise an empty
            // string goes out.
            String installments = AppUtils.isBlank(prefs.getString("COURSE_INSTALLMENT_MODEL", "")) ? "" : AppUtils.getSelectedInstallments();
            StudyPassDataModel studyPass = AppUtils.hasSelectedStudyPass() ? AppUtils.getSelectedStudyPass() : null;
            // A store order is for the copies chosen on the product page, whose total the gateway is handed.
            StoreOrderModel storeOrder = host instanceof StoreActivity ? ((StoreActivity) host).storeOrderModel : null;
            // When up-sells are stored, both their joined ids and the whole map as JSON are sent;
            // otherwise both are empty strings.
            order = ApiClient.getInstance().getApi().createRazorPayOrder(userId, itemId, itemType, coupon, credits,
                    String.valueOf(studyMaterialSelected), String.valueOf(bookSelected),
                    hasUpsells ? AppUtils.joinKeys(upsells) : "", hasUpsells ? new Gson().toJson(upsells) : "",
                    installments, planId, storeOrder != null ? storeOrder.getQuantity() : "", studyPass != null ? studyPass.getId() : "");
        }
        // On status 200 the order id from data is saved before the gateway opens, so it is stored
        // even when no checkout activity is found. A host that is neither a CheckoutActivity nor a
        // fragment inside one gets the order but no gateway. The gateway amount is the price
        // parsed by number.
        order.enqueue(Reply.of(host, () -> host.dismissProgress(), body -> body.getStatus() == 200, body -> {
            PaymentViewModel.saveOrderId(context, body.getData());
            CheckoutActivity checkout = checkoutActivity(host);
            if (checkout != null) {
                checkout.startCoursePayment(activity != null ? activity : checkout, itemId, itemType, title,
                        number(price), studyMaterialSelected, bookSelected);
            }
        }, body -> toast(host, body != null ? body.getMessage() : context.getString(R.string.error_payment_init)),
                () -> toast(host, context.getString(R.string.error_payment_init))));
    }

    /** The up-sells ticked for the course being bought (id to price), or null when none are kept. */
    private static Map<String, String> upsellItems(SharedPreferences prefs) {
        // Returns null when nothing is stored. getFullPrice checks for null and startOrder checks
        // isEmptyMap before using the result.
        String upsellJson = prefs.getString("COURSE_UPSELL_ITEMS", "");
        return AppUtils.isBlank(upsellJson) ? null : new Gson().<Map<String, String>>fromJson(upsellJson,
                new TypeToken<Map<String, String>>() {
                }.getType());
    }

    /** The activity that opens the gateway: the host itself, or the activity of a host screen. */
    private static CheckoutActivity checkoutActivity(Object host) {
        if (host instanceof CheckoutActivity) {
            return (CheckoutActivity) host;
        }
        if (host instanceof Fragment && ((Fragment) host).getActivity() instanceof CheckoutActivity) {
            return (CheckoutActivity) ((Fragment) host).getActivity();
        }
        return null;
    }

    // ---- demo and access requests ----

    /** Asks for a demo of the course for this phone number (post/request_demo); a demo code is sent to it. */
    public void requestDemo(final PaymentCallbacks host, String courseId, String phone) {
        // On status 200 the server message is shown, and a teacher-course screen also opens its
        // code-entry dialog; other hosts get only the toast.
        host.showProgress();
        ApiClient.getInstance().getApi().postDemoRequest(UserSession.getInstance().getUserId(), courseId,
                String.valueOf(PurchaseType.Course.getKey()), phone).enqueue(Reply.of(host, () -> host.dismissProgress(),
                body -> body.getStatus() == 200, body -> {
                    toast(host, body.getMessage());
                    if (host instanceof TeacherCourseListener) {
                        ((TeacherCourseListener) host).showOtpDialog();
                    }
                }, body -> toast(host, body != null ? body.getMessage() : getApplication().getString(R.string.error_request_demo)),
                        () -> toast(host, getApplication().getString(R.string.error_request_demo))));
    }

    /** Checks the demo code the user received (post/request_demo_verification). */
    public void requestDemoVerification(final PaymentCallbacks host, String courseId, String demoCode) {
        host.showProgress();
        // closeOtpAndFinish runs only for a TeacherCourseListener host, after the toast.
        ApiClient.getInstance().getApi().verifyDemoRequest(UserSession.getInstance().getUserId(), courseId,
                String.valueOf(PurchaseType.Course.getKey()), demoCode).enqueue(Reply.of(host, () -> host.dismissProgress(),
                body -> body.getStatus() == 200, body -> {
                    toast(host, body.getMessage());
                    if (host instanceof TeacherCourseListener) {
                        ((TeacherCourseListener) host).closeOtpAndFinish();
                    }
                }, body -> toast(host, message(body != null ? body.getMessage() : null)),
                        () -> toast(host, getApplication().getString(R.string.server_not_responding))));
    }

    /** Asks for access to a course the user may not buy in the app (post/item_access_requests). */
    public void itemAccessRequests(final PaymentCallbacks host, CourseModel course) {
        // The request is built from the signed-in user's id, the course id and the course purchase
        // type, then sent as a model object.
        ItemAccessRequestModel request = new ItemAccessRequestModel(UserSession.getInstance().getUserId(), course.getId(),
                String.valueOf(PurchaseType.Course.getKey()));
        ApiClient.getInstance().getApi().getItemAccessRequest(request).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                // No progress is shown or dismissed here. A 401 ends the session through
                // PaymentViewModel; any other reply, success or error, toasts the server message
                // or the no-response text.
                if (response.code() == 401) {
                    PaymentViewModel.sessionExpired(host);
                } else {
                    toast(host, message(response.body() != null ? response.body().getMessage() : null));
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d("itemAccessRequests: %s", t.getMessage());
                toast(host, getApplication().getString(R.string.server_not_responding));
            }
        });
    }

    // ---- helpers ----

    private String message(String serverMessage) {
        // Falls back to the no-response text whenever the server sent no message.
        return serverMessage != null ? serverMessage : getApplication().getString(R.string.no_response_from_server);
    }

    /**
     * Hosts that are not PaymentCallbacks have no progress to dismiss, so nothing happens for
     * them.
     */
    private static void dismiss(Object host) {
        if (host instanceof PaymentCallbacks) {
            ((PaymentCallbacks) host).dismissProgress();
        }
    }

    private static void toast(Object host, String message) {
        // A fragment supplies a context only while attached, and any host that is neither a
        // fragment nor a Context gets no toast. A blank message is never shown.
        Context context = host instanceof Fragment ? ((Fragment) host).getContext()
                : host instanceof Context ? (Context) host : null;
        if (context != null && !AppUtils.isBlank(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    private static int parseId(String id) {
        try {
            // A null or non-numeric id becomes 0 instead of throwing: "42" gives 42, while "42a"
            // gives 0.
            return Integer.parseInt(id);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
