/*
 * Holds one test's settings as read-only strings. They are its ids, title, UI type and password,
 * its PDF, question and solution links, its start and end date-times, and flags for showing the
 * result, rank, section selector and solution video. The rest are a Telegram link and score and
 * whether an attempt is mandatory. No value is a number, boolean or date, so callers must parse
 * each value or compare it as a string, and nothing in the class assigns a field.
 */
package com.tornevo.core.model;

/**
 * One test of a test series with its schedule, result and solution settings.
 */
public class TestTitleModel {
    private String id;
    private String testSeriesId;
    private String title;
    private String uiType;
    private String password;
    private String pdfUrl;
    private String saveFlag;
    private String freeFlag;
    /**
     * The link the paper is loaded from, as TestPaperModel describes; this class keeps only the
     * link.
     */
    private String testQuestionUrl;
    private String testSolutionUrl;
    /**
     * This start time and endDateTime are raw strings; their format is whatever the source sends,
     * and no parsing happens here.
     */
    private String dateTime;
    private String endDateTime;
    /**
     * These show flags are text, not booleans, so the caller must handle null, empty and
     * unexpected values.
     */
    private String showResult;
    private String showRank;
    private String showSectionSelector;
    private String showSolutionsVideo;
    private String testSolutionsVideo;
    private String telegramLink;
    /**
     * A string too, so comparing it with a score needs parsing first.
     */
    private String telegramScore;
    private String attemptMandatory;

    public String getId() {
        return id;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getTitle() {
        return title;
    }

    public String getUiType() {
        return uiType;
    }

    public String getPassword() {
        return password;
    }

    public String getTestSolutionUrl() {
        return testSolutionUrl;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getSaveFlag() {
        return saveFlag;
    }

    public String getFreeFlag() {
        return freeFlag;
    }

    public String getTestQuestionUrl() {
        return testQuestionUrl;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getShowResult() {
        return showResult;
    }

    public String getShowRank() {
        return showRank;
    }

    public String getShowSectionSelector() {
        return showSectionSelector;
    }

    public String getShowSolutionsVideo() {
        return showSolutionsVideo;
    }

    public String getTestSolutionsVideo() {
        return testSolutionsVideo;
    }

    public String getTelegramLink() {
        return telegramLink;
    }

    public String getTelegramScore() {
        return telegramScore;
    }

    public String getAttemptMandatory() {
        return attemptMandatory;
    }

    @Override
    public String toString() {
        return "TestTitleModel(id=" + id + ", testSeriesId=" + testSeriesId + ", title=" + title +
                ", uiType=" + uiType + ", password=" + password + ", pdfUrl=" + pdfUrl +
                ", saveFlag=" + saveFlag + ", freeFlag=" + freeFlag +
                ", testQuestionUrl=" + testQuestionUrl + ", dateTime=" + dateTime +
                ", endDateTime=" + endDateTime + ", showResult=" + showResult +
                ", showRank=" + showRank + ", showSectionSelector=" + showSectionSelector +
                ", showSolutionsVideo=" + showSolutionsVideo +
                ", testSolutionsVideo=" + testSolutionsVideo + ", telegramLink=" + telegramLink +
                ", telegramScore=" + telegramScore + ", attemptMandatory=" + attemptMandatory + ")";
    }
}
