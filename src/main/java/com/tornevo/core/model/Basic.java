/*
 * Holds the basic configuration switches as raw strings and hands each back through a getter
 * without parsing. Values come in through the 39-argument constructor, which keeps 25 of them and
 * drops 14 placeholders, or stay null after the no-argument constructor. Settings that look
 * numeric, such as delays and frequencies, are still strings, so conversion and null handling fall
 * to whoever reads them.
 */
package com.tornevo.core.model;

/**
 * The basic section of the configuration: home, slider, notifications, downloads, My Zone and
 * the other app-wide switches.
 * Every value is a string as the server sends it, "1" meaning on.
 */
public class Basic {
    private String CARD_TYPE_SLIDER;
    private String OTP_MANUAL_ENTRY_ENABLED;
    private String CONTINUOUS_POP_UPS;
    private String PDF_IN_DOWNLOADS;
    private String ENABLE_RANDOM_NOTIFICATION;
    private String ENABLE_TRENDING;
    private String RECENT_CLASSES_IN_MY_ZONE;
    private String FEATURED_FOLDER_COURSES_IN_HOME;
    private String WATER_MARK_FOR_VIDEOS;
    private String FEATURED_NORMAL_COURSES_IN_HOME;
    private String GOOGLE_PLAY_BILLING;
    /**
     * Kept as text; a reader that needs a number must parse it, and Integer.parseInt on null or on
     * text like "3s" throws NumberFormatException.
     */
    private String SLIDER_DELAY;
    private String TIMETABLE_IN_MY_ZONE;
    private String VIDEOS_IN_DOWNLOADS;
    private String IN_APP_UPDATE;
    private String PDF_NOTES_CATEGORIZED;
    /**
     * Stored as a string like every other value; this class does no unit conversion or range
     * check, so "0" or a negative text passes through unchanged.
     */
    private String MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
    private String SHOW_TESTIMONIALS;
    private String MARKETING_NOTIFICATIONS_FREQUENCY;
    private String VIEW_PDF_IN_ON_PAUSE;
    private String WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT;
    private String MY_COURSE_IN_MY_ZONE;
    private String RANDOM_NOTIFICATION_TIME;
    private String NEW_UI_IN_FOLDER_COURSES;
    private String OFFLINE_DOWNLOAD_VIDEO_PLAY;

    /**
     * Leaves all 25 fields null, so each getter returns null until the fields are written by
     * something other than this constructor.
     */
    public Basic() {
    }

    /**
     * The places are set so that the values AppConfig.defaultConfiguration() passes match the
     * fallback of each key's accessor in AppConfig. The unusedN places hold keys the app does not
     * read; they are not kept.
     */
    public Basic(String CARD_TYPE_SLIDER, String OTP_MANUAL_ENTRY_ENABLED,
            String CONTINUOUS_POP_UPS, String PDF_IN_DOWNLOADS, String ENABLE_RANDOM_NOTIFICATION,
            String ENABLE_TRENDING, String RECENT_CLASSES_IN_MY_ZONE,
            String FEATURED_FOLDER_COURSES_IN_HOME, String WATER_MARK_FOR_VIDEOS,
            String FEATURED_NORMAL_COURSES_IN_HOME, String unused10, String GOOGLE_PLAY_BILLING,
            String SLIDER_DELAY, String TIMETABLE_IN_MY_ZONE, String VIDEOS_IN_DOWNLOADS,
            String IN_APP_UPDATE, String unused16, String PDF_NOTES_CATEGORIZED, String unused18,
            String MARKETING_NOTIFICATIONS_DELAY_IN_MINS, String unused20, String unused21,
            String unused22, String unused23, String unused24, String SHOW_TESTIMONIALS,
            String unused26, String MARKETING_NOTIFICATIONS_FREQUENCY, String VIEW_PDF_IN_ON_PAUSE,
            String WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT, String MY_COURSE_IN_MY_ZONE,
            String unused31, String RANDOM_NOTIFICATION_TIME, String unused33,
            String NEW_UI_IN_FOLDER_COURSES, String unused35, String OFFLINE_DOWNLOAD_VIDEO_PLAY,
            String unused37, String unused38) {
        // Each kept argument is copied to the field of the same name; the unusedN arguments are
        // read nowhere, and N is the argument's zero-based position, e.g. unused10 is the eleventh
        // argument, between FEATURED_NORMAL_COURSES_IN_HOME and GOOGLE_PLAY_BILLING.
        this.CARD_TYPE_SLIDER = CARD_TYPE_SLIDER;
        this.OTP_MANUAL_ENTRY_ENABLED = OTP_MANUAL_ENTRY_ENABLED;
        this.CONTINUOUS_POP_UPS = CONTINUOUS_POP_UPS;
        this.PDF_IN_DOWNLOADS = PDF_IN_DOWNLOADS;
        this.ENABLE_RANDOM_NOTIFICATION = ENABLE_RANDOM_NOTIFICATION;
        this.ENABLE_TRENDING = ENABLE_TRENDING;
        this.RECENT_CLASSES_IN_MY_ZONE = RECENT_CLASSES_IN_MY_ZONE;
        this.FEATURED_FOLDER_COURSES_IN_HOME = FEATURED_FOLDER_COURSES_IN_HOME;
        this.WATER_MARK_FOR_VIDEOS = WATER_MARK_FOR_VIDEOS;
        this.FEATURED_NORMAL_COURSES_IN_HOME = FEATURED_NORMAL_COURSES_IN_HOME;
        // unused10 is skipped just before this value; because every argument is a String, moving
        // an argument one place still compiles but silently stores a neighbour's value here.
        this.GOOGLE_PLAY_BILLING = GOOGLE_PLAY_BILLING;
        this.SLIDER_DELAY = SLIDER_DELAY;
        this.TIMETABLE_IN_MY_ZONE = TIMETABLE_IN_MY_ZONE;
        this.VIDEOS_IN_DOWNLOADS = VIDEOS_IN_DOWNLOADS;
        this.IN_APP_UPDATE = IN_APP_UPDATE;
        // unused16 sits between IN_APP_UPDATE and PDF_NOTES_CATEGORIZED, and unused18 follows it,
        // so this value is argument index 17.
        this.PDF_NOTES_CATEGORIZED = PDF_NOTES_CATEGORIZED;
        this.MARKETING_NOTIFICATIONS_DELAY_IN_MINS = MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
        // SHOW_TESTIMONIALS is argument index 25; the five placeholders unused20 to unused24
        // before it are dropped.
        this.SHOW_TESTIMONIALS = SHOW_TESTIMONIALS;
        // Index 27; unused26 just before it is dropped.
        this.MARKETING_NOTIFICATIONS_FREQUENCY = MARKETING_NOTIFICATIONS_FREQUENCY;
        this.VIEW_PDF_IN_ON_PAUSE = VIEW_PDF_IN_ON_PAUSE;
        this.WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT = WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT;
        this.MY_COURSE_IN_MY_ZONE = MY_COURSE_IN_MY_ZONE;
        // Index 32, after the dropped unused31; unused33 follows and is dropped too.
        this.RANDOM_NOTIFICATION_TIME = RANDOM_NOTIFICATION_TIME;
        this.NEW_UI_IN_FOLDER_COURSES = NEW_UI_IN_FOLDER_COURSES;
        // Index 36, the last kept argument; unused37 and unused38 after it are dropped, so a call
        // still passes 39 strings.
        this.OFFLINE_DOWNLOAD_VIDEO_PLAY = OFFLINE_DOWNLOAD_VIDEO_PLAY;
    }

    public String getCARD_TYPE_SLIDER() {
        return CARD_TYPE_SLIDER;
    }

    public String getOTP_MANUAL_ENTRY_ENABLED() {
        return OTP_MANUAL_ENTRY_ENABLED;
    }

    public String getCONTINUOUS_POP_UPS() {
        return CONTINUOUS_POP_UPS;
    }

    public String getPDF_IN_DOWNLOADS() {
        return PDF_IN_DOWNLOADS;
    }

    public String getENABLE_RANDOM_NOTIFICATION() {
        return ENABLE_RANDOM_NOTIFICATION;
    }

    public String getENABLE_TRENDING() {
        return ENABLE_TRENDING;
    }

    public String getRECENT_CLASSES_IN_MY_ZONE() {
        return RECENT_CLASSES_IN_MY_ZONE;
    }

    public String getFEATURED_FOLDER_COURSES_IN_HOME() {
        return FEATURED_FOLDER_COURSES_IN_HOME;
    }

    public String getWATER_MARK_FOR_VIDEOS() {
        return WATER_MARK_FOR_VIDEOS;
    }

    public String getFEATURED_NORMAL_COURSES_IN_HOME() {
        return FEATURED_NORMAL_COURSES_IN_HOME;
    }

    public String getGOOGLE_PLAY_BILLING() {
        return GOOGLE_PLAY_BILLING;
    }

    /**
     * Returns the delay as the raw string; an unset value gives null, not a default delay.
     */
    public String getSLIDER_DELAY() {
        return SLIDER_DELAY;
    }

    public String getTIMETABLE_IN_MY_ZONE() {
        return TIMETABLE_IN_MY_ZONE;
    }

    public String getVIDEOS_IN_DOWNLOADS() {
        return VIDEOS_IN_DOWNLOADS;
    }

    public String getIN_APP_UPDATE() {
        return IN_APP_UPDATE;
    }

    public String getPDF_NOTES_CATEGORIZED() {
        return PDF_NOTES_CATEGORIZED;
    }

    public String getMARKETING_NOTIFICATIONS_DELAY_IN_MINS() {
        return MARKETING_NOTIFICATIONS_DELAY_IN_MINS;
    }

    public String getSHOW_TESTIMONIALS() {
        return SHOW_TESTIMONIALS;
    }

    /**
     * Raw string; it must be parsed before it can serve as a count, and null comes back when
     * unset.
     */
    public String getMARKETING_NOTIFICATIONS_FREQUENCY() {
        return MARKETING_NOTIFICATIONS_FREQUENCY;
    }

    public String getVIEW_PDF_IN_ON_PAUSE() {
        return VIEW_PDF_IN_ON_PAUSE;
    }

    public String getWATCH_APP_TUTORIAL_IN_HELP_FRAGMENT() {
        return WATCH_APP_TUTORIAL_IN_HELP_FRAGMENT;
    }

    public String getMY_COURSE_IN_MY_ZONE() {
        return MY_COURSE_IN_MY_ZONE;
    }

    public String getRANDOM_NOTIFICATION_TIME() {
        return RANDOM_NOTIFICATION_TIME;
    }

    public String getNEW_UI_IN_FOLDER_COURSES() {
        return NEW_UI_IN_FOLDER_COURSES;
    }

    public String getOFFLINE_DOWNLOAD_VIDEO_PLAY() {
        return OFFLINE_DOWNLOAD_VIDEO_PLAY;
    }
}
