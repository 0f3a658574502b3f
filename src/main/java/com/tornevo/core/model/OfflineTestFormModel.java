/*
 * Collects the offline test form one field at a time through setters, each storing its value as
 * given with no checks. The first seven fields, from the test series id to the date of birth, can
 * only be written here. The exam, the two languages, the centre city, district, tehsil, enrolment
 * and chosen option also have getters, so those can be read back.
 */
package com.tornevo.core.model;

/**
 * The offline test form: the test series it is for, the details typed and every choice made.
 */
public class OfflineTestFormModel {
    /**
     * Every field starts null and stays null until its setter runs; no setter rejects null or
     * empty text.
     */
    private String testSeriesID;
    private String fullName;
    private String mobile;
    private String email;
    private String careOf;
    private String address;
    /**
     * Plain text; its format is whatever the caller passes in.
     */
    private String dob;
    private String selectedExam;
    /**
     * The two language choices are separate fields, each set and read on its own.
     */
    private String language1;
    private String language2;
    private String examCenterCity;
    private String district;
    private String tehsil;
    private String enrolled;
    private String selectedOption;

    /**
     * Each setter overwrites any earlier value, so calling one twice keeps only the last value.
     */
    public void setTestSeriesID(String testSeriesID) {
        this.testSeriesID = testSeriesID;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getSelectedExam() {
        return selectedExam;
    }

    public void setSelectedExam(String selectedExam) {
        this.selectedExam = selectedExam;
    }

    public String getLanguage1() {
        return language1;
    }

    public void setLanguage1(String language1) {
        this.language1 = language1;
    }

    public String getLanguage2() {
        return language2;
    }

    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    public String getExamCenterCity() {
        return examCenterCity;
    }

    public void setExamCenterCity(String examCenterCity) {
        this.examCenterCity = examCenterCity;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTehsil() {
        return tehsil;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public String getEnrolled() {
        return enrolled;
    }

    public void setEnrolled(String enrolled) {
        this.enrolled = enrolled;
    }

    public String getSelectedOption() {
        return selectedOption;
    }

    public void setSelectedOption(String selectedOption) {
        this.selectedOption = selectedOption;
    }
}
