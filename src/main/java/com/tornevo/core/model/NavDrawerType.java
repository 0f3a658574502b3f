package com.tornevo.core.model;

/**
 * The kinds of navigation drawer row. A row's type is matched against these to pick its action,
 * and its lower-cased type names its icon, ic_nav_drawer_&lt;type&gt;.
 */
public enum NavDrawerType {
    HOME("HOME"),
    APP_TUTORIAL("APP_TUTORIAL"),
    APP_CATEGORY("APP_CATEGORY"),
    DOWNLOADS("DOWNLOADS"),
    MY_PURCHASES("MY_PURCHASES"),
    STUDY_PASS("STUDY_PASS"),
    MY_DOUBTS("MY_DOUBTS"),
    TIMETABLE("TIMETABLE"),
    TESTIMONIAL("TESTIMONIAL"),
    ELIGIBILITY_CALCULATOR("ELIGIBILITY_CALCULATOR"),
    HELP("HELP"),
    SETTINGS("SETTINGS"),
    MY_BOOKS("MY_BOOKS"),
    RATE("RATE"),
    SHARE("SHARE"),
    TERMS_CONDITIONS("TERMS_CONDITIONS"),
    PRIVACY_POLICY("PRIVACY_POLICY"),
    REFUND_POLICY("REFUND_POLICY"),
    REFER_AND_EARN("REFER_AND_EARN"),
    FEED("FEED"),
    SYLLABUS("SYLLABUS"),
    HELP_CHAT("HELP_CHAT"),
    LOGOUT("LOGOUT");

    private final String type;

    NavDrawerType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
