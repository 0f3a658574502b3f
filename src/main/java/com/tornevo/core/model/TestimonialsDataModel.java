/*
 * Holds a testimonial's name, image, rating and text as read-only strings and compares
 * testimonials by value. Two instances are equal when all four fields match, nulls included.
 * hashCode hashes the same four fields, so equal testimonials also hash alike in sets and maps.
 */
package com.tornevo.core.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A testimonial of a student.
 */
public class TestimonialsDataModel implements Serializable {
    private String name;
    private String image;
    private String rating;
    private String testimonial;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }

    public String getTestimonial() {
        return testimonial;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares with getClass rather than instanceof, so an instance of a subclass is never
        // equal to a plain instance.
        if (o == null || getClass() != o.getClass()) return false;
        TestimonialsDataModel that = (TestimonialsDataModel) o;
        return Objects.equals(name, that.name)
                && Objects.equals(image, that.image)
                && Objects.equals(rating, that.rating)
                && Objects.equals(testimonial, that.testimonial);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, image, rating, testimonial);
    }
}
