package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the class and record lists (get/livecourseclassbycoursesubtopconceptapiv3,
 * get/course_class_freecontentv2, get/folder_contentsv2, get/recent_classesv2 and their url forms):
 * status, message and data.
 */
public class AllRecordResponse {
    private int status;
    private String message;
    private List<AllRecordModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<AllRecordModel> getData() {
        return data;
    }
}
