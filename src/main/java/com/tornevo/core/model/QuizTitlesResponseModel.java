package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/quiztitles and get/quiztitlesbycourse: status, message and data.
 */
public class QuizTitlesResponseModel {
    private int status;
    private String message;
    private List<QuizTitleModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<QuizTitleModel> getData() {
        return data;
    }
}
