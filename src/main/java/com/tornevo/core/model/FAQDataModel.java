package com.tornevo.core.model;

/**
 * A question and answer of a course.
 */
public class FAQDataModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
