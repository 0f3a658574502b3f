/*
 * Holds one subjective attempt's attempt and result times, total marks, and links to the response
 * and result PDFs. It also holds up to five pairs of section name and marks, all as read-only
 * strings. Sections are numbered fields rather than a list, so there is no place for a sixth
 * section, and unused slots stay null. Times and marks are kept as text, so no date or number
 * parsing happens here.
 */
package com.tornevo.core.model;

/**
 * The result of a subjective test: marks per section and the checked PDF.
 */
public class TestSubjectiveResultModel {
    private String attemptDatetime;
    private String resultDatetime;
    private String marksObtained;
    private String responsePdfLink;
    private String resultPdfLink;
    /**
     * Each sectionN name goes with the sectionN marks field; callers match them by number.
     */
    private String section1Name;
    private String section1Marks;
    private String section2Name;
    private String section2Marks;
    private String section3Name;
    private String section3Marks;
    private String section4Name;
    private String section4Marks;
    private String section5Name;
    private String section5Marks;

    public String getAttemptDatetime() {
        return attemptDatetime;
    }

    public String getResultDatetime() {
        return resultDatetime;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public String getResponsePdfLink() {
        return responsePdfLink;
    }

    public String getResultPdfLink() {
        return resultPdfLink;
    }

    public String getSection1Name() {
        return section1Name;
    }

    public String getSection1Marks() {
        return section1Marks;
    }

    public String getSection2Name() {
        return section2Name;
    }

    public String getSection2Marks() {
        return section2Marks;
    }

    public String getSection3Name() {
        return section3Name;
    }

    public String getSection3Marks() {
        return section3Marks;
    }

    public String getSection4Name() {
        return section4Name;
    }

    public String getSection4Marks() {
        return section4Marks;
    }

    public String getSection5Name() {
        return section5Name;
    }

    public String getSection5Marks() {
        return section5Marks;
    }
}
