package com.tornevo.core.model;

/**
 * An exam of the free classes with its number of videos.
 */
public class YoutubeClassExamListModel {
    private String id;
    private String exam_name;
    private String exam_logo;
    private String totalvideos;

    public String getId() {
        return id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getExam_logo() {
        return exam_logo;
    }

    public String getTotalvideos() {
        return totalvideos;
    }
}
