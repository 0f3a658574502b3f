package com.tornevo.core.model;

import java.util.List;

/**
 * A purchase: the item (id and type), its download link and, for a course, the course.
 */
public class MyPurchaseModel {
    private String itemid;
    private String itemtypeid;
    private String downloadLink;
    private List<PurchasedCourseModel> course;

    public String getItemid() {
        return itemid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public List<PurchasedCourseModel> getCourse() {
        return course;
    }
}
