/*
 * Holds one course: names, media links, prices, flags, counts and dates all as strings, plus lists
 * of installments, pricing plans and add-ons, and two single add-ons. Apart from the constructor
 * that takes a PurchasedCourseModel, nothing here assigns the fields, so other instances get their
 * values from outside these methods. equals and hashCode use the same fields, nested objects
 * included, so two courses match only when every field matches, and toString prints all of them in
 * declaration order.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * A course as the backend sends it; prices, flags and counts come as strings.
 */
public class CourseModel implements Serializable {
    /**
     * The purchase constructor sets this field but leaves courseID below null; equals compares the
     * two separately, so they need not hold the same value.
     */
    private String id;
    /**
     * Likewise kept apart from course_name; only this one is copied from a purchased course.
     */
    private String courseName;
    private String courseThumbnail;
    private String courseDescription;
    private String courseDemoVideo;
    private String courseDemoPdf;
    /**
     * Prices are kept as text and nothing here parses them, so callers must convert them before
     * any arithmetic, and equals treats "100" and "100.00" as different.
     */
    private String price;
    private String mrp;
    private String priceKicker;
    private String priceWithoutGst;
    private String installmentAmount;
    /**
     * The purchase constructor sets this to "1"; being a string it is matched as text, so "1" and
     * "01" count as different values.
     */
    private String isPaid;
    /**
     * For a purchased course this comes from its getTestid value.
     */
    private String test_series_id;
    private String courseFeature1;
    private String courseFeature2;
    private String courseFeature3;
    private String courseFeature4;
    private String courseFeature5;
    private String examCategory;
    private String subCategory;
    private String categories;
    private String examName;
    private String examLogo;
    private String small_course_logo;
    private String gifdisplay;
    /**
     * Like the video, pdf and test counts further down, this is a number held as text, compared as
     * text and never parsed here.
     */
    private String liveClassCount;
    private String isFeatured;
    private String type;
    private String vodCourses;
    /**
     * Dates are plain strings too; nothing here parses or orders them, so any date comparison is
     * left to the caller.
     */
    private String expiryDate;
    private String startDate;
    private String endDate;
    private String videoCount;
    private String pdfCount;
    private String testCount;
    private String accessRequested;
    /**
     * bookId and studyMaterialID are strings kept apart from the bookModel and studyMaterial
     * objects below; nothing here keeps the ids and the objects in step.
     */
    private String bookId;
    private String bookCompulsory;
    private String studyMaterialID;
    private String studyMaterialCompulsory;
    private String apiUrl;
    private String linkedCourseId;
    private String isDoubtsAttached;
    private String isAadharMandatory;
    private String courseID;
    private String course_name;
    /**
     * Compared with List.equals, which pairs elements in order, so the same installments in
     * another order make two courses unequal.
     */
    private List<CourseInstallationModel> installationModels;
    /**
     * The only primitive field: it defaults to 0, is compared with == and is boxed when passed to
     * Objects.hash.
     */
    private int showEmiPay;
    private List<CoursePricingPlansModel> pricingPlans;
    private List<CourseUpSellModel> upSellModelList;
    /**
     * A single add-on compared through CourseUpSellModel.equals; null on both sides counts as
     * equal.
     */
    private CourseUpSellModel studyMaterial;
    private CourseUpSellModel bookModel;

    /**
     * Leaves every reference field null and showEmiPay at 0, so two instances made this way and
     * left untouched are equal and hash alike.
     */
    public CourseModel() {
    }

    /**
     * A purchased course as a course: its id, name, thumbnail and test series, marked as paid.
     */
    public CourseModel(PurchasedCourseModel purchased) {
        // A null argument throws NullPointerException here, before any field is set.
        this.id = purchased.getId();
        this.courseName = purchased.getCourseName();
        this.courseThumbnail = purchased.getCourseThumbnail();
        this.test_series_id = purchased.getTestid();
        // Every field not copied stays null and showEmiPay stays 0, so this course equals another
        // CourseModel only if that one has the same four values, "1" in isPaid and nothing else
        // set.
        this.isPaid = "1";
    }

    public String getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseThumbnail() {
        return courseThumbnail;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getCourseDemoVideo() {
        return courseDemoVideo;
    }

    public String getCourseDemoPdf() {
        return courseDemoPdf;
    }

    public String getPrice() {
        return price;
    }

    public String getMrp() {
        return mrp;
    }

    public String getPriceKicker() {
        return priceKicker;
    }

    public String getPriceWithoutGst() {
        return priceWithoutGst;
    }

    public String getInstallmentAmount() {
        return installmentAmount;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getTest_series_id() {
        return test_series_id;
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

    public String getExamCategory() {
        return examCategory;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getCategories() {
        return categories;
    }

    public String getExamName() {
        return examName;
    }

    public String getExamLogo() {
        return examLogo;
    }

    public String getSmall_course_logo() {
        return small_course_logo;
    }

    public String getGifdisplay() {
        return gifdisplay;
    }

    public String getLiveClassCount() {
        return liveClassCount;
    }

    public String getIsFeatured() {
        return isFeatured;
    }

    public String getType() {
        return type;
    }

    public String getVodCourses() {
        return vodCourses;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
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

    public String getAccessRequested() {
        return accessRequested;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookCompulsory() {
        return bookCompulsory;
    }

    public String getStudyMaterialID() {
        return studyMaterialID;
    }

    public String getStudyMaterialCompulsory() {
        return studyMaterialCompulsory;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public String getLinkedCourseId() {
        return linkedCourseId;
    }

    public String getIsDoubtsAttached() {
        return isDoubtsAttached;
    }

    public String getIsAadharMandatory() {
        return isAadharMandatory;
    }

    /**
     * Returns courseID, not id; the purchase constructor fills only id.
     */
    public String getCourseID() {
        return courseID;
    }

    /**
     * Returns course_name, which the purchase constructor leaves null.
     */
    public String getCourse_name() {
        return course_name;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it also changes this
     * course's equals and hashCode results.
     */
    public List<CourseInstallationModel> getInstallationModels() {
        return installationModels;
    }

    public int getShowEmiPay() {
        return showEmiPay;
    }

    /**
     * Like getInstallationModels, this hands out the stored list shared with the caller.
     */
    public List<CoursePricingPlansModel> getPricingPlans() {
        return pricingPlans;
    }

    /**
     * Also the stored list; a null field comes back as null, not as an empty list.
     */
    public List<CourseUpSellModel> getUpSellModelList() {
        return upSellModelList;
    }

    public CourseUpSellModel getStudyMaterial() {
        return studyMaterial;
    }

    public CourseUpSellModel getBookModel() {
        return bookModel;
    }

    /**
     * The exact-class check through getClass means a subclass instance never equals a CourseModel;
     * each field goes through Objects.equals, where two nulls match and null against a value does
     * not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseModel that = (CourseModel) o;
        // && stops at the first field that differs, so the nested lists and add-ons are compared
        // only when every field before them already matches.
        return Objects.equals(id, that.id)
                && Objects.equals(courseName, that.courseName)
                && Objects.equals(courseThumbnail, that.courseThumbnail)
                && Objects.equals(courseDescription, that.courseDescription)
                && Objects.equals(courseDemoVideo, that.courseDemoVideo)
                && Objects.equals(courseDemoPdf, that.courseDemoPdf)
                && Objects.equals(price, that.price)
                && Objects.equals(mrp, that.mrp)
                && Objects.equals(priceKicker, that.priceKicker)
                && Objects.equals(priceWithoutGst, that.priceWithoutGst)
                && Objects.equals(installmentAmount, that.installmentAmount)
                && Objects.equals(isPaid, that.isPaid)
                && Objects.equals(test_series_id, that.test_series_id)
                && Objects.equals(courseFeature1, that.courseFeature1)
                && Objects.equals(courseFeature2, that.courseFeature2)
                && Objects.equals(courseFeature3, that.courseFeature3)
                && Objects.equals(courseFeature4, that.courseFeature4)
                && Objects.equals(courseFeature5, that.courseFeature5)
                && Objects.equals(examCategory, that.examCategory)
                && Objects.equals(subCategory, that.subCategory)
                && Objects.equals(categories, that.categories)
                && Objects.equals(examName, that.examName)
                && Objects.equals(examLogo, that.examLogo)
                && Objects.equals(small_course_logo, that.small_course_logo)
                && Objects.equals(gifdisplay, that.gifdisplay)
                && Objects.equals(liveClassCount, that.liveClassCount)
                && Objects.equals(isFeatured, that.isFeatured)
                && Objects.equals(type, that.type)
                && Objects.equals(vodCourses, that.vodCourses)
                && Objects.equals(expiryDate, that.expiryDate)
                && Objects.equals(startDate, that.startDate)
                && Objects.equals(endDate, that.endDate)
                && Objects.equals(videoCount, that.videoCount)
                && Objects.equals(pdfCount, that.pdfCount)
                && Objects.equals(testCount, that.testCount)
                && Objects.equals(accessRequested, that.accessRequested)
                && Objects.equals(bookId, that.bookId)
                && Objects.equals(bookCompulsory, that.bookCompulsory)
                && Objects.equals(studyMaterialID, that.studyMaterialID)
                && Objects.equals(studyMaterialCompulsory, that.studyMaterialCompulsory)
                && Objects.equals(apiUrl, that.apiUrl)
                && Objects.equals(linkedCourseId, that.linkedCourseId)
                && Objects.equals(isDoubtsAttached, that.isDoubtsAttached)
                && Objects.equals(isAadharMandatory, that.isAadharMandatory)
                && Objects.equals(courseID, that.courseID)
                && Objects.equals(course_name, that.course_name)
                && Objects.equals(installationModels, that.installationModels)
                && showEmiPay == that.showEmiPay
                && Objects.equals(pricingPlans, that.pricingPlans)
                && Objects.equals(upSellModelList, that.upSellModelList)
                && Objects.equals(studyMaterial, that.studyMaterial)
                && Objects.equals(bookModel, that.bookModel);
    }

    /**
     * Hashes the same fields as equals, so equal courses give equal hashes; lists contribute
     * List.hashCode, built from their elements' hashCode, which the installment, plan and add-on
     * classes define over their own fields. Changing a stored list after the course is put in a
     * HashSet or used as a HashMap key moves its hash, and lookups then miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, courseName, courseThumbnail, courseDescription, courseDemoVideo,
                courseDemoPdf, price, mrp, priceKicker, priceWithoutGst, installmentAmount, isPaid,
                test_series_id, courseFeature1, courseFeature2, courseFeature3, courseFeature4,
                courseFeature5, examCategory, subCategory, categories, examName, examLogo,
                small_course_logo, gifdisplay, liveClassCount, isFeatured, type, vodCourses,
                expiryDate, startDate, endDate, videoCount, pdfCount, testCount, accessRequested,
                bookId, bookCompulsory, studyMaterialID, studyMaterialCompulsory, apiUrl,
                linkedCourseId, isDoubtsAttached, isAadharMandatory, courseID, course_name,
                installationModels, showEmiPay, pricingPlans, upSellModelList, studyMaterial,
                bookModel);
    }

    /**
     * Prints every field in declaration order; the installment, plan and add-on classes declare no
     * toString of their own, so nested objects print in Object's default class-name-and-hash form,
     * and null fields print as null.
     */
    @Override
    public String toString() {
        return "CourseModel(id=" + id + ", courseName=" + courseName +
                ", courseThumbnail=" + courseThumbnail +
                ", courseDescription=" + courseDescription +
                ", courseDemoVideo=" + courseDemoVideo + ", courseDemoPdf=" + courseDemoPdf +
                ", price=" + price + ", mrp=" + mrp + ", priceKicker=" + priceKicker +
                ", priceWithoutGst=" + priceWithoutGst +
                ", installmentAmount=" + installmentAmount + ", isPaid=" + isPaid +
                ", test_series_id=" + test_series_id + ", courseFeature1=" + courseFeature1 +
                ", courseFeature2=" + courseFeature2 + ", courseFeature3=" + courseFeature3 +
                ", courseFeature4=" + courseFeature4 + ", courseFeature5=" + courseFeature5 +
                ", examCategory=" + examCategory + ", subCategory=" + subCategory +
                ", categories=" + categories + ", examName=" + examName +
                ", examLogo=" + examLogo + ", small_course_logo=" + small_course_logo +
                ", gifdisplay=" + gifdisplay + ", liveClassCount=" + liveClassCount +
                ", isFeatured=" + isFeatured + ", type=" + type + ", vodCourses=" + vodCourses +
                ", expiryDate=" + expiryDate + ", startDate=" + startDate +
                ", endDate=" + endDate + ", videoCount=" + videoCount + ", pdfCount=" + pdfCount +
                ", testCount=" + testCount + ", accessRequested=" + accessRequested +
                ", bookId=" + bookId + ", bookCompulsory=" + bookCompulsory +
                ", studyMaterialID=" + studyMaterialID +
                ", studyMaterialCompulsory=" + studyMaterialCompulsory + ", apiUrl=" + apiUrl +
                ", linkedCourseId=" + linkedCourseId + ", isDoubtsAttached=" + isDoubtsAttached +
                ", isAadharMandatory=" + isAadharMandatory + ", courseID=" + courseID +
                ", course_name=" + course_name + ", installationModels=" + installationModels +
                ", showEmiPay=" + showEmiPay + ", pricingPlans=" + pricingPlans +
                ", upSellModelList=" + upSellModelList + ", studyMaterial=" + studyMaterial +
                ", bookModel=" + bookModel + ")";
    }
}
