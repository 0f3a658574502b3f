/*
 * Wraps the quiz exams reply: a numeric status, a message and the list of exam tabs, which may be
 * null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/quizuniqueexams: status, message and data.
 */
public class QuizExamsResponse {
    private int status;
    private String message;
    private List<QuizExam> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizExam> getData() {
        return data;
    }
}
