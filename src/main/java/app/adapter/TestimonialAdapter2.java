/*
 * Shows each approved testimonial in a row of approved_testimonial_item_layout, drawing from a
 * list the adapter owns and that setItems refills. onCreateViewHolder inflates a row, and its
 * holder looks up the four views once. onBindViewHolder then fills those views from the
 * testimonial at that position and attaches a new click listener on every bind, so a recycled row
 * never keeps the previous testimonial's listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FeaturedVideoItemBinding;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.tornevo.core.model.TestimonialsDataModel;
import util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Approved testimonials: the student's photo, name, rating and words; a tap opens them all, the
 * tapped one first.
 */
public final class TestimonialAdapter2 extends RecyclerView.Adapter<TestimonialAdapter2.TestimonialViewHolder> {
    /**
     * The adapter's own copy of the rows. Outside code should change it only through setItems,
     * because a direct edit sends no notify call.
     */
    public final List<TestimonialsDataModel> items = new ArrayList<>();

    /**
     * Copies the entries, so later edits to the caller's list do not reach the adapter. The
     * argument must not be null, because ArrayList.addAll(null) throws.
     */
    public void setItems(List<TestimonialsDataModel> testimonials) {
        this.items.clear();
        this.items.addAll(testimonials);
        // Redraws every row, since a full replace gives no per-item changes to report.
        notifyDataSetChanged();
    }

    @Override
    public TestimonialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TestimonialViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.approved_testimonial_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(TestimonialViewHolder holder, int position) {
        TestimonialsDataModel testimonial = this.items.get(position);
        // A blank image shows the bundled default user icon, so a recycled row never keeps the
        // previous student's photo.
        if (AppUtils.isBlank(testimonial.getImage())) {
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_default_user).into(holder.image);
        } else {
            Glide.with(holder.itemView.getContext()).load(testimonial.getImage()).into(holder.image);
        }
        holder.name.setText(testimonial.getName());
        holder.testimonial.setText(testimonial.getTestimonial());
        // A blank rating shows zero stars, and "4.5" parses to 4.5f. Any other text that is not a
        // number makes Float.parseFloat throw NumberFormatException during the bind.
        holder.rating.setRating(AppUtils.isBlank(testimonial.getRating()) ? 0f : Float.parseFloat(testimonial.getRating()));
        // Built on each bind from the row's root view, this testimonial and the kind number 15.
        holder.itemView.setOnClickListener(new ItemClickListener2(new FeaturedVideoItemBinding(holder.itemView), testimonial, 15));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class TestimonialViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final RatingBar rating;
        public final TextView testimonial;

        public TestimonialViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            rating = view.findViewById(R.id.rating);
            testimonial = view.findViewById(R.id.testimonial);
        }
    }
}
