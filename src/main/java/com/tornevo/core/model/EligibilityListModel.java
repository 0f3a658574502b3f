package com.tornevo.core.model;

/**
 * An eligibility calculator entry; type 1 opens it in the app, others as a link.
 */
public class EligibilityListModel {
    private String id;
    private String title;
    private String url;
    private int type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }
}
