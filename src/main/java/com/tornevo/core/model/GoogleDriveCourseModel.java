/*
 * One Google Drive course held as nine fields that only getters expose. Nothing here assigns them,
 * so the strings stay null and isPaid stays 0 until filled from outside.
 */
package com.tornevo.core.model;

/**
 * A Google Drive course of a teacher.
 */
public class GoogleDriveCourseModel {
    private String id;
    private String title;
    private String thumbnail;
    /**
     * The price is text, so any calculation must parse it first.
     */
    private String price;
    private String examLogo;
    private String subExamCategory;
    private String teacherName;
    private String teacherImage;
    /**
     * An int rather than a boolean, and this class gives its values no meaning, so a reader must
     * decide how to treat each value.
     */
    private int isPaid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getSubExamCategory() {
        return subExamCategory;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public int getIsPaid() {
        return isPaid;
    }

    /**
     * Lists all nine fields in declaration order, and any unset string prints as null.
     */
    @Override
    public String toString() {
        return "GoogleDriveCourseModel(id=" + id + ", title=" + title +
                ", thumbnail=" + thumbnail + ", price=" + price + ", examLogo=" + examLogo +
                ", subExamCategory=" + subExamCategory + ", teacherName=" + teacherName +
                ", teacherImage=" + teacherImage + ", isPaid=" + isPaid + ")";
    }
}
