package com.tornevo.core.model;

/**
 * The apiVersions section of the configuration: the version of each cached list, under the keys
 * the app caches them by (POPUP_API_VERSION, NORMAL_COURSE_LIST_API_VERSION, ...).
 */
public class ApiVersions {
    private String FOLDER_LEVEL_COURSE_LIST_API_VERSION;
    private String NORMAL_COURSE_CATEGORY_API_VERSION;
    private String NORMAL_COURSE_LIST_API_VERSION;
    private String PAID_TEST_SERIES_API_VERSION;
    private String POPUP_API_VERSION;

    public ApiVersions() {
    }

    /**
     * The app reads none of these values. The five keys it caches lists under are kept; the
     * unusedN places hold the other keys and are not kept.
     */
    public ApiVersions(String FOLDER_LEVEL_COURSE_LIST_API_VERSION,
            String NORMAL_COURSE_CATEGORY_API_VERSION, String NORMAL_COURSE_LIST_API_VERSION,
            String PAID_TEST_SERIES_API_VERSION, String POPUP_API_VERSION, String unused5,
            String unused6, String unused7, String unused8, String unused9, String unused10,
            String unused11, String unused12, String unused13) {
        this.FOLDER_LEVEL_COURSE_LIST_API_VERSION = FOLDER_LEVEL_COURSE_LIST_API_VERSION;
        this.NORMAL_COURSE_CATEGORY_API_VERSION = NORMAL_COURSE_CATEGORY_API_VERSION;
        this.NORMAL_COURSE_LIST_API_VERSION = NORMAL_COURSE_LIST_API_VERSION;
        this.PAID_TEST_SERIES_API_VERSION = PAID_TEST_SERIES_API_VERSION;
        this.POPUP_API_VERSION = POPUP_API_VERSION;
    }
}
