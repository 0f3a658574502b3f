package com.tornevo.core.model;

import java.util.List;

/**
 * Reply of the course lists (get/courselist, get/freecourselist, get/featuredcourselist,
 * get/course_by_id, get/mycoursev2 and the others): status, message and data.
 */
public class CourseResponseModel {
    private int status;
    private String message;
    private List<CourseModel> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CourseModel> getData() {
        return data;
    }
}
