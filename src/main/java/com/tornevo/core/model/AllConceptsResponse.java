package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/allconceptfrmlivecourseclass and its url form: status, message and data.
 */
public class AllConceptsResponse {
    private int status;
    private String message;
    private List<AllConceptModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllConceptModel> getData() {
        return data;
    }
}
