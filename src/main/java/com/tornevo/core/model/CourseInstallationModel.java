/*
 * Holds one installment's number, two int flags, and its price, validity and expiry date as
 * strings, and compares installments by all six fields. Nothing here assigns the fields, so each
 * getter returns 0 or null unless something outside these methods fills them.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * An installment of a course.
 */
public class CourseInstallationModel implements Serializable {
    private int insNo;
    private int insIspaid;
    private int insCanselect;
    private String insPrice;
    private String insValidity;
    private String insExpiryDate;

    public int getInsNo() {
        return insNo;
    }

    public int getInsIspaid() {
        return insIspaid;
    }

    public int getInsCanselect() {
        return insCanselect;
    }

    public String getInsPrice() {
        return insPrice;
    }

    public String getInsValidity() {
        return insValidity;
    }

    public String getInsExpiryDate() {
        return insExpiryDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CourseInstallationModel that = (CourseInstallationModel) o;
        return insNo == that.insNo
                && insIspaid == that.insIspaid
                && insCanselect == that.insCanselect
                && Objects.equals(insPrice, that.insPrice)
                && Objects.equals(insValidity, that.insValidity)
                && Objects.equals(insExpiryDate, that.insExpiryDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal installments hash alike; an
        // untouched instance, with 0 and null everywhere, hashes to 31 to the sixth power,
        // 887503681.
        return Objects.hash(insNo, insIspaid, insCanselect, insPrice, insValidity, insExpiryDate);
    }
}
