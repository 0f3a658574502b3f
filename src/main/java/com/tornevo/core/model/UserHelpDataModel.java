package com.tornevo.core.model;

/**
 * One help request a user sent, with the answer to it when there is one.
 */
public class UserHelpDataModel {
    private String userName;
    // "yyyy-MM-dd HH:mm:ss" in UTC.
    private String dateTime;
    private String issue;
    private String reasonSelect;
    private String response;
    private String photo;

    public String getUserName() {
        return userName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getIssue() {
        return issue;
    }

    public String getReasonSelect() {
        return reasonSelect;
    }

    public String getResponse() {
        return response;
    }

    public String getPhoto() {
        return photo;
    }
}
