package com.tornevo.core.model;

/**
 * Body of get/search: the text searched, the screen searched from, the filters and the teacher
 * the search is limited to.
 */
public class SearchRequestModel {
    private String search;
    private String screenName;
    private String courseId;
    private String examId;
    private String category;
    private int start;
    private String teacherId;
    /** Set by the folder-course search: only folder courses are asked for. */
    private boolean showOnlyFolder;

    public SearchRequestModel() {
    }

    public SearchRequestModel(String search, String screenName, String courseId, String examId,
            String category, int start, String teacherId) {
        this.search = search;
        this.screenName = screenName;
        this.courseId = courseId;
        this.examId = examId;
        this.category = category;
        this.start = start;
        this.teacherId = teacherId;
    }

    public void setShowOnlyFolder(boolean showOnlyFolder) {
        this.showOnlyFolder = showOnlyFolder;
    }

    @Override
    public String toString() {
        return "SearchRequestModel(search=" + search
                + ", screenName=" + screenName
                + ", courseId=" + courseId
                + ", examId=" + examId
                + ", category=" + category
                + ", start=" + start
                + ", teacherId=" + teacherId
                + ")";
    }
}
