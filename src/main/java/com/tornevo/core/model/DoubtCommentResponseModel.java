/*
 * Wraps the comment list of one doubt with the reply's status and message; data stays null if
 * nothing filled it.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of doubt/get_doubt_comments: status, message and data.
 */
public class DoubtCommentResponseModel {
    private int status;
    private String message;
    private List<DoubtCommentDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<DoubtCommentDataModel> getData() {
        return data;
    }
}
