/*
 * Diff rules for testimonials that use model equality for both checks. Any difference under equals
 * makes two items differ, so DiffUtil treats an edited testimonial as one removal plus one
 * insertion rather than as a change.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.TestimonialsDataModel;

import java.util.Objects;

public final class TestimonialDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Objects.equals((TestimonialsDataModel) oldItem, (TestimonialsDataModel) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Objects.equals((TestimonialsDataModel) oldItem, (TestimonialsDataModel) newItem);
    }
}
