/*
 * Wraps a notes list reply: a numeric status, a message and the PDFs. The data list is whatever
 * the reply carried, so it can be null.
 */
package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of get/notes2_list: status, message and data.
 */
public class PDFNotesDynamicListResponseModel {
    private int status;
    private String message;
    private List<PDFNotesDynamicListDataModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<PDFNotesDynamicListDataModel> getData() {
        return data;
    }
}
