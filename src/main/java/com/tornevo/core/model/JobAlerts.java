/*
 * Holds the job alerts settings as thirteen raw strings. The thirteen-argument constructor fills
 * them, or the empty one leaves them null, and one getter each exposes them with no setters. The
 * values form groups per tab: a show flag, a position and a title for each of vacancy, result,
 * admit card and syllabus, plus one reverse flag. Nothing here parses or checks them, so callers
 * convert and validate.
 */
package com.tornevo.core.model;

/**
 * The job alerts section of the configuration: for each tab (vacancy, result, admit card,
 * syllabus) whether it is shown, its position and its title, and whether the tabs are reversed.
 * Every value is a string as the server sends it, "1" meaning on.
 */
public class JobAlerts {
    /**
     * Show flags are compared as strings, so "1" differs from " 1" or "true", and a null means the
     * value was never supplied.
     */
    private String SHOW_JOB_ALERT_VACANCY;
    private String SHOW_JOB_ALERT_RESULT;
    private String SHOW_JOB_ALERT_ADMIT_CARD;
    private String SHOW_JOB_ALERT_SYLLABUS;
    /**
     * The reverse flag is stored apart from the position fields, and this class does not decide
     * how the two combine.
     */
    private String JOB_ALERT_REVERSE_TAB;
    /**
     * Positions are strings, so ordering tabs needs Integer.parseInt or similar, which throws
     * NumberFormatException on null or non-digits. Comparing them as text misorders them: "10"
     * sorts before "2".
     */
    private String JOB_ALERT_ADMIT_CARD_POSITION;
    private String JOB_ALERT_RESULT_POSITION;
    private String JOB_ALERT_VACANCY_POSITION;
    private String JOB_ALERT_SYLLABUS_POSITION;
    /**
     * Titles are display text and stay null when not supplied.
     */
    private String JOB_ALERT_VACANCY_TITLE;
    private String JOB_ALERT_RESULT_TITLE;
    private String JOB_ALERT_ADMIT_CARD_TITLE;
    private String JOB_ALERT_SYLLABUS_TITLE;

    /**
     * Leaves all thirteen fields null, and with no setters such an instance stays empty.
     */
    public JobAlerts() {
    }

    /**
     * All thirteen parameters are String, so a wrong order still compiles. The order is the four
     * show flags, then the reverse flag, then positions for admit card, result, vacancy and
     * syllabus, then titles for vacancy, result, admit card and syllabus. Note that the position
     * order differs from the flag and title order.
     */
    public JobAlerts(String SHOW_JOB_ALERT_VACANCY, String SHOW_JOB_ALERT_RESULT,
            String SHOW_JOB_ALERT_ADMIT_CARD, String SHOW_JOB_ALERT_SYLLABUS,
            String JOB_ALERT_REVERSE_TAB, String JOB_ALERT_ADMIT_CARD_POSITION,
            String JOB_ALERT_RESULT_POSITION, String JOB_ALERT_VACANCY_POSITION,
            String JOB_ALERT_SYLLABUS_POSITION, String JOB_ALERT_VACANCY_TITLE,
            String JOB_ALERT_RESULT_TITLE, String JOB_ALERT_ADMIT_CARD_TITLE,
            String JOB_ALERT_SYLLABUS_TITLE) {
        this.SHOW_JOB_ALERT_VACANCY = SHOW_JOB_ALERT_VACANCY;
        this.SHOW_JOB_ALERT_RESULT = SHOW_JOB_ALERT_RESULT;
        this.SHOW_JOB_ALERT_ADMIT_CARD = SHOW_JOB_ALERT_ADMIT_CARD;
        this.SHOW_JOB_ALERT_SYLLABUS = SHOW_JOB_ALERT_SYLLABUS;
        this.JOB_ALERT_REVERSE_TAB = JOB_ALERT_REVERSE_TAB;
        this.JOB_ALERT_ADMIT_CARD_POSITION = JOB_ALERT_ADMIT_CARD_POSITION;
        this.JOB_ALERT_RESULT_POSITION = JOB_ALERT_RESULT_POSITION;
        this.JOB_ALERT_VACANCY_POSITION = JOB_ALERT_VACANCY_POSITION;
        this.JOB_ALERT_SYLLABUS_POSITION = JOB_ALERT_SYLLABUS_POSITION;
        this.JOB_ALERT_VACANCY_TITLE = JOB_ALERT_VACANCY_TITLE;
        this.JOB_ALERT_RESULT_TITLE = JOB_ALERT_RESULT_TITLE;
        this.JOB_ALERT_ADMIT_CARD_TITLE = JOB_ALERT_ADMIT_CARD_TITLE;
        this.JOB_ALERT_SYLLABUS_TITLE = JOB_ALERT_SYLLABUS_TITLE;
    }

    public String getSHOW_JOB_ALERT_VACANCY() {
        return SHOW_JOB_ALERT_VACANCY;
    }

    public String getSHOW_JOB_ALERT_RESULT() {
        return SHOW_JOB_ALERT_RESULT;
    }

    public String getSHOW_JOB_ALERT_ADMIT_CARD() {
        return SHOW_JOB_ALERT_ADMIT_CARD;
    }

    public String getSHOW_JOB_ALERT_SYLLABUS() {
        return SHOW_JOB_ALERT_SYLLABUS;
    }

    /**
     * Returns the raw reverse flag; turning it into a boolean is left to the caller.
     */
    public String getJOB_ALERT_REVERSE_TAB() {
        return JOB_ALERT_REVERSE_TAB;
    }

    public String getJOB_ALERT_ADMIT_CARD_POSITION() {
        return JOB_ALERT_ADMIT_CARD_POSITION;
    }

    public String getJOB_ALERT_RESULT_POSITION() {
        return JOB_ALERT_RESULT_POSITION;
    }

    public String getJOB_ALERT_VACANCY_POSITION() {
        return JOB_ALERT_VACANCY_POSITION;
    }

    public String getJOB_ALERT_SYLLABUS_POSITION() {
        return JOB_ALERT_SYLLABUS_POSITION;
    }

    public String getJOB_ALERT_VACANCY_TITLE() {
        return JOB_ALERT_VACANCY_TITLE;
    }

    public String getJOB_ALERT_RESULT_TITLE() {
        return JOB_ALERT_RESULT_TITLE;
    }

    public String getJOB_ALERT_ADMIT_CARD_TITLE() {
        return JOB_ALERT_ADMIT_CARD_TITLE;
    }

    public String getJOB_ALERT_SYLLABUS_TITLE() {
        return JOB_ALERT_SYLLABUS_TITLE;
    }
}
