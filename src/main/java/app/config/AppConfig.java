/*
 * Serves the app's remote feature configuration and a set of unrelated helpers, all through static
 * methods. Each configuration getter reads the ConfigurationModel JSON stored under
 * "CONFIGURATION_MODEL" in preferences afresh. Until that model's configurationUpdated field is
 * "1", a getter returns a hard-coded fallback, and dozens of further getters simply delegate to
 * these. The one-argument constructor builds a Retrofit client into the shared static retrofit
 * field, so it must run before any getApi call. loadConfigFile must succeed before
 * computeFeatureVector, which walks a captured JSON view tree through pruneUninteracted,
 * computeInputFeatures, findInteractedView and computeInteractionFeatures, scoring texts against
 * regex rules that matchesRule looks up. The rest covers network state, download speed and ETA
 * text, IPv6 parsing and host canonicalizing, file MD5, jar entries and argument checks.
 */
package app.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;

import com.tornevo.core.Appx;
import com.tornevo.core.model.ApiVersions;
import com.tornevo.core.model.Authentication;
import com.tornevo.core.model.Basic;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.Course;
import com.tornevo.core.model.CurrentAffairs;
import com.tornevo.core.model.FilterKey;
import com.tornevo.core.model.JobAlerts;
import com.tornevo.core.model.Quiz;
import com.tornevo.core.model.Sections;
import com.tornevo.core.model.Social;
import com.tornevo.core.model.StudyMaterial;
import com.tornevo.core.model.Test;
import com.examo.android.R;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.IDN;
import java.net.InetAddress;
import java.net.URL;
import java.security.AccessControlException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.Symbol;

import network.ApiInterceptor;
import app.network.AppApiService;

import org.json.JSONArray;
import org.json.JSONException;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.AppUtils;

public class AppConfig {

    public static final Symbol undefinedToken = new Symbol("UNDEFINED");
    public static final Symbol reusableClaimedToken = new Symbol("REUSABLE_CLAIMED");
    /**
     * Shared by every instance and set only by the one-argument constructor; each later
     * construction replaces it, and getApi throws while it is still null.
     */
    public static Retrofit retrofit;
    /**
     * Turned true only after loadConfigFile has parsed the rules file and filled all three lookup
     * maps; computeFeatureVector returns null while it is false. A later failed load leaves it at
     * its earlier value.
     */
    public static boolean configLoaded = false;
    /**
     * Built with the empty constructor, so creating these two instances does not touch the shared
     * retrofit field.
     */
    public static final AppConfig defaultInstance = new AppConfig();
    public static final AppConfig secondaryInstance = new AppConfig();
    /**
     * These maps turn names into the string keys used inside rules: languageCodes picks the entry
     * under rulesForLanguage, eventNames the entry under rulesForEvent and parameterNames the
     * entry under positiveRules. All three stay null until loadConfigFile gets past reading the
     * file.
     */
    public static HashMap languageCodes;
    public static HashMap eventNames;
    public static HashMap parameterNames;
    /**
     * Rules tree read by matchesRule. loadConfigFile first replaces it with an empty object, so
     * when the file cannot be read or parsed it is left empty rather than at its earlier contents.
     */
    public static JSONObject rules;
    /**
     * Attribute ids in declared order; when passed to obtainStyledAttributes, the TypedArray
     * returns values at the same positions, so index 0 holds indicator_color and index 6 holds
     * tab_mode.
     */
    public static final int[] indicatorStyleable = {R.attr.indicator_color, R.attr.indicator_corners, R.attr.indicator_gravity, R.attr.indicator_width1, R.attr.tab_height, R.attr.tab_margin, R.attr.tab_mode};
    /**
     * Same positional rule: index 0 is ms_arrow_tint and index 16 is ms_text_color, so inserting
     * an id shifts every later index.
     */
    public static final int[] multiStateStyleable = {R.attr.ms_arrow_tint, R.attr.ms_background_color, R.attr.ms_background_selector, R.attr.ms_dropdown_height, R.attr.ms_dropdown_max_height, R.attr.ms_hide_arrow, R.attr.ms_hint, R.attr.ms_hint_color, R.attr.ms_padding_bottom, R.attr.ms_padding_left, R.attr.ms_padding_right, R.attr.ms_padding_top, R.attr.ms_popup_padding_bottom, R.attr.ms_popup_padding_left, R.attr.ms_popup_padding_right, R.attr.ms_popup_padding_top, R.attr.ms_text_color};
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
    /** When on, screens of the base activity are kept out of screenshots and recordings (FLAG_SECURE). */
    public static boolean SECURE_SCREEN = true;

    public AppConfig(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        OkHttpClient.Builder clientbuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Interceptors run in the order added, so the BASIC logger records each request before
        // ApiInterceptor handles the call, and it sees the response after ApiInterceptor has
        // returned it.
        clientbuilder.addInterceptor(httpLoggingInterceptor);
        clientbuilder.addInterceptor(ApiInterceptor.INSTANCE);
        OkHttpClient client = clientbuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        GsonBuilder jsonParser2 = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that strict parsing refuses, such as unquoted names
        // or single-quoted strings.
        jsonParser2.setLenient();
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(jsonParser2.create()));
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);
        // Overwrites the static field, so the getApi method of every AppConfig instance now
        // creates services from this client.
        retrofit = retrofitBuilder.build();
    }

    /**
     * Leaves retrofit as it was, so getApi on such an instance uses whatever client the last
     * one-argument construction built.
     */
    public AppConfig() {
    }

    /**
     * Parses the stored JSON on every call, with no cache, so a getter that calls
     * isConfigurationUpdated and then getConfiguration parses it twice. Gson returns null for a
     * missing (null) string, and then the defaults are used; a malformed stored string makes
     * fromJson throw, and the exception reaches the caller.
     */
    public static final ConfigurationModel getConfiguration() {
        Gson jsonParser = new Gson();
        String string = AppUtils.getPreferences(Appx.appContext).getString("CONFIGURATION_MODEL", null);
        ConfigurationModel c = jsonParser.fromJson(string, ConfigurationModel.class);
        if (c == null) {
            c = defaultConfiguration();
        }
        Intrinsics.checkNotNullExpressionValue(c, "c");
        return c;
    }

    /**
     * Fallback model used whenever preferences hold no configuration. Its arguments are
     * positional, so each value must stay in the slot of the field it feeds in the model
     * constructors.
     */
    public static final ConfigurationModel defaultConfiguration() {
        return new ConfigurationModel("", new Authentication("0", "0", "0", "0", "0", "1", "0", "0"), new Basic("0", "1", "0", "1", "0", "1", "1", "0", "1", "0", "1", "0", "10", "1", "1", "0", "1", "0", "1", "300", "1", "1", "", "1", "10", "0", "1", "30", "0", "0", "1", "0", "1800", "0", "1", "0", "1", "0", "0"), "", new Course("0", "0", "100", "1", "0", "0", "0", "0", "0", "1", "1", "0", "0", "Live", "1", "0", "Recorded", "Recorded", "0", "0", "0", "0", "0", "1", "0", "0", "0", "Tests", "1", "1", "", "Web", "0", "1", "0", "0", "0", "0", "VOD", "0", "0", "0", "0", "0", "1", "1", "0", "0", "0", "120", "120", "0", "0"), new CurrentAffairs("-1", "1", "-1", "1", "-1", "1", "-1", "0", "-1", "1", "-1", "1"), false, "", -1, "", new JobAlerts("1", "1", "1", "0", "0", "2", "1", "0", "-1", "Vacancy", "Results", "Admit Card", "Syllabus"), new Quiz("0", "1", "0", "0", "0", "1", "0", "1", "0", "1"), "", new Sections("6000", "1", "0"), new Social("0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"), new StudyMaterial("1", "E-Books", "0", "0", "1", "Notes", "1", "Books", "0", "Syllabus", "0", "Books", "0"), new ApiVersions("1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"), new Test("0", "0", "1", "0", "0", "1", "0", "0", "0", "0", "0", "1", "Previous Year Papers", "1", "0"), new FilterKey("", "", "", "", "", "", "", "", "", "", "", ""), false);
    }

    /**
     * Only the exact string "1" counts: "true", "01" or a null field all give false, and then
     * every getter below returns its hard-coded fallback.
     */
    public static final boolean isConfigurationUpdated() {
        return Intrinsics.areEqual("1", getConfiguration().getConfigurationUpdated());
    }

    /**
     * Pattern shared by the flag getters: before the configuration is marked updated, the value
     * after the colon is returned. Afterwards the flag is true only when the stored field equals
     * "1", so a null or missing field reads as false rather than falling back.
     */
    public static final boolean isInAppUpdate() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getIN_APP_UPDATE()) : false;
    }

    public static final boolean isCardTypeSlider() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getCARD_TYPE_SLIDER()) : false;
    }

    public static final boolean isNewUiInFolderCourses() {
        // One of the flags whose fallback is true: it stays on until an updated configuration
        // stores something other than "1".
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getNEW_UI_IN_FOLDER_COURSES()) : true;
    }

    public static final int getSliderDelay() {
        // Once the configuration is updated, the stored text must be a plain integer: "10" gives
        // 10, while null or "10s" makes parseInt throw NumberFormatException to the caller.
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getBasic().getSLIDER_DELAY()) : 10;
    }

    public static final long getMarketingDelayMins() {
        // Parsed as a long; the fallback of 300 applies only before the configuration is marked
        // updated, not when the stored text is bad.
        return isConfigurationUpdated() ? Long.parseLong(getConfiguration().getBasic().getMARKETING_NOTIFICATIONS_DELAY_IN_MINS()) : 300;
    }

    public static final String getRandomNotificationTime() {
        // Returns the stored text unparsed, so once the configuration is updated it may be null or
        // non-numeric.
        return isConfigurationUpdated() ? getConfiguration().getBasic().getRANDOM_NOTIFICATION_TIME() : "1800";
    }

    public static final String getMarketingFrequency() {
        // toString is called on the stored value, so a null field throws NullPointerException here
        // instead of returning a fallback.
        return isConfigurationUpdated() ? getConfiguration().getBasic().getMARKETING_NOTIFICATIONS_FREQUENCY().toString() : "30";
    }

    public static final boolean showTestimonials() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getSHOW_TESTIMONIALS()) : false;
    }

    public static final boolean isContinuousPopUps() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getCONTINUOUS_POP_UPS()) : false;
    }

    public static final boolean showVideoSize() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getSHOW_VIDEO_SIZE()) : false;
    }

    public static final String getLiveTabName() {
        // Label getters like this one return the stored text as it is, including null or an empty
        // string, once the configuration is updated.
        return isConfigurationUpdated() ? getConfiguration().getCourse().getLIVE_TAB_NAME() : "Live";
    }

    public static final String getRecordedTabLabel() {
        return isConfigurationUpdated() ? getConfiguration().getCourse().getRECORDED_TAB_NAME() : "Recorded";
    }

    public static final String getTestTabName() {
        return isConfigurationUpdated() ? getConfiguration().getCourse().getTEST_TAB_NAME() : "Tests";
    }

    /**
     * Unlike the other label getters, a null stored name keeps the "Recorded" fallback; an empty
     * string is still returned as it is.
     */
    public static final String getRecordedFolderTabName() {
        boolean updated = isConfigurationUpdated();
        String name = "Recorded";
        if (updated) {
            String folderTabName = getConfiguration().getCourse().getRECORDED_TAB_NAME_IN_FOLDER();
            if (folderTabName != null) {
                name = folderTabName;
            }
        }
        return name;
    }

    public static final boolean hideScheduledVideos() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getHIDE_SCHEDULED_VIDEOS()) : false;
    }

    public static final boolean showDateTimeInPaidRecordAdapter() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getSHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER()) : false;
    }

    public static final boolean viewCourseIfNotPurchased() {
        // Fallback true; the seven view-course methods near the end of the class all return this
        // value.
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getVIEW_COURSE_IF_NOT_PURCHASED()) : true;
    }

    public static final boolean isTelegramTab() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getTELEGRAM_TAB()) : false;
    }

    public static final String getWebTabTitle() {
        return isConfigurationUpdated() ? getConfiguration().getCourse().getCOURSE_WEB_TAB_TITLE() : "Web";
    }

    public static final String getWebTabUrl() {
        // Falls back to an empty URL, so callers see "" both before an update and when the stored
        // URL is empty.
        return isConfigurationUpdated() ? getConfiguration().getCourse().getCOURSE_WEB_TAB_URL() : "";
    }

    public static final boolean isAadharEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getENABLE_AADHAR()) : false;
    }

    public static final String getVodTitle() {
        // Same toString rule as getMarketingFrequency: a null VOD_TITLE throws once the
        // configuration is updated.
        return isConfigurationUpdated() ? getConfiguration().getCourse().getVOD_TITLE().toString() : "VOD";
    }

    public static final boolean isMyTestSeriesEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getTest().getENABLE_MY_TEST_SERIES()) : true;
    }

    public static final boolean isTopScorersEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getTest().getTOP_SCORERS_ENABLED()) : false;
    }

    public static final boolean isCombinedInResult() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getTest().getCOMBINED_IN_RESULT()) : false;
    }

    public static final boolean isCourseDynamicLinkSharing() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getSocial().getCOURSE_DYNAMIC_LINK_SHARING()) : false;
    }

    public static final boolean isTestsDynamicLinkSharing() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getSocial().getTESTS_DYNAMIC_LINK_SHARING()) : false;
    }

    public static final boolean isBooksDynamicLinkSharing() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getSocial().getBOOKS_DYNAMIC_LINK_SHARING()) : false;
    }

    public static final boolean isQuizAutoNext() {
        // Fallback true; isExamMode returns this same value.
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getQuiz().getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY()) : true;
    }

    public static final boolean isPdfNotesCategorized() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getPDF_NOTES_CATEGORIZED()) : false;
    }

    public static final boolean isWebStoreInStudyMaterial() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL()) : false;
    }

    public static final boolean isDailyAffairsEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCurrentAffairs().getDAILY_IN_CURRENT_AFFAIRS()) : true;
    }

    public static final boolean isQuizAffairsEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCurrentAffairs().getQUIZ_IN_CURRENT_AFFAIRS()) : true;
    }

    public static final boolean showVideosInAffairs() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCurrentAffairs().getVIDEOS_IN_CURRENT_AFFAIRS()) : true;
    }

    public static final boolean showMonthlyAffairs() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCurrentAffairs().getMONTHLY_IN_CURRENT_AFFAIRS()) : true;
    }

    public static final boolean showBytesInAffairs() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCurrentAffairs().getBYTES_IN_CURRENT_AFFAIRS()) : true;
    }

    public static final int getDailyAffairsPosition() {
        // Position getters parse the stored text, and -1 is both the fallback and a value the
        // stored text may hold itself. Non-numeric text throws NumberFormatException.
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getCurrentAffairs().getDAILY_CURRENT_AFFAIRS_POSITION()) : -1;
    }

    public static final int getQuizAffairsPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getCurrentAffairs().getQUIZ_CURRENT_AFFAIRS_POSITION()) : -1;
    }

    public static final int getVideosAffairsPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getCurrentAffairs().getVIDEOS_CURRENT_AFFAIRS_POSITION()) : -1;
    }

    public static final int getMonthlyAffairsPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getCurrentAffairs().getMONTHLY_CURRENT_AFFAIRS_POSITION()) : -1;
    }

    public static final int getBytesAffairsPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getCurrentAffairs().getBYTES_CURRENT_AFFAIRS_POSITION()) : -1;
    }

    public static final int getPdfAffairsPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getCurrentAffairs().getPDF_CURRENT_AFFAIRS_POSITION()) : -1;
    }

    public static final boolean isStateInSignup() {
        // Fallback true, while the district fields in both signup forms fall back to false.
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getAuthentication().getSTATE_FIELD_IN_SIGNUP()) : true;
    }

    public static final boolean isDistrictInSignup() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getAuthentication().getDISTRICT_FIELD_IN_SIGNUP()) : false;
    }

    public static final boolean isStoreInStudyMaterial() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL()) : true;
    }

    public static final boolean isDistrictInOtpSignup() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getAuthentication().getDISTRICT_FIELD_IN_OTP_SIGNUP()) : false;
    }

    public static final boolean isAdvancePasswordValidation() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getAuthentication().getADVANCE_PASSWORD_VALIDATION()) : false;
    }

    public static final boolean showWaterMarkForVideos() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getWATER_MARK_FOR_VIDEOS()) : true;
    }

    public static final boolean isFacultyInCourseDetail() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getENABLE_FACULTY_IN_COURSE_DETAIL()) : false;
    }

    public static final boolean isSearchInFolderCourses() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getSEARCH_IN_FOLDER_COURSES()) : false;
    }

    public static final boolean isChatInFolderCourses() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getCHAT_IN_FOLDER_COURSES()) : false;
    }

    public static final boolean isOfflineDownloadVideoPlay() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getOFFLINE_DOWNLOAD_VIDEO_PLAY()) : true;
    }

    public static final int getJobAlertAdmitCardPosition() {
        // Job alert positions fall back to vacancy 0, result 1, admit card 2 and syllabus -1. Each
        // getter parses its own field, so duplicate positions in stored data are returned
        // unchanged.
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getJobAlerts().getJOB_ALERT_ADMIT_CARD_POSITION()) : 2;
    }

    public static final int getJobAlertResultPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getJobAlerts().getJOB_ALERT_RESULT_POSITION()) : 1;
    }

    public static final int getJobAlertSyllabusPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getJobAlerts().getJOB_ALERT_SYLLABUS_POSITION()) : -1;
    }

    public static final int getJobAlertVacancyPosition() {
        return isConfigurationUpdated() ? Integer.parseInt(getConfiguration().getJobAlerts().getJOB_ALERT_VACANCY_POSITION()) : 0;
    }

    public static final boolean showJobAlertAdmitCard() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getJobAlerts().getSHOW_JOB_ALERT_ADMIT_CARD()) : true;
    }

    public static final boolean showJobAlertResult() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getJobAlerts().getSHOW_JOB_ALERT_RESULT()) : true;
    }

    public static final boolean showJobAlertSyllabus() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getJobAlerts().getSHOW_JOB_ALERT_SYLLABUS()) : false;
    }

    public static final boolean showJobAlertVacancy() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getJobAlerts().getSHOW_JOB_ALERT_VACANCY()) : true;
    }

    public static final boolean isAltStylePaidCourse() {
        // Fallback true; five alias methods further down return this value.
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getEXAMPUR_STYLE_PAID_COURSE()) : true;
    }

    public static final boolean isQuizNegativeMarks() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getQuiz().getQUIZ_POSITIVE_NEGATIVE_MARKS()) : false;
    }

    public static final boolean showQuizNavigation() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getQuiz().getSHOW_QUIZ_NAVIGATION()) : false;
    }

    public static final boolean isSubjectTitleScrollable() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getSUBJECT_TITLE_SCROLLABLE()) : true;
    }

    public static final boolean showPdfInAffairs() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCurrentAffairs().getPDF_IN_CURRENT_AFFAIRS()) : false;
    }

    public static final boolean shouldRedirectToVideoCourseDetail() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getREDIRECT_TO_VIDEO_COURSE_DETAIL()) : false;
    }

    public static final boolean showChatInRecordedVideos() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getSHOW_CHAT_IN_RECORDED_VIDEOS()) : false;
    }

    public static final boolean isQualityDropdownEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getENABLE_QUALITY_DROPDOWN()) : false;
    }

    public static final boolean isDemoTabEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED()) : false;
    }

    public static final int getRecordedMaxBufferTime() {
        // Reads the configuration up to three times: once for the updated flag, once for the
        // emptiness test by AppUtils.isEmpty and once to parse. A value judged empty falls back to
        // 120 instead of reaching parseInt; any other non-numeric text still throws.
        return (isConfigurationUpdated() && !AppUtils.isEmpty(getConfiguration().getCourse().getRECORDED_MAX_BUFFER_TIME())) ? Integer.parseInt(getConfiguration().getCourse().getRECORDED_MAX_BUFFER_TIME()) : 120;
    }

    public static final boolean shouldPlayInWakelock() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getPLAY_IN_WAKELOCK()) : true;
    }

    public static final int getLiveMaxBufferTime() {
        // Same rule as getRecordedMaxBufferTime, with its own field and the same fallback of 120.
        return (isConfigurationUpdated() && !AppUtils.isEmpty(getConfiguration().getCourse().getLIVE_MAX_BUFFER_TIME())) ? Integer.parseInt(getConfiguration().getCourse().getLIVE_MAX_BUFFER_TIME()) : 120;
    }

    public static final String getStoreName() {
        // Both the store and the web store names fall back to "Books", so the two can show the
        // same label before an update.
        return isConfigurationUpdated() ? getConfiguration().getStudyMaterial().getSTORE_IN_STUDY_MATERIAL_NAME() : "Books";
    }

    public static final String getSyllabusName() {
        return isConfigurationUpdated() ? getConfiguration().getStudyMaterial().getSTUDY_MATERIAL_SYLLABUS_NAME() : "Syllabus";
    }

    public static final String getNotesName() {
        return isConfigurationUpdated() ? getConfiguration().getStudyMaterial().getNOTES_IN_STUDY_MATERIAL_NAME() : "Notes";
    }

    public static final String getEbooksName() {
        return isConfigurationUpdated() ? getConfiguration().getStudyMaterial().getEBOOKS_IN_STUDY_MATERIAL_NAME() : "E-Books";
    }

    public static final String getWebStoreName() {
        return isConfigurationUpdated() ? getConfiguration().getStudyMaterial().getWEB_STORE_IN_STUDY_MATERIAL_NAME() : "Books";
    }

    public static final boolean isPdfInStudyMaterial() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getStudyMaterial().getPDF_IN_STUDY_MATERIAL()) : false;
    }

    public static final boolean isVodCourses() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getVOD_COURSES()) : false;
    }

    public static final boolean isPlayFromPreviousPosition() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getCourse().getPLAY_FROM_PREVIOUS_POSITION()) : false;
    }

    public static final boolean isNoOpeningActivity() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getAuthentication().getNO_OPENING_ACTIVITY()) : false;
    }

    public static final boolean isOtpLogin() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getAuthentication().getOTP_LOGIN()) : false;
    }

    public static final boolean isOtpSignup() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getAuthentication().getOTP_SIGNUP()) : false;
    }

    public static final String getFolderFilterOneKey() {
        // Filter key getters fall back to an empty string; eight folder keys and four paid keys
        // are read from the same FilterKey section.
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_ONE_KEY() : "";
    }

    public static final String getFolderFilterTwoKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_TWO_KEY() : "";
    }

    public static final String getFolderFilterThreeKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_THREE_KEY() : "";
    }

    public static final String getFolderFilterFourKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FOUR_KEY() : "";
    }

    public static final String getFolderFilterFiveKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_FIVE_KEY() : "";
    }

    public static final String getFolderFilterSixKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_SIX_KEY() : "";
    }

    public static final String getFolderFilterSevenKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_SEVEN_KEY() : "";
    }

    public static final String getFolderFilterEightKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getFOLDER_COURSES_FILTER_EIGHT_KEY() : "";
    }

    public static final String getPaidFilterOneKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getPAID_COURSES_FILTER_ONE_KEY() : "";
    }

    public static final String getPaidFilterTwoKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getPAID_COURSES_FILTER_TWO_KEY() : "";
    }

    public static final String getPaidFilterThreeKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getPAID_COURSES_FILTER_THREE_KEY() : "";
    }

    public static final String getPaidFilterFourKey() {
        return isConfigurationUpdated() ? getConfiguration().getFilterKey().getPAID_COURSES_FILTER_FOUR_KEY() : "";
    }

    public static final boolean isViewPdfInOnPause() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getVIEW_PDF_IN_ON_PAUSE()) : false;
    }

    /**
     * Returns at once while CrashShieldHandler reports this class as crashing; any throwable
     * raised by the body goes to handleThrowable instead of the caller.
     */
    public static void loadConfigFile(File fileObject) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return;
        }
        try {
            // Load the rules JSON from the file
            try {
                rules = new JSONObject();
                String json;
                FileInputStream fs = new FileInputStream(fileObject);
                // The buffer is sized by available() and filled with one read call before the
                // bytes are decoded as UTF-8.
                int size = fs.available();
                byte[] buffer = new byte[size];
                fs.read(buffer);
                fs.close();
                json = new String(buffer, "UTF-8");
                // A file that is not a JSON object makes this throw; the inner catch then returns
                // with rules empty and with the maps and configLoaded untouched.
                rules = new JSONObject(json);
            } catch (Exception e) {
                // If we cannot load from a file, we cannot run this feature
                return;
            }

            // Lookup codes used as keys into the rules JSON
            // Languages
            languageCodes = new HashMap();
            // The codes are strings because JSONObject keys are strings; matchesRule asks for
            // optJSONObject("1") to get the English rules.
            languageCodes.put("ENGLISH", "1");
            languageCodes.put("GERMAN", "2");
            languageCodes.put("SPANISH", "3");
            languageCodes.put("JAPANESE", "4");

            // Standard App Events
            eventNames = new HashMap();
            // matchesRule accepts only these event names. An unknown name maps to null, the lookup
            // chain reaches a missing object, and matchesRule returns false.
            eventNames.put(("VIEW_CONTENT"), "0");
            eventNames.put(("SEARCH"), ("1"));
            eventNames.put(("ADD_TO_CART"), "2");
            eventNames.put(("ADD_TO_WISHLIST"), "3");
            eventNames.put(("INITIATE_CHECKOUT"), "4");
            eventNames.put(("ADD_PAYMENT_INFO"), "5");
            eventNames.put(("PURCHASE"), "6");
            eventNames.put(("LEAD"), "7");
            eventNames.put(("COMPLETE_REGISTRATION"), "8");

            // Standard App Event Parameters
            parameterNames = new HashMap();
            // Parameter names usable as the second argument of matchesRule; BUTTON_TEXT selects
            // the positive rule under key "1".
            parameterNames.put("BUTTON_TEXT", "1");
            parameterNames.put("PAGE_TITLE", "2");
            parameterNames.put("RESOLVED_DOCUMENT_LINK", "3");
            parameterNames.put("BUTTON_ID", "4");
            // Set last, so a throwable in any earlier step leaves the flag as it was.
            configLoaded = true;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
        }
    }

    /**
     * Any exception, for example when the connectivity service cannot be read, is turned into
     * false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean z10 = false;
        try {
            // getActiveNetworkInfo gives null when there is no default network, which also yields
            // false.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                // A network that is still connecting counts as available, because
                // isConnectedOrConnecting is accepted alongside isConnected.
                if (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting()) {
                    z10 = true;
                }
            }
        } catch (Exception unused) {
            return false;
        }
        return z10;
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static String formatEta(Context context, long millis) {
        // A negative duration produces an empty string rather than a formatted time.
        if (millis < 0) {
            return "";
        }
        // Splits whole seconds into hours, minutes and seconds: 3,725,000 ms is 3725 s, which
        // gives 1 h, (3725 - 3600) / 60 = 2 min and 5 s. The fraction of a second is dropped.
        int totalSeconds = (int) (millis / 1000);
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds - (3600 * hours)) / 60;
        int seconds = (int) ((totalSeconds - (3600 * hours)) - (60 * minutes));
        // The largest non-zero unit picks the string resource. Hours use the three-value form,
        // minutes the two-value form, and anything under a minute shows seconds only, so 125,000
        // ms gives 2 min 5 s.
        String str = hours > 0 ? context.getString(R.string.download_eta_hrs, hours, minutes, seconds) : minutes > 0 ? context.getString(R.string.download_eta_min, minutes, seconds) : context.getString(R.string.download_eta_sec, seconds);
        return str;
    }

    public static String formatSpeed(Context context, long bytes) {
        // A negative byte count gives an empty string.
        if (bytes < 0) {
            return "";
        }
        // Units are decimal: 1,500,000 bytes is 1500 kB and 1.5 MB, so the MB string gets "1.5".
        // 2,500 bytes gives "2.5" kB, and 999 bytes stays in bytes.
        double kilobytes = bytes / 1000.0;
        double megabytes = kilobytes / 1000.0;
        // The ".##" pattern keeps at most two decimals and drops trailing zeros, so 3.0 prints as
        // "3"; the decimal separator follows the default locale.
        NumberFormat format = new DecimalFormat(".##");
        if (megabytes >= 1.0) {
            return context.getString(R.string.download_speed_mb, format.format(megabytes));
        }
        if (kilobytes >= 1.0) {
            return context.getString(R.string.download_speed_kb, format.format(kilobytes));
        }
        return context.getString(R.string.download_speed_bytes, Long.valueOf(bytes));
    }

    /**
     * Decodes the IPv6 literal in host[start, limit) into 16 bytes; a trailing embedded IPv4 address
     * like "::ffff:8.8.4.4" is accepted. Returns null if the literal is malformed.
     */
    public static final InetAddress parseInetAddress(String host, int start, int limit) {
        try {
            // b is the next byte to write, compress is the byte index just after a "::" (or -1),
            // and groupOffset is the index in host where the current group starts.
            byte[] addressBytes = new byte[16];
            int b = 0;
            int compress = -1;
            int groupOffset = -1;
            int i = start;
            while (i < limit) {
                // Sixteen bytes already filled while input remains means more than eight groups.
                if (b == 16) {
                    return null; // Too many groups.
                }
                int afterCompress = i + 2;
                // A "::" reserves a zero group by advancing b by two and records compress. The
                // real run of zeros is sized only after the loop, once the number of groups to its
                // right is known.
                if (afterCompress <= limit && StringsKt.startsWith(host, "::", i, false)) {
                    if (compress != -1) {
                        return null; // Multiple '::'.
                    }
                    b += 2;
                    compress = b;
                    // A trailing "::", as in "1::", ends the input; the loop stops, and the shift
                    // below puts the zeros at the end.
                    if (afterCompress == limit) {
                        break;
                    }
                    groupOffset = afterCompress;
                } else {
                    // Every group after the first must be preceded by ':'; a '.' instead means the
                    // group just read was the first octet of an IPv4 tail.
                    if (b != 0) {
                        if (!StringsKt.startsWith(host, ":", i, false)) {
                            if (StringsKt.startsWith(host, ".", i, false)) {
                                // Embedded IPv4 address: it replaces the group that was just read.
                                int addressOffset = b - 2;
                                int pos = addressOffset;
                                boolean ipv4Valid;
                                ipv4:
                                while (true) {
                                    octet:
                                    {
                                        // Valid only when the input ends exactly after four
                                        // octets, that is, pos equals addressOffset + 4 at the end
                                        // of input. More or fewer octets, or text after them, fall
                                        // through to invalid.
                                        if (groupOffset < limit) {
                                            if (pos != 16) {
                                                if (pos != addressOffset) {
                                                    if (host.charAt(groupOffset) != '.') {
                                                        break octet; // Expected '.' before each group except the first.
                                                    }
                                                    groupOffset++;
                                                }
                                                int digitPos = groupOffset;
                                                int value = 0;
                                                while (true) {
                                                    if (digitPos < limit) {
                                                        char c = host.charAt(digitPos);
                                                        if (Intrinsics.compare(c, 48) >= 0 && Intrinsics.compare(c, 57) <= 0) {
                                                            // A zero first digit followed by more digits is
                                                            // refused, so "08" fails while "0" alone is
                                                            // accepted.
                                                            if (value == 0 && groupOffset != digitPos) {
                                                                break; // Unnecessary leading '0'.
                                                            }
                                                            value = value * 10 + c - 48;
                                                            // value is checked after each digit, so "256" fails
                                                            // as soon as its third digit pushes it past 255.
                                                            if (value > 255) {
                                                                break; // Value out of range.
                                                            }
                                                            digitPos++;
                                                            continue;
                                                        }
                                                    }
                                                    if (digitPos - groupOffset == 0) {
                                                        break; // No digits.
                                                    }
                                                    addressBytes[pos] = (byte) value;
                                                    pos++;
                                                    groupOffset = digitPos;
                                                    continue ipv4;
                                                }
                                            }
                                        } else if (pos == addressOffset + 4) {
                                            ipv4Valid = true;
                                            break;
                                        }
                                    }
                                    ipv4Valid = false;
                                    break;
                                }
                                if (!ipv4Valid) {
                                    return null;
                                }
                                // Four IPv4 bytes replace one two-byte group, so b grows by two
                                // more. The loop is left here, so the IPv4 tail must be the last
                                // part of the literal.
                                b += 2;
                                break;
                            }
                            return null; // Wrong separator.
                        }
                        i++;
                    }
                    // Groups after the first start right after the ':' just consumed; the first
                    // group starts at i itself.
                    groupOffset = i;
                }
                i = groupOffset;
                int group = 0;
                // Reads hex digits up to the first non-hex character; Util.decodeHexDigit returns
                // -1 for anything outside 0-9, a-f and A-F.
                for (; i < limit; i++) {
                    int digit = Util.decodeHexDigit(host.charAt(i));
                    if (digit == -1) {
                        break;
                    }
                    group = (group << 4) + digit;
                }
                int groupLength = i - groupOffset;
                // More than four hex digits, as in "12345", cannot fit a 16-bit group.
                if (groupLength == 0 || groupLength > 4) {
                    return null; // Group with no digits or too many digits.
                }
                // Stored big-endian: group 0x20a1 becomes byte 0x20 followed by byte 0xa1.
                addressBytes[b++] = (byte) ((group >>> 8) & 0xff);
                addressBytes[b++] = (byte) (group & 0xff);
            }
            // For "::1" the loop ends with b = 4 and compress = 2. The two bytes after compress
            // move to positions 14 and 15, and bytes 2 through 13 are zeroed, giving fifteen zero
            // bytes and a one.
            if (b != 16) {
                if (compress == -1) {
                    return null; // Too few groups and no '::'.
                }
                // Make room for the groups collapsed by '::'.
                int compressedLength = b - compress;
                System.arraycopy(addressBytes, compress, addressBytes, 16 - compressedLength, compressedLength);
                Arrays.fill(addressBytes, compress, 16 - b + compress, (byte) 0);
            }
            // getByAddress accepts any 16-byte array; for an IPv4-mapped value it returns an
            // Inet4Address, which canonicalHost depends on.
            return InetAddress.getByAddress(addressBytes);
        } catch (Throwable thrown) {
            // Rethrows whatever escaped, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /** Returns the MD5 digest of the file at the given path as a hex string. */
    public static final String computeFileMd5(String path) throws IOException, NoSuchAlgorithmException {
        // A missing or unreadable file throws FileNotFoundException from the stream constructor,
        // before any digest is created.
        File file = new File(path);
        // The stream is closed on both paths. The catch block closes it before rethrowing and adds
        // any close failure as suppressed; the normal path closes it after the hash is formed.
        InputStream stream = new BufferedInputStream(new FileInputStream(file), 1024);
        String hash;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            do {
                // read returns -1 at end of file; a count of zero updates nothing, and the loop
                // keeps reading until -1.
                read = stream.read(buffer);
                if (read > 0) {
                    digest.update(buffer, 0, read);
                }
            } while (read != -1);
            // Signum 1 keeps the digest non-negative. "%032x" pads with leading zeros, so the
            // result is always 32 characters.
            hash = String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                try {
                    stream.close();
                } catch (Throwable closeError) {
                    th.addSuppressed(closeError);
                }
            }
        }
        stream.close();
        return hash;
    }

    /** Opens an entry of a jar, first through its "jar:" URL and then directly through the zip file. */
    public static InputStream openJarEntry(String jarUrl, String entryPath) {
        // For jarUrl "jar:file:/app/lib.jar" and entryPath "/res/a.txt", this forms
        // "jar:file:/app/lib.jar!/res/a.txt".
        String url = jarUrl + "!" + entryPath;
        try {
            // IO and access failures of the URL route are ignored so that the direct zip route can
            // be tried.
            InputStream stream = new URL(url).openStream();
            if (stream != null) {
                return stream;
            }
        } catch (IOException | AccessControlException ignored) {
        }
        try {
            // The same example becomes zip path "/app/lib.jar" and entry name "res/a.txt"; a
            // jarUrl without the "jar:file:" prefix is used as the path unchanged.
            String zipPath = jarUrl.replaceFirst("^jar:file:", "");
            String entryName = entryPath.replaceFirst("^/", "");
            ZipFile file = new ZipFile(zipPath);
            boolean opened = false;
            // When an entry stream is returned, the ZipFile stays open, since the stream reads
            // from it; it is closed only when the entry is missing.
            try {
                ZipEntry entry = file.getEntry(entryName);
                if (entry != null) {
                    InputStream entryStream = file.getInputStream(entry);
                    opened = true;
                    return entryStream;
                }
            } finally {
                if (!opened) {
                    file.close();
                }
            }
        } catch (IOException | AccessControlException ignored) {
        }
        // Null means neither route yielded the entry.
        return null;
    }

    /**
     * Searches depth-first, parent before children and children in array order, so the first node
     * with is_interacted true is returned even if later siblings also have it. A child that is not
     * a JSON object raises JSONException, which ends the whole search with null.
     */
    public static JSONObject findInteractedView(JSONObject view) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return null;
        }
        try {
            if (view.optBoolean("is_interacted")) {
                return view;
            }
            JSONArray children = view.optJSONArray("childviews");
            if (children == null) {
                return null;
            }
            for (int i = 0; i < children.length(); i++) {
                JSONObject result = findInteractedView(children.getJSONObject(i));
                if (result != null) {
                    return result;
                }
            }
        } catch (JSONException ignored) {
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
        }
        return null;
    }

    /**
     * Trims the tree in place so that each remaining branch leads to an interacted view, and puts
     * the interacted view and its siblings into interacted; returns true when the subtree holds an
     * interacted view. Example: a root has children A and D, A has children B (interacted) and C,
     * and D has an empty childviews array. A adds B and C to interacted, D returns false, and the
     * root's childviews becomes [A].
     */
    public static boolean pruneUninteracted(JSONObject view, JSONArray interacted) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return false;
        }
        try {
            boolean containIndicated = false;
            // An interacted view keeps all its children and adds nothing to interacted; only its
            // parent collects the siblings.
            if (view.optBoolean("is_interacted")) {
                return true;
            }
            JSONArray children = view.optJSONArray("childviews");
            boolean found = false;
            int i = 0;
            while (true) {
                if (i >= children.length()) {
                    break;
                } else if (children.getJSONObject(i).optBoolean("is_interacted")) {
                    containIndicated = true;
                    found = true;
                    break;
                } else {
                    i++;
                }
            }
            JSONArray newChildren = new JSONArray();
            // When a direct child is interacted, every direct child, that one included, is copied
            // into interacted, and this node's childviews are left untouched.
            if (containIndicated) {
                for (int i2 = 0; i2 < children.length(); i2++) {
                    interacted.put(children.getJSONObject(i2));
                }
                return found;
            }
            // Otherwise each child is pruned recursively and kept only when its subtree holds an
            // interacted view; the new array replaces childviews on this node.
            for (int i3 = 0; i3 < children.length(); i3++) {
                JSONObject child = children.getJSONObject(i3);
                if (pruneUninteracted(child, interacted)) {
                    newChildren.put(child);
                    found = true;
                }
            }
            view.put("childviews", newChildren);
            return found;
        } catch (JSONException ignored) {
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
        }
        return false;
    }

    /**
     * Returns a 30-slot vector of counts for this node plus its descendants. Each node adds 1 to
     * every slot whose test it passes, and child vectors are summed in, so a form with two
     * password fields yields 2 in slot 1. Slots 3, 9, 11 and 13 onward are never set here.
     */
    public static float[] computeInputFeatures(JSONObject view) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return null;
        }
        try {
            float[] features = new float[30];
            Arrays.fill(features, 0.0f);
            // Text, hint and class name are lowercased so the keyword tests ignore case; a missing
            // key reads as an empty string.
            String text = view.optString("text").toLowerCase();
            String hint = view.optString("hint").toLowerCase();
            String className = view.optString("classname").toLowerCase();
            // -1 stands for a missing inputtype, so slot 5 counts the nodes that carry any input
            // type.
            int inputType = view.optInt("inputtype", -1);
            String[] textFields = {text, hint};
            // containsAny tests plain substrings, so "$" matches a literal dollar sign and "total"
            // also matches "subtotal".
            if (containsAny(new String[]{"$", "amount", "price", "total"}, textFields)) {
                features[0] = (float) (((double) features[0]) + 1.0d);
            }
            if (containsAny(new String[]{"password", "pwd"}, textFields)) {
                features[1] = (float) (((double) features[1]) + 1.0d);
            }
            if (containsAny(new String[]{"tel", "phone"}, textFields)) {
                features[2] = (float) (((double) features[2]) + 1.0d);
            }
            if (containsAny(new String[]{"search"}, textFields)) {
                features[4] = (float) (((double) features[4]) + 1.0d);
            }
            if (inputType >= 0) {
                features[5] = (float) (((double) features[5]) + 1.0d);
            }
            if (inputType == 3 || inputType == 2) {
                features[6] = (float) (((double) features[6]) + 1.0d);
            }
            // Slot 7 also counts text that is wholly an email address under Android's
            // Patterns.EMAIL_ADDRESS, whatever the input type.
            if (inputType == 32 || Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                features[7] = (float) (((double) features[7]) + 1.0d);
            }
            if (className.contains("checkbox")) {
                features[8] = (float) (((double) features[8]) + 1.0d);
            }
            // Only the text is checked for these words, not the hint.
            if (containsAny(new String[]{"complete", "confirm", "done", "submit"}, new String[]{text})) {
                features[10] = (float) (((double) features[10]) + 1.0d);
            }
            // Both words must occur in the class name: "android.widget.radiobutton" qualifies,
            // while "radiogroup" does not.
            if (className.contains("radio") && className.contains("button")) {
                features[12] = (float) (((double) features[12]) + 1.0d);
            }
            try {
                JSONArray children = view.optJSONArray("childviews");
                // Each child vector is added into this one. A child that is not a JSON object
                // stops the loop through JSONException, but the counts gathered so far are kept.
                for (int i = 0; i < children.length(); i++) {
                    sumInto(features, computeInputFeatures(children.getJSONObject(i)));
                }
            } catch (JSONException ignored) {
            }
            return features;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
            return null;
        }
    }

    /**
     * Fills the slots that computeInputFeatures leaves free, using the interacted view, its
     * siblings and the text rules. computeFeatureVector passes the screen name as event, the JSON
     * text of the pruned tree as viewTree and the lowercased event as deviceLanguage, so title
     * reads like "checkout|purchase".
     */
    public static float[] computeInteractionFeatures(JSONObject view, JSONArray interacted, String event, String viewTree, String deviceLanguage) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return null;
        }
        try {
            float[] features = new float[30];
            Arrays.fill(features, 0.0f);
            int length = interacted.length();
            // Slot 3 counts the siblings besides the interacted view: three entries give 2, while
            // one entry or none give 0.
            features[3] = length > 1 ? (float) (length - 1) : 0.0f;
            try {
                for (int i = 0; i < interacted.length(); i++) {
                    JSONObject sibling = interacted.getJSONObject(i);
                    boolean matchesClassType;
                    if (!CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
                        try {
                            // Slot 9 counts siblings whose classtypebitmask has bit 0x20 set; an
                            // unreadable sibling entry ends the count through the JSONException
                            // catch.
                            matchesClassType = (sibling.optInt("classtypebitmask") & 0x20) > 0;
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, AppConfig.class);
                            matchesClassType = false;
                        }
                    } else {
                        matchesClassType = false;
                    }
                    if (matchesClassType) {
                        features[9] += 1.0f;
                    }
                }
            } catch (JSONException ignored) {
            }
            // Slots 13 and 14 are fixed at -1; since computeInputFeatures never sets them, the
            // summed vector also holds -1 there.
            features[13] = -1.0f;
            features[14] = -1.0f;
            String title = event + "|" + deviceLanguage;
            StringBuilder str = new StringBuilder();
            StringBuilder str2 = new StringBuilder();
            // collectTexts appends texts to its second argument and hints to its third, so
            // buttonText collects the texts and buttonID collects the hints, each followed by a
            // space.
            collectTexts(view, str2, str);
            String buttonID = str.toString();
            String buttonText = str2.toString();
            features[15] = matchesRule("COMPLETE_REGISTRATION", "BUTTON_TEXT", buttonText) ? 1.0f : 0.0f;
            features[16] = matchesRule("COMPLETE_REGISTRATION", "PAGE_TITLE", title) ? 1.0f : 0.0f;
            features[17] = matchesRule("COMPLETE_REGISTRATION", "BUTTON_ID", buttonID) ? 1.0f : 0.0f;
            // A case-sensitive substring test on the tree's JSON text, unlike the case-insensitive
            // patterns that follow.
            features[18] = viewTree.contains("password") ? 1.0f : 0.0f;
            // matchesPattern uses find, so a match anywhere in the JSON text, keys included, sets
            // the slot.
            features[19] = matchesPattern("(?i)(confirm.*password)|(password.*(confirmation|confirm)|confirmation)", viewTree) ? 1.0f : 0.0f;
            features[20] = matchesPattern("(?i)(sign in)|login|signIn", viewTree) ? 1.0f : 0.0f;
            features[21] = matchesPattern("(?i)(sign.*(up|now)|registration|register|(create|apply).*(profile|account)|open.*account|account.*(open|creation|application)|enroll|join.*now)", viewTree) ? 1.0f : 0.0f;
            // Slots 23 and 26 are left at 0; only the listed slots from 15 to 29 are scored here.
            features[22] = matchesRule("PURCHASE", "BUTTON_TEXT", buttonText) ? 1.0f : 0.0f;
            features[24] = matchesRule("PURCHASE", "PAGE_TITLE", title) ? 1.0f : 0.0f;
            features[25] = matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart", buttonText) ? 1.0f : 0.0f;
            features[27] = matchesPattern("(?i)add to(\\s|\\Z)|update(\\s|\\Z)|cart|shop|buy", title) ? 1.0f : 0.0f;
            features[28] = matchesRule("LEAD", "BUTTON_TEXT", buttonText) ? 1.0f : 0.0f;
            features[29] = matchesRule("LEAD", "PAGE_TITLE", title) ? 1.0f : 0.0f;
            return features;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
            return null;
        }
    }

    /**
     * Writes count question marks separated by commas: 3 gives "?,?,?", 1 gives "?", and 0 or a
     * negative count writes nothing.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        int i = 0;
        while (i < count) {
            builder.append("?");
            if (i < count - 1) {
                builder.append(",");
            }
            i++;
        }
    }

    /** Builds a 30-slot feature vector from a captured view hierarchy; null if the rules are not loaded. */
    public static float[] computeFeatureVector(JSONObject view, String event) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return null;
        }
        try {
            // Without a loaded rules file every rule test would fail, so no vector is produced.
            if (!configLoaded) {
                return null;
            }
            float[] features = new float[30];
            Arrays.fill(features, 0.0f);
            try {
                String event2 = event.toLowerCase();
                // The "view" object is copied by re-parsing its text, because pruneUninteracted
                // rewrites childviews and the caller's object must stay intact. A missing "view"
                // key makes this throw, and the outer catch turns that into null.
                JSONObject view2 = new JSONObject(view.optJSONObject("view").toString());
                String className = view.optString("screenname");
                JSONArray interactedViews = new JSONArray();
                // Order matters: pruning first fills interactedViews and trims the tree, so the
                // input counts and the search below see only branches that lead to the interacted
                // view.
                pruneUninteracted(view2, interactedViews);
                sumInto(features, computeInputFeatures(view2));
                JSONObject interacted = findInteractedView(view2);
                // A tree with no interacted view yields null rather than a vector of input counts.
                if (interacted == null) {
                    return null;
                }
                sumInto(features, computeInteractionFeatures(interacted, interactedViews, className, view2.toString(), event2));
            } catch (JSONException ignored) {
            }
            // After a JSONException partway through, the counts summed so far are returned.
            return features;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
            return null;
        }
    }

    /**
     * Walks the tree depth-first, appending each non-empty lowercased text to allText and each
     * non-empty hint to buttonText, each with a trailing space. A child that cannot be read as an
     * object is skipped alone, and the walk continues with its siblings.
     */
    public static void collectTexts(JSONObject view, StringBuilder allText, StringBuilder buttonText) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return;
        }
        try {
            String text = view.optString("text", "").toLowerCase();
            String hint = view.optString("hint", "").toLowerCase();
            if (!text.isEmpty()) {
                allText.append(text).append(" ");
            }
            if (!hint.isEmpty()) {
                buttonText.append(hint).append(" ");
            }
            JSONArray children = view.optJSONArray("childviews");
            if (children == null) {
                return;
            }
            for (int i = 0; i < children.length(); i++) {
                try {
                    collectTexts(children.getJSONObject(i), allText, buttonText);
                } catch (JSONException ignored) {
                }
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
        }
    }

    /**
     * Compiles the pattern on each call and uses find, so "(?i)cart" matches "add to cart"; a
     * pattern that fails to compile counts as no match.
     */
    public static boolean matchesPattern(String pattern, String val) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return false;
        }
        try {
            return Pattern.compile(pattern).matcher(val).find();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
            return false;
        }
    }

    /**
     * Joins and lowercases the three parts in reverse order: ("PURCHASE", "BUTTON_TEXT", "Cart")
     * gives "cart | button_text, purchase". Lowercasing follows the default locale.
     */
    public static String buildKey(String event, String parameterName, String pageTitle) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return null;
        }
        try {
            return (pageTitle + " | " + parameterName + ", " + event).toLowerCase();
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
            return null;
        }
    }

    /** Tests the text against the English positive rule for the given event and parameter. */
    public static boolean matchesRule(String event, String parameterName, String pageTitle) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return false;
        }
        try {
            String LWORD = rules.optJSONObject("rulesForLanguage").optJSONObject((String) languageCodes.get("ENGLISH")).optJSONObject("rulesForEvent").optJSONObject((String) eventNames.get(event)).optJSONObject("positiveRules").optString((String) parameterNames.get(parameterName));
            return matchesPattern(LWORD, pageTitle);
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
            return false;
        }
    }

    /**
     * Adds vector into running slot by slot. A null or shorter vector throws at the first missing
     * slot, the throwable goes to handleThrowable, and running keeps the sums made before that
     * slot, so a null vector leaves it unchanged.
     */
    public static void sumInto(float[] running, float[] vector) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return;
        }
        int i = 0;
        while (i < running.length) {
            try {
                running[i] = running[i] + vector[i];
                i++;
            } catch (Throwable th) {
                CrashShieldHandler.handleThrowable(th, AppConfig.class);
                return;
            }
        }
    }

    /**
     * Returns true as soon as any needle is a substring of any haystack, checking needle by
     * needle; an empty needle or haystack array gives false.
     */
    public static boolean containsAny(String[] needles, String[] haystacks) {
        if (CrashShieldHandler.isObjectCrashing(AppConfig.class)) {
            return false;
        }
        try {
            for (String needle : needles) {
                for (String hay : haystacks) {
                    if (hay.contains(needle)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, AppConfig.class);
            return false;
        }
    }

    /**
     * Shifts 0 to 4 up by one, to 1 to 5; every other value, negatives included, maps to 0.
     */
    public static int mapIndex(int index) {
        if (index == 0) {
            return 1;
        }
        if (index == 1) {
            return 2;
        }
        if (index == 2) {
            return 3;
        }
        if (index == 3) {
            return 4;
        }
        return index == 4 ? 5 : 0;
    }

    /**
     * Zero passes; any negative value throws IllegalArgumentException without a message.
     */
    public static int checkNonNegative(int retCode) {
        if (retCode >= 0) {
            return retCode;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The message object is turned into text with String.valueOf, so a null message reads "null".
     */
    public static void checkArgumentObj(boolean expression2, Object errorMessage) {
        if (!expression2) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * The template is used verbatim as the message; no arguments are substituted into it.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    /**
     * The message text is built even when reference is non-null, since String.valueOf runs before
     * the check.
     */
    public static Object requireNonNullWith(Object reference, Object errorMessage) {
        Objects.requireNonNull(reference, String.valueOf(errorMessage));
        return reference;
    }

    /**
     * Returns the same reference so the check can wrap an expression inline.
     */
    public static Object requireNonNull(Object reference) {
        Objects.requireNonNull(reference, "Argument must not be null");
        return reference;
    }

    public static int checkNonNegativeMsg(int value, String errorMsg) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(errorMsg);
    }

    /**
     * Same shape as checkArgument, but throws IllegalStateException.
     */
    public static void checkState(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            throw new IllegalStateException(errorMessageTemplate);
        }
    }

    /**
     * Re-steps a progression by a positive amount while keeping its direction: 1..10 with 3 gives
     * 1, 4, 7, 10, and 10 down to 1 with 3 uses -3 and gives 10, 7, 4, 1. A zero or negative step
     * throws IllegalArgumentException.
     */
    public static final IntProgression withStep(IntProgression $this$step, int step) {
        Intrinsics.checkNotNullParameter($this$step, "<this>");
        boolean positive = true;
        if (step <= 0) {
            positive = false;
        }

        Integer num = step;
        Intrinsics.checkNotNullParameter(num, "step");

        if (!positive) {
            throw new IllegalArgumentException("Step must be positive, was: " + num + ".");
        }

        int first = $this$step.getFirst();
        int last = $this$step.getLast();
        int y = $this$step.getStep() <= 0 ? -step : step;

        // fromClosedRange moves last back to the final reachable element, so 1..10 with step 4
        // ends at 9.
        return IntProgression.Companion.fromClosedRange(first, last, y);
    }

    /** Returns the canonical form of an IP literal or the lowercased ASCII form of a domain name; null if invalid. */
    public static final String canonicalHost(String CanonicalHostString) {
        Intrinsics.checkNotNullParameter(CanonicalHostString, "$this$toCanonicalHost");
        // Any colon marks an IP literal; a bracketed form such as "[::1]" drops its brackets
        // before parsing.
        if (StringsKt.contains(CanonicalHostString, ":", false)) {
            InetAddress inetAddress;
            if (StringsKt.startsWith(CanonicalHostString, "[", false) && CanonicalHostString.endsWith("]")) {
                inetAddress = parseInetAddress(CanonicalHostString, 1, CanonicalHostString.length() - 1);
            } else {
                inetAddress = parseInetAddress(CanonicalHostString, 0, CanonicalHostString.length());
            }
            if (inetAddress == null) {
                return null;
            }
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
                // Find the longest run of at least two zero groups, to be written as "::"
                int offset = 0;
                int longestRunOffset = -1;
                int longestRunLength = 0;
                while (offset < address.length) {
                    int runEnd = offset;
                    // runEnd advances over whole zero groups; runLength counts bytes, so the >= 4
                    // test keeps only runs of two groups or more.
                    while (runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0) {
                        runEnd += 2;
                    }
                    int runLength = runEnd - offset;
                    // The strict > keeps the earliest of equal runs: 2001:db8:0:0:1:0:0:1 has
                    // two-group runs at byte 4 and byte 10, and only the first becomes "::",
                    // giving "2001:db8::1:0:0:1".
                    if (runLength > longestRunLength && runLength >= 4) {
                        longestRunLength = runLength;
                        longestRunOffset = offset;
                    }
                    // offset skips both the run and the non-zero group after it, which cannot
                    // start a run.
                    offset = runEnd + 2;
                }
                Buffer eVar = new Buffer();
                int pos = 0;
                while (pos < address.length) {
                    // At the run one ':' is written, and the next group adds its own leading ':',
                    // giving "::". A run reaching byte 16 gets a second ':' here, as in "1::".
                    if (pos == longestRunOffset) {
                        eVar.writeByte(58);
                        pos += longestRunLength;
                        if (pos == 16) {
                            eVar.writeByte(58);
                        }
                    } else {
                        if (pos > 0) {
                            eVar.writeByte(58);
                        }
                        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
                        // Each group is written as lowercase hex without leading zeros, so bytes
                        // 0x0d 0xb8 print as "db8".
                        eVar.writeHexadecimalUnsignedLong(((address[pos + 1] & 255) | ((address[pos] & 255) << 8)) & 65535);
                        pos += 2;
                    }
                }
                return eVar.readUtf8();
            }
            if (address.length != 4) {
                throw new AssertionError("Invalid IPv6 address: '" + CanonicalHostString + "'");
            }
            return inetAddress.getHostAddress();
        }
        try {
            // Hosts without a colon go through IDN.toASCII, which turns Unicode labels into their
            // ASCII form and throws IllegalArgumentException for labels it cannot convert; in that
            // case null is returned.
            String ascii = IDN.toASCII(CanonicalHostString);
            Intrinsics.checkNotNullExpressionValue(ascii, "IDN.toASCII(host)");
            // Lowercasing with Locale.US gives the same result on every device, whereas a Turkish
            // default locale, for example, would map "I" to a dotless i.
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
            String lowerCase = ascii.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
            // An empty result, as from an empty input, is refused.
            if (lowerCase.length() == 0) {
                return null;
            }
            boolean invalid = false;
            int length = lowerCase.length();
            for (int i = 0; i < length; i++) {
                char charAt = lowerCase.charAt(i);
                // Control characters, DEL and above, and each of space # % / : ? @ [ \ ] make the
                // host invalid, so "Example.COM" gives "example.com" while "a/b" gives null.
                if (Intrinsics.compare(charAt, 31) <= 0 || Intrinsics.compare(charAt, 127) >= 0
                        || StringsKt.indexOf(" #%/:?@[\\]", charAt, 0, false) != -1) {
                    invalid = true;
                    break;
                }
            }
            if (invalid) {
                return null;
            }
            return lowerCase;
        } catch (IllegalArgumentException unused) {
        }
        return null;
    }

    /**
     * Counts down by one from from to to inclusive: (5, 2) gives 5, 4, 3, 2, and from less than to
     * gives an empty progression.
     */
    public static final IntProgression progressionOf(int from, int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    /**
     * Half-open range: (0, 3) gives 0, 1, 2. When to is Integer.MIN_VALUE, the empty range is
     * returned directly, since to - 1 would wrap to Integer.MAX_VALUE; from >= to also yields an
     * empty range.
     */
    public static final IntRange exclusiveRange(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            IntRange.Companion companion = IntRange.Companion;
            return companion.getEMPTY();
        }
        return new IntRange(from, to - 1);
    }

    /**
     * Keeps first-seen order and drops repeats: ("b", "a", "b") gives [b, a]. mapCapacity sizes
     * the set so that adding every element needs no resize.
     */
    public static final Set setOf(Object... obj) {
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(obj.length));
        ArraysKt.toCollection(obj, linkedHashSet);
        return linkedHashSet;
    }

    /**
     * Needs the one-argument constructor to have run on some instance first; while retrofit is
     * still null, checkNotNull throws. Each call asks Retrofit for a fresh service proxy.
     */
    public AppApiService getApi() {
        Retrofit listener = AppConfig.retrofit;
        Intrinsics.checkNotNull(listener);
        Object create = listener.create(AppApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit!!.create(Api::class.java)");
        return (AppApiService) create;
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked ones included, is thrown as
     * it is; the RuntimeException return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * getConfig and get below both return getConfiguration, with its parsing and fallback.
     */
    public static final ConfigurationModel getConfig() {
        return getConfiguration();
    }

    public static final ConfigurationModel get() {
        return getConfiguration();
    }

    /**
     * Each of the eleven methods from here to isBasicConfigLoaded returns isConfigurationUpdated,
     * whatever section its name mentions. isConfigLoaded reflects the stored configuration, not
     * the configLoaded field that loadConfigFile sets.
     */
    public static final boolean isConfigurationLoaded() {
        return isConfigurationUpdated();
    }

    public static final boolean hasConfig() {
        return isConfigurationUpdated();
    }

    public static final boolean isConfigAvailable() {
        return isConfigurationUpdated();
    }

    public static final boolean isConfigLoaded() {
        return isConfigurationUpdated();
    }

    public static final boolean isConfigurationAvailable() {
        return isConfigurationUpdated();
    }

    public static final boolean isLoaded() {
        return isConfigurationUpdated();
    }

    public static final boolean hasConfiguration() {
        return isConfigurationUpdated();
    }

    public static final boolean hasQuizConfig() {
        return isConfigurationUpdated();
    }

    public static final boolean hasCourseConfig() {
        return isConfigurationUpdated();
    }

    public static final boolean hasStudyMaterialConfig() {
        return isConfigurationUpdated();
    }

    public static final boolean isBasicConfigLoaded() {
        return isConfigurationUpdated();
    }

    /**
     * Nothing to prepare: the configuration is read from preferences on every call.
     */
    public static final void initialize() {
    }

    /**
     * Delegates to isNoOpeningActivity, so its fallback is false.
     */
    public static final boolean isDirectLogin() {
        return isNoOpeningActivity();
    }

    /**
     * isDistrictEnabled follows the OTP signup field, while isDistrictRequired follows the plain
     * signup field; both fall back to false.
     */
    public static final boolean isDistrictEnabled() {
        return isDistrictInOtpSignup();
    }

    public static final boolean isDistrictRequired() {
        return isDistrictInSignup();
    }

    /**
     * Fallback true, through isStateInSignup.
     */
    public static final boolean isStateRequired() {
        return isStateInSignup();
    }

    /**
     * Both names return isAdvancePasswordValidation, with fallback false.
     */
    public static final boolean isStrictPasswordValidation() {
        return isAdvancePasswordValidation();
    }

    public static final boolean isStrictPasswordMode() {
        return isAdvancePasswordValidation();
    }

    /**
     * These three names share isCardTypeSlider and its fallback of false.
     */
    public static final boolean isCardSliderEnabled() {
        return isCardTypeSlider();
    }

    public static final boolean useCardSlider() {
        return isCardTypeSlider();
    }

    public static final boolean isTabletLayout() {
        return isCardTypeSlider();
    }

    public static final boolean isTestimonialsEnabled() {
        return showTestimonials();
    }

    /**
     * Three names for isNewUiInFolderCourses, with fallback true.
     */
    public static final boolean isNewFolderCourses() {
        return isNewUiInFolderCourses();
    }

    public static final boolean isNewUiEnabled() {
        return isNewUiInFolderCourses();
    }

    public static final boolean isNewCourseUi() {
        return isNewUiInFolderCourses();
    }

    /**
     * Five names for isAltStylePaidCourse, which falls back to true.
     */
    public static final boolean isStyledCourseEnabled() {
        return isAltStylePaidCourse();
    }

    public static final boolean isAlternateCourseStyle() {
        return isAltStylePaidCourse();
    }

    public static final boolean useAlternateCourseStyle() {
        return isAltStylePaidCourse();
    }

    public static final boolean isAlternateCourseLayout() {
        return isAltStylePaidCourse();
    }

    public static final boolean useAlternateCourseLayout() {
        return isAltStylePaidCourse();
    }

    /**
     * Three names for getSliderDelay, so all share its parse rule and its fallback of 10.
     */
    public static final int getScrollTimeInSec() {
        return getSliderDelay();
    }

    public static final int getSliderScrollTimeSec() {
        return getSliderDelay();
    }

    public static final int getSliderScrollTime() {
        return getSliderDelay();
    }

    /**
     * getFilterOne to getFilterFour and getLiveBatchFilter to getLiveBatch4Filter return paid
     * filter keys one to four.
     */
    public static final String getFilterOne() {
        return getPaidFilterOneKey();
    }

    public static final String getFilterTwo() {
        return getPaidFilterTwoKey();
    }

    public static final String getFilterThree() {
        return getPaidFilterThreeKey();
    }

    public static final String getFilterFour() {
        return getPaidFilterFourKey();
    }

    public static final String getLiveBatchFilter() {
        return getPaidFilterOneKey();
    }

    public static final String getLiveBatch2Filter() {
        return getPaidFilterTwoKey();
    }

    public static final String getLiveBatch3Filter() {
        return getPaidFilterThreeKey();
    }

    public static final String getLiveBatch4Filter() {
        return getPaidFilterFourKey();
    }

    /**
     * Folder filter keys one to eight, by matching number.
     */
    public static final String getFolderFilterOne() {
        return getFolderFilterOneKey();
    }

    public static final String getFolderFilterTwo() {
        return getFolderFilterTwoKey();
    }

    public static final String getFolderFilterThree() {
        return getFolderFilterThreeKey();
    }

    public static final String getFolderFilterFour() {
        return getFolderFilterFourKey();
    }

    public static final String getFolderFilterFive() {
        return getFolderFilterFiveKey();
    }

    public static final String getFolderFilterSix() {
        return getFolderFilterSixKey();
    }

    public static final String getFolderFilterSeven() {
        return getFolderFilterSevenKey();
    }

    public static final String getFolderFilterEight() {
        return getFolderFilterEightKey();
    }

    /**
     * Numbering shifts here: getFilterFive to getFilterNine return folder keys one to five, so
     * getFilterFive equals getFolderFilterOne.
     */
    public static final String getFilterFive() {
        return getFolderFilterOneKey();
    }

    public static final String getFilterSix() {
        return getFolderFilterTwoKey();
    }

    public static final String getFilterSeven() {
        return getFolderFilterThreeKey();
    }

    public static final String getFilterEight() {
        return getFolderFilterFourKey();
    }

    public static final String getFilterNine() {
        return getFolderFilterFiveKey();
    }

    /**
     * getFolderLiveBatchFilter to getFolderLiveBatch5Filter return folder keys one to five.
     */
    public static final String getFolderLiveBatchFilter() {
        return getFolderFilterOneKey();
    }

    public static final String getFolderLiveBatch2Filter() {
        return getFolderFilterTwoKey();
    }

    public static final String getFolderLiveBatch3Filter() {
        return getFolderFilterThreeKey();
    }

    public static final String getFolderLiveBatch4Filter() {
        return getFolderFilterFourKey();
    }

    public static final String getFolderLiveBatch5Filter() {
        return getFolderFilterFiveKey();
    }

    /**
     * Same value as getFilterOne.
     */
    public static final String getDefaultCourseFilter() {
        return getPaidFilterOneKey();
    }

    /**
     * Returns getMarketingDelayMins as it is, 300 before an update.
     */
    public static final long getNotificationOffset() {
        return getMarketingDelayMins();
    }

    /**
     * Tab title aliases; getVodTabTitle keeps the null rule of getVodTitle.
     */
    public static final String getRecordedTabTitle() {
        return getRecordedTabLabel();
    }

    public static final String getLiveTabTitle() {
        return getLiveTabName();
    }

    public static final String getTestTabTitle() {
        return getTestTabName();
    }

    public static final String getVodTabTitle() {
        return getVodTitle();
    }

    public static final boolean isVodCoursesEnabled() {
        return isVodCourses();
    }

    public static final boolean isChatRoomEnabled() {
        return isChatInFolderCourses();
    }

    public static final boolean isFacultyEnabled() {
        return isFacultyInCourseDetail();
    }

    /**
     * Same as isDemoTabEnabled, with fallback false.
     */
    public static final boolean isDemoAsFirstEnabled() {
        return isDemoTabEnabled();
    }

    // The rules that apply when a course can be opened before it is bought: "view demo" buttons,
    // locked items and a purchase check on each video and PDF.

    public static final boolean isViewDemoEnabled() {
        // Each of the seven methods in this group returns viewCourseIfNotPurchased, so all default
        // to true and switch together with one stored field.
        return viewCourseIfNotPurchased();
    }

    public static final boolean isViewCourseButtonEnabled() {
        return viewCourseIfNotPurchased();
    }

    public static final boolean isDemoEnabled() {
        return viewCourseIfNotPurchased();
    }

    public static final boolean isPaymentDisabled() {
        return viewCourseIfNotPurchased();
    }

    public static final boolean isPremiumUser() {
        return viewCourseIfNotPurchased();
    }

    public static final boolean isStrictPurchaseMode() {
        return viewCourseIfNotPurchased();
    }

    public static final boolean isFolderLockEnabled() {
        return viewCourseIfNotPurchased();
    }

    // Courses open in the explore screen that hosts the video course detail.

    public static final boolean isCourseExploreEnabled() {
        // Both return shouldRedirectToVideoCourseDetail, with fallback false.
        return shouldRedirectToVideoCourseDetail();
    }

    public static final boolean isExploreEnabled() {
        return shouldRedirectToVideoCourseDetail();
    }

    // Share buttons of course rows and their dynamic links.

    public static final boolean isShareEnabled() {
        // Five names for isCourseDynamicLinkSharing; isTestSeriesDynamicLinkEnabled below follows
        // the tests field instead.
        return isCourseDynamicLinkSharing();
    }

    public static final boolean isEnabled() {
        return isCourseDynamicLinkSharing();
    }

    public static final boolean isFeatureEnabled() {
        return isCourseDynamicLinkSharing();
    }

    public static final boolean isDynamicLinkEnabled() {
        return isCourseDynamicLinkSharing();
    }

    public static final boolean isFolderCourseDynamicLinkEnabled() {
        return isCourseDynamicLinkSharing();
    }

    public static final boolean isTestSeriesDynamicLinkEnabled() {
        return isTestsDynamicLinkSharing();
    }

    /**
     * Without the quality dropdown the stream quality is chosen automatically.
     */
    public static final boolean isAutoQualityEnabled() {
        // Falls back to true, since the dropdown flag falls back to false.
        return !isQualityDropdownEnabled();
    }

    public static final boolean isDateFilterEnabled() {
        // Follows hideScheduledVideos, with fallback false.
        return hideScheduledVideos();
    }

    public static final boolean isMarqueeEnabled() {
        // Follows isSubjectTitleScrollable, with fallback true.
        return isSubjectTitleScrollable();
    }

    public static final boolean isDoubtsEnabled() {
        // These three read MY_COURSE_IN_MY_ZONE directly, with fallback true, so they always agree
        // with each other.
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getMY_COURSE_IN_MY_ZONE()) : true;
    }

    public static final boolean isMyCourseEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getMY_COURSE_IN_MY_ZONE()) : true;
    }

    public static final boolean isMyCoursesEnabled() {
        return isConfigurationUpdated() ? Intrinsics.areEqual("1", getConfiguration().getBasic().getMY_COURSE_IN_MY_ZONE()) : true;
    }

    public static final boolean isExamMode() {
        // Tracks the automatic move to the next question, with fallback true.
        return isQuizAutoNext();
    }

    public static final boolean isNavigationEnabled() {
        return showQuizNavigation();
    }

    public static final boolean isQuestionScoringEnabled() {
        return isQuizNegativeMarks();
    }

    public static final boolean isLanguageSwitchEnabled() {
        // Returns isCombinedInResult.
        return isCombinedInResult();
    }

    /**
     * Current affairs pairs: each isXEnabled goes with a getXOrder. Every order falls back to -1
     * and parses the stored text, and of the enable flags only isPdfEnabled falls back to false.
     */
    public static final boolean isVideoEnabled() {
        return showVideosInAffairs();
    }

    public static final int getVideoOrder() {
        return getVideosAffairsPosition();
    }

    public static final boolean isDailyEnabled() {
        return isDailyAffairsEnabled();
    }

    public static final int getDailyOrder() {
        return getDailyAffairsPosition();
    }

    public static final boolean isMonthlyEnabled() {
        return showMonthlyAffairs();
    }

    public static final int getMonthlyOrder() {
        return getMonthlyAffairsPosition();
    }

    public static final boolean isQuizEnabled() {
        return isQuizAffairsEnabled();
    }

    public static final int getQuizOrder() {
        return getQuizAffairsPosition();
    }

    public static final boolean isPdfEnabled() {
        return showPdfInAffairs();
    }

    public static final int getPdfOrder() {
        return getPdfAffairsPosition();
    }

    public static final boolean isBytesEnabled() {
        return showBytesInAffairs();
    }

    public static final int getBytesOrder() {
        return getBytesAffairsPosition();
    }

    /**
     * Job alert pairs; the fallbacks enable vacancy, result and admit card and disable syllabus.
     */
    public static final boolean isJobVacancyEnabled() {
        return showJobAlertVacancy();
    }

    public static final int getJobVacancyPosition() {
        return getJobAlertVacancyPosition();
    }

    public static final boolean isJobResultEnabled() {
        return showJobAlertResult();
    }

    public static final int getJobResultPosition() {
        return getJobAlertResultPosition();
    }

    public static final boolean isJobAdmitCardEnabled() {
        return showJobAlertAdmitCard();
    }

    public static final int getJobAdmitCardPosition() {
        return getJobAlertAdmitCardPosition();
    }

    public static final boolean isJobSyllabusEnabled() {
        return showJobAlertSyllabus();
    }

    public static final int getJobSyllabusPosition() {
        return getJobAlertSyllabusPosition();
    }

    /**
     * getWebStoreInStudyMaterial falls back to false and getStoreInStudyMaterial to true.
     */
    public static final boolean getWebStoreInStudyMaterial() {
        return isWebStoreInStudyMaterial();
    }

    public static final boolean getStoreInStudyMaterial() {
        return isStoreInStudyMaterial();
    }

    /**
     * Store name aliases; getStudyMaterialTitle below returns the syllabus name.
     */
    public static final String getStoreTitle() {
        return getStoreName();
    }

    public static final String getStoreTab() {
        return getStoreName();
    }

    public static final String getNotesTitle() {
        return getNotesName();
    }

    public static final String getEbooksTitle() {
        return getEbooksName();
    }

    public static final String getEbookTab() {
        return getEbooksName();
    }

    public static final String getStudyMaterialTitle() {
        return getSyllabusName();
    }

    public static final String getWebStoreTitle() {
        return getWebStoreName();
    }

    public static final String getWebStoreTab() {
        return getWebStoreName();
    }

    /**
     * Same as isPdfInStudyMaterial, with fallback false.
     */
    public static final boolean usePdfApi() {
        return isPdfInStudyMaterial();
    }

    /**
     * Both network names call isNetworkAvailable, so exceptions still become false.
     */
    public static final boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static final boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Formatting aliases keep the empty-string result for negative input.
     */
    public static final String formatDownloadSpeed(Context context, long bytes) {
        return formatSpeed(context, bytes);
    }

    public static final String formatRemainingTime(Context context, long millis) {
        return formatEta(context, millis);
    }
}
