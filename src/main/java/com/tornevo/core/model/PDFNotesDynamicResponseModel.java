/*
 * Wraps a notes categories reply: a numeric status, a message and the category entries. The data
 * list is whatever the reply carried and may be null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/notes2_unique_categories: status, message and data.
 */
public class PDFNotesDynamicResponseModel {
    private int status;
    private String message;
    private List<PDFNotesDynamicDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PDFNotesDynamicDataModel> getData() {
        return data;
    }
}
