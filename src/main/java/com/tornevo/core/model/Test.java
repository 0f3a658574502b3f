/*
 * Keeps seven test-related configuration flags as strings and exposes each through a getter. The
 * empty constructor leaves every flag null. The fifteen-argument constructor depends on the order
 * of its arguments: the 1st to 3rd, 11th, 12th, 14th and 15th are stored, and the 4th to 10th and
 * the 13th are dropped.
 */
package com.tornevo.core.model;

/**
 * The test section of the app configuration: each flag is "1" when on.
 */
public class Test {
    private String APP_DETAILS_IN_RESULT;
    private String COMBINED_IN_RESULT;
    private String ENABLE_MY_TEST_SERIES;
    private String TOP_SCORERS_ENABLED;
    private String PREVIOUS_YEAR_IN_TEST_SERIES;
    private String SHOW_TEST_RESULT_SHARE;
    private String TELEGRAM_IN_TEST_SERIES;

    /**
     * Leaves every flag null, so a check such as "1".equals(flag) reads each one as off.
     */
    public Test() {
    }

    // Values at the positions of properties the code never reads are taken and not kept.
    public Test(
            String APP_DETAILS_IN_RESULT, String COMBINED_IN_RESULT, String ENABLE_MY_TEST_SERIES,
            String unread1, String unread2, String unread3, String unread4, String unread5,
            String unread6, String unread7, String TOP_SCORERS_ENABLED,
            String PREVIOUS_YEAR_IN_TEST_SERIES, String unread8, String SHOW_TEST_RESULT_SHARE,
            String TELEGRAM_IN_TEST_SERIES) {
        this.APP_DETAILS_IN_RESULT = APP_DETAILS_IN_RESULT;
        this.COMBINED_IN_RESULT = COMBINED_IN_RESULT;
        this.ENABLE_MY_TEST_SERIES = ENABLE_MY_TEST_SERIES;
        // TOP_SCORERS_ENABLED is the eleventh argument, not the fourth. Every parameter is a
        // String, so a reordered call still compiles and stores the wrong values.
        this.TOP_SCORERS_ENABLED = TOP_SCORERS_ENABLED;
        this.PREVIOUS_YEAR_IN_TEST_SERIES = PREVIOUS_YEAR_IN_TEST_SERIES;
        this.SHOW_TEST_RESULT_SHARE = SHOW_TEST_RESULT_SHARE;
        this.TELEGRAM_IN_TEST_SERIES = TELEGRAM_IN_TEST_SERIES;
    }

    public String getAPP_DETAILS_IN_RESULT() {
        return APP_DETAILS_IN_RESULT;
    }

    public String getCOMBINED_IN_RESULT() {
        return COMBINED_IN_RESULT;
    }

    public String getENABLE_MY_TEST_SERIES() {
        return ENABLE_MY_TEST_SERIES;
    }

    public String getTOP_SCORERS_ENABLED() {
        return TOP_SCORERS_ENABLED;
    }

    public String getPREVIOUS_YEAR_IN_TEST_SERIES() {
        return PREVIOUS_YEAR_IN_TEST_SERIES;
    }

    public String getSHOW_TEST_RESULT_SHARE() {
        return SHOW_TEST_RESULT_SHARE;
    }

    public String getTELEGRAM_IN_TEST_SERIES() {
        return TELEGRAM_IN_TEST_SERIES;
    }
}
