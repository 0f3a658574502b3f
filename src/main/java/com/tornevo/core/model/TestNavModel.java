/*
 * Describes one palette entry by its section id, question id, question text and integer state. The
 * four-argument constructor sets all of them together and they are then only read. The empty
 * constructor leaves the strings null and the state 0.
 */
package com.tornevo.core.model;

/**
 * A question of the test palette; state is its attempt state.
 */
public class TestNavModel {
    private String sectionId;
    private String questionId;
    private String question;
    private int state;

    public TestNavModel() {
    }

    public TestNavModel(String sectionId, String questionId, String question, int state) {
        this.sectionId = sectionId;
        this.questionId = questionId;
        this.question = question;
        this.state = state;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public int getState() {
        return state;
    }
}
