/*
 * Holds an offline centre's course: its id and name, price and instalment amount as text, linked
 * test series and book ids, an int paid flag and an optional CourseUpSellModel book; toString
 * prints all eight fields.
 */
package com.tornevo.core.model;

/**
 * A course of an offline centre.
 */
public class OfflineCenterCourseModel {
    private String id;
    private String courseName;
    /**
     * The price and instalment amount are strings, so any arithmetic requires the caller to parse
     * them first.
     */
    private String price;
    private String installmentAmount;
    private String testSeriesId;
    private String bookId;
    /**
     * A primitive int, so a missing value reads 0, not null.
     */
    private int isPaid;
    private CourseUpSellModel book;

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPrice() {
        return price;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getTestSeriesId() {
        return testSeriesId;
    }

    public String getBookId() {
        return bookId;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public CourseUpSellModel getBook() {
        return book;
    }

    @Override
    public String toString() {
        return "OfflineCenterCourseModel(id=" + id + ", courseName=" + courseName +
                ", price=" + price + ", installmentAmount=" + installmentAmount +
                ", testSeriesId=" + testSeriesId + ", bookId=" + bookId + ", isPaid=" + isPaid +
                ", book=" + book + ")";
    }
}
