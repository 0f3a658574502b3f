/*
 * Pairs a course's question-and-answer list with the reply's status and message; data stays null
 * when unassigned.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/faqs: status, message and data.
 */
public class FAQResponseModel {
    private int status;
    private String message;
    private List<FAQDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<FAQDataModel> getData() {
        return data;
    }
}
