/*
 * Holds a plan's id, price and validity as strings and compares plans by all three, so
 * CourseModel's lists of plans compare element by element under these rules.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A pricing plan of a course: price and validity.
 */
public class CoursePricingPlansModel implements Serializable {
    private String id;
    private String price;
    private String validity;

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getValidity() {
        return validity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CoursePricingPlansModel that = (CoursePricingPlansModel) o;
        return Objects.equals(id, that.id)
                && Objects.equals(price, that.price)
                && Objects.equals(validity, that.validity);
    }

    @Override
    public int hashCode() {
        // With all three fields null the hash is 31 cubed, 29791, in step with equals, which
        // treats two all-null plans as equal.
        return Objects.hash(id, price, validity);
    }
}
