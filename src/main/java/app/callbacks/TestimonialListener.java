package app.callbacks;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.List;

/**
 * Receives the testimonials loaded for the course screen with the slider.
 */
public interface TestimonialListener {
    void onTestimonialsLoaded(List<TestimonialsDataModel> testimonials);

    /** Nothing to do for the result. */
    void onNoAction();
}
