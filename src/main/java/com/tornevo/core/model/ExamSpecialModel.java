/*
 * One exam-special video entry with its id, title and link. It has getters only, so each field
 * stays null unless filled from outside.
 */
package com.tornevo.core.model;

/**
 * An exam special video.
 */
public class ExamSpecialModel {
    private String id;
    private String title;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
