package com.tornevo.core.model;

/**
 * An exam (subject) doubts are filed under.
 */
public class DoubtExamDataModel {
    private String id;
    private String examName;

    public String getId() {
        return id;
    }

    public String getExamName() {
        return examName;
    }
}
