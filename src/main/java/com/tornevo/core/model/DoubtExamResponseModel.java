/*
 * Pairs the exam list used to file doubts with the reply's status and message; data remains null
 * when unassigned.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of doubt/get_doubt_exams: status, message and data.
 */
public class DoubtExamResponseModel {
    private int status;
    private String message;
    private List<DoubtExamDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DoubtExamDataModel> getData() {
        return data;
    }
}
