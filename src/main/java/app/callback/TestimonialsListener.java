package app.callback;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

/**
 * Receives the testimonials loaded for the home screen.
 */
public interface TestimonialsListener {
    void showTestimonials(List<TestimonialsDataModel> testimonials);

    default void onTestimonialsEmpty() {
    }
}
