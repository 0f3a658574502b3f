/*
 * Holds the course configuration as 47 raw strings, mixing on/off switches, titles, a web tab URL
 * and numeric limits, and returns each through a getter with no conversion. The 53-argument
 * constructor keeps 47 values by name and drops six placeholders; the no-argument constructor
 * leaves every field null. Because all arguments share the String type, position is the only thing
 * tying a value to its field, so a misplaced argument compiles yet lands in the wrong setting.
 */
package com.tornevo.core.model;

/**
 * The course section of the configuration: tab names and switches of course screens, doubts,
 * chat, player and buffer settings.
 * Every value is a string as the server sends it, "1" meaning on.
 */
public class Course {
    /**
     * Each field is filled from the argument of the same name; fields are declared in argument
     * order with the placeholders left out.
     */
    private String ALL_DOUBTS_IN_FOLDER_COURSE;
    private String ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    /**
     * A number held as text; a caller must parse it, and parseInt throws on null or on text such
     * as "200 chars", so a missing key needs a guard.
     */
    private String CHAT_CHARACTER_LIMIT;
    private String LIVE_TAB_ENABLED;
    private String CHAT_IN_FOLDER_COURSES;
    private String COURSE_DEMO_PDF_ENABLED;
    private String COURSE_WEB_TAB;
    /**
     * TELEGRAM_TAB, TELEGRAM_TAB_IN_MY_COURSE and TELEGRAM_TAB_IN_FOLDER_COURSE are three separate
     * fields; setting one leaves the others as they were.
     */
    private String TELEGRAM_TAB_IN_FOLDER_COURSE;
    private String TELEGRAM_TAB_IN_MY_COURSE;
    private String LIVE_TAB_ENABLED_IN_FOLDER;
    /**
     * Nothing here limits a value to "1" or "0": the class stores whatever text arrives, titles
     * included, and null when unset.
     */
    private String LIVE_TAB_NAME;
    private String MY_DOUBTS_IN_FOLDER_COURSE;
    private String RECORDED_TAB_NAME;
    private String RECORDED_TAB_NAME_IN_FOLDER;
    private String PLAY_FROM_PREVIOUS_POSITION;
    private String REDIRECT_FREE_VIDEOS_TO_YOUTUBE;
    private String REDIRECT_TO_VIDEO_COURSE_DETAIL;
    private String SEARCH_IN_FOLDER_COURSES;
    private String SHOW_CHAT_IN_RECORDED_VIDEOS;
    private String PLAY_IN_WAKELOCK;
    private String QUIZ_IN_PURCHASED_COURSE;
    private String SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
    private String SHOW_FEED_IN_COURSE;
    private String TEST_TAB_NAME;
    private String SHOW_LIVE_IN_FREE_COURSES;
    private String VIEW_COURSE_IF_NOT_PURCHASED;
    /**
     * Stored as received with no URL validation; null or malformed text reaches the caller
     * unchanged, so whoever loads it must check it.
     */
    private String COURSE_WEB_TAB_URL;
    private String COURSE_WEB_TAB_TITLE;
    private String DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    private String DYNAMIC_COURSES;
    private String ENABLE_AADHAR;
    private String ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED;
    private String ENABLE_FACULTY_IN_COURSE_DETAIL;
    private String VOD_TITLE;
    private String ENABLE_QUALITY_DROPDOWN;
    private String SHOW_REQUEST_FORM_IN_MY_COURSES;
    private String SHOW_VIDEO_SIZE;
    private String VOD_COURSES;
    private String EXAMPUR_STYLE_PAID_COURSE;
    private String SUBJECT_TITLE_SCROLLABLE;
    private String FIT_WIDTH_IN_VIDEOS;
    private String HIDE_COUNT_IN_FOLDER_COURSES;
    private String HIDE_SCHEDULED_VIDEOS;
    /**
     * Live and recorded buffer limits are separate strings with no unit or range enforced here;
     * parse each on its own, since one being set says nothing about the other.
     */
    private String LIVE_MAX_BUFFER_TIME;
    private String RECORDED_MAX_BUFFER_TIME;
    private String LIST_VIEW_IN_RECORDED_TAB;
    private String TELEGRAM_TAB;

    /**
     * Leaves all 47 fields null; every getter then returns null, since the getters here supply no
     * defaults of their own.
     */
    public Course() {
    }

    /**
     * The places are set so that the values AppConfig.defaultConfiguration() passes match the
     * fallback of each key's accessor in AppConfig. The unusedN places hold keys the app does not
     * read; they are not kept.
     */
    public Course(String ALL_DOUBTS_IN_FOLDER_COURSE,
            String ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT, String CHAT_CHARACTER_LIMIT,
            String LIVE_TAB_ENABLED, String CHAT_IN_FOLDER_COURSES, String COURSE_DEMO_PDF_ENABLED,
            String COURSE_WEB_TAB, String TELEGRAM_TAB_IN_FOLDER_COURSE,
            String TELEGRAM_TAB_IN_MY_COURSE, String LIVE_TAB_ENABLED_IN_FOLDER, String unused10,
            String unused11, String unused12, String LIVE_TAB_NAME, String unused14,
            String MY_DOUBTS_IN_FOLDER_COURSE, String RECORDED_TAB_NAME,
            String RECORDED_TAB_NAME_IN_FOLDER, String PLAY_FROM_PREVIOUS_POSITION,
            String REDIRECT_FREE_VIDEOS_TO_YOUTUBE, String REDIRECT_TO_VIDEO_COURSE_DETAIL,
            String SEARCH_IN_FOLDER_COURSES, String SHOW_CHAT_IN_RECORDED_VIDEOS,
            String PLAY_IN_WAKELOCK, String QUIZ_IN_PURCHASED_COURSE,
            String SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER, String SHOW_FEED_IN_COURSE,
            String TEST_TAB_NAME, String SHOW_LIVE_IN_FREE_COURSES,
            String VIEW_COURSE_IF_NOT_PURCHASED, String COURSE_WEB_TAB_URL,
            String COURSE_WEB_TAB_TITLE, String DOUBTS_IN_PURCHASED_COURSE_FRAGMENT,
            String unused33, String DYNAMIC_COURSES, String ENABLE_AADHAR,
            String ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED,
            String ENABLE_FACULTY_IN_COURSE_DETAIL, String VOD_TITLE,
            String ENABLE_QUALITY_DROPDOWN, String SHOW_REQUEST_FORM_IN_MY_COURSES,
            String SHOW_VIDEO_SIZE, String VOD_COURSES, String unused43,
            String EXAMPUR_STYLE_PAID_COURSE, String SUBJECT_TITLE_SCROLLABLE,
            String FIT_WIDTH_IN_VIDEOS, String HIDE_COUNT_IN_FOLDER_COURSES,
            String HIDE_SCHEDULED_VIDEOS, String LIVE_MAX_BUFFER_TIME,
            String RECORDED_MAX_BUFFER_TIME, String LIST_VIEW_IN_RECORDED_TAB,
            String TELEGRAM_TAB) {
        // Each kept argument is copied to the same-named field; unusedN names carry their
        // zero-based position, e.g. unused10 is the eleventh argument, right after
        // LIVE_TAB_ENABLED_IN_FOLDER.
        this.ALL_DOUBTS_IN_FOLDER_COURSE = ALL_DOUBTS_IN_FOLDER_COURSE;
        this.ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT = ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
        this.CHAT_CHARACTER_LIMIT = CHAT_CHARACTER_LIMIT;
        this.LIVE_TAB_ENABLED = LIVE_TAB_ENABLED;
        this.CHAT_IN_FOLDER_COURSES = CHAT_IN_FOLDER_COURSES;
        this.COURSE_DEMO_PDF_ENABLED = COURSE_DEMO_PDF_ENABLED;
        this.COURSE_WEB_TAB = COURSE_WEB_TAB;
        this.TELEGRAM_TAB_IN_FOLDER_COURSE = TELEGRAM_TAB_IN_FOLDER_COURSE;
        this.TELEGRAM_TAB_IN_MY_COURSE = TELEGRAM_TAB_IN_MY_COURSE;
        this.LIVE_TAB_ENABLED_IN_FOLDER = LIVE_TAB_ENABLED_IN_FOLDER;
        // LIVE_TAB_NAME is argument index 13: the three placeholders unused10, unused11 and
        // unused12 precede it and are dropped.
        this.LIVE_TAB_NAME = LIVE_TAB_NAME;
        // Index 15, after the dropped unused14; from here field order again follows argument
        // order.
        this.MY_DOUBTS_IN_FOLDER_COURSE = MY_DOUBTS_IN_FOLDER_COURSE;
        this.RECORDED_TAB_NAME = RECORDED_TAB_NAME;
        this.RECORDED_TAB_NAME_IN_FOLDER = RECORDED_TAB_NAME_IN_FOLDER;
        this.PLAY_FROM_PREVIOUS_POSITION = PLAY_FROM_PREVIOUS_POSITION;
        this.REDIRECT_FREE_VIDEOS_TO_YOUTUBE = REDIRECT_FREE_VIDEOS_TO_YOUTUBE;
        this.REDIRECT_TO_VIDEO_COURSE_DETAIL = REDIRECT_TO_VIDEO_COURSE_DETAIL;
        this.SEARCH_IN_FOLDER_COURSES = SEARCH_IN_FOLDER_COURSES;
        this.SHOW_CHAT_IN_RECORDED_VIDEOS = SHOW_CHAT_IN_RECORDED_VIDEOS;
        this.PLAY_IN_WAKELOCK = PLAY_IN_WAKELOCK;
        this.QUIZ_IN_PURCHASED_COURSE = QUIZ_IN_PURCHASED_COURSE;
        this.SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER = SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
        this.SHOW_FEED_IN_COURSE = SHOW_FEED_IN_COURSE;
        this.TEST_TAB_NAME = TEST_TAB_NAME;
        this.SHOW_LIVE_IN_FREE_COURSES = SHOW_LIVE_IN_FREE_COURSES;
        this.VIEW_COURSE_IF_NOT_PURCHASED = VIEW_COURSE_IF_NOT_PURCHASED;
        this.COURSE_WEB_TAB_URL = COURSE_WEB_TAB_URL;
        this.COURSE_WEB_TAB_TITLE = COURSE_WEB_TAB_TITLE;
        this.DOUBTS_IN_PURCHASED_COURSE_FRAGMENT = DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
        // DYNAMIC_COURSES is index 34; unused33, between DOUBTS_IN_PURCHASED_COURSE_FRAGMENT and
        // it, is dropped.
        this.DYNAMIC_COURSES = DYNAMIC_COURSES;
        this.ENABLE_AADHAR = ENABLE_AADHAR;
        this.ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED = ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED;
        this.ENABLE_FACULTY_IN_COURSE_DETAIL = ENABLE_FACULTY_IN_COURSE_DETAIL;
        this.VOD_TITLE = VOD_TITLE;
        this.ENABLE_QUALITY_DROPDOWN = ENABLE_QUALITY_DROPDOWN;
        this.SHOW_REQUEST_FORM_IN_MY_COURSES = SHOW_REQUEST_FORM_IN_MY_COURSES;
        this.SHOW_VIDEO_SIZE = SHOW_VIDEO_SIZE;
        this.VOD_COURSES = VOD_COURSES;
        // Index 44, following the dropped unused43; the nine arguments from here to TELEGRAM_TAB,
        // indices 44 to 52, are all kept.
        this.EXAMPUR_STYLE_PAID_COURSE = EXAMPUR_STYLE_PAID_COURSE;
        this.SUBJECT_TITLE_SCROLLABLE = SUBJECT_TITLE_SCROLLABLE;
        this.FIT_WIDTH_IN_VIDEOS = FIT_WIDTH_IN_VIDEOS;
        this.HIDE_COUNT_IN_FOLDER_COURSES = HIDE_COUNT_IN_FOLDER_COURSES;
        this.HIDE_SCHEDULED_VIDEOS = HIDE_SCHEDULED_VIDEOS;
        this.LIVE_MAX_BUFFER_TIME = LIVE_MAX_BUFFER_TIME;
        this.RECORDED_MAX_BUFFER_TIME = RECORDED_MAX_BUFFER_TIME;
        this.LIST_VIEW_IN_RECORDED_TAB = LIST_VIEW_IN_RECORDED_TAB;
        // TELEGRAM_TAB is the last argument, so unlike Basic there are no trailing placeholders;
        // adding a setting at the end means a 54th argument at every call.
        this.TELEGRAM_TAB = TELEGRAM_TAB;
    }

    public String getALL_DOUBTS_IN_FOLDER_COURSE() {
        return ALL_DOUBTS_IN_FOLDER_COURSE;
    }

    public String getALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT() {
        return ALL_DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    }

    /**
     * Returns the raw limit text; for example "250" must still be turned into 250 by the caller,
     * and null comes back when unset.
     */
    public String getCHAT_CHARACTER_LIMIT() {
        return CHAT_CHARACTER_LIMIT;
    }

    public String getLIVE_TAB_ENABLED() {
        return LIVE_TAB_ENABLED;
    }

    public String getCHAT_IN_FOLDER_COURSES() {
        return CHAT_IN_FOLDER_COURSES;
    }

    public String getCOURSE_DEMO_PDF_ENABLED() {
        return COURSE_DEMO_PDF_ENABLED;
    }

    public String getCOURSE_WEB_TAB() {
        return COURSE_WEB_TAB;
    }

    public String getTELEGRAM_TAB_IN_FOLDER_COURSE() {
        return TELEGRAM_TAB_IN_FOLDER_COURSE;
    }

    public String getTELEGRAM_TAB_IN_MY_COURSE() {
        return TELEGRAM_TAB_IN_MY_COURSE;
    }

    public String getLIVE_TAB_ENABLED_IN_FOLDER() {
        return LIVE_TAB_ENABLED_IN_FOLDER;
    }

    /**
     * Returns the text as stored, null when unset; no fallback title is applied here.
     */
    public String getLIVE_TAB_NAME() {
        return LIVE_TAB_NAME;
    }

    public String getMY_DOUBTS_IN_FOLDER_COURSE() {
        return MY_DOUBTS_IN_FOLDER_COURSE;
    }

    public String getRECORDED_TAB_NAME() {
        return RECORDED_TAB_NAME;
    }

    public String getRECORDED_TAB_NAME_IN_FOLDER() {
        return RECORDED_TAB_NAME_IN_FOLDER;
    }

    public String getPLAY_FROM_PREVIOUS_POSITION() {
        return PLAY_FROM_PREVIOUS_POSITION;
    }

    public String getREDIRECT_FREE_VIDEOS_TO_YOUTUBE() {
        return REDIRECT_FREE_VIDEOS_TO_YOUTUBE;
    }

    public String getREDIRECT_TO_VIDEO_COURSE_DETAIL() {
        return REDIRECT_TO_VIDEO_COURSE_DETAIL;
    }

    public String getSEARCH_IN_FOLDER_COURSES() {
        return SEARCH_IN_FOLDER_COURSES;
    }

    public String getSHOW_CHAT_IN_RECORDED_VIDEOS() {
        return SHOW_CHAT_IN_RECORDED_VIDEOS;
    }

    public String getPLAY_IN_WAKELOCK() {
        return PLAY_IN_WAKELOCK;
    }

    public String getQUIZ_IN_PURCHASED_COURSE() {
        return QUIZ_IN_PURCHASED_COURSE;
    }

    public String getSHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER() {
        return SHOW_DATE_TIME_IN_PAID_COURSE_RECORD_ADAPTER;
    }

    public String getSHOW_FEED_IN_COURSE() {
        return SHOW_FEED_IN_COURSE;
    }

    public String getTEST_TAB_NAME() {
        return TEST_TAB_NAME;
    }

    public String getSHOW_LIVE_IN_FREE_COURSES() {
        return SHOW_LIVE_IN_FREE_COURSES;
    }

    /**
     * Read separately from ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED; this class does not
     * tie the two, so either can be "1" while the other is not.
     */
    public String getVIEW_COURSE_IF_NOT_PURCHASED() {
        return VIEW_COURSE_IF_NOT_PURCHASED;
    }

    /**
     * Independent of COURSE_WEB_TAB and COURSE_WEB_TAB_TITLE; the switch can be "1" while this is
     * null, and nothing here checks that the three agree.
     */
    public String getCOURSE_WEB_TAB_URL() {
        return COURSE_WEB_TAB_URL;
    }

    public String getCOURSE_WEB_TAB_TITLE() {
        return COURSE_WEB_TAB_TITLE;
    }

    public String getDOUBTS_IN_PURCHASED_COURSE_FRAGMENT() {
        return DOUBTS_IN_PURCHASED_COURSE_FRAGMENT;
    }

    public String getDYNAMIC_COURSES() {
        return DYNAMIC_COURSES;
    }

    public String getENABLE_AADHAR() {
        return ENABLE_AADHAR;
    }

    public String getENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED() {
        return ENABLE_DEMO_TAB_IF_VIEW_COURSE_IF_NOT_PURCHASED;
    }

    public String getENABLE_FACULTY_IN_COURSE_DETAIL() {
        return ENABLE_FACULTY_IN_COURSE_DETAIL;
    }

    public String getVOD_TITLE() {
        return VOD_TITLE;
    }

    public String getENABLE_QUALITY_DROPDOWN() {
        return ENABLE_QUALITY_DROPDOWN;
    }

    public String getSHOW_REQUEST_FORM_IN_MY_COURSES() {
        return SHOW_REQUEST_FORM_IN_MY_COURSES;
    }

    public String getSHOW_VIDEO_SIZE() {
        return SHOW_VIDEO_SIZE;
    }

    public String getVOD_COURSES() {
        return VOD_COURSES;
    }

    public String getEXAMPUR_STYLE_PAID_COURSE() {
        return EXAMPUR_STYLE_PAID_COURSE;
    }

    public String getSUBJECT_TITLE_SCROLLABLE() {
        return SUBJECT_TITLE_SCROLLABLE;
    }

    public String getFIT_WIDTH_IN_VIDEOS() {
        return FIT_WIDTH_IN_VIDEOS;
    }

    public String getHIDE_COUNT_IN_FOLDER_COURSES() {
        return HIDE_COUNT_IN_FOLDER_COURSES;
    }

    public String getHIDE_SCHEDULED_VIDEOS() {
        return HIDE_SCHEDULED_VIDEOS;
    }

    /**
     * Raw text with no unit attached; a caller parsing "30" gets 30 and must decide the unit
     * itself.
     */
    public String getLIVE_MAX_BUFFER_TIME() {
        return LIVE_MAX_BUFFER_TIME;
    }

    public String getRECORDED_MAX_BUFFER_TIME() {
        return RECORDED_MAX_BUFFER_TIME;
    }

    public String getLIST_VIEW_IN_RECORDED_TAB() {
        return LIST_VIEW_IN_RECORDED_TAB;
    }

    public String getTELEGRAM_TAB() {
        return TELEGRAM_TAB;
    }
}
