/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit generates the implementation, and
 * each method returns an unsent Call built from that method's annotations and arguments. Paths
 * such as get/courselist have no leading slash, so they resolve against the base URL the Retrofit
 * instance was built with; methods taking @Url go instead to the address the caller passes. Form
 * methods put their values in a url-encoded body, @Query and @QueryMap put them in the URL, and
 * @Body methods hand a whole object to the configured converter. No state is shared between
 * methods, and a Call object runs once through execute or enqueue and must be cloned before it can
 * be retried.
 */
package app.network;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DeviceTokenResponse;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.SearchResultsModel;
import com.tornevo.core.model.ShortsResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoDetailsResponseModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method ties one server path, or an address the caller passes, to a response model from
 * com.tornevo.core.model. The quoted strings are the names the server sees and must match it exactly.
 * Java parameter names do not always agree with them: amount_deducted goes out as itemid, and
 * maxItems goes out as start. Read the quoted name before changing what a caller passes. Several
 * paths are declared more than once with different arguments or models, so retyping one method
 * leaves its twins as they are.
 */
public interface AppApiService {

    // Authentication & User Management

    @FormUrlEncoded
    @POST("post/userSignup")
    Call<SignUpResponse> postUserSignup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("post/social_login")
    Call<SocialSignInResponse> postSocialLogin(@Field("name") String name,
                                              @Field("uid") String uid,
                                              @Field("mydeviceid") String mydeviceid,
                                              @Field("devicetoken") String devicetoken,
                                              @Field("phone") String phone,
                                              @Field("email") String email);

    @FormUrlEncoded
    @POST("post/userLogin")
    Call<SignInResponse> postUserLogin(@Field("email") String email,
                                      @Field("password") String password,
                                      @Field("devicetoken") String devicetoken,
                                      @Field("mydeviceid") String mydeviceid);

    /**
     * Both values go in the query string. device_id is the same query name that verifyOtp sends,
     * so a caller can pass the same id to both calls.
     */
    @GET("get/sendotp")
    Call<StatusResponseModel> sendOtp(@Query("phone") String phone,
                                     @Query("device_id") String deviceId);

    /**
     * The number goes out as the form field "mobile" here, whereas sendOtp sends it as the query
     * "phone", so callers must fill the name each path expects.
     */
    @FormUrlEncoded
    @POST("post/resend_otp_with_call")
    Call<StatusResponseModel> resendOtpWithCall(@Field("mobile") String mobile,
                                               @Field("type") String type);

    /**
     * A null deviceId or devicetoken is dropped from the URL. Such a call then produces the same
     * request that verifyOtpByEmail builds from its two arguments.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtp(@Query("useremail") String useremail,
                                     @Query("otp") String otp,
                                     @Query("device_id") String deviceId,
                                     @Query("devicetoken") String devicetoken);

    /**
     * Same path as verifyOtp but with only useremail and otp. Both read the reply into
     * OTPSignInResponse.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> verifyOtpByEmail(@Query("useremail") String useremail,
                                            @Query("otp") String otp);

    /**
     * This method is overloaded with the JSON updateName at the end of the interface, and Java
     * picks between them by argument types. updateName("12", "Ann") binds here as a form post,
     * while updateName(12, body) binds to the query-plus-body form.
     */
    @FormUrlEncoded
    @POST("post/changename")
    Call<UpdateNameResponse> updateName(@Field("userid") String userId,
                                       @Field("name") String name);

    /**
     * The new, current and confirmation passwords are passed through as three separate form
     * fields, unchanged. No comparison between them happens in this declaration.
     */
    @FormUrlEncoded
    @POST("post/changesecurity")
    Call<UpdateNameResponse> changeSecurity(@Field("userid") String userId,
                                           @Field("newpassword") String newpassword,
                                           @Field("currentpassword") String currentpassword,
                                           @Field("confirmpassword") String confirmpassword);

    /**
     * The address travels in the query as useremail, the same name that resetPasswordWithOtp later
     * posts in its form body.
     */
    @GET("get/checkemailforresetpassword")
    Call<UpdateNameResponse> checkEmailForReset(@Query("useremail") String useremail);

    /**
     * Returns the same UpdateNameResponse type as updateName, changeSecurity and
     * checkEmailForReset, so one reply shape covers every account-change call.
     */
    @FormUrlEncoded
    @POST("post/changepasswordwithotpv3")
    Call<UpdateNameResponse> resetPasswordWithOtp(@Field("useremail") String useremail,
                                                 @Field("newpassword") String newpassword,
                                                 @Field("otp") String otp);

    /**
     * Both values are form fields. A null devicetoken is omitted, so the server then receives only
     * userid.
     */
    @FormUrlEncoded
    @POST("post/updatedevicetoken")
    Call<DeviceTokenResponse> updateDeviceToken(@Field("userid") String userId,
                                               @Field("devicetoken") String devicetoken);

    /**
     * Takes no arguments and is not form-encoded, so it sends a POST with an empty body. The
     * account it affects is not expressed anywhere in this signature.
     */
    @POST("post/disableUserAccount")
    Call<CustomResponse> disableUserAccount();

    /**
     * duration is a String, so the caller formats the number. Passing "95" sends duration=95.
     */
    @FormUrlEncoded
    @POST("post/user_sessions")
    Call<UserSessionModel> postUserSession(@Field("user_id") String userId,
                                          @Field("duration") String duration);

    @POST("get/search")
    Call<SearchResponseModel> searchCatalog(@Body SearchRequestModel requestBody);

    /**
     * The request is the same as searchCatalog's; only the type the reply is converted into
     * differs.
     */
    @POST("get/search")
    Call<StoreSearchResponseModel> searchStore(@Body SearchRequestModel requestBody);

    /**
     * A single query value. A null pincode is dropped, leaving the bare path.
     */
    @GET("get/verify_pincode")
    Call<CustomResponse> verifyPincode(@Query("pincode") String pincode);

    /**
     * userId is a boxed Integer, so null leaves it out and the request becomes get/get_user_dt
     * with no query. A value of 7 sends userid=7.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> fetchUserDetails(@Query("userid") Integer userId);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException if any key
     * or value is null, and an empty map produces an empty body.
     */
    @FormUrlEncoded
    @POST("post/update_profilev3")
    Call<StatusResponseModel> updateProfileV3(@FieldMap HashMap<String, String> params);

    /**
     * Same map rules as updateProfileV3; only the path differs.
     */
    @FormUrlEncoded
    @POST("post/update_profile")
    Call<StatusResponseModel> updateProfile(@FieldMap HashMap<String, String> params);


    // Courses

    @GET("get/courselist")
    Call<CourseResponseModel> fetchAllCourses();

    /**
     * Same path as fetchAllCourses with one added endpoint query. With a null endpoint the URL
     * matches fetchAllCourses exactly, but the reply is read into TeacherPaidCourseResponseModel.
     */
    @GET("get/courselist")
    Call<TeacherPaidCourseResponseModel> fetchTeacherPaidCourses(@Query("endpoint") String endpoint);

    /**
     * No parameters: every call sends the identical bare request.
     */
    @GET("get/freecourselist")
    Call<CourseResponseModel> fetchFreeCourseList();

    /**
     * start is a String, so callers format the page value themselves, and null removes it from the
     * URL.
     */
    @GET("get/freecourselistnew")
    Call<CourseResponseModel> fetchFreeCoursesNew(@Query("start") String start);

    /**
     * Reads the same CourseResponseModel as the other plain course lists. Only the path and the
     * start query set it apart.
     */
    @GET("get/featuredcourselist")
    Call<CourseResponseModel> fetchFeaturedCourses(@Query("start") String start);

    /**
     * No start parameter, so the whole list arrives in one request, read into the folder-style
     * model.
     */
    @GET("get/featuredcourselistnewv2")
    Call<FolderCourseResponseModel> fetchFeaturedCoursesNew();

    /**
     * Parameterless, like fetchFreeCourseList.
     */
    @GET("get/courselistsubscription")
    Call<CourseResponseModel> fetchSubscriptionCourses();

    /**
     * Both values are Strings. Passing start "0" and examId "3" builds ?start=0&exam_id=3, and a
     * null in either drops that pair.
     */
    @GET("get/courselistnewv2")
    Call<FolderCourseResponseModel> fetchCourseListByExam(@Query("start") String start,
                                                         @Query("exam_id") String examId);

    /**
     * Fixed single-id form of get/course_by_id, read into CourseResponseModel.
     */
    @GET("get/course_by_id")
    Call<CourseResponseModel> fetchCourseById(@Query("id") String id);

    /**
     * Same path as fetchCourseById, but the map lets the caller send id alongside any other keys.
     * For example {"id":"42"} builds ?id=42, and a null value in the map throws.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> fetchSliderCourse(@QueryMap Map<String, String> params);

    /**
     * Reads one course by id into FolderCourseResponseModel.
     */
    @GET("get/coursenew_by_idv2")
    Call<FolderCourseResponseModel> fetchCourseByIdV2(@Query("id") String id);

    /**
     * Shares its path and argument with fetchPaidCoursesByTeacher. Only the model the reply
     * becomes differs.
     */
    @GET("get/course_by_teacher_id")
    Call<CourseResponseModel> fetchCoursesByTeacher(@Query("teacher_id") String teacherId);

    /**
     * Same request as fetchCoursesByTeacher, read into the paid-course model.
     */
    @GET("get/course_by_teacher_id")
    Call<TeacherPaidCourseResponseModel> fetchPaidCoursesByTeacher(@Query("teacher_id") String teacherId);

    /**
     * examId is a primitive int, so it is always sent. Passing 0 sends exam_id=0 rather than
     * omitting the filter.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> fetchCoursesByExam(@Query("exam_id") int examId);

    /**
     * String start; null drops it.
     */
    @GET("get/linked_course_list")
    Call<CourseResponseModel> fetchLinkedCourses(@Query("start") String start);

    /**
     * One of two bindings of get/mycoursev2. This one omits exam_id altogether.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> fetchMyCourses(@Query("userid") String userId);

    /**
     * Adds an int exam_id, which is always present, to the userid query that fetchMyCourses sends.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> fetchMyCoursesByExam(@Query("userid") String userId,
                                                  @Query("exam_id") int examId);

    /**
     * start is an int and always sent, while a null userId is dropped. Passing 0 and "9" builds
     * ?start=0&user_id=9.
     */
    @GET("get/getcombo")
    Call<ComboResponseModel> fetchCombos(@Query("start") int start,
                                        @Query("user_id") String userId);

    /**
     * Posts userid, itemid, itemtype and phone. The verification call below takes the same first
     * three fields plus the code.
     */
    @FormUrlEncoded
    @POST("post/request_demo")
    Call<StatusResponseModel> postDemoRequest(@Field("userid") String userId,
                                             @Field("itemid") String itemId,
                                             @Field("itemtype") String itemType,
                                             @Field("phone") String phone);

    /**
     * The three fields it shares with postDemoRequest identify the item. democode carries the
     * value the user enters.
     */
    @FormUrlEncoded
    @POST("post/request_demo_verification")
    Call<StatusResponseModel> verifyDemoRequest(@Field("userid") String userId,
                                               @Field("itemid") String itemId,
                                               @Field("itemtype") String itemType,
                                               @Field("democode") String democode);

    /**
     * Six form fields. Any null String among them is simply left out.
     */
    @FormUrlEncoded
    @POST("post/emi_request")
    Call<StatusResponseModel> postEmiRequest(@Field("userid") String userId,
                                            @Field("itemid") String itemId,
                                            @Field("itemtype") String itemType,
                                            @Field("email") String email,
                                            @Field("phone") String phone,
                                            @Field("name") String name);


    // Course Categories

    @GET("get/coursecategories")
    Call<CourseCategoriesModel> fetchCourseCategories();

    /**
     * Takes no id argument, so the request is the bare path every time.
     */
    @GET("get/coursecategories_by_id")
    Call<CourseCategoriesModel> fetchCourseCategoriesById();

    /**
     * Parameterless and read into CourseCategoriesModel, like the two category calls above.
     */
    @GET("get/course_multiple_categories")
    Call<CourseCategoriesModel> fetchMultipleCategories();

    /**
     * The exam value goes in the query as exam. fetchDriveSubCategories uses the same name on its
     * own path.
     */
    @GET("get/coursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> fetchCourseSubCategories(@Query("exam") String exam);

    /**
     * A relative url resolves against the base URL, while an absolute one replaces it entirely.
     * Retrofit throws IllegalArgumentException for a null url.
     */
    @GET
    Call<CourseCategoriesModel> fetchCourseCategoriesByUrl(@Url String url);


    // Products & Books

    @GET("get/productlist")
    Call<ProductResponse> fetchProducts();

    /**
     * The id is sent as product_id, not as the id name the course lookups use.
     */
    @GET("get/product_by_id")
    Call<ProductByIdResponse> fetchProductById(@Query("product_id") String productId);

    /**
     * Sends teacher_id as the course lookups do, but reads the reply into ProductResponse.
     */
    @GET("get/product_by_teacher_id")
    Call<ProductResponse> fetchProductsByTeacher(@Query("teacher_id") String teacherId);

    /**
     * No arguments; the reply is read into CategorizedBookResponseModel.
     */
    @GET("get/getallproductcategory")
    Call<CategorizedBookResponseModel> fetchProductCategories();

    /**
     * Two query values; either one may be null, which drops it from the URL.
     */
    @GET("get/getallproductbycatandsubcat")
    Call<NewBookResponseModel> fetchProductsByCategory(@Query("category") String category,
                                                      @Query("subcategory") String subcategory);

    /**
     * Takes only the category.
     */
    @GET("get/getallproductsubcatbycat")
    Call<SubCategoryResponseModel> fetchProductSubCategories(@Query("category") String category);

    /**
     * purchase_id is a primitive int and is always posted. Each of the fifteen String fields is
     * dropped when null, so a caller without a landmark sends no landmark field at all.
     */
    @FormUrlEncoded
    @POST("post/submit_order")
    Call<SubmitOrderResponse> submitOrder(@Field("purchase_id") int purchaseId,
                                         @Field("user_id") String userId,
                                         @Field("product_id") String productId,
                                         @Field("email") String email,
                                         @Field("phone") String phone,
                                         @Field("city") String city,
                                         @Field("landmark") String landmark,
                                         @Field("state") String state,
                                         @Field("address") String address,
                                         @Field("pincode") String pincode,
                                         @Field("color") String color,
                                         @Field("size") String size,
                                         @Field("quantity") String quantity,
                                         @Field("phone_number_2") String phone_number2,
                                         @Field("care_of") String care_of,
                                         @Field("post_office") String post_office);


    // Google Drive Courses

    @GET("get/google_drive_course_list")
    Call<GoogleDriveCourseListResponse> fetchGoogleDriveCourses();

    /**
     * No arguments, mirroring fetchCourseCategoriesById on its own path.
     */
    @GET("get/gdcoursecategories_by_id")
    Call<CourseCategoriesModel> fetchDriveCategories();

    /**
     * Same query name, exam, as fetchCourseSubCategories.
     */
    @GET("get/gdcoursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> fetchDriveSubCategories(@Query("exam") String exam);

    /**
     * teacher_id on a separate path for the drive-listed courses.
     */
    @GET("get/gdcourse_by_teacher_id")
    Call<GoogleDriveCourseListResponse> fetchDriveCoursesByTeacher(@Query("teacher_id") String teacherId);


    // Classes & Live Sessions

    @GET("get/live_classv2")
    Call<NavigationLiveClassModel> fetchLiveClasses(@Query("start") int start);

    /**
     * Differs from fetchLiveClasses in path (live_class, not live_classv2) and in the added exam
     * query.
     */
    @GET("get/live_class")
    Call<NavigationLiveClassModel> fetchLiveClassesByExam(@Query("start") int start,
                                                         @Query("exam") String exam);

    /**
     * start is an int, so it is always sent.
     */
    @GET("get/zoomclasses")
    Call<ZoomResponseModel> fetchZoomClasses(@Query("start") int start);

    /**
     * courseId and time are boxed Integers, so a null drops that field. Passing userId "5",
     * courseId 12 and a null time posts only userid=5&courseid=12.
     */
    @FormUrlEncoded
    @POST("post/classtimetable")
    Call<ModelPostTimeRemainingLiveClassResponse> postClassTimetable(@Field("userid") String userId,
                                                                    @Field("courseid") Integer courseId,
                                                                    @Field("time") Integer time);

    /**
     * The reply is read into OfflineCentersResponse even though the path names zoomcategory.
     */
    @GET("get/zoomcategory")
    Call<OfflineCentersResponse> fetchOfflineCenters();

    /**
     * The category passed here goes out under the query name zoomcategory.
     */
    @GET("get/zoomcategory_courselist")
    Call<OfflineCenterCourseResponse> fetchOfflineCenterCourses(@Query("zoomcategory") String zoomcategory);

    /**
     * Paged by an int start that is always sent.
     */
    @GET("get/audio_class")
    Call<AudioResponseModel> fetchAudioClasses(@Query("start") int start);

    /**
     * Same model as fetchTestSeries and fetchLiveTestSeries.
     */
    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> fetchFreeTestSeries(@Query("start") int start);

    /**
     * int start plus a String category that may be null.
     */
    @GET("get/notes2_list")
    Call<PDFNotesDynamicListResponseModel> fetchPdfNotes(@Query("start") int start,
                                                        @Query("category") String category);

    /**
     * The JsonObject is serialized as the request body exactly as the caller built it; no field
     * names are fixed in this signature.
     */
    @POST("post/livedoubt_post")
    Call<CustomResponse> postLiveDoubt(@Body JsonObject bodyMap);

    /**
     * Same body type and reply as postLiveDoubt, sent to the timer-end path.
     */
    @POST("post/livedoubttimerend_post")
    Call<CustomResponse> postLiveDoubtTimerEnd(@Body JsonObject bodyMap);

    /**
     * The query string is fixed in the annotation and the method takes no parameters, so every
     * call sends the same start value.
     */
    @GET("get/live_course_classv2?start=-1")
    Call<ModelLiveClassesResponse> fetchAllLiveClasses();

    /**
     * Shares YoutubeClassExamListResponse with fetchExamsList.
     */
    @GET("get/freeclassmaterialexamslist")
    Call<YoutubeClassExamListResponse> fetchFreeClassExams();

    /**
     * Parameterless exam list, read into the same model as fetchFreeClassExams.
     */
    @GET("get/examslist")
    Call<YoutubeClassExamListResponse> fetchExamsList();

    /**
     * Every map entry becomes a query pair in the map's iteration order. For example
     * {"course_id":"5"} builds ?course_id=5, and a null value throws IllegalArgumentException.
     */
    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> fetchLiveCourseTopics(@QueryMap Map<String, String> map);

    /**
     * Query pairs from the map are appended to the url, including any query string the url already
     * carries.
     */
    @GET
    Call<AllTopicResponse> fetchTopicsByUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Same map rules as fetchLiveCourseTopics; the reply is read into AllConceptsResponse.
     */
    @GET("get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> fetchLiveCourseConcepts(@QueryMap Map<String, String> map);

    /**
     * Address supplied by the caller, with the map appended as in fetchTopicsByUrl.
     */
    @GET
    Call<AllConceptsResponse> fetchConceptsByUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Also bound under getTimetable with an identical request and model.
     */
    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> fetchPurchasedLiveClasses(@QueryMap Map<String, String> map);

    /**
     * The query is fully caller-built through the map.
     */
    @GET("get/youtubeclassstudyapi")
    Call<YoutubeClassStudyResponse> fetchYoutubeClassStudy(@QueryMap Map<String, String> map);

    /**
     * Shares AllTopicYoutubeResponse with fetchFreeClassTopics.
     */
    @GET("get/youtubeclasstopicapi")
    Call<AllTopicYoutubeResponse> fetchYoutubeClassTopics(@QueryMap Map<String, String> map);

    /**
     * Same model as fetchYoutubeClassTopics, on a separate path.
     */
    @GET("get/freeclassmaterialtopicapi")
    Call<AllTopicYoutubeResponse> fetchFreeClassTopics(@QueryMap Map<String, String> map);

    /**
     * Caller-built query, read into AllRecordResponse like the other record lookups.
     */
    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> fetchLiveCourseClassesByConcept(@QueryMap Map<String, String> map);

    @GET
    Call<AllRecordResponse> fetchAllRecordsByUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Identical in binding to fetchAllRecordsByUrl.
     */
    @GET
    Call<AllRecordResponse> fetchRecordsByUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Identical in binding to fetchAllRecordsByUrl.
     */
    @GET
    Call<AllRecordResponse> fetchRecordListByUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Fixed path, map query, AllRecordResponse reply.
     */
    @GET("get/course_class_freecontentv2")
    Call<AllRecordResponse> fetchFreeCourseContent(@QueryMap Map<String, String> map);

    /**
     * The reply is MyCourseStudyResponse, the same type fetchCourseStudyByUrl returns.
     */
    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> fetchLiveSubjects(@QueryMap Map<String, String> map);

    /**
     * Caller address plus map query.
     */
    @GET
    Call<MyCourseStudyResponse> fetchCourseStudyByUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Also bound as getLiveCourses.
     */
    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> fetchUpcomingCourseClasses(@QueryMap Map<String, String> map);

    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> fetchLiveUpcomingClasses(@QueryMap Map<String, String> map);

    /**
     * Caller-built query on the live-status path.
     */
    @GET("get/course_contents_by_live_status")
    Call<LiveUpcomingResponse> fetchCourseContentsByLiveStatus(@QueryMap Map<String, String> map);


    // Study Materials

    @GET("get/pdfsection")
    Call<MaterialResponse> fetchPdfSections(@QueryMap Map<String, String> map);

    /**
     * Reply read into AllRecordYoutubeClassResponse, the same type fetchYoutubeClassConcepts
     * returns.
     */
    @GET("get/freeclassmaterialbyexamsubtopapiv2")
    Call<AllRecordYoutubeClassResponse> fetchFreeClassMaterials(@QueryMap Map<String, String> map);

    /**
     * Same reply type as fetchFreeClassMaterials.
     */
    @GET("get/youtubeclassbyexamsubtopconceptapiv2")
    Call<AllRecordYoutubeClassResponse> fetchYoutubeClassConcepts(@QueryMap Map<String, String> map);

    /**
     * Also bound as getYoutubeClasses.
     */
    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> fetchYoutubeClassesByExamType(@QueryMap Map<String, String> map);

    /**
     * Also bound as getStudyMaterials.
     */
    @GET("get/studymaterialbytype")
    Call<MaterialResponse> fetchStudyMaterialsByType(@QueryMap Map<String, String> map);

    /**
     * int start is always sent; a null category is dropped.
     */
    @GET("get/notes_list")
    Call<MaterialResponse> fetchNotesList(@Query("start") int start,
                                         @Query("category") String category);

    /**
     * No arguments; read into NoteCategoryResponseModel.
     */
    @GET("get/notes_unique_categories")
    Call<NoteCategoryResponseModel> fetchNoteCategories();

    /**
     * No arguments; read into the study-material category model.
     */
    @GET("get/studymaterial_unique_categories")
    Call<StudyMaterialUniqueCategoryResponse> fetchStudyMaterialCategories();

    /**
     * No arguments; read into the dynamic PDF-notes category model.
     */
    @GET("get/notes2_unique_categories")
    Call<PDFNotesDynamicResponseModel> fetchPdfCategories();

    /**
     * Reads CaResponse, the same model the current-affairs calls use.
     */
    @GET("get/exam_notes")
    Call<CaResponse> fetchExamNotes(@Query("start") String start);

    /**
     * The declared type is Object, so callers must check the runtime type of the body before using
     * it.
     */
    @GET
    Call<Object> fetchObjectByUrl(@Url String url);

    // Test Series
    @GET("get/get_test_termsv2")
    Call<TestTermsResponse> fetchTestTerms(@Query("testtitleid") Integer testtitleid);

    /**
     * testtitleid is a boxed Integer appended to the caller's url. When it is null, the url is
     * requested with no added query.
     */
    @GET
    Call<TestTermsResponse> fetchTestTermsByUrl(@Url String url,
                                               @Query("testtitleid") Integer testtitleid);


    // Doubts

    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> fetchDoubtExams(@Query("start") String start);

    /**
     * Three String queries, each dropped when null. Passing start "0" and user "4" with a null
     * course sends ?start=0&user_id=4.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> fetchDoubtList(@Query("start") String start,
                                               @Query("user_id") String userId,
                                               @Query("course_id") String courseId);

    /**
     * No arguments; returns the exam level of the live-doubt picker.
     */
    @GET("get/livedoubt_examsubtopic")
    Call<CourseLiveDoubtExamResponseModel> fetchLiveDoubtExams();

    /**
     * Takes the exam_id chosen from fetchLiveDoubtExams.
     */
    @GET("get/livedoubt_sub_by_exam")
    Call<CourseLiveDoubtSubjectResponseModel> fetchLiveDoubtSubjects(@Query("exam_id") String examId);

    /**
     * Takes only subject_id, not the exam.
     */
    @GET("get/livedoubt_topic_by_exam_sub")
    Call<CourseLiveDoubtTopicResponseModel> fetchLiveDoubtTopics(@Query("subject_id") String subjectId);

    /**
     * user_id in the query.
     */
    @GET("get/user_live_doubts")
    Call<VideoDoubtUserResponseModel> fetchUserLiveDoubts(@Query("user_id") String userId);

    /**
     * Paged by a String start and filtered by doubt_id.
     */
    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> fetchDoubtComments(@Query("start") String start,
                                                      @Query("doubt_id") String doubt_id);

    /**
     * Ten form fields. image and audio are plain Strings, so any file must already be referenced
     * by a string value, and null entries are dropped.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt")
    Call<CustomResponse> postDoubt(@Field("doubt") String doubt,
                                  @Field("exam_id") String exam_id,
                                  @Field("user_id") String user_id,
                                  @Field("user_name") String user_name,
                                  @Field("course_id") String course_id,
                                  @Field("teacher_id") String teacher_id,
                                  @Field("image") String image,
                                  @Field("teacher_name") String teacher_name,
                                  @Field("audio") String audio,
                                  @Field("folder_wise_course") String folderWiseCourse);

    /**
     * Same image and audio String fields as postDoubt.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt_comment")
    Call<CustomResponse> postDoubtComment(@Field("doubt_id") String doubt_id,
                                         @Field("comment") String comment,
                                         @Field("user_id") String user_id,
                                         @Field("user_name") String user_name,
                                         @Field("image") String image,
                                         @Field("audio") String audio);

    /**
     * Removes by comment_id alone.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt_comment")
    Call<CustomResponse> removeDoubtComment(@Field("comment_id") String comment_id);

    /**
     * Removes by doubt_id alone.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt")
    Call<CustomResponse> removeDoubt(@Field("doubt_id") String doubt_id);

    /**
     * Posts two String fields, api and quota, to a path under youtube/ instead of post/.
     */
    @FormUrlEncoded
    @POST("youtube/update_apiquota")
    Call<ApiQuotaModel> updateApiQuota(@Field("api") String api,
                                      @Field("quota") String quota);


    // Test Series & Quizzes

    @GET("get/test_series")
    Call<TestSeriesResponseModel> fetchTestSeries(@Query("start") int start);

    /**
     * Same model and paging as fetchTestSeries, on the live path.
     */
    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> fetchLiveTestSeries(@Query("start") int start);

    /**
     * start is an int and always sent, while a null teacherId drops the bharatstudy_teacher_id
     * pair.
     */
    @GET
    Call<TestSeriesResponseModel> fetchTestSeriesByTeacher(@Url String url,
                                                          @Query("start") int start,
                                                          @Query("bharatstudy_teacher_id") String teacherId);

    @GET
    Call<TestSeriesResponseModel> fetchTestSeriesByUser(@Url String url,
                                                       @Query("userid") int userId,
                                                       @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * Same binding as fetchTestSeriesByTeacher; only the method name differs.
     */
    @GET
    Call<TestSeriesResponseModel> fetchTestSeriesByStart(@Url String url,
                                                        @Query("start") int start,
                                                        @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * id is a primitive int; folder_wise_course is dropped when null.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> fetchTestSeriesDetails(@Query("id") int id,
                                                            @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Caller-address form of fetchTestSeriesDetails with an extra teacher query.
     */
    @GET
    Call<TestSeriesByIdResponseModel> fetchTestSeriesById(@Url String url,
                                                         @Query("id") int id,
                                                         @Query("folder_wise_course") String folderWiseCourse,
                                                         @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * One int and three Strings. For example start 0, userId "2", courseId "8" and a null folder
     * value send ?start=0&userid=2&courseid=8.
     */
    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> fetchTestSeriesByCourse(@Query("start") int start,
                                                               @Query("userid") String userId,
                                                               @Query("courseid") String courseId,
                                                               @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Same queries as fetchTestSeriesByCourse on the caller's url.
     */
    @GET
    Call<CourseTestSeriesResponseModel> fetchCourseTestSeries(@Url String url,
                                                             @Query("start") int start,
                                                             @Query("userid") String userId,
                                                             @Query("courseid") String courseId,
                                                             @Query("folder_wise_course") String folderWiseCourse);

    /**
     * testseries_id as a String.
     */
    @GET("get/testseries_subjects")
    Call<TestSeriesSubjectResponseModel> fetchTestSeriesSubjectsList(@Query("testseries_id") String testSeriesID);

    /**
     * Adds bharatstudy_teacher_id to the query of fetchTestSeriesSubjectsList.
     */
    @GET
    Call<TestSeriesSubjectResponseModel> fetchTestSeriesSubjects(@Url String url,
                                                                @Query("testseries_id") String testSeriesID,
                                                                @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * userid here is a primitive int and always sent, unlike the String user ids elsewhere.
     */
    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> fetchPurchasedTestSeries(@Query("userid") int userId);

    /**
     * Three ints are always sent, and folder_wise_course is dropped when null.
     */
    @GET("get/test_titlebycourseidv2")
    Call<TestTitleResponseModel> fetchTestTitlesByCourse(@Query("start") int start,
                                                        @Query("courseid") int courseId,
                                                        @Query("userid") int userId,
                                                        @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Same four queries as fetchTestTitlesByCourse, sent to the caller's url.
     */
    @GET
    Call<TestTitleResponseModel> fetchTestTitlesByCourseUrl(@Url String url,
                                                           @Query("start") int start,
                                                           @Query("courseid") int courseId,
                                                           @Query("userid") int userId,
                                                           @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Four ints, always present: passing 0, 3, 9, 0 yields
     * start=0&testseriesid=3&userid=9&subject_id=0. The teacher id is dropped when null.
     */
    @GET
    Call<TestTitleResponseModel> fetchTestTitles(@Url String url,
                                                @Query("start") int start,
                                                @Query("testseriesid") int testSeriesId,
                                                @Query("userid") int userId,
                                                @Query("subject_id") int subjectId,
                                                @Query("bharatstudy_teacher_id") String teacherId);

    /**
     * Both ids are Strings here.
     */
    @GET("get/test_title_by_id")
    Call<TestTitleByIdResponseModel> fetchTestTitleById(@Query("id") String id,
                                                       @Query("userid") String userId);

    /**
     * Fixed-path form of fetchTestTitles without the teacher query.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> fetchTestTitlesV2(@Query("start") int start,
                                                  @Query("testseriesid") int testSeriesId,
                                                  @Query("userid") int userId,
                                                  @Query("subject_id") int subjectId);

    /**
     * int start only.
     */
    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> fetchQuizTestSeries(@Query("start") int start);

    /**
     * Caller address with the int start appended.
     */
    @GET
    Call<QuizTestSeriesResponseModel> fetchQuizTestSeriesByUrl(@Url String url,
                                                              @Query("start") int start);

    /**
     * courseid and userid as Strings.
     */
    @GET("get/quiztitlesbycourse")
    Call<QuizTitlesResponseModel> fetchQuizTitlesByCourse(@Query("courseid") String courseId,
                                                         @Query("userid") String userId);

    /**
     * The quiz id goes out as quiz_title_id.
     */
    @GET("get/quiztitlebyid")
    Call<QuizTitleByIdResponse> fetchQuizTitleById(@Query("quiz_title_id") String quizId,
                                                  @Query("userid") String userId);

    /**
     * uniqueexam takes values of the kind fetchQuizExams lists, and is dropped when null.
     */
    @GET("get/quiztitles")
    Call<QuizTitlesResponseModel> fetchQuizTitles(@Query("start") int start,
                                                 @Query("userid") String userId,
                                                 @Query("uniqueexam") String uniqueExam);

    /**
     * No arguments.
     */
    @GET("get/quizuniqueexams")
    Call<QuizExamsResponse> fetchQuizExams();

    /**
     * Both ints are always sent: start 0 with quizid 14 sends ?start=0&quizid=14.
     */
    @GET("get/quizquestion")
    Call<QuizQuestionsResponse> fetchQuizQuestions(@Query("start") int start,
                                                  @Query("quizid") int quizid);

    /**
     * The answers travel as one String field, answer, whose format is set by the caller.
     */
    @FormUrlEncoded
    @POST("post/quizattempt")
    Call<QuizSolutionResponseModel> submitQuizAttempt(@Field("userid") String userid,
                                                     @Field("quizid") String quizid,
                                                     @Field("answer") String answer);

    /**
     * int test_id.
     */
    @GET("get/get_top_test_scorers")
    Call<TopScorersResponseModel> fetchTopTestScorers(@Query("test_id") int test_id);

    /**
     * int quiz_id.
     */
    @GET("get/get_top_quiz_scorers")
    Call<TopScorersResponseModel> fetchTopQuizScorers(@Query("quiz_id") int quiz_id);

    /**
     * marks is a double turned into text with toString, so 72.5 goes as marks=72.5 and 72 goes as
     * marks=72.0.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> fetchTestRankV2(@Query("test_id") int test_id,
                                      @Query("user_id") String user_id,
                                      @Query("marks") double marks,
                                      @Query("test_series_id") String test_series_id);

    /**
     * Same four queries as fetchTestRankV2, sent to the caller's url.
     */
    @GET
    Call<RankResponse> fetchTestRank(@Url String url,
                                    @Query("test_id") int test_id,
                                    @Query("user_id") String user_id,
                                    @Query("marks") double marks,
                                    @Query("test_series_id") String test_series_id);

    /**
     * The Java parameter test_id is sent as quiz_id. marks and max_marks are ints, so 7 out of 10
     * sends marks=7&max_marks=10.
     */
    @GET("get/get_quiz_rank")
    Call<RankResponse> fetchQuizRank(@Query("quiz_id") int test_id,
                                    @Query("user_id") String user_id,
                                    @Query("marks") int marks,
                                    @Query("max_marks") int max_marks);

    /**
     * Caller-address form of checkTestAttempts.
     */
    @GET
    Call<AttemptTestModel> fetchAttemptTest(@Url String url,
                                           @Query("test_id") int test_id,
                                           @Query("user_id") String user_id);

    /**
     * int test_id and String user_id.
     */
    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> checkTestAttempts(@Query("test_id") int test_id,
                                            @Query("user_id") String user_id);

    /**
     * Appends media_id to the caller's url.
     */
    @GET
    Call<CustomResponse> fetchMediaUrl(@Url String url,
                                      @Query("media_id") String mediaId);

    /**
     * Whole request body from UpdateTestAttemptRequestModel; a null body throws before sending.
     */
    @POST("Test_Series/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endTestAttempt(@Body UpdateTestAttemptRequestModel body);

    /**
     * Body-only POST to a fixed path.
     */
    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> reattemptTest(@Body ReattemptTestModel body);

    /**
     * Same body as reattemptTest, posted to the caller's url.
     */
    @POST
    Call<StatusResponseModel> reattemptTestByUrl(@Url String url, @Body ReattemptTestModel body);

    /**
     * Both ids are Strings.
     */
    @GET("Test_Series/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> fetchTestAttemptWithUrls(@Query("test_id") String test_id,
                                                                 @Query("user_id") String user_id);

    /**
     * Caller-address form of fetchTestAttemptWithUrls.
     */
    @GET
    Call<TestAttemptServerResponseModel> fetchTestAttemptByUrl(@Url String url,
                                                              @Query("test_id") String test_id,
                                                              @Query("user_id") String user_id);

    /**
     * test_title_id is an int, so it is always sent.
     */
    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> fetchTestSections(@Query("test_title_id") int testTitleId);

    /**
     * Same single query appended to the caller's url.
     */
    @GET
    Call<TestSectionResponseModel> fetchTestSectionsByUrl(@Url String url,
                                                         @Query("test_title_id") int testTitleId);

    @GET
    @Headers({"authorize: false"})
    Call<List<TestQuestionSolutionModel>> fetchTestSolutions(@Url String url);

    /**
     * Same per-request header as fetchTestSolutions, but the reply is a single TestPaperModel.
     */
    @GET
    @Headers({"authorize: false"})
    Call<TestPaperModel> fetchTestPaper(@Url String url);

    /**
     * Body-only POST.
     */
    @POST("Test_Series/report_question")
    Call<StatusResponseModel> reportQuestion(@Body ReportQuestionRequestModel body);

    /**
     * userid and test_id as Strings.
     */
    @GET("get/getsubjectivetestattempt")
    Call<TestSubjectiveResponseResultModel> fetchSubjectiveTestAttempt(@Query("userid") String userId,
                                                                      @Query("test_id") String testId);

    /**
     * Body-only POST of the subjective answers model.
     */
    @POST("post/postsubjectivetest")
    Call<StatusResponseModel> postSubjectiveTest(@Body TestSubjectivePostRequestModel body);

    /**
     * No arguments; reads TilesResponse.
     */
    @GET("get/appsettings")
    Call<TilesResponse> fetchAppSettings();

    /**
     * No arguments; reads DynamicTilesModel.
     */
    @GET("get/appsettingsurlv2")
    Call<DynamicTilesModel> fetchDynamicTiles();

    /**
     * The reply is handed back as JsonArray with no model, so the caller reads it directly.
     */
    @GET
    Call<JsonArray> fetchRawBody(@Url String url);

    /**
     * The reply comes back as JsonObject, the same type postLiveDoubt, postTeacherRating and
     * postBulkUpdateVideoViews send as their body.
     */
    @GET
    Call<JsonObject> fetchJsonPayload(@Url String url);

    /**
     * media_id is posted as a query and the reply is read into CustomResponse.
     */
    @GET("get/getHlsQualtiesFromMediaId")
    Call<CustomResponse> fetchHlsQualities(@Query("media_id") String media_id);

    /**
     * Unlike most paths it has no get/ or post/ segment, so it resolves directly under the base
     * URL the Retrofit instance was built with.
     */
    @GET("config")
    Call<VimeoVideoRequestResponse> fetchVimeoConfig();

    /**
     * Map query with the usual rule that null values throw.
     */
    @GET("get/get_mpd_drm_links")
    Call<MpdDrmLinksResponse> fetchMpdDrmLinks(@QueryMap Map<String, String> map);

    /**
     * Caller-address form of fetchMpdDrmLinks.
     */
    @GET
    Call<MpdDrmLinksResponse> fetchMpdLinks(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Map-built query for one video's details.
     */
    @GET("get/fetchVideoDetailsById")
    Call<VideoDetailsResponseModel> fetchVideoDetailsById(@QueryMap Map<String, String> map);

    /**
     * Caller-address form of fetchVideoDetailsById.
     */
    @GET
    Call<VideoDetailsResponseModel> fetchVideoDetailsByUrl(@Url String url, @QueryMap Map<String, String> map);

    /**
     * video_id as a String.
     */
    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> fetchLiveVideoQualities(@Query("video_id") String video_id);

    /**
     * Caller-address form of fetchLiveVideoQualities.
     */
    @GET
    Call<QualityResponseModel> fetchVideoQualitiesByUrl(@Url String url, @Query("video_id") String video_id);


    // Posts & Blogs

    @GET("get/blogsv2")
    Call<NewBlogsResponseModel> fetchBlogs(@Query("start") String start);

    /**
     * Map query read into FeedResponseModel.
     */
    @GET("get/getposts")
    Call<FeedResponseModel> fetchPosts(@QueryMap Map<String, String> params);

    /**
     * Caller-address form of fetchPosts.
     */
    @GET
    Call<FeedResponseModel> fetchFeed(@Url String url, @QueryMap Map<String, String> params);

    /**
     * start is a String and userid an int, so userid is always sent while a null start is dropped.
     */
    @GET("get/slider")
    Call<SliderResponse> fetchSliders(@Query("start") String start,
                                     @Query("userid") int userId);

    /**
     * The reverse of fetchSliders: start is an int that is always sent, and userid a String that
     * is dropped when null.
     */
    @GET("get/popupslider")
    Call<PopUpResponseModel> fetchPopupSliders(@Query("start") int start,
                                              @Query("userid") String userId);


    // Testimonials & Ratings

    @GET("get/approved_testimonials")
    Call<TestimonialsResponseModel> fetchApprovedTestimonials(@Query("start") String start);

    /**
     * rating is an int and always posted, so 0 goes as rating=0.
     */
    @FormUrlEncoded
    @POST("post/insert_testimonial")
    Call<CustomResponse> postTestimonial(@Field("user_id") String userId,
                                        @Field("rating") int rating,
                                        @Field("testimonial") String testimonial);

    /**
     * JsonObject body passed through as built.
     */
    @POST("post/teacher_rating")
    Call<CustomResponse> postTeacherRating(@Body JsonObject body);


    // Social Media & Links

    @GET("get/sociallinkurl")
    Call<CustomResponse> fetchSocialLinks();

    /**
     * Both queries are Strings and dropped when null.
     */
    @GET("get/telegram")
    Call<TelegramResponse> fetchTelegramLink(@Query("course_id") String course_id,
                                            @Query("item_type") String item_type);

    /**
     * Caller-address form of fetchTelegramLink.
     */
    @GET
    Call<TelegramResponse> fetchTelegramLinkByUrl(@Url String url,
                                                 @Query("course_id") String course_id,
                                                 @Query("item_type") String item_type);


    // Purchase & Payment

    @GET("get/get_all_purchases")
    Call<MyPurchaseResponse> fetchAllPurchases(@Query("userid") String userId);

    /**
     * userid, itemid and itemtype are boxed Integers that are dropped when null. The other five
     * are Strings.
     */
    @FormUrlEncoded
    @POST("post/purchaseapiv5")
    Call<PaymentResponse> postPurchase(@Field("userid") Integer userId,
                                      @Field("itemid") Integer itemId,
                                      @Field("transactionid") String transactionId,
                                      @Field("itemtype") Integer itemType,
                                      @Field("amount") String amount,
                                      @Field("is_studymaterial_selected") String isStudyMaterialSelected,
                                      @Field("is_book_selected") String isBookSelected,
                                      @Field("pricing_plan_id") String pricingPlanId);

    /**
     * The two ints are always posted. Each of the eleven String fields is dropped when null, so a
     * call with no coupon sends no coupon_code field rather than an empty one.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createRazorPayOrder(@Field("userid") String user_id,
                                                @Field("itemid") int amount_deducted,
                                                @Field("itemtype") int amount,
                                                @Field("coupon_code") String coupon_code,
                                                @Field("refer_credits") String refer_credits,
                                                @Field("is_studymaterial_selected") String is_studymaterial_selected,
                                                @Field("is_book_selected") String is_book_selected,
                                                @Field("upsell_items") String upsell_items,
                                                @Field("upsell_prices") String upsell_prices,
                                                @Field("installment_no") String installmentNo,
                                                @Field("pricing_plan_id") String pricingPlanId,
                                                @Field("quantity") String quantity,
                                                @Field("bharatstudy_teacher_id") String bharatstudy_teacher_id
    );

    /**
     * Shares its first eight fields in order with createRazorPayOrder but has no refer_credits,
     * quantity or teacher field, and posts to its own path.
     */
    @FormUrlEncoded
    @POST("post/createOrderForStudyPass")
    Call<RazorPayOrderModel> createStudyPassOrder(@Field("userid") String user_id,
                                                 @Field("itemid") int amount_deducted,
                                                 @Field("itemtype") int amount,
                                                 @Field("coupon_code") String coupon_code,
                                                 @Field("is_studymaterial_selected") String is_studymaterial_selected,
                                                 @Field("is_book_selected") String is_book_selected,
                                                 @Field("upsell_items") String upsell_items,
                                                 @Field("upsell_prices") String upsell_prices,
                                                 @Field("installment_no") String installmentNo,
                                                 @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * Same path as createRazorPayOrder but with is_extended in place of the upsell, installment,
     * quantity and teacher fields, which the server then does not receive.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createRazorPayOrderV2(@Field("userid") String user_id,
                                                  @Field("itemid") int amount_deducted,
                                                  @Field("itemtype") int amount,
                                                  @Field("coupon_code") String coupon_code,
                                                  @Field("refer_credits") String refer_credits,
                                                  @Field("is_studymaterial_selected") String is_studymaterial_selected,
                                                  @Field("is_book_selected") String is_book_selected,
                                                  @Field("is_extended") String isExtended,
                                                  @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * Posts the same userid, itemid and itemtype trio as the order calls, plus remarks.
     */
    @FormUrlEncoded
    @POST("post/insertleadsdata")
    Call<PaymentResponse> postLeadData(@Field("userid") String user_id,
                                      @Field("itemid") int amount_deducted,
                                      @Field("itemtype") int amount,
                                      @Field("remarks") String remarks);

    /**
     * amount is a boxed Long that is dropped when null. item_type and item_id are ints and always
     * sent.
     */
    @FormUrlEncoded
    @POST("post/create_transaction")
    Call<BharatXResponseModel> createBharatXTransaction(@Field("amount") Long amount,
                                                       @Field("email") String email,
                                                       @Field("name") String name,
                                                       @Field("phone") String phone,
                                                       @Field("item_type") int itemType,
                                                       @Field("item_id") int itemId,
                                                       @Field("teacher_id") String teacherId,
                                                       @Field("coupon_code") String couponCode,
                                                       @Field("client") String client);

    /**
     * The path ends in .php and the field names are upper-case, exactly as quoted. Retrofit sends
     * them unchanged, and nulls are dropped.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> generateChecksum(@Field("MID") String mid,
                                   @Field("ORDER_ID") String orderId,
                                   @Field("CUST_ID") String custId,
                                   @Field("CHANNEL_ID") String channelId,
                                   @Field("TXN_AMOUNT") String txnAmount,
                                   @Field("WEBSITE") String website,
                                   @Field("CALLBACK_URL") String callbackUrl,
                                   @Field("INDUSTRY_TYPE_ID") String industryTypeId);

    /**
     * Four String queries, each dropped when null.
     */
    @GET("get/discount_coupon")
    Call<DiscountResponseModel> fetchDiscountCoupon(@Query("coupon_code") String couponCode,
                                                   @Query("user_id") String userId,
                                                   @Query("item_type") String itemType,
                                                   @Query("item_id") String itemId);

    /**
     * Map-built query.
     */
    @GET("get/featured_discounts_by_courseid")
    Call<FeaturedDiscountsResponseModel> fetchFeaturedDiscounts(@QueryMap Map<String, String> map);

    /**
     * A POST with a JSON body on a get/ path; the reply is read into SearchResponseModel like
     * searchCatalog's.
     */
    @POST("get/eligible_items")
    Call<SearchResponseModel> fetchEligibleItems(@Body EligibilityCalculatorModel body);

    /**
     * user_id and code as form fields.
     */
    @FormUrlEncoded
    @POST("post/qr_code_validation")
    Call<StatusResponseModel> validateQrCode(@Field("user_id") String user_id,
                                            @Field("code") String code);


    // Videos & Playback Tracking

    @GET("get/canviewvideo")
    Call<VideoRestrictionResponseModel> canViewVideo(@Query("user_id") String user_id,
                                                    @Query("course_id") String course_id,
                                                    @Query("live_course_id") String live_course_id,
                                                    @Query("ytFlag") String ytFlag,
                                                    @Query("folder_wise_course") String folderWiseCourse);

    /**
     * watch_time and current_position are Strings, so the caller chooses their number format.
     */
    @FormUrlEncoded
    @POST("post/update_video_views_watch_time")
    Call<CustomResponse> postVideoWatchTime(@Field("user_id") String user_id,
                                           @Field("course_id") String course_id,
                                           @Field("video_id") String video_id,
                                           @Field("ytFlag") String ytFlag,
                                           @Field("watch_time") String watch_time,
                                           @Field("current_position") String current_position,
                                           @Field("folder_wise_course") String folder_wise_course);

    /**
     * Shares user, course, ytFlag and folder fields with canViewVideo, posted here as form fields
     * instead of queries.
     */
    @FormUrlEncoded
    @POST("post/watch_videov2")
    Call<PostWatchVideoResponse> postWatchVideo(@Field("user_id") String user_id,
                                               @Field("course_id") String course_id,
                                               @Field("live_course_id") String live_course_id,
                                               @Field("ytFlag") String ytFlag,
                                               @Field("folder_wise_course") String folder_wise_course);

    /**
     * JsonObject body as built by the caller.
     */
    @POST("post/bulk_update_video_views_watch_time")
    Call<CustomResponse> postBulkUpdateVideoViews(@Body JsonObject body);

    /**
     * Sends only an image_url String.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_ask")
    Call<InstantDoubtsResponse> askInstantDoubt(@Field("image_url") String image_url);

    /**
     * Three String form fields.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_update_views")
    Call<InstantDoubtsUpdateViewResponseModel> updateInstantDoubtViews(@Field("view_id") String view_id,
                                                                      @Field("engage_time") String engage_time,
                                                                      @Field("video_time") String video_time);

    /**
     * parent_id and question_id as Strings.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_view_answer")
    Call<InstantDoubtsAnswerResponse> viewInstantDoubtAnswer(@Field("parent_id") String parent_id,
                                                            @Field("question_id") String question_id);

    /**
     * String start.
     */
    @GET("get/shorts")
    Call<ShortsResponseModel> fetchShorts(@Query("start") String start);

    // Folders

    @GET("get/folder_courses")
    Call<FolderLevelCourseResponseModel> fetchFolderCourses(@Query("parent_id") String parent_id);

    /**
     * current_folder_id as a String.
     */
    @GET("get/parent_folder_courses")
    Call<ParentFolderLevelCourseResponseModel> fetchParentFolderCourses(@Query("current_folder_id") String current_folder_id);

    /**
     * Map-built query read into FolderCourseContentsResponseModel.
     */
    @GET("get/parent_folder_contents")
    Call<FolderCourseContentsResponseModel> fetchParentFolderContents(@QueryMap Map<String, String> map);

    /**
     * Same path family as fetchFolderItems, but read into AllRecordResponse.
     */
    @GET("get/folder_contentsv2")
    Call<AllRecordResponse> fetchFolderContentsV2(@QueryMap Map<String, String> map);

    /**
     * Same reply type as fetchParentFolderContents.
     */
    @GET("get/folder_contents")
    Call<FolderCourseContentsResponseModel> fetchFolderItems(@QueryMap Map<String, String> map);

    /**
     * Caller-address form returning FolderCourseContentsResponseModel.
     */
    @GET
    Call<FolderCourseContentsResponseModel> fetchFolderCourseContents(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Three String form fields; no user id is among them.
     */
    @FormUrlEncoded
    @POST("post/add_freecourse_in_purchases")
    Call<CustomResponse> addFreeCourseToPurchases(@Field("item_type") String item_type,
                                                 @Field("item_id") String item_id,
                                                 @Field("folder_courses") String folderCourses);


    /**
     * Body-only POST of ConfigurationModel.
     */
    @POST("post/post_configuration")
    Call<StatusResponseModel> postConfiguration(@Body ConfigurationModel configurationModel);

    /**
     * No arguments.
     */
    @GET("get/configuration")
    Call<ConfigurationResponseModel> fetchConfiguration();

    // Questions/Answers

    @GET
    @Headers({"authorize: false"})
    Call<List<QuestionResponseModel>> fetchBharatXQuestions(@Url String url);


    // Partner

    @GET
    @Headers({"authorize: false"})
    Call<JsonObject> fetchPartnerItem(@Url String url,
                              @Header("X-Partner-Id") String partnerID,
                              @Query("id") String itemID);


    // Help & FAQ

    @FormUrlEncoded
    @POST("post/help")
    Call<HelpResponseModel> postHelpRequest(@Field("email") String email,
                                           @Field("reason") String reason,
                                           @Field("phone") String phone,
                                           @Field("issue") String issue,
                                           @Field("username") String username,
                                           @Field("photo") String photo);

    /**
     * Map-built query.
     */
    @GET("get/faqs")
    Call<FAQResponseModel> fetchFaqs(@QueryMap Map<String, String> map);

    /**
     * user_id is a primitive int and always sent.
     */
    @GET("get/userhelp")
    Call<UserHelpResponseModel> fetchUserHelp(@Query("start") int start,
                                             @Query("user_id") int userId);


    // Instructors & Faculty
    @GET("get/instructors")
    Call<FacultyResponseModel> fetchFaculty(@QueryMap Map<String, String> map);

    // Instructors

    @GET("get/search_teacher")
    Call<InstructorSearchResponseModel> searchTeachers(@Query("term") String searchString);

    /**
     * String start.
     */
    @GET("get/teacherlist")
    Call<InstructorResponseModel> fetchInstructors(@Query("start") String start);

    /**
     * Read into StudyPassResponse rather than the InstructorResponseModel that fetchInstructors
     * uses.
     */
    @GET("get/teacherlistv2")
    Call<StudyPassResponse> fetchTeacherList(@Query("start") String start);

    /**
     * Two String queries; a null teacher id drops it.
     */
    @GET("get/bharatstudy_mycourse_by_teacherid")
    Call<CourseResponseModel> fetchStudyPassCourses(@Query("userid") String userId, @Query("bharatstudy_teacher_id") String bharatStudyTeacherId);

    /**
     * Appends only the teacher id to the caller's url.
     */
    @GET
    Call<CourseResponseModel> fetchCoursesByUrl(@Url String url, @Query("bharatstudy_teacher_id") String bharatStudyTeacherId);

    /**
     * Map-built query.
     */
    @GET("get/live_upcoming_recorded_course_classv2")
    Call<LiveUpcomingRecordedResponse> fetchLiveUpcomingRecorded(@QueryMap Map<String, String> map);

    /**
     * userid as a String.
     */
    @GET("get/bharatstudy_mycourse_teacher_list")
    Call<StudyPassResponse> fetchStudyPassTeachers(@Query("userid") String userId);

    /**
     * int start is always sent; userid is dropped when null.
     */
    @GET("get/app_categories")
    Call<AppCategoryResponseModel> fetchAppCategories(@Query("start") int start, @Query("userid") String userId);

    /**
     * Two form fields.
     */
    @FormUrlEncoded
    @POST("post/update_user_app_category")
    Call<AppCategoryPostResponseModel> updateUserAppCategory(@Field("userid") String userId, @Field("app_category") String appCategory);

    /**
     * Map-built query read into AllRecordResponse.
     */
    @GET("get/recent_classesv2")
    Call<AllRecordResponse> fetchRecentClasses(@QueryMap Map<String, String> map);

    /**
     * Body-only POST.
     */
    @POST("post/generate_browserstream_token")
    Call<LiveInteractiveResponseModel> generateStreamToken(@Body LiveInteractiveGenerateTokenModel tokenModel);

    /**
     * courseid is an int and always sent.
     */
    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> fetchCourseTeachers(@Query("courseid") int courseId);

    /**
     * Caller address with an int start.
     */
    @GET
    Call<TestSeriesResponseModel> fetchTestSeriesList(@Url String url, @Query("start") int start);

    /**
     * Same path and query as getCaList and getCaResponses.
     */
    @GET("get/currentaffairs")
    Call<CaResponse> fetchCurrentAffairs(@Query("start") String maxItems);

    // General
    @GET("get/current_affairs_byte")
    Call<CurrentAffairBytesResponseModel> fetchCurrentAffairBytes(@Query("start") int start,
                                                                 @Query("language") String language);

    /**
     * No arguments.
     */
    @GET("get/cloningapps")
    Call<BlockedAppResponse> fetchBlockedApps();

    /**
     * No arguments.
     */
    @GET("get/counsellinglist")
    Call<CounsellingResponseModel> fetchCounsellingList();

    /**
     * int start.
     */
    @GET("get/quick_links")
    Call<QuickLinkResponseModel> fetchQuickLinks(@Query("start") int start);

    /**
     * Also bound as getEpSpecial.
     */
    @GET("get/examspecialv2")
    Call<EPSpecialResponse> fetchExamSpecial(@Query("start") String start);

    /**
     * Both ints are always sent, so category 0 goes as category=0.
     */
    @GET("get/job_notifications")
    Call<JobNotificationResponse> fetchJobNotifications(@Query("start") int start,
                                                       @Query("category") int category);

    /**
     * Each map entry becomes a form field, and a null key or value throws.
     */
    @FormUrlEncoded
    @POST("post/offline_test")
    Call<GenericModel> postOfflineTest(@FieldMap Map<String, String> map);

    /**
     * userid as a String.
     */
    @GET("get/mydemocourse")
    Call<DemoRequestResponseModel> fetchDemoCourses(@Query("userid") String userId);

    /**
     * Builds a query with part, key, channelId, order and maxResults but no pageToken, so it
     * always fetches the first page of results. maxResults is an int and always sent.
     */
    @GET("search")
    Call<YoutubeDataApiModel> fetchNewYouTubeClassList(@Query("part") String searchValue
            , @Query("key") String apiKey
            , @Query("channelId") String youtubeStudyId
            , @Query("order") String referWordForNewToOld
            , @Query("maxResults") int maxSearchResults);

    /**
     * Adds pageToken to the fetchNewYouTubeClassList query. With a null token Retrofit drops it,
     * and the request equals the first-page call.
     */
    @GET("search")
    Call<YoutubeDataApiModel> fetchNextYouTubeClassList(@Query("part") String searchValue
            , @Query("key") String apiKey
            , @Query("channelId") String youtubeStudyId
            , @Query("order") String referWordForNewToOld
            , @Query("pageToken") String pageToken
            , @Query("maxResults") int maxSearchResults);

    /**
     * String start on a youtube/ path.
     */
    @GET("youtube/get_random_apikeys")
    Call<YoutubeApiModel> fetchRandomYoutubeApiKeys(@Query("start") String start);

    /**
     * Body-only POST.
     */
    @POST("post/revisionclass")
    Call<GenericModel> postRevisionClass(@Body RequestFormPostModel requestFormPostModel);

    // Study Sharing
    @GET("get/studypass_slider")
    Call<SliderResponse> getBharatStudySlider(@Query("start") String start, @Query("userid") int userId);

    /**
     * Despite the get prefix this is a POST, and it carries the model as its body.
     */
    @POST("post/item_access_requests")
    Call<StatusResponseModel> getItemAccessRequest(@Body ItemAccessRequestModel itemAccessRequestModel);

    /**
     * Caller address only.
     */
    @GET
    Call<StudyPassContentResponse> fetchStudyPassContent(@Url String url);

    /**
     * Same binding as fetchLiveUpcomingList.
     */
    @GET
    Call<LiveUpcomingResponse> fetchLiveUpcoming(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Read into YoutubeLiveAndUpcomingResponseModel rather than LiveUpcomingResponse.
     */
    @GET("get/live_upcoming_free_course_classv2")
    Call<YoutubeLiveAndUpcomingResponseModel> fetchFreeLiveUpcoming(@QueryMap Map<String, String> map);

    /**
     * Same binding as fetchLiveUpcoming.
     */
    @GET
    Call<LiveUpcomingResponse> fetchLiveUpcomingList(@Url String url, @QueryMap Map<String, String> map);

    /**
     * Both queries are Strings.
     */
    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> fetchRecordedUpcomingClasses(@Query("start") String start, @Query("courseid") String courseid);

    /**
     * Caller-address form of fetchRecordedUpcomingClasses.
     */
    @GET
    Call<RecordedUpcomingResponseModel> fetchRecordedUpcoming(@Url String url, @Query("start") String start, @Query("courseid") String courseid);

    // Paths above that some screens call by other names; each is bound again under that name.

    @GET("get/currentaffairs")
    Call<CaResponse> getCaList(@Query("start") String start);

    /**
     * Identical in path, query and model to getCaList and fetchCurrentAffairs.
     */
    @GET("get/currentaffairs")
    Call<CaResponse> getCaResponses(@Query("start") String start);

    /**
     * Same request as fetchExamSpecial.
     */
    @GET("get/examspecialv2")
    Call<EPSpecialResponse> getEpSpecial(@Query("start") String start);

    /**
     * Same request as fetchUpcomingCourseClasses.
     */
    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> getLiveCourses(@QueryMap Map<String, String> map);

    /**
     * Same request as fetchStudyMaterialsByType.
     */
    @GET("get/studymaterialbytype")
    Call<MaterialResponse> getStudyMaterials(@QueryMap Map<String, String> map);

    /**
     * Same request as fetchYoutubeClassesByExamType.
     */
    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> getYoutubeClasses(@QueryMap Map<String, String> map);

    /**
     * Same request as fetchPurchasedLiveClasses.
     */
    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> getTimetable(@QueryMap Map<String, String> map);

    /**
     * Same request as fetchUserDetails, including dropping a null userId.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getUserDetails(@Query("userid") Integer userId);

    /**
     * Same request as fetchUserDetails and getUserDetails.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getGeneralDetails(@Query("userid") Integer userId);

    /**
     * post/changesecurity as the change-password form sends it: the session token (where
     * changeSecurity sends the user id) with the new, current and confirmed password, in changeSecurity's order.
     */
    @FormUrlEncoded
    @POST("post/changesecurity")
    Call<UpdateNameResponse> changePassword(@Field("token") String token,
                                           @Field("newpassword") String newpassword,
                                           @Field("currentpassword") String currentpassword,
                                           @Field("confirmpassword") String confirmpassword);

    /**
     * get/search for the catalogue screens, whose results are courses, with the test series and
     * store items found (searchCatalog reads the same path into SearchResponseModel).
     */
    @POST("get/search")
    Call<SearchResultsModel> searchCourses(@Body SearchRequestModel requestBody);

    /** post/changename as the profile form sends it: the user id in the query, the new name in a JSON body. */
    @POST("post/changename")
    Call<UpdateNameResponse> updateName(@Query("userid") int userId, @Body JsonObject body);
}
