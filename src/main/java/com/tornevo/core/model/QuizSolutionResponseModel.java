/*
 * Wraps the quiz attempt reply: a numeric status, a message and the result object.
 */
package com.tornevo.core.model;

/**
 * Reply of post/quizattempt: status, message and data.
 */
public class QuizSolutionResponseModel {
    private int status;
    private String message;
    private QuizSolutionModel data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public QuizSolutionModel getData() {
        return data;
    }
}
