package com.tornevo.core.model;

/**
 * A study pass (teacher): the linked course, its picture and the API it is served from.
 */
public class StudyPassDataModel {
    private String id;
    private String name;
    private String apiUrl;
    private String picture;

    public StudyPassDataModel() {
    }

    public StudyPassDataModel(String id, String name, String apiUrl) {
        this.id = id;
        this.name = name;
        this.apiUrl = apiUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getPicture() {
        return picture;
    }
}
