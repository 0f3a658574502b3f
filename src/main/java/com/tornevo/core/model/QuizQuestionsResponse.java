/*
 * Wraps the quiz question reply: a numeric status, a message and a list of questions, which may be
 * null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/quizquestion: status, message and data.
 */
public class QuizQuestionsResponse {
    private int status;
    private String message;
    private List<QuizQuestionsModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizQuestionsModel> getData() {
        return data;
    }
}
