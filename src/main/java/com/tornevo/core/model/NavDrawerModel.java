package com.tornevo.core.model;

/**
 * One row of the navigation drawer: its title, its NavDrawerType type and, for the policy
 * pages, the url shown.
 */
public class NavDrawerModel {
    private String title;
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
