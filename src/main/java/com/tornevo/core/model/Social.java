/*
 * Keeps six on/off flags of the social configuration as strings, each returned unchanged by its
 * getter. The long constructor takes sixteen values by position and stores only six of them.
 */
package com.tornevo.core.model;

/**
 * The social section of the app configuration: each flag is "1" when on.
 */
public class Social {
    private String BOOKS_DYNAMIC_LINK_SHARING;
    private String CALL_US_IN_HELP_FRAGMENT;
    private String COURSE_DYNAMIC_LINK_SHARING;
    private String TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
    private String TESTS_DYNAMIC_LINK_SHARING;
    private String WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;

    /**
     * Leaves every flag null.
     */
    public Social() {
    }

    // Values at the positions of properties the code never reads are taken and not kept.
    public Social(
            String BOOKS_DYNAMIC_LINK_SHARING, String CALL_US_IN_HELP_FRAGMENT,
            String COURSE_DYNAMIC_LINK_SHARING, String unread1, String unread2, String unread3,
            String unread4, String unread5, String unread6, String unread7, String unread8,
            String unread9, String unread10, String TELEGRAM_SUPPORT_IN_HELP_FRAGMENT,
            String TESTS_DYNAMIC_LINK_SHARING, String WHATSAPP_SUPPORT_IN_HELP_FRAGMENT) {
        // Parameters four to thirteen are dropped, so TELEGRAM_SUPPORT_IN_HELP_FRAGMENT comes from
        // the fourteenth argument; inserting or removing a parameter shifts every later value into
        // the wrong field.
        this.BOOKS_DYNAMIC_LINK_SHARING = BOOKS_DYNAMIC_LINK_SHARING;
        this.CALL_US_IN_HELP_FRAGMENT = CALL_US_IN_HELP_FRAGMENT;
        this.COURSE_DYNAMIC_LINK_SHARING = COURSE_DYNAMIC_LINK_SHARING;
        this.TELEGRAM_SUPPORT_IN_HELP_FRAGMENT = TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
        this.TESTS_DYNAMIC_LINK_SHARING = TESTS_DYNAMIC_LINK_SHARING;
        this.WHATSAPP_SUPPORT_IN_HELP_FRAGMENT = WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;
    }

    /**
     * Each getter returns the stored string as it is, with no check against "1". Null means the
     * value was never given, and deciding on or off is left to the caller.
     */
    public String getBOOKS_DYNAMIC_LINK_SHARING() {
        return BOOKS_DYNAMIC_LINK_SHARING;
    }

    public String getCALL_US_IN_HELP_FRAGMENT() {
        return CALL_US_IN_HELP_FRAGMENT;
    }

    public String getCOURSE_DYNAMIC_LINK_SHARING() {
        return COURSE_DYNAMIC_LINK_SHARING;
    }

    public String getTELEGRAM_SUPPORT_IN_HELP_FRAGMENT() {
        return TELEGRAM_SUPPORT_IN_HELP_FRAGMENT;
    }

    public String getTESTS_DYNAMIC_LINK_SHARING() {
        return TESTS_DYNAMIC_LINK_SHARING;
    }

    public String getWHATSAPP_SUPPORT_IN_HELP_FRAGMENT() {
        return WHATSAPP_SUPPORT_IN_HELP_FRAGMENT;
    }
}
