/*
 * Shows approved testimonials as rows with a photo, name, text and rating. Items are held in an
 * AsyncListDiffer, which diffs each submitted list against the current one in the background and
 * sends only the changes to this adapter. Item count and binding both read its current list. Each
 * holder checks at creation that seven child views exist, and binding fills them without attaching
 * any click handling.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScoreBinding;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.TestimonialsDataModel;
import com.bumptech.glide.Glide;
import com.examo.android.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TestimonialAdapter extends RecyclerView.Adapter {

    /**
     * This field must stay declared above differ. Field initializers run in declaration order, and
     * differ reads this value while the adapter is being constructed.
     */
    public final Lazy adapterDelegate$delegate = (Lazy) LazyKt.lazy(() -> new TestimonialDiffCallback());

    /**
     * New data reaches the screen through this differ's submitList. Until that diff finishes,
     * getCurrentList still returns the previous list.
     */
    public final AsyncListDiffer<TestimonialsDataModel> differ = new AsyncListDiffer<>(this, (TestimonialDiffCallback) this.adapterDelegate$delegate.getValue());

    public final class TestimonialViewHolder extends RecyclerView.ViewHolder {

        public final ScoreBinding binding;

        public TestimonialViewHolder(View view) {
            super(view);
            // id follows the lookup in progress, so when a child is missing the exception names
            // it. Lookups stop at the first failure.
            int id = R.id.image;
            CircularImageView imageView = (CircularImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (imageView != null) {
                id = R.id.lower_quote;
                ImageView lowerQuote = (ImageView) ViewBindings.findChildViewById(view, R.id.lower_quote);
                if (lowerQuote != null) {
                    id = R.id.name;
                    TextView nameView = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (nameView != null) {
                        id = R.id.rating;
                        RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.rating);
                        if (ratingBar != null) {
                            id = R.id.testimonial;
                            TextView testimonialView = (TextView) ViewBindings.findChildViewById(view, R.id.testimonial);
                            if (testimonialView != null) {
                                id = R.id.top_layout;
                                RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.top_layout);
                                if (topLayout != null) {
                                    id = R.id.upper_quote;
                                    ImageView upperQuote = (ImageView) ViewBindings.findChildViewById(view, R.id.upper_quote);
                                    if (upperQuote != null) {
                                        // Reached only when all seven children exist. The root
                                        // must be a LinearLayout for this cast.
                                        this.binding = new ScoreBinding((LinearLayout) view, imageView, lowerQuote, nameView,
                                                ratingBar, testimonialView, topLayout, upperQuote);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, so the count matches the list that binding indexes
        // into.
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TestimonialAdapter.TestimonialViewHolder viewHolder = (TestimonialAdapter.TestimonialViewHolder) holder;

        TestimonialsDataModel testimonialsDataModel = this.differ.getCurrentList().get(position);

        // The rating arrives as a string and goes through Float.parseFloat, so it must be a
        // decimal number such as "4.5", which sets a rating of 4.5.
        ScoreBinding scoreBinding = viewHolder.binding;

        // A blank image falls back to the bundled default user picture. Both branches start a
        // fresh Glide load into the same view, which replaces the request left there by the
        // recycled holder.
        if (!AppUtils.isBlank(testimonialsDataModel.getImage())) {
            Glide.with(scoreBinding.getLinearRoot().getContext()).load(testimonialsDataModel.getImage()).into((CircularImageView) scoreBinding.secondaryLayout);
        } else {
            Glide.with(scoreBinding.getLinearRoot().getContext()).load(R.drawable.ic_default_user).into((CircularImageView) scoreBinding.secondaryLayout);
        }

        ((TextView) scoreBinding.titleView).setText(testimonialsDataModel.getName());
        ((TextView) scoreBinding.subtitleView).setText(testimonialsDataModel.getTestimonial());
        ((RatingBar) scoreBinding.footerView).setRating(Float.parseFloat(testimonialsDataModel.getRating()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout because getItemViewType is not overridden.
        return new TestimonialViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.approved_testimonial_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }
}
