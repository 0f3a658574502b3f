/*
 * Holds one question's text, heading, directive, up to three image links, answer, type and option
 * list. It also holds three values an attempt changes: the question number, the state and the
 * seconds spent, and these are the only fields with setters. The class is Serializable, and
 * TestOptionModel, the element type of its option list, is Serializable as well.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * A question of a test with its images, answer and options.
 */
public class TestQuestionModel implements java.io.Serializable {
    private String questionId;
    private String question;
    private String questionHeading;
    private String directive;
    private String imageLink1;
    private String imageLink2;
    private String imageLink3;
    /**
     * Held as text; nothing here checks it against the options.
     */
    private String answer;
    /**
     * Unlike the text fields, this number can be reassigned through setQuestionNumber.
     */
    private int questionNumber;
    // "1": one option may be chosen; otherwise several.
    private String questionType;
    // 0 not seen, 1 seen, 2 answered, 3 marked for review.
    private int state;
    // Seconds spent on the question.
    private long timeConsumed;
    /**
     * Nothing in the class assigns this list, so it is null until it is filled from outside. The
     * getter returns the list itself, not a copy, so editing an option through it changes this
     * question.
     */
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

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    public String getQuestionType() {
        return questionType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getTimeConsumed() {
        return timeConsumed;
    }

    public void setTimeConsumed(long timeConsumed) {
        this.timeConsumed = timeConsumed;
    }
}
