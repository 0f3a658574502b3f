/*
 * Holds an add-on's id, title, image, price and discount price as strings; CourseModel keeps these
 * in a list and as its study material and book entries, and its equals relies on the
 * field-by-field equals here.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * An add-on offered with a course (study material, book or another course).
 */
public class CourseUpSellModel implements Serializable {
    private String id;
    private String title;
    private String image;
    /**
     * Prices are text, so equals treats "100" and "100.0" as different.
     */
    private String price;
    private String discountPrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // CourseUpSellModel.
        if (o == null || getClass() != o.getClass()) return false;
        CourseUpSellModel that = (CourseUpSellModel) o;
        return Objects.equals(id, that.id)
                && Objects.equals(title, that.title)
                && Objects.equals(image, that.image)
                && Objects.equals(price, that.price)
                && Objects.equals(discountPrice, that.discountPrice);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, image, price, discountPrice);
    }
}
