/*
 * Maps a home tile type string to the Intent that opens its screen, through one shared instance
 * whose constructor is private. getTileActivity switches on the exact type string. Most cases
 * return a bare Intent and some add boolean extras for the target screen. The paid-course filters
 * pass a filter key as an extra, while the folder-course filters store their key in app
 * preferences before returning. Nothing here starts an activity: the caller launches the returned
 * Intent, and the preference write has already happened by then.
 */
package com.tornevo.core.model;

import android.content.Context;
import android.content.Intent;

import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.BlogActivity;
import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CurrentAffairsActivity;
import com.tornevo.core.activity.CurrentAffairsByteActivity;
import com.tornevo.core.activity.CurrentAffairsQuizActivity;
import com.tornevo.core.activity.DailyQuizActivity;
import com.tornevo.core.activity.DoubtActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.ExternalBookActivity;
import com.tornevo.core.activity.FeedActivity;
import com.tornevo.core.activity.FolderCoursesActivity;
import com.tornevo.core.activity.FolderFreeCourseActivity;
import com.tornevo.core.activity.FolderLevelCoursesActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.JobAlertActivity;
import com.tornevo.core.activity.LinkedCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MockTestPDFActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.NewBlogActivity;
import com.tornevo.core.activity.NoteActivity;
import com.tornevo.core.activity.OfflineCenterActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PreviousYearsPaperActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.QuizTestSeriesActivity;
import com.tornevo.core.activity.ShortsActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SyllabusActivity;
import com.tornevo.core.activity.TableActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.activity.ZoomRecordActivity;

import java.util.Arrays;
import java.util.List;

import app.config.AppConfig;
import util.AppUtils;

/**
 * The home tile types the app knows and the screen each one opens. The types and screens are those
 * of the home sections (HomeFragment2.openSection); a tile of a type not listed here is not shown.
 */
public final class TileType {
    /**
     * The one instance callers use; together with the private constructor, no code outside this
     * class can make another TileType.
     */
    public static final TileType INSTANCE = new TileType();

    /** Tiles that list folder courses; each opens FolderCoursesActivity with its own filter. */
    private final List<String> FOLDER_COURSES = Arrays.asList(
            "FOLDER_COURSES_FILTER_ONE", "FOLDER_COURSES_FILTER_TWO", "FOLDER_COURSES_FILTER_THREE",
            "FOLDER_COURSES_FILTER_FOUR", "FOLDER_COURSES_FILTER_FIVE", "FOLDER_COURSES_FILTER_SIX",
            "FOLDER_COURSES_FILTER_SEVEN", "FOLDER_COURSES_FILTER_EIGHT");

    /**
     * Every type name getTileActivity handles, 54 in all, and each has its own case, so any other
     * string reaches the default. Arrays.asList gives a fixed-size list: add or remove throws
     * UnsupportedOperationException, while set changes an element in place. The eight
     * FOLDER_COURSES names are all in here too.
     */
    private final List<String> ALL_TYPES = Arrays.asList(
            "PAID_COURSES", "CATEGORIZED_COURSES", "FEATURED_CLASSES", "FREE_COURSES",
            "TEST_SERIES", "DAILY_QUIZ", "STUDY_MATERIAL", "CURRENT_AFFAIRS", "JOB_ALERTS",
            "PREVIOUS_YEAR", "SHORTS", "NOTES", "BOOKS", "DISCUSSION", "BLOG", "E_BOOKS",
            "ZOOM_CLASSES", "ONLY_BOOKS", "PDF_TIMETABLE", "SYLLABUS", "TEACHERS", "TIMETABLE",
            "AUDIO", "PDF_DYNAMIC", "EXTERNAL_BOOK", "QUICK_LINKS", "CURRENT_AFFAIRS_BYTES",
            "NEW_BLOG", "FOLDER_LEVEL_COURSES", "FEED", "COUNSELLING", "FREE_PAID_COURSE",
            "INSTANT_DOUBTS", "QUIZ_SERIES", "QR_CODE", "PREVIOUS_YEAR_WITH_EXAMS", "MOCK_TEST_PDF",
            "CATEGORIZED_BOOKS", "OFFLINE_CENTRES", "PAID_COURSES_FILTER_ONE",
            "PAID_COURSES_FILTER_TWO", "PAID_COURSES_FILTER_THREE", "PAID_COURSES_FILTER_FOUR",
            "FOLDER_COURSES_FILTER_ONE", "FOLDER_COURSES_FILTER_TWO", "FOLDER_COURSES_FILTER_THREE",
            "FOLDER_COURSES_FILTER_FOUR", "FOLDER_COURSES_FILTER_FIVE", "FOLDER_COURSES_FILTER_SIX",
            "FOLDER_COURSES_FILTER_SEVEN", "FOLDER_COURSES_FILTER_EIGHT", "CURRENT_AFFAIRS_QUIZ",
            "FOLDER_FREE_COURSE", "LINKED_COURSES");

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private TileType() {
    }

    /**
     * Returns the field itself, not a copy, so a set() by one caller changes the list every other
     * caller sees.
     */
    public List<String> getFOLDER_COURSES() {
        return FOLDER_COURSES;
    }

    /**
     * Returns the same list object on every call; see the note on ALL_TYPES about its fixed size.
     */
    public List<String> getALL_TYPES() {
        return ALL_TYPES;
    }

    /**
     * The screen a tile type opens, with the extras its home section gives it. A folder-course
     * filter is written to NEW_COURSE_FILTER before its screen opens, as the home section does.
     * A missing or unknown type opens MainActivity.
     */
    public Intent getTileActivity(Context context, String type) {
        // Only the cases that add extras assign this; the others return a new Intent straight
        // away.
        Intent intent;
        // A switch on a null String throws NullPointerException, so null is mapped to the empty
        // string, which matches no case. Matching is exact and case-sensitive, so "paid_courses"
        // or a type with a trailing space also goes to the default.
        switch (type == null ? "" : type) {
            case "PAID_COURSES":
                // The flag is read on each call, so this type opens ExampurStyleCourseActivity
                // when AppConfig.isAltStylePaidCourse() is true and CourseActivity otherwise; the
                // paid filter types below always use CourseActivity.
                return new Intent(context, AppConfig.isAltStylePaidCourse()
                        ? ExampurStyleCourseActivity.class : CourseActivity.class);
            case "CATEGORIZED_COURSES":
                return new Intent(context, CategorizedCourseActivity.class);
            case "FEATURED_CLASSES":
                return new Intent(context, NavigationLiveClassActivity.class);
            case "FREE_COURSES":
                return new Intent(context, FreeClassActivity.class);
            case "TEST_SERIES":
                return new Intent(context, TestSeriesActivity.class);
            case "DAILY_QUIZ":
                return new Intent(context, DailyQuizActivity.class);
            case "STUDY_MATERIAL":
            // BOOKS falls through to STUDY_MATERIAL and gets the same Intent with no extras,
            // unlike E_BOOKS, ONLY_BOOKS and CATEGORIZED_BOOKS, which open StudyMaterialActivity
            // with flags.
            case "BOOKS":
                return new Intent(context, StudyMaterialActivity.class);
            case "CURRENT_AFFAIRS":
                return new Intent(context, CurrentAffairsActivity.class);
            case "JOB_ALERTS":
                return new Intent(context, JobAlertActivity.class);
            case "PREVIOUS_YEAR":
                return new Intent(context, PreviousYearsPaperActivity.class);
            case "SHORTS":
                return new Intent(context, ShortsActivity.class);
            case "NOTES":
                return new Intent(context, NoteActivity.class);
            case "DISCUSSION":
                intent = new Intent(context, DoubtActivity.class);
                intent.putExtra("isMyDoubt", false);
                return intent;
            case "BLOG":
                return new Intent(context, BlogActivity.class);
            case "E_BOOKS":
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                return intent;
            case "ZOOM_CLASSES":
                return new Intent(context, ZoomRecordActivity.class);
            case "ONLY_BOOKS":
                intent = new Intent(context, StudyMaterialActivity.class);
                // ONLY_BOOKS and CATEGORIZED_BOOKS set the same three keys, with isBook true in
                // both. Only categorizedBook and onlyBook flip between them, and all three are
                // written every time rather than leaving one unset.
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", false);
                intent.putExtra("onlyBook", true);
                return intent;
            case "PDF_TIMETABLE":
                return new Intent(context, TableActivity.class);
            case "SYLLABUS":
                return new Intent(context, SyllabusActivity.class);
            case "TEACHERS":
                return new Intent(context, TeachersActivity.class);
            case "TIMETABLE":
                return new Intent(context, TimeTableVideoActivity.class);
            case "AUDIO":
                return new Intent(context, AudioActivity.class);
            case "PDF_DYNAMIC":
                return new Intent(context, PDFNotesDynamicActivity.class);
            case "EXTERNAL_BOOK":
                return new Intent(context, ExternalBookActivity.class);
            case "QUICK_LINKS":
                return new Intent(context, QuickLinksActivity.class);
            case "CURRENT_AFFAIRS_BYTES":
                return new Intent(context, CurrentAffairsByteActivity.class);
            case "NEW_BLOG":
                return new Intent(context, NewBlogActivity.class);
            case "FOLDER_LEVEL_COURSES":
                return new Intent(context, FolderLevelCoursesActivity.class);
            case "FEED":
                return new Intent(context, FeedActivity.class);
            case "COUNSELLING":
                return new Intent(context, CounsellingActivity.class);
            case "FREE_PAID_COURSE":
                intent = new Intent(context, CourseActivity.class);
                // CourseActivity is shared with PAID_COURSES and the paid filters;
                // is_paid_free_course set to true is the only thing that sets this tile apart.
                intent.putExtra("is_paid_free_course", true);
                return intent;
            case "INSTANT_DOUBTS":
                return new Intent(context, UploadImageActivity.class);
            case "QUIZ_SERIES":
                return new Intent(context, QuizTestSeriesActivity.class);
            case "QR_CODE":
                return new Intent(context, QRScannerActivity.class);
            case "PREVIOUS_YEAR_WITH_EXAMS":
                return new Intent(context, YoutubeClassActivity2.class);
            case "MOCK_TEST_PDF":
                return new Intent(context, MockTestPDFActivity.class);
            case "CATEGORIZED_BOOKS":
                intent = new Intent(context, StudyMaterialActivity.class);
                intent.putExtra("isBook", true);
                intent.putExtra("categorizedBook", true);
                intent.putExtra("onlyBook", false);
                return intent;
            case "OFFLINE_CENTRES":
                return new Intent(context, OfflineCenterActivity.class);
            case "PAID_COURSES_FILTER_ONE":
                // Each paid filter reads its own key from AppConfig at call time and passes it to
                // CourseActivity as the filter extra through paidCourses.
                return paidCourses(context, AppConfig.getPaidFilterOneKey());
            case "PAID_COURSES_FILTER_TWO":
                return paidCourses(context, AppConfig.getPaidFilterTwoKey());
            case "PAID_COURSES_FILTER_THREE":
                return paidCourses(context, AppConfig.getPaidFilterThreeKey());
            case "PAID_COURSES_FILTER_FOUR":
                return paidCourses(context, AppConfig.getPaidFilterFourKey());
            case "FOLDER_COURSES_FILTER_ONE":
                // Folder filters take a different route from paid ones: folderCourses stores the
                // key in preferences, so this call writes to storage even if the returned Intent
                // is never started.
                return folderCourses(context, AppConfig.getFolderFilterOneKey());
            case "FOLDER_COURSES_FILTER_TWO":
                return folderCourses(context, AppConfig.getFolderFilterTwoKey());
            case "FOLDER_COURSES_FILTER_THREE":
                return folderCourses(context, AppConfig.getFolderFilterThreeKey());
            case "FOLDER_COURSES_FILTER_FOUR":
                return folderCourses(context, AppConfig.getFolderFilterFourKey());
            case "FOLDER_COURSES_FILTER_FIVE":
                return folderCourses(context, AppConfig.getFolderFilterFiveKey());
            case "FOLDER_COURSES_FILTER_SIX":
                return folderCourses(context, AppConfig.getFolderFilterSixKey());
            case "FOLDER_COURSES_FILTER_SEVEN":
                return folderCourses(context, AppConfig.getFolderFilterSevenKey());
            case "FOLDER_COURSES_FILTER_EIGHT":
                return folderCourses(context, AppConfig.getFolderFilterEightKey());
            case "CURRENT_AFFAIRS_QUIZ":
                return new Intent(context, CurrentAffairsQuizActivity.class);
            case "FOLDER_FREE_COURSE":
                return new Intent(context, FolderFreeCourseActivity.class);
            case "LINKED_COURSES":
                return new Intent(context, LinkedCourseActivity.class);
            default:
                // No exception is thrown for an unknown type, so a misspelled type name fails
                // silently by opening MainActivity.
                return new Intent(context, MainActivity.class);
        }
    }

    /**
     * The filter travels only inside this Intent, so it affects only the screen that this Intent
     * starts; a null key is stored as a null extra.
     */
    private Intent paidCourses(Context context, String filter) {
        Intent intent = new Intent(context, CourseActivity.class);
        intent.putExtra("filter", filter);
        return intent;
    }

    /**
     * Unlike paidCourses, this passes nothing in the Intent. The filter goes only to the
     * NEW_COURSE_FILTER preference, one key shared by all eight folder filters, so building a
     * later folder tile overwrites the earlier value.
     */
    private Intent folderCourses(Context context, String filter) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so it does not block the caller and reports no failure.
        AppUtils.getAppPreferences(context).edit().putString("NEW_COURSE_FILTER", filter).apply();
        return new Intent(context, FolderCoursesActivity.class);
    }
}
