/*
 * Holds the quiz settings as ten text flags, which come from the full constructor or from
 * reflection. Each getter returns its flag unchanged, so callers decide what counts as on. The
 * no-argument constructor leaves every flag null, so a reader must handle a missing value as well
 * as the text values.
 */
package com.tornevo.core.model;

/**
 * The quiz section of the app configuration: each flag is "1" when on.
 */
public class Quiz {
    /**
     * The field names are in upper case with underscores, and each getter repeats that name after
     * get. Renaming a field without renaming its getter leaves the two out of step.
     */
    private String MANDATORY_QUIZ_SELECTION;
    private String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    /**
     * The flags are strings, not booleans. A test for on must compare with the text, for example
     * "1".equals(flag), which also copes with null, rather than calling equals on the field.
     */
    private String QUIZ_POSITIVE_NEGATIVE_MARKS;
    private String QUIZ_RANK_ENABLED;
    private String QUIZ_SHOW_ACCURACY;
    private String QUIZ_SOLUTIONS_ENABLED;
    private String QUIZ_TOP_SCORER;
    private String SHOW_CLEAR_ATTEMPT;
    private String SHOW_QUIZ_NAVIGATION;
    private String SHOW_QUIZ_SKIP_BUTTON;

    public Quiz() {
    }

    /**
     * Takes ten strings in the same order as the fields. Because they share one type, swapping two
     * arguments still compiles and silently moves a setting.
     */
    public Quiz(
            String MANDATORY_QUIZ_SELECTION, String QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY,
            String QUIZ_POSITIVE_NEGATIVE_MARKS, String QUIZ_RANK_ENABLED,
            String QUIZ_SHOW_ACCURACY, String QUIZ_SOLUTIONS_ENABLED, String QUIZ_TOP_SCORER,
            String SHOW_CLEAR_ATTEMPT, String SHOW_QUIZ_NAVIGATION, String SHOW_QUIZ_SKIP_BUTTON) {
        // Each argument is stored as given, without trimming or checking, so an empty or null flag
        // stays that way.
        this.MANDATORY_QUIZ_SELECTION = MANDATORY_QUIZ_SELECTION;
        this.QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY = QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
        this.QUIZ_POSITIVE_NEGATIVE_MARKS = QUIZ_POSITIVE_NEGATIVE_MARKS;
        this.QUIZ_RANK_ENABLED = QUIZ_RANK_ENABLED;
        this.QUIZ_SHOW_ACCURACY = QUIZ_SHOW_ACCURACY;
        this.QUIZ_SOLUTIONS_ENABLED = QUIZ_SOLUTIONS_ENABLED;
        this.QUIZ_TOP_SCORER = QUIZ_TOP_SCORER;
        this.SHOW_CLEAR_ATTEMPT = SHOW_CLEAR_ATTEMPT;
        this.SHOW_QUIZ_NAVIGATION = SHOW_QUIZ_NAVIGATION;
        this.SHOW_QUIZ_SKIP_BUTTON = SHOW_QUIZ_SKIP_BUTTON;
    }

    public String getMANDATORY_QUIZ_SELECTION() {
        return MANDATORY_QUIZ_SELECTION;
    }

    public String getQUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY() {
        return QUIZ_MOVE_TO_NEXT_QUESTION_AUTOMATICALLY;
    }

    public String getQUIZ_POSITIVE_NEGATIVE_MARKS() {
        return QUIZ_POSITIVE_NEGATIVE_MARKS;
    }

    public String getQUIZ_RANK_ENABLED() {
        return QUIZ_RANK_ENABLED;
    }

    public String getQUIZ_SHOW_ACCURACY() {
        return QUIZ_SHOW_ACCURACY;
    }

    public String getQUIZ_SOLUTIONS_ENABLED() {
        return QUIZ_SOLUTIONS_ENABLED;
    }

    public String getQUIZ_TOP_SCORER() {
        return QUIZ_TOP_SCORER;
    }

    public String getSHOW_CLEAR_ATTEMPT() {
        return SHOW_CLEAR_ATTEMPT;
    }

    public String getSHOW_QUIZ_NAVIGATION() {
        return SHOW_QUIZ_NAVIGATION;
    }

    public String getSHOW_QUIZ_SKIP_BUTTON() {
        return SHOW_QUIZ_SKIP_BUTTON;
    }
}
