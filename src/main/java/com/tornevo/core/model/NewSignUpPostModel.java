package com.tornevo.core.model;

/**
 * The form of the sign-up screen with extra fields (gender, height, weight, date of birth).
 */
public class NewSignUpPostModel {
    private String email;
    private String password;
    private String phone;
    private String name;
    private String gender;
    private String height;
    private String weight;
    private String dob;

    public NewSignUpPostModel() {
    }

    // The fifth to seventh values are fields this form leaves empty; the code reads none of them,
    // so they are not kept.
    public NewSignUpPostModel(String email, String password, String phone, String name,
            String unread1, String unread2, String unread3,
            String gender, String height, String weight, String dob) {
        this.email = email;
        this.password = password;
        this.phone = phone;
        this.name = name;
        this.gender = gender;
        this.height = height;
        this.weight = weight;
        this.dob = dob;
    }
}
