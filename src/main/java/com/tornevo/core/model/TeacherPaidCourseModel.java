/*
 * Holds one paid course's details as read-only strings: its name and description, links for media
 * and the exam logo, the test series id, the price, five feature lines and counts of videos, PDFs
 * and tests. An integer paid flag sits beside them. Nothing in the class assigns a field, and
 * toString prints every field by name in declaration order.
 */
package com.tornevo.core.model;

/**
 * A paid course of a teacher.
 */
public class TeacherPaidCourseModel {
    private String id;
    private String courseName;
    private String courseDescription;
    private String courseThumbnail;
    private String courseDemoVideo;
    private String examLogo;
    private String testSeriesId;
    /**
     * Kept as text, not a number, so an empty or non-numeric price reaches callers unchanged.
     */
    private String price;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    /**
     * The three counts are strings too, and the class does no parsing of them.
     */
    private String videoCount;
    private String pdfCount;
    private String testCount;
    /**
     * The only int field, so a paid flag that was never set reads as 0.
     */
    private int isPaid;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getPrice() {
        return price;
    }

    public String getCourseFeature1() {
        return courseFeature1;
    }

    public String getCourseFeature2() {
        return courseFeature2;
    }

    public String getCourseFeature3() {
        return courseFeature3;
    }

    public String getCourseFeature4() {
        return courseFeature4;
    }

    public String getCourseFeature5() {
        return courseFeature5;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public String getPdfCount() {
        return pdfCount;
    }

    public String getTestCount() {
        return testCount;
    }

    public int getIsPaid() {
        return isPaid;
    }

    @Override
    public String toString() {
        // String concatenation turns each null field into the text "null", so printing a partly
        // filled course does not throw.
        return "TeacherPaidCourseModel(id=" + id + ", courseName=" + courseName +
                ", courseDescription=" + courseDescription +
                ", courseThumbnail=" + courseThumbnail + ", courseDemoVideo=" + courseDemoVideo +
                ", examLogo=" + examLogo + ", testSeriesId=" + testSeriesId + ", price=" + price +
                ", courseFeature1=" + courseFeature1 + ", courseFeature2=" + courseFeature2 +
                ", courseFeature3=" + courseFeature3 + ", courseFeature4=" + courseFeature4 +
                ", courseFeature5=" + courseFeature5 + ", videoCount=" + videoCount +
                ", pdfCount=" + pdfCount + ", testCount=" + testCount + ", isPaid=" + isPaid + ")";
    }
}
