/*
 * Wraps a reply's integer status and message around a list of subjective results. All three are
 * read-only, and the list is returned as held, without copying.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/getsubjectivetestattempt: status, message and data.
 */
public class TestSubjectiveResponseResultModel {
    private int status;
    private String message;
    private List<TestSubjectiveResultModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<TestSubjectiveResultModel> getData() {
        return data;
    }
}
