/*
 * Wraps a reply's integer status and message around a list of testimonials. All three are
 * read-only and returned as held.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/approved_testimonials: status, message and data.
 */
public class TestimonialsResponseModel {
    private int status;
    private String message;
    private List<TestimonialsDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestimonialsDataModel> getData() {
        return data;
    }
}
