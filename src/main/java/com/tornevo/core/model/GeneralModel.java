package com.tornevo.core.model;

/**
 * The signed-in user's details, with the Aadhaar image and its check status (0 pending, 1 verified)
 * and the referral credits the user has to spend.
 */
public class GeneralModel {
    private String id;
    private String name;
    private String email;
    private String phone;
    private String username;
    private String password;
    private String district;
    private String infoOne;
    private String infoTwo;
    private String aadharImage;
    private Integer aadharStatus;
    private String referralCredits;

    /** True when the account has no password yet (signed up without one). */
    public boolean isBlank() {
        return password == null || password.trim().isEmpty();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDistrict() {
        return district;
    }

    public String getInfoOne() {
        return infoOne;
    }

    public String getInfoTwo() {
        return infoTwo;
    }

    public String getAadharImage() {
        return aadharImage;
    }

    public Integer getAadharStatus() {
        return aadharStatus;
    }

    public String getReferralCredits() {
        return referralCredits;
    }
}
