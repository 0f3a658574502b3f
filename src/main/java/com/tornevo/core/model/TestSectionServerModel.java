package com.tornevo.core.model;

/**
 * One section of a test as the server gives it: its title and whether it is optional ("1").
 */
public class TestSectionServerModel {
    private String sectionTitle;
    private String isOptional;

    public String getSectionTitle() {
        return sectionTitle;
    }

    public String getIsOptional() {
        return isOptional;
    }
}
