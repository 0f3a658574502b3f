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

import am.b_2;

import dm.a_2;
import dm.c_2;
import dm.d_2;
import dm.e;
import dm.f_2;
import dm.i_2;
import dm.k_2;
import dm.o_2;
import dm.t_2;
import dm.u_2;
import dm.y_2;

import hf.m_2;
import hf.r_2;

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

    @e
    @o_2("post/userSignup")
    b_2<SignUpResponse> postUserSignup(@d_2 Map<String, String> params);

    @e
    @o_2("post/social_login")
    b_2<SocialSignInResponse> postSocialLogin(@c_2("name") String name,
                                              @c_2("uid") String uid,
                                              @c_2("mydeviceid") String mydeviceid,
                                              @c_2("devicetoken") String devicetoken,
                                              @c_2("phone") String phone,
                                              @c_2("email") String email);

    @e
    @o_2("post/userLogin")
    b_2<SignInResponse> postUserLogin(@c_2("email") String email,
                                      @c_2("password") String password,
                                      @c_2("devicetoken") String devicetoken,
                                      @c_2("mydeviceid") String mydeviceid);

    @f_2("get/sendotp")
    b_2<StatusResponseModel> sendOtp(@t_2("phone") String phone,
                                     @t_2("device_id") String deviceId);

    /**
     * This call names the number mobile, while sendOtp names it phone. Keep each name as declared.
     */
    @e
    @o_2("post/resend_otp_with_call")
    b_2<StatusResponseModel> resendOtpWithCall(@c_2("mobile") String mobile,
                                               @c_2("type") String type);

    /**
     * verifyOtp and verifyOtpByEmail share get/otpverify. This one also sends device_id and
     * devicetoken. sendOtp names the number phone, but verification sends it under useremail.
     */
    @f_2("get/otpverify")
    b_2<OTPSignInResponse> verifyOtp(@t_2("useremail") String useremail,
                                     @t_2("otp") String otp,
                                     @t_2("device_id") String deviceId,
                                     @t_2("devicetoken") String devicetoken);

    /**
     * This is the same path as verifyOtp, but only useremail and otp are sent.
     */
    @f_2("get/otpverify")
    b_2<OTPSignInResponse> verifyOtpByEmail(@t_2("useremail") String useremail,
                                            @t_2("otp") String otp);

    @e
    @o_2("post/changename")
    b_2<UpdateNameResponse> updateName(@c_2("userid") String userId,
                                       @c_2("name") String name);

    @e
    @o_2("post/changesecurity")
    b_2<UpdateNameResponse> changeSecurity(@c_2("userid") String userId,
                                           @c_2("newpassword") String newpassword,
                                           @c_2("currentpassword") String currentpassword,
                                           @c_2("confirmpassword") String confirmpassword);

    @f_2("get/checkemailforresetpassword")
    b_2<UpdateNameResponse> checkEmailForReset(@t_2("useremail") String useremail);

    @e
    @o_2("post/changepasswordwithotpv3")
    b_2<UpdateNameResponse> resetPasswordWithOtp(@c_2("useremail") String useremail,
                                                 @c_2("newpassword") String newpassword,
                                                 @c_2("otp") String otp);

    @e
    @o_2("post/updatedevicetoken")
    b_2<DeviceTokenResponse> updateDeviceToken(@c_2("userid") String userId,
                                               @c_2("devicetoken") String devicetoken);

    @o_2("post/disableUserAccount")
    b_2<CustomResponse> disableUserAccount();

    @e
    @o_2("post/user_sessions")
    b_2<UserSessionModel> postUserSession(@c_2("user_id") String userId,
                                          @c_2("duration") String duration);

    @o_2("get/search")
    b_2<SearchResponseModel> searchCatalog(@a_2 SearchRequestModel requestBody);

    @o_2("get/search")
    b_2<StoreSearchResponseModel> searchStore(@a_2 SearchRequestModel requestBody);

    @f_2("get/verify_pincode")
    b_2<CustomResponse> verifyPincode(@t_2("pincode") String pincode);

    @f_2("get/get_user_dt")
    b_2<GeneralResponse> fetchUserDetails(@t_2("userid") Integer userId);

    /**
     * updateProfileV3 and updateProfile take the same HashMap and differ only in path.
     */
    @e
    @o_2("post/update_profilev3")
    b_2<StatusResponseModel> updateProfileV3(@d_2 HashMap<String, String> params);

    @e
    @o_2("post/update_profile")
    b_2<StatusResponseModel> updateProfile(@d_2 HashMap<String, String> params);


    // Courses

    @f_2("get/courselist")
    b_2<CourseResponseModel> fetchAllCourses();

    /**
     * get/courselist is bound three times. fetchAllCourses sends no query, this method sends
     * endpoint, and fetchCoursesByExam sends an int exam_id. Each reads the reply into its own
     * model.
     */
    @f_2("get/courselist")
    b_2<TeacherPaidCourseResponseModel> fetchTeacherPaidCourses(@t_2("endpoint") String endpoint);

    @f_2("get/freecourselist")
    b_2<CourseResponseModel> fetchFreeCourseList();

    @f_2("get/freecourselistnew")
    b_2<CourseResponseModel> fetchFreeCoursesNew(@t_2("start") String start);

    @f_2("get/featuredcourselist")
    b_2<CourseResponseModel> fetchFeaturedCourses(@t_2("start") String start);

    @f_2("get/featuredcourselistnewv2")
    b_2<FolderCourseResponseModel> fetchFeaturedCoursesNew();

    @f_2("get/courselistsubscription")
    b_2<CourseResponseModel> fetchSubscriptionCourses();

    @f_2("get/courselistnewv2")
    b_2<FolderCourseResponseModel> fetchCourseListByExam(@t_2("start") String start,
                                                         @t_2("exam_id") String examId);

    /**
     * fetchCourseById and fetchSliderCourse share get/course_by_id. The second takes a map in
     * place of the named id argument, so its caller chooses every key.
     */
    @f_2("get/course_by_id")
    b_2<CourseResponseModel> fetchCourseById(@t_2("id") String id);

    /**
     * This is the same path as fetchCourseById, read into SliderCourseResponse. All keys come from
     * params.
     */
    @f_2("get/course_by_id")
    b_2<SliderCourseResponse> fetchSliderCourse(@u_2 Map<String, String> params);

    @f_2("get/coursenew_by_idv2")
    b_2<FolderCourseResponseModel> fetchCourseByIdV2(@t_2("id") String id);

    /**
     * course_by_teacher_id is also bound by fetchPaidCoursesByTeacher, which reads the reply into
     * TeacherPaidCourseResponseModel.
     */
    @f_2("get/course_by_teacher_id")
    b_2<CourseResponseModel> fetchCoursesByTeacher(@t_2("teacher_id") String teacherId);

    @f_2("get/course_by_teacher_id")
    b_2<TeacherPaidCourseResponseModel> fetchPaidCoursesByTeacher(@t_2("teacher_id") String teacherId);

    /**
     * exam_id is an int here but a String in fetchCourseListByExam.
     */
    @f_2("get/courselist")
    b_2<CourseResponseModel> fetchCoursesByExam(@t_2("exam_id") int examId);

    @f_2("get/linked_course_list")
    b_2<CourseResponseModel> fetchLinkedCourses(@t_2("start") String start);

    @f_2("get/mycoursev2")
    b_2<CourseResponseModel> fetchMyCourses(@t_2("userid") String userId);

    /**
     * This shares get/mycoursev2 with fetchMyCourses and adds an int exam_id.
     */
    @f_2("get/mycoursev2")
    b_2<CourseResponseModel> fetchMyCoursesByExam(@t_2("userid") String userId,
                                                  @t_2("exam_id") int examId);

    @f_2("get/getcombo")
    b_2<ComboResponseModel> fetchCombos(@t_2("start") int start,
                                        @t_2("user_id") String userId);

    @e
    @o_2("post/request_demo")
    b_2<StatusResponseModel> postDemoRequest(@c_2("userid") String userId,
                                             @c_2("itemid") String itemId,
                                             @c_2("itemtype") String itemType,
                                             @c_2("phone") String phone);

    @e
    @o_2("post/request_demo_verification")
    b_2<StatusResponseModel> verifyDemoRequest(@c_2("userid") String userId,
                                               @c_2("itemid") String itemId,
                                               @c_2("itemtype") String itemType,
                                               @c_2("democode") String democode);

    @e
    @o_2("post/emi_request")
    b_2<StatusResponseModel> postEmiRequest(@c_2("userid") String userId,
                                            @c_2("itemid") String itemId,
                                            @c_2("itemtype") String itemType,
                                            @c_2("email") String email,
                                            @c_2("phone") String phone,
                                            @c_2("name") String name);


    // Course Categories

    @f_2("get/coursecategories")
    b_2<CourseCategoriesModel> fetchCourseCategories();

    @f_2("get/coursecategories_by_id")
    b_2<CourseCategoriesModel> fetchCourseCategoriesById();

    @f_2("get/course_multiple_categories")
    b_2<CourseCategoriesModel> fetchMultipleCategories();

    @f_2("get/coursesubcategories_by_exam")
    b_2<CourseSubCategoryResponse> fetchCourseSubCategories(@t_2("exam") String exam);

    @f_2
    b_2<CourseCategoriesModel> fetchCourseCategoriesByUrl(@y_2 String url);


    // Products & Books

    @f_2("get/productlist")
    b_2<ProductResponse> fetchProducts();

    @f_2("get/product_by_id")
    b_2<ProductByIdResponse> fetchProductById(@t_2("product_id") String productId);

    @f_2("get/product_by_teacher_id")
    b_2<ProductResponse> fetchProductsByTeacher(@t_2("teacher_id") String teacherId);

    @f_2("get/getallproductcategory")
    b_2<CategorizedBookResponseModel> fetchProductCategories();

    @f_2("get/getallproductbycatandsubcat")
    b_2<NewBookResponseModel> fetchProductsByCategory(@t_2("category") String category,
                                                      @t_2("subcategory") String subcategory);

    @f_2("get/getallproductsubcatbycat")
    b_2<SubCategoryResponseModel> fetchProductSubCategories(@t_2("category") String category);

    /**
     * purchase_id is the only int field. quantity, pincode and the rest are sent as strings, so
     * the caller formats them.
     */
    @e
    @o_2("post/submit_order")
    b_2<SubmitOrderResponse> submitOrder(@c_2("purchase_id") int purchaseId,
                                         @c_2("user_id") String userId,
                                         @c_2("product_id") String productId,
                                         @c_2("email") String email,
                                         @c_2("phone") String phone,
                                         @c_2("city") String city,
                                         @c_2("landmark") String landmark,
                                         @c_2("state") String state,
                                         @c_2("address") String address,
                                         @c_2("pincode") String pincode,
                                         @c_2("color") String color,
                                         @c_2("size") String size,
                                         @c_2("quantity") String quantity,
                                         @c_2("phone_number_2") String phone_number2,
                                         @c_2("care_of") String care_of,
                                         @c_2("post_office") String post_office);


    // Google Drive Courses

    @f_2("get/google_drive_course_list")
    b_2<GoogleDriveCourseListResponse> fetchGoogleDriveCourses();

    @f_2("get/gdcoursecategories_by_id")
    b_2<CourseCategoriesModel> fetchDriveCategories();

    @f_2("get/gdcoursesubcategories_by_exam")
    b_2<CourseSubCategoryResponse> fetchDriveSubCategories(@t_2("exam") String exam);

    @f_2("get/gdcourse_by_teacher_id")
    b_2<GoogleDriveCourseListResponse> fetchDriveCoursesByTeacher(@t_2("teacher_id") String teacherId);


    // Classes & Live Sessions

    @f_2("get/live_classv2")
    b_2<NavigationLiveClassModel> fetchLiveClasses(@t_2("start") int start);

    @f_2("get/live_class")
    b_2<NavigationLiveClassModel> fetchLiveClassesByExam(@t_2("start") int start,
                                                         @t_2("exam") String exam);

    @f_2("get/zoomclasses")
    b_2<ZoomResponseModel> fetchZoomClasses(@t_2("start") int start);

    @e
    @o_2("post/classtimetable")
    b_2<ModelPostTimeRemainingLiveClassResponse> postClassTimetable(@c_2("userid") String userId,
                                                                    @c_2("courseid") Integer courseId,
                                                                    @c_2("time") Integer time);

    /**
     * The offline centers come from get/zoomcategory. fetchOfflineCenterCourses sends the chosen
     * center back under the name zoomcategory.
     */
    @f_2("get/zoomcategory")
    b_2<OfflineCentersResponse> fetchOfflineCenters();

    @f_2("get/zoomcategory_courselist")
    b_2<OfflineCenterCourseResponse> fetchOfflineCenterCourses(@t_2("zoomcategory") String zoomcategory);

    @f_2("get/audio_class")
    b_2<AudioResponseModel> fetchAudioClasses(@t_2("start") int start);

    @f_2("get/test_series_free")
    b_2<TestSeriesResponseModel> fetchFreeTestSeries(@t_2("start") int start);

    /**
     * notes2_list takes the same start and category as notes_list but reads into
     * PDFNotesDynamicListResponseModel, not MaterialResponse.
     */
    @f_2("get/notes2_list")
    b_2<PDFNotesDynamicListResponseModel> fetchPdfNotes(@t_2("start") int start,
                                                        @t_2("category") String category);

    @o_2("post/livedoubt_post")
    b_2<CustomResponse> postLiveDoubt(@a_2 r_2 bodyMap);

    @o_2("post/livedoubttimerend_post")
    b_2<CustomResponse> postLiveDoubtTimerEnd(@a_2 r_2 bodyMap);

    /**
     * The path itself carries start=-1, so the method takes no arguments. Adding another start
     * argument would put the name in the query twice.
     */
    @f_2("get/live_course_classv2?start=-1")
    b_2<ModelLiveClassesResponse> fetchAllLiveClasses();

    @f_2("get/freeclassmaterialexamslist")
    b_2<YoutubeClassExamListResponse> fetchFreeClassExams();

    @f_2("get/examslist")
    b_2<YoutubeClassExamListResponse> fetchExamsList();

    @f_2("get/alltopicfrmlivecourseclass")
    b_2<AllTopicResponse> fetchLiveCourseTopics(@u_2 Map<String, String> map);

    @f_2
    b_2<AllTopicResponse> fetchTopicsByUrl(@y_2 String url, @u_2 Map<String, String> map);

    @f_2("get/allconceptfrmlivecourseclass")
    b_2<AllConceptsResponse> fetchLiveCourseConcepts(@u_2 Map<String, String> map);

    @f_2
    b_2<AllConceptsResponse> fetchConceptsByUrl(@y_2 String url, @u_2 Map<String, String> map);

    @f_2("get/purchasedlivecourseclassbytypev2")
    b_2<TimeTableResponse> fetchPurchasedLiveClasses(@u_2 Map<String, String> map);

    @f_2("get/youtubeclassstudyapi")
    b_2<YoutubeClassStudyResponse> fetchYoutubeClassStudy(@u_2 Map<String, String> map);

    @f_2("get/youtubeclasstopicapi")
    b_2<AllTopicYoutubeResponse> fetchYoutubeClassTopics(@u_2 Map<String, String> map);

    @f_2("get/freeclassmaterialtopicapi")
    b_2<AllTopicYoutubeResponse> fetchFreeClassTopics(@u_2 Map<String, String> map);

    @f_2("get/livecourseclassbycoursesubtopconceptapiv3")
    b_2<AllRecordResponse> fetchLiveCourseClassesByConcept(@u_2 Map<String, String> map);

    /**
     * fetchAllRecordsByUrl, fetchRecordsByUrl and fetchRecordListByUrl have identical signatures
     * and return types. They differ only in name.
     */
    @f_2
    b_2<AllRecordResponse> fetchAllRecordsByUrl(@y_2 String url, @u_2 Map<String, String> map);

    @f_2
    b_2<AllRecordResponse> fetchRecordsByUrl(@y_2 String url, @u_2 Map<String, String> map);

    @f_2
    b_2<AllRecordResponse> fetchRecordListByUrl(@y_2 String url, @u_2 Map<String, String> map);

    @f_2("get/course_class_freecontentv2")
    b_2<AllRecordResponse> fetchFreeCourseContent(@u_2 Map<String, String> map);

    @f_2("get/allsubjectfrmlivecourseclass")
    b_2<MyCourseStudyResponse> fetchLiveSubjects(@u_2 Map<String, String> map);

    @f_2
    b_2<MyCourseStudyResponse> fetchCourseStudyByUrl(@y_2 String url, @u_2 Map<String, String> map);

    @f_2("get/upcomingcourse_class_by_courseidv2")
    b_2<LiveMyCourseResponse> fetchUpcomingCourseClasses(@u_2 Map<String, String> map);

    @f_2("get/live_upcoming_course_classv2")
    b_2<LiveUpcomingResponse> fetchLiveUpcomingClasses(@u_2 Map<String, String> map);

    @f_2("get/course_contents_by_live_status")
    b_2<LiveUpcomingResponse> fetchCourseContentsByLiveStatus(@u_2 Map<String, String> map);


    // Study Materials

    @f_2("get/pdfsection")
    b_2<MaterialResponse> fetchPdfSections(@u_2 Map<String, String> map);

    @f_2("get/freeclassmaterialbyexamsubtopapiv2")
    b_2<AllRecordYoutubeClassResponse> fetchFreeClassMaterials(@u_2 Map<String, String> map);

    @f_2("get/youtubeclassbyexamsubtopconceptapiv2")
    b_2<AllRecordYoutubeClassResponse> fetchYoutubeClassConcepts(@u_2 Map<String, String> map);

    @f_2("get/youtubeclassbyexamandtypev2")
    b_2<YoutubeClassResponse> fetchYoutubeClassesByExamType(@u_2 Map<String, String> map);

    @f_2("get/studymaterialbytype")
    b_2<MaterialResponse> fetchStudyMaterialsByType(@u_2 Map<String, String> map);

    /**
     * notes_list and notes2_list share arguments. The two are not interchangeable because their
     * reply models differ.
     */
    @f_2("get/notes_list")
    b_2<MaterialResponse> fetchNotesList(@t_2("start") int start,
                                         @t_2("category") String category);

    @f_2("get/notes_unique_categories")
    b_2<NoteCategoryResponseModel> fetchNoteCategories();

    @f_2("get/studymaterial_unique_categories")
    b_2<StudyMaterialUniqueCategoryResponse> fetchStudyMaterialCategories();

    @f_2("get/notes2_unique_categories")
    b_2<PDFNotesDynamicResponseModel> fetchPdfCategories();

    @f_2("get/exam_notes")
    b_2<CaResponse> fetchExamNotes(@t_2("start") String start);

    /**
     * The reply is read as a plain Object with no model, so callers must inspect whatever arrives.
     */
    @f_2
    b_2<Object> fetchObjectByUrl(@y_2 String url);

    // Test Series
    @f_2("get/get_test_termsv2")
    b_2<TestTermsResponse> fetchTestTerms(@t_2("testtitleid") Integer testtitleid);

    @f_2
    b_2<TestTermsResponse> fetchTestTermsByUrl(@y_2 String url,
                                               @t_2("testtitleid") Integer testtitleid);


    // Doubts

    @f_2("doubt/get_doubt_exams")
    b_2<DoubtExamResponseModel> fetchDoubtExams(@t_2("start") String start);

    @f_2("doubt/get_doubt_list")
    b_2<DoubtListResponseModel> fetchDoubtList(@t_2("start") String start,
                                               @t_2("user_id") String userId,
                                               @t_2("course_id") String courseId);

    @f_2("get/livedoubt_examsubtopic")
    b_2<CourseLiveDoubtExamResponseModel> fetchLiveDoubtExams();

    @f_2("get/livedoubt_sub_by_exam")
    b_2<CourseLiveDoubtSubjectResponseModel> fetchLiveDoubtSubjects(@t_2("exam_id") String examId);

    @f_2("get/livedoubt_topic_by_exam_sub")
    b_2<CourseLiveDoubtTopicResponseModel> fetchLiveDoubtTopics(@t_2("subject_id") String subjectId);

    @f_2("get/user_live_doubts")
    b_2<VideoDoubtUserResponseModel> fetchUserLiveDoubts(@t_2("user_id") String userId);

    @f_2("doubt/get_doubt_comments")
    b_2<DoubtCommentResponseModel> fetchDoubtComments(@t_2("start") String start,
                                                      @t_2("doubt_id") String doubt_id);

    @e
    @o_2("doubt/add_doubt")
    b_2<CustomResponse> postDoubt(@c_2("doubt") String doubt,
                                  @c_2("exam_id") String exam_id,
                                  @c_2("user_id") String user_id,
                                  @c_2("user_name") String user_name,
                                  @c_2("course_id") String course_id,
                                  @c_2("teacher_id") String teacher_id,
                                  @c_2("image") String image,
                                  @c_2("teacher_name") String teacher_name,
                                  @c_2("audio") String audio,
                                  @c_2("folder_wise_course") String folderWiseCourse);

    @e
    @o_2("doubt/add_doubt_comment")
    b_2<CustomResponse> postDoubtComment(@c_2("doubt_id") String doubt_id,
                                         @c_2("comment") String comment,
                                         @c_2("user_id") String user_id,
                                         @c_2("user_name") String user_name,
                                         @c_2("image") String image,
                                         @c_2("audio") String audio);

    @e
    @o_2("doubt/remove_doubt_comment")
    b_2<CustomResponse> removeDoubtComment(@c_2("comment_id") String comment_id);

    @e
    @o_2("doubt/remove_doubt")
    b_2<CustomResponse> removeDoubt(@c_2("doubt_id") String doubt_id);

    /**
     * This sits under the youtube/ prefix with fetchRandomYoutubeApiKeys. Both api and quota are
     * sent as strings.
     */
    @e
    @o_2("youtube/update_apiquota")
    b_2<ApiQuotaModel> updateApiQuota(@c_2("api") String api,
                                      @c_2("quota") String quota);


    // Test Series & Quizzes

    @f_2("get/test_series")
    b_2<TestSeriesResponseModel> fetchTestSeries(@t_2("start") int start);

    @f_2("get/test_series_live")
    b_2<TestSeriesResponseModel> fetchLiveTestSeries(@t_2("start") int start);

    /**
     * fetchTestSeriesByTeacher and fetchTestSeriesByStart have the same signature and return type.
     * They differ only in name.
     */
    @f_2
    b_2<TestSeriesResponseModel> fetchTestSeriesByTeacher(@y_2 String url,
                                                          @t_2("start") int start,
                                                          @t_2("bharatstudy_teacher_id") String teacherId);

    /**
     * This sends userid in place of start, with no paging argument.
     */
    @f_2
    b_2<TestSeriesResponseModel> fetchTestSeriesByUser(@y_2 String url,
                                                       @t_2("userid") int userId,
                                                       @t_2("bharatstudy_teacher_id") String teacherId);

    @f_2
    b_2<TestSeriesResponseModel> fetchTestSeriesByStart(@y_2 String url,
                                                        @t_2("start") int start,
                                                        @t_2("bharatstudy_teacher_id") String teacherId);

    /**
     * The Test_Series/ prefix is spelled with capitals, unlike the get/ and post/ paths. Keep it
     * exactly as written.
     */
    @f_2("Test_Series/test_series_by_id")
    b_2<TestSeriesByIdResponseModel> fetchTestSeriesDetails(@t_2("id") int id,
                                                            @t_2("folder_wise_course") String folderWiseCourse);

    @f_2
    b_2<TestSeriesByIdResponseModel> fetchTestSeriesById(@y_2 String url,
                                                         @t_2("id") int id,
                                                         @t_2("folder_wise_course") String folderWiseCourse,
                                                         @t_2("bharatstudy_teacher_id") String teacherId);

    /**
     * start is an int while userid and courseid are Strings. fetchTestTitlesByCourse sends
     * courseid and userid as int, so the types differ per method.
     */
    @f_2("get/test_seriesbycourseid")
    b_2<CourseTestSeriesResponseModel> fetchTestSeriesByCourse(@t_2("start") int start,
                                                               @t_2("userid") String userId,
                                                               @t_2("courseid") String courseId,
                                                               @t_2("folder_wise_course") String folderWiseCourse);

    @f_2
    b_2<CourseTestSeriesResponseModel> fetchCourseTestSeries(@y_2 String url,
                                                             @t_2("start") int start,
                                                             @t_2("userid") String userId,
                                                             @t_2("courseid") String courseId,
                                                             @t_2("folder_wise_course") String folderWiseCourse);

    @f_2("get/testseries_subjects")
    b_2<TestSeriesSubjectResponseModel> fetchTestSeriesSubjectsList(@t_2("testseries_id") String testSeriesID);

    @f_2
    b_2<TestSeriesSubjectResponseModel> fetchTestSeriesSubjects(@y_2 String url,
                                                                @t_2("testseries_id") String testSeriesID,
                                                                @t_2("bharatstudy_teacher_id") String teacherId);

    @f_2("get/purchasedtest_series")
    b_2<TestSeriesResponseModel> fetchPurchasedTestSeries(@t_2("userid") int userId);

    /**
     * courseid and userid are ints here, unlike fetchTestSeriesByCourse, which sends them as
     * Strings.
     */
    @f_2("get/test_titlebycourseidv2")
    b_2<TestTitleResponseModel> fetchTestTitlesByCourse(@t_2("start") int start,
                                                        @t_2("courseid") int courseId,
                                                        @t_2("userid") int userId,
                                                        @t_2("folder_wise_course") String folderWiseCourse);

    @f_2
    b_2<TestTitleResponseModel> fetchTestTitlesByCourseUrl(@y_2 String url,
                                                           @t_2("start") int start,
                                                           @t_2("courseid") int courseId,
                                                           @t_2("userid") int userId,
                                                           @t_2("folder_wise_course") String folderWiseCourse);

    /**
     * This uses the same four query names as fetchTestTitlesV2, plus bharatstudy_teacher_id, at an
     * address the caller gives.
     */
    @f_2
    b_2<TestTitleResponseModel> fetchTestTitles(@y_2 String url,
                                                @t_2("start") int start,
                                                @t_2("testseriesid") int testSeriesId,
                                                @t_2("userid") int userId,
                                                @t_2("subject_id") int subjectId,
                                                @t_2("bharatstudy_teacher_id") String teacherId);

    @f_2("get/test_title_by_id")
    b_2<TestTitleByIdResponseModel> fetchTestTitleById(@t_2("id") String id,
                                                       @t_2("userid") String userId);

    @f_2("get/test_titleV2")
    b_2<TestTitleResponseModel> fetchTestTitlesV2(@t_2("start") int start,
                                                  @t_2("testseriesid") int testSeriesId,
                                                  @t_2("userid") int userId,
                                                  @t_2("subject_id") int subjectId);

    @f_2("get/quiz_test_series")
    b_2<QuizTestSeriesResponseModel> fetchQuizTestSeries(@t_2("start") int start);

    @f_2
    b_2<QuizTestSeriesResponseModel> fetchQuizTestSeriesByUrl(@y_2 String url,
                                                              @t_2("start") int start);

    @f_2("get/quiztitlesbycourse")
    b_2<QuizTitlesResponseModel> fetchQuizTitlesByCourse(@t_2("courseid") String courseId,
                                                         @t_2("userid") String userId);

    @f_2("get/quiztitlebyid")
    b_2<QuizTitleByIdResponse> fetchQuizTitleById(@t_2("quiz_title_id") String quizId,
                                                  @t_2("userid") String userId);

    @f_2("get/quiztitles")
    b_2<QuizTitlesResponseModel> fetchQuizTitles(@t_2("start") int start,
                                                 @t_2("userid") String userId,
                                                 @t_2("uniqueexam") String uniqueExam);

    @f_2("get/quizuniqueexams")
    b_2<QuizExamsResponse> fetchQuizExams();

    @f_2("get/quizquestion")
    b_2<QuizQuestionsResponse> fetchQuizQuestions(@t_2("start") int start,
                                                  @t_2("quizid") int quizid);

    @e
    @o_2("post/quizattempt")
    b_2<QuizSolutionResponseModel> submitQuizAttempt(@c_2("userid") String userid,
                                                     @c_2("quizid") String quizid,
                                                     @c_2("answer") String answer);

    @f_2("get/get_top_test_scorers")
    b_2<TopScorersResponseModel> fetchTopTestScorers(@t_2("test_id") int test_id);

    @f_2("get/get_top_quiz_scorers")
    b_2<TopScorersResponseModel> fetchTopQuizScorers(@t_2("quiz_id") int quiz_id);

    /**
     * marks is a double, while test_id is an int and test_series_id a String.
     */
    @f_2("get/get_test_rankv2")
    b_2<RankResponse> fetchTestRankV2(@t_2("test_id") int test_id,
                                      @t_2("user_id") String user_id,
                                      @t_2("marks") double marks,
                                      @t_2("test_series_id") String test_series_id);

    /**
     * This is the url form of fetchTestRankV2, with the same query names and types.
     */
    @f_2
    b_2<RankResponse> fetchTestRank(@y_2 String url,
                                    @t_2("test_id") int test_id,
                                    @t_2("user_id") String user_id,
                                    @t_2("marks") double marks,
                                    @t_2("test_series_id") String test_series_id);

    /**
     * The argument named test_id is sent as quiz_id. marks and max_marks are int here, while the
     * test rank calls send marks as a double.
     */
    @f_2("get/get_quiz_rank")
    b_2<RankResponse> fetchQuizRank(@t_2("quiz_id") int test_id,
                                    @t_2("user_id") String user_id,
                                    @t_2("marks") int marks,
                                    @t_2("max_marks") int max_marks);

    /**
     * This is the url form of checkTestAttempts, with the same test_id and user_id.
     */
    @f_2
    b_2<AttemptTestModel> fetchAttemptTest(@y_2 String url,
                                           @t_2("test_id") int test_id,
                                           @t_2("user_id") String user_id);

    @f_2("Test_Series/check_test_attempts")
    b_2<AttemptTestModel> checkTestAttempts(@t_2("test_id") int test_id,
                                            @t_2("user_id") String user_id);

    @f_2
    b_2<CustomResponse> fetchMediaUrl(@y_2 String url,
                                      @t_2("media_id") String mediaId);

    @o_2("Test_Series/end_test_attemptv4")
    b_2<TestAttemptServerResponseModel> endTestAttempt(@a_2 UpdateTestAttemptRequestModel body);

    @o_2("Test_Series/reattempt_test")
    b_2<StatusResponseModel> reattemptTest(@a_2 ReattemptTestModel body);

    /**
     * This is the url form of reattemptTest, sending the same ReattemptTestModel.
     */
    @o_2
    b_2<StatusResponseModel> reattemptTestByUrl(@y_2 String url, @a_2 ReattemptTestModel body);

    @f_2("Test_Series/test_attempt_with_urls")
    b_2<TestAttemptServerResponseModel> fetchTestAttemptWithUrls(@t_2("test_id") String test_id,
                                                                 @t_2("user_id") String user_id);

    /**
     * This is the url form of fetchTestAttemptWithUrls. test_id is a String here but an int in
     * checkTestAttempts.
     */
    @f_2
    b_2<TestAttemptServerResponseModel> fetchTestAttemptByUrl(@y_2 String url,
                                                              @t_2("test_id") String test_id,
                                                              @t_2("user_id") String user_id);

    @f_2("Test_Series/test_section")
    b_2<TestSectionResponseModel> fetchTestSections(@t_2("test_title_id") int testTitleId);

    /**
     * This is the url form of fetchTestSections, with the same int test_title_id.
     */
    @f_2
    b_2<TestSectionResponseModel> fetchTestSectionsByUrl(@y_2 String url,
                                                         @t_2("test_title_id") int testTitleId);

    @f_2
    @k_2({"authorize: false"})
    b_2<List<TestQuestionSolutionModel>> fetchTestSolutions(@y_2 String url);

    /**
     * This carries the same "authorize: false" entry as fetchTestSolutions. The whole address
     * comes from url.
     */
    @f_2
    @k_2({"authorize: false"})
    b_2<TestPaperModel> fetchTestPaper(@y_2 String url);

    @o_2("Test_Series/report_question")
    b_2<StatusResponseModel> reportQuestion(@a_2 ReportQuestionRequestModel body);

    @f_2("get/getsubjectivetestattempt")
    b_2<TestSubjectiveResponseResultModel> fetchSubjectiveTestAttempt(@t_2("userid") String userId,
                                                                      @t_2("test_id") String testId);

    @o_2("post/postsubjectivetest")
    b_2<StatusResponseModel> postSubjectiveTest(@a_2 TestSubjectivePostRequestModel body);

    @f_2("get/appsettings")
    b_2<TilesResponse> fetchAppSettings();

    @f_2("get/appsettingsurlv2")
    b_2<DynamicTilesModel> fetchDynamicTiles();

    /**
     * The reply is handed back as m_2 with no model, so the caller reads it directly.
     */
    @f_2
    b_2<m_2> fetchRawBody(@y_2 String url);

    /**
     * The reply comes back as r_2, the same type postLiveDoubt, postTeacherRating and
     * postBulkUpdateVideoViews send as their body.
     */
    @f_2
    b_2<r_2> fetchJsonPayload(@y_2 String url);

    @f_2("get/getHlsQualtiesFromMediaId")
    b_2<CustomResponse> fetchHlsQualities(@t_2("media_id") String media_id);

    /**
     * config has no get/ or post/ prefix, like search and generateChecksum.php.
     */
    @f_2("config")
    b_2<VimeoVideoRequestResponse> fetchVimeoConfig();

    @f_2("get/get_mpd_drm_links")
    b_2<MpdDrmLinksResponse> fetchMpdDrmLinks(@u_2 Map<String, String> map);

    /**
     * This is the url form of fetchMpdDrmLinks, with the same map and model.
     */
    @f_2
    b_2<MpdDrmLinksResponse> fetchMpdLinks(@y_2 String url, @u_2 Map<String, String> map);

    @f_2("get/fetchVideoDetailsById")
    b_2<VideoDetailsResponseModel> fetchVideoDetailsById(@u_2 Map<String, String> map);

    /**
     * This is the url form of fetchVideoDetailsById.
     */
    @f_2
    b_2<VideoDetailsResponseModel> fetchVideoDetailsByUrl(@y_2 String url, @u_2 Map<String, String> map);

    @f_2("get/video_qualities_live_video")
    b_2<QualityResponseModel> fetchLiveVideoQualities(@t_2("video_id") String video_id);

    /**
     * This is the url form of fetchLiveVideoQualities, with the same video_id.
     */
    @f_2
    b_2<QualityResponseModel> fetchVideoQualitiesByUrl(@y_2 String url, @t_2("video_id") String video_id);


    // Posts & Blogs

    @f_2("get/blogsv2")
    b_2<NewBlogsResponseModel> fetchBlogs(@t_2("start") String start);

    @f_2("get/getposts")
    b_2<FeedResponseModel> fetchPosts(@u_2 Map<String, String> params);

    @f_2
    b_2<FeedResponseModel> fetchFeed(@y_2 String url, @u_2 Map<String, String> params);

    /**
     * start is a String and userid an int here. fetchPopupSliders uses the opposite types for the
     * same two names.
     */
    @f_2("get/slider")
    b_2<SliderResponse> fetchSliders(@t_2("start") String start,
                                     @t_2("userid") int userId);

    /**
     * start is an int and userid a String, the reverse of fetchSliders.
     */
    @f_2("get/popupslider")
    b_2<PopUpResponseModel> fetchPopupSliders(@t_2("start") int start,
                                              @t_2("userid") String userId);


    // Testimonials & Ratings

    @f_2("get/approved_testimonials")
    b_2<TestimonialsResponseModel> fetchApprovedTestimonials(@t_2("start") String start);

    @e
    @o_2("post/insert_testimonial")
    b_2<CustomResponse> postTestimonial(@c_2("user_id") String userId,
                                        @c_2("rating") int rating,
                                        @c_2("testimonial") String testimonial);

    @o_2("post/teacher_rating")
    b_2<CustomResponse> postTeacherRating(@a_2 r_2 body);


    // Social Media & Links

    @f_2("get/sociallinkurl")
    b_2<CustomResponse> fetchSocialLinks();

    @f_2("get/telegram")
    b_2<TelegramResponse> fetchTelegramLink(@t_2("course_id") String course_id,
                                            @t_2("item_type") String item_type);

    @f_2
    b_2<TelegramResponse> fetchTelegramLinkByUrl(@y_2 String url,
                                                 @t_2("course_id") String course_id,
                                                 @t_2("item_type") String item_type);


    // Purchase & Payment

    @f_2("get/get_all_purchases")
    b_2<MyPurchaseResponse> fetchAllPurchases(@t_2("userid") String userId);

    /**
     * userId, itemId and itemType are boxed Integers, while amount and the selection flags are
     * strings.
     */
    @e
    @o_2("post/purchaseapiv5")
    b_2<PaymentResponse> postPurchase(@c_2("userid") Integer userId,
                                      @c_2("itemid") Integer itemId,
                                      @c_2("transactionid") String transactionId,
                                      @c_2("itemtype") Integer itemType,
                                      @c_2("amount") String amount,
                                      @c_2("is_studymaterial_selected") String isStudyMaterialSelected,
                                      @c_2("is_book_selected") String isBookSelected,
                                      @c_2("pricing_plan_id") String pricingPlanId);

    /**
     * The quoted names decide what is sent. The second argument goes out as itemid and the third
     * as itemtype, whatever their Java names say. createRazorPayOrderV2 uses the same
     * post/createorderv2 path. It drops upsell_items, upsell_prices, installment_no and
     * bharatstudy_teacher_id, and adds is_extended, so the server gets a different field set from
     * each.
     */
    @e
    @o_2("post/createorderv2")
    b_2<RazorPayOrderModel> createRazorPayOrder(@c_2("userid") String user_id,
                                                @c_2("itemid") int amount_deducted,
                                                @c_2("itemtype") int amount,
                                                @c_2("coupon_code") String coupon_code,
                                                @c_2("refer_credits") String refer_credits,
                                                @c_2("is_studymaterial_selected") String is_studymaterial_selected,
                                                @c_2("is_book_selected") String is_book_selected,
                                                @c_2("upsell_items") String upsell_items,
                                                @c_2("upsell_prices") String upsell_prices,
                                                @c_2("installment_no") String installmentNo,
                                                @c_2("pricing_plan_id") String pricingPlanId,
                                                @c_2("bharatstudy_teacher_id") String bharatstudy_teacher_id
    );

    /**
     * As in createRazorPayOrder, amount_deducted is sent as itemid and amount as itemtype. This
     * method has its own path and sends neither refer_credits nor bharatstudy_teacher_id.
     */
    @e
    @o_2("post/createOrderForStudyPass")
    b_2<RazorPayOrderModel> createStudyPassOrder(@c_2("userid") String user_id,
                                                 @c_2("itemid") int amount_deducted,
                                                 @c_2("itemtype") int amount,
                                                 @c_2("coupon_code") String coupon_code,
                                                 @c_2("is_studymaterial_selected") String is_studymaterial_selected,
                                                 @c_2("is_book_selected") String is_book_selected,
                                                 @c_2("upsell_items") String upsell_items,
                                                 @c_2("upsell_prices") String upsell_prices,
                                                 @c_2("installment_no") String installmentNo,
                                                 @c_2("pricing_plan_id") String pricingPlanId
    );

    /**
     * This shares post/createorderv2 with createRazorPayOrder but sends is_extended in place of
     * the upsell and installment fields. amount_deducted and amount are again sent as itemid and
     * itemtype.
     */
    @e
    @o_2("post/createorderv2")
    b_2<RazorPayOrderModel> createRazorPayOrderV2(@c_2("userid") String user_id,
                                                  @c_2("itemid") int amount_deducted,
                                                  @c_2("itemtype") int amount,
                                                  @c_2("coupon_code") String coupon_code,
                                                  @c_2("refer_credits") String refer_credits,
                                                  @c_2("is_studymaterial_selected") String is_studymaterial_selected,
                                                  @c_2("is_book_selected") String is_book_selected,
                                                  @c_2("is_extended") String isExtended,
                                                  @c_2("pricing_plan_id") String pricingPlanId
    );

    /**
     * amount_deducted is sent as itemid and amount as itemtype. The reply is read as a
     * PaymentResponse, the same model postPurchase uses.
     */
    @e
    @o_2("post/insertleadsdata")
    b_2<PaymentResponse> postLeadData(@c_2("userid") String user_id,
                                      @c_2("itemid") int amount_deducted,
                                      @c_2("itemtype") int amount,
                                      @c_2("remarks") String remarks);

    /**
     * amount is a Long here, whereas postPurchase sends amount as a String. Item fields use the
     * snake names item_type and item_id, not itemtype and itemid.
     */
    @e
    @o_2("post/create_transaction")
    b_2<BharatXResponseModel> createBharatXTransaction(@c_2("amount") Long amount,
                                                       @c_2("email") String email,
                                                       @c_2("name") String name,
                                                       @c_2("phone") String phone,
                                                       @c_2("item_type") int itemType,
                                                       @c_2("item_id") int itemId,
                                                       @c_2("teacher_id") String teacherId,
                                                       @c_2("coupon_code") String couponCode,
                                                       @c_2("client") String client);

    /**
     * Unlike the rest, this path ends in .php and its field names are upper case. All eight are
     * strings and must keep the exact spelling shown.
     */
    @e
    @o_2("generateChecksum.php")
    b_2<Checksum> generateChecksum(@c_2("MID") String mid,
                                   @c_2("ORDER_ID") String orderId,
                                   @c_2("CUST_ID") String custId,
                                   @c_2("CHANNEL_ID") String channelId,
                                   @c_2("TXN_AMOUNT") String txnAmount,
                                   @c_2("WEBSITE") String website,
                                   @c_2("CALLBACK_URL") String callbackUrl,
                                   @c_2("INDUSTRY_TYPE_ID") String industryTypeId);

    /**
     * item_type and item_id are Strings here, while the order calls send item data as int under
     * itemtype and itemid.
     */
    @f_2("get/discount_coupon")
    b_2<DiscountResponseModel> fetchDiscountCoupon(@t_2("coupon_code") String couponCode,
                                                   @t_2("user_id") String userId,
                                                   @t_2("item_type") String itemType,
                                                   @t_2("item_id") String itemId);

    @f_2("get/featured_discounts_by_courseid")
    b_2<FeaturedDiscountsResponseModel> fetchFeaturedDiscounts(@u_2 Map<String, String> map);

    @o_2("get/eligible_items")
    b_2<SearchResponseModel> fetchEligibleItems(@a_2 EligibilityCalculatorModel body);

    @e
    @o_2("post/qr_code_validation")
    b_2<StatusResponseModel> validateQrCode(@c_2("user_id") String user_id,
                                            @c_2("code") String code);


    // Videos & Playback Tracking

    @f_2("get/canviewvideo")
    b_2<VideoRestrictionResponseModel> canViewVideo(@t_2("user_id") String user_id,
                                                    @t_2("course_id") String course_id,
                                                    @t_2("live_course_id") String live_course_id,
                                                    @t_2("ytFlag") String ytFlag,
                                                    @t_2("folder_wise_course") String folderWiseCourse);

    /**
     * watch_time and current_position are sent as strings, so the caller formats them.
     */
    @e
    @o_2("post/update_video_views_watch_time")
    b_2<CustomResponse> postVideoWatchTime(@c_2("user_id") String user_id,
                                           @c_2("course_id") String course_id,
                                           @c_2("video_id") String video_id,
                                           @c_2("ytFlag") String ytFlag,
                                           @c_2("watch_time") String watch_time,
                                           @c_2("current_position") String current_position,
                                           @c_2("folder_wise_course") String folder_wise_course);

    /**
     * This sends the same five fields as canViewVideo, on a post/ path.
     */
    @e
    @o_2("post/watch_videov2")
    b_2<PostWatchVideoResponse> postWatchVideo(@c_2("user_id") String user_id,
                                               @c_2("course_id") String course_id,
                                               @c_2("live_course_id") String live_course_id,
                                               @c_2("ytFlag") String ytFlag,
                                               @c_2("folder_wise_course") String folder_wise_course);

    @o_2("post/bulk_update_video_views_watch_time")
    b_2<CustomResponse> postBulkUpdateVideoViews(@a_2 r_2 body);

    @e
    @o_2("post/doubtnut_ask")
    b_2<InstantDoubtsResponse> askInstantDoubt(@c_2("image_url") String image_url);

    @e
    @o_2("post/doubtnut_update_views")
    b_2<InstantDoubtsUpdateViewResponseModel> updateInstantDoubtViews(@c_2("view_id") String view_id,
                                                                      @c_2("engage_time") String engage_time,
                                                                      @c_2("video_time") String video_time);

    @e
    @o_2("post/doubtnut_view_answer")
    b_2<InstantDoubtsAnswerResponse> viewInstantDoubtAnswer(@c_2("parent_id") String parent_id,
                                                            @c_2("question_id") String question_id);

    @f_2("get/shorts")
    b_2<ShortsResponseModel> fetchShorts(@t_2("start") String start);

    // Folders

    @f_2("get/folder_courses")
    b_2<FolderLevelCourseResponseModel> fetchFolderCourses(@t_2("parent_id") String parent_id);

    @f_2("get/parent_folder_courses")
    b_2<ParentFolderLevelCourseResponseModel> fetchParentFolderCourses(@t_2("current_folder_id") String current_folder_id);

    @f_2("get/parent_folder_contents")
    b_2<FolderCourseContentsResponseModel> fetchParentFolderContents(@u_2 Map<String, String> map);

    /**
     * folder_contentsv2 reads into AllRecordResponse, while folder_contents and
     * parent_folder_contents use FolderCourseContentsResponseModel.
     */
    @f_2("get/folder_contentsv2")
    b_2<AllRecordResponse> fetchFolderContentsV2(@u_2 Map<String, String> map);

    @f_2("get/folder_contents")
    b_2<FolderCourseContentsResponseModel> fetchFolderItems(@u_2 Map<String, String> map);

    @f_2
    b_2<FolderCourseContentsResponseModel> fetchFolderCourseContents(@y_2 String url, @u_2 Map<String, String> map);

    /**
     * No user id is sent, only item_type, item_id and folder_courses.
     */
    @e
    @o_2("post/add_freecourse_in_purchases")
    b_2<CustomResponse> addFreeCourseToPurchases(@c_2("item_type") String item_type,
                                                 @c_2("item_id") String item_id,
                                                 @c_2("folder_courses") String folderCourses);


    /**
     * postConfiguration and fetchConfiguration share the name configuration but use different
     * models for sending and reading.
     */
    @o_2("post/post_configuration")
    b_2<StatusResponseModel> postConfiguration(@a_2 ConfigurationModel configurationModel);

    @f_2("get/configuration")
    b_2<ConfigurationResponseModel> fetchConfiguration();

    // Questions/Answers

    @f_2
    @k_2({"authorize: false"})
    b_2<List<QuestionResponseModel>> fetchBharatXQuestions(@y_2 String url);


    // Partner

    @f_2
    @k_2({"authorize: false"})
    b_2<r_2> fetchPartnerItem(@y_2 String url,
                              @i_2("X-Partner-Id") String partnerID,
                              @t_2("id") String itemID);


    // Help & FAQ

    @e
    @o_2("post/help")
    b_2<HelpResponseModel> postHelpRequest(@c_2("email") String email,
                                           @c_2("reason") String reason,
                                           @c_2("phone") String phone,
                                           @c_2("issue") String issue,
                                           @c_2("username") String username,
                                           @c_2("photo") String photo);

    @f_2("get/faqs")
    b_2<FAQResponseModel> fetchFaqs(@u_2 Map<String, String> map);

    /**
     * user_id is an int here, while most calls send user ids as Strings.
     */
    @f_2("get/userhelp")
    b_2<UserHelpResponseModel> fetchUserHelp(@t_2("start") int start,
                                             @t_2("user_id") int userId);


    // Instructors & Faculty
    @f_2("get/instructors")
    b_2<FacultyResponseModel> fetchFaculty(@u_2 Map<String, String> map);

    // Instructors

    @f_2("get/search_teacher")
    b_2<InstructorSearchResponseModel> searchTeachers(@t_2("term") String searchString);

    @f_2("get/teacherlist")
    b_2<InstructorResponseModel> fetchInstructors(@t_2("start") String start);

    /**
     * teacherlistv2 reads into StudyPassResponse, not the InstructorResponseModel used by
     * teacherlist.
     */
    @f_2("get/teacherlistv2")
    b_2<StudyPassResponse> fetchTeacherList(@t_2("start") String start);

    @f_2("get/bharatstudy_mycourse_by_teacherid")
    b_2<CourseResponseModel> fetchStudyPassCourses(@t_2("userid") String userId, @t_2("bharatstudy_teacher_id") String bharatStudyTeacherId);

    /**
     * This is the url form of fetchStudyPassCourses without userid. Only bharatstudy_teacher_id is
     * sent.
     */
    @f_2
    b_2<CourseResponseModel> fetchCoursesByUrl(@y_2 String url, @t_2("bharatstudy_teacher_id") String bharatStudyTeacherId);

    @f_2("get/live_upcoming_recorded_course_classv2")
    b_2<LiveUpcomingRecordedResponse> fetchLiveUpcomingRecorded(@u_2 Map<String, String> map);

    @f_2("get/bharatstudy_mycourse_teacher_list")
    b_2<StudyPassResponse> fetchStudyPassTeachers(@t_2("userid") String userId);

    @f_2("get/app_categories")
    b_2<AppCategoryResponseModel> fetchAppCategories(@t_2("start") int start, @t_2("userid") String userId);

    @e
    @o_2("post/update_user_app_category")
    b_2<AppCategoryPostResponseModel> updateUserAppCategory(@c_2("userid") String userId, @c_2("app_category") String appCategory);

    @f_2("get/recent_classesv2")
    b_2<AllRecordResponse> fetchRecentClasses(@u_2 Map<String, String> map);

    @o_2("post/generate_browserstream_token")
    b_2<LiveInteractiveResponseModel> generateStreamToken(@a_2 LiveInteractiveGenerateTokenModel tokenModel);

    @f_2("get/getteacherbycourse")
    b_2<TeacherCourseResponseModel> fetchCourseTeachers(@t_2("courseid") int courseId);

    /**
     * This is the same url and start as fetchTestSeriesByTeacher, but without
     * bharatstudy_teacher_id.
     */
    @f_2
    b_2<TestSeriesResponseModel> fetchTestSeriesList(@y_2 String url, @t_2("start") int start);

    /**
     * The argument named maxItems is sent under the query name start.
     */
    @f_2("get/currentaffairs")
    b_2<CaResponse> fetchCurrentAffairs(@t_2("start") String maxItems);

    // General
    @f_2("get/current_affairs_byte")
    b_2<CurrentAffairBytesResponseModel> fetchCurrentAffairBytes(@t_2("start") int start,
                                                                 @t_2("language") String language);

    @f_2("get/cloningapps")
    b_2<BlockedAppResponse> fetchBlockedApps();

    @f_2("get/counsellinglist")
    b_2<CounsellingResponseModel> fetchCounsellingList();

    @f_2("get/quick_links")
    b_2<QuickLinkResponseModel> fetchQuickLinks(@t_2("start") int start);

    @f_2("get/examspecialv2")
    b_2<EPSpecialResponse> fetchExamSpecial(@t_2("start") String start);

    @f_2("get/job_notifications")
    b_2<JobNotificationResponse> fetchJobNotifications(@t_2("start") int start,
                                                       @t_2("category") int category);

    @e
    @o_2("post/offline_test")
    b_2<GenericModel> postOfflineTest(@d_2 Map<String, String> map);

    @f_2("get/mydemocourse")
    b_2<DemoRequestResponseModel> fetchDemoCourses(@t_2("userid") String userId);

    /**
     * The query names are those of the YouTube Data API search call. searchValue is sent as part,
     * youtubeStudyId as channelId and referWordForNewToOld as order. This call sends no pageToken.
     */
    @f_2("search")
    b_2<YoutubeDataApiModel> fetchNewYouTubeClassList(@t_2("part") String searchValue
            , @t_2("key") String apiKey
            , @t_2("channelId") String youtubeStudyId
            , @t_2("order") String referWordForNewToOld
            , @t_2("maxResults") int maxSearchResults);

    /**
     * This matches fetchNewYouTubeClassList plus pageToken. It uses the same bare search path
     * without a get/ prefix.
     */
    @f_2("search")
    b_2<YoutubeDataApiModel> fetchNextYouTubeClassList(@t_2("part") String searchValue
            , @t_2("key") String apiKey
            , @t_2("channelId") String youtubeStudyId
            , @t_2("order") String referWordForNewToOld
            , @t_2("pageToken") String pageToken
            , @t_2("maxResults") int maxSearchResults);

    @f_2("youtube/get_random_apikeys")
    b_2<YoutubeApiModel> fetchRandomYoutubeApiKeys(@t_2("start") String start);

    @o_2("post/revisionclass")
    b_2<GenericModel> postRevisionClass(@a_2 RequestFormPostModel requestFormPostModel);

    // Study Sharing
    @f_2("get/studypass_slider")
    b_2<SliderResponse> getBharatStudySlider(@t_2("start") String start, @t_2("userid") int userId);

    @o_2("post/item_access_requests")
    b_2<StatusResponseModel> getItemAccessRequest(@a_2 ItemAccessRequestModel itemAccessRequestModel);

    @f_2
    b_2<StudyPassContentResponse> fetchStudyPassContent(@y_2 String url);

    /**
     * fetchLiveUpcoming and fetchLiveUpcomingList have identical signatures and return types.
     */
    @f_2
    b_2<LiveUpcomingResponse> fetchLiveUpcoming(@y_2 String url, @u_2 Map<String, String> map);

    /**
     * Unlike the other live-upcoming calls, this one reads into
     * YoutubeLiveAndUpcomingResponseModel.
     */
    @f_2("get/live_upcoming_free_course_classv2")
    b_2<YoutubeLiveAndUpcomingResponseModel> fetchFreeLiveUpcoming(@u_2 Map<String, String> map);

    @f_2
    b_2<LiveUpcomingResponse> fetchLiveUpcomingList(@y_2 String url, @u_2 Map<String, String> map);

    @f_2("get/recorded_upcoming_course_classv2")
    b_2<RecordedUpcomingResponseModel> fetchRecordedUpcomingClasses(@t_2("start") String start, @t_2("courseid") String courseid);

    /**
     * This is the url form of fetchRecordedUpcomingClasses, with the same start and courseid.
     */
    @f_2
    b_2<RecordedUpcomingResponseModel> fetchRecordedUpcoming(@y_2 String url, @t_2("start") String start, @t_2("courseid") String courseid);

}
