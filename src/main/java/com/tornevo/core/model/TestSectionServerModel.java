package com.tornevo.core.model;

import java.util.List;

/**
 * One section of a test as the server gives it: its id, title, the part it belongs to (blank when
 * the test has no parts), whether it is optional ("1"), how many of its questions may be attempted
 * ("0" or blank: all), the marks for a right and a wrong answer, and (in a paper) its questions.
 */
public class TestSectionServerModel {
    private String id;
    private String sectionTitle;
    private String partTitle;
    private String isOptional;
    private String maxQuestions;
    private String correctMarks;
    private String negativeMarks;
    private List<TestQuestionModel> questions;

    public String getId() {
        return id;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    /** Blank when the test has no parts. */
    public String getPartTitle() {
        return partTitle == null ? "" : partTitle;
    }

    public String getIsOptional() {
        return isOptional;
    }

    public String getMaxQuestions() {
        return maxQuestions;
    }

    public String getCorrectMarks() {
        return correctMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public List<TestQuestionModel> getQuestions() {
        return questions;
    }
}
