package com.tornevo.core.model;

import java.util.List;

/**
 * A question of a test with its images, answer and options.
 */
public class TestQuestionModel {
    private String questionId;
    private String question;
    private String questionHeading;
    private String directive;
    private String imageLink1;
    private String imageLink2;
    private String imageLink3;
    private String answer;
    private int questionNumber;
    private List<TestOptionModel> testOptionModelArrayList;

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuestionHeading() {
        return questionHeading;
    }

    public String getDirective() {
        return directive;
    }

    public String getImageLink1() {
        return imageLink1;
    }

    public String getImageLink2() {
        return imageLink2;
    }

    public String getImageLink3() {
        return imageLink3;
    }

    public String getAnswer() {
        return answer;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public List<TestOptionModel> getTestOptionModelArrayList() {
        return testOptionModelArrayList;
    }
}
