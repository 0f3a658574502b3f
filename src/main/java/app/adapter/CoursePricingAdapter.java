/*
 * Shows one course's pricing plans as a list of rows, each with a price and a validity in months.
 * The row count and every bound row come from the course's plan list, which is read again on each
 * call. Each row's view must contain price and validity children, checked when its holder is
 * built. Rows alternate background colour, and every row gets a click listener made from the
 * adapter and its plan.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.layout.CardSliderLayoutBinding;

import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.examo.android.R;

public final class CoursePricingAdapter extends RecyclerView.Adapter {

    /**
     * Holds the plans shown; getItemCount and onBindViewHolder both index its plan list, so
     * adapter positions are list indices.
     */
    public final CourseModel course;
    public PricingPlanListener listener;
    // The same course under the name the click handler reads.
    public final CourseModel courseModel;

    public CoursePricingAdapter(CourseModel model, PricingPlanListener listener) {
        this.course = model;
        this.courseModel = model;
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PricingViewHolder holder = (PricingViewHolder) viewHolder;
        CoursePricingPlansModel plan = (CoursePricingPlansModel) course.getPricingPlans().get(position);
        CardSliderLayoutBinding binding = holder.binding;

        // Parity picks the row colour: position 3 gives 1 and a grey row, position 4 gives 0 and a
        // white row. Both cases set a colour, so a recycled row never keeps the previous row's
        // background.
        switch (position%2) {
            case 1: {
                binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.background_list_grey));
                break;
            }
            case 0: {
                binding.getRoot().setBackgroundColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.white));
                break;
            }
        }
        ((TextView) binding.priceText).setText(android.support.v4.media.c_2.j("\u20b9 ").append(plan.getPrice()).toString());
        ((TextView) binding.validityText).setText(android.support.v4.media.c_2.j("for ").append(plan.getValidity()).append(" months").toString());
        // A new listener is made on each bind, so the row refers to the plan now at this position
        // and not the one it showed before it was recycled.
        binding.getRoot().setOnClickListener(new com.amplifyframework.devmenu.b_2(this, plan, 6));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PricingViewHolder(androidx.appcompat.widget.b_2.d(parent, R.layout.course_pricing_plan_item, parent, false,
                "from(parent.context)\n   \u2026plan_item, parent, false)"));
    }

    @Override
    public final int getItemCount() {
        return course.getPricingPlans().size();
    }

    public interface PricingPlanListener {
        void onPlanSelected(CourseModel model, CoursePricingPlansModel plan);

        /**
         * Forwards to onPlanSelected, so an implementer needs only that one method.
         */
        default void onPricingPlanSelected(CourseModel model, CoursePricingPlansModel plan) {
            onPlanSelected(model, plan);
        }
    }

    /**
     * The name a course screen implements for the upsell choices shown next to the plans.
     */
    public interface CourseSelectionListener extends UpSellAdapter.CourseSelectionListener {
    }

    public final class PricingViewHolder extends RecyclerView.ViewHolder {
        public final CardSliderLayoutBinding binding;

        public PricingViewHolder(View view) {
            super(view);

            // missingId always names the view being looked up next, so the exception reports the
            // first one absent, checking price and then validity.
            int missingId = R.id.price;
            TextView priceView = (TextView) ViewBindings.findChildViewById(view, R.id.price);
            if (priceView != null) {
                missingId = R.id.validity;
                TextView validityView = (TextView) ViewBindings.findChildViewById(view, R.id.validity);
                if (validityView != null) {
                    this.binding = new CardSliderLayoutBinding((RelativeLayout) view, priceView, validityView, 4);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
