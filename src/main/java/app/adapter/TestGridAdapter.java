/*
 * Draws the question-number grid for a TestActivity, one cell per TestNavModel, numbered from 1.
 * Each cell's look follows its model's state. State 2 gets the attempted drawable with white text,
 * state 3 adds a visible review mark, and state 1 gets the unattempted drawable with grey text.
 * Every cell's tap goes to a ProductShareClickListener built with this adapter and the cell's
 * position.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProductShareClickListener;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.examo.android.R;

import java.util.List;

public final class TestGridAdapter extends RecyclerView.Adapter {

    public TestActivity activity;

    public List<TestNavModel> items;

    // ===== Constructor =====
    public TestGridAdapter(List<TestNavModel> items, TestActivity activity) {

        this.items = items;
        this.activity = activity;
    }

    // ===== Create View Holder =====
    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        View view =
                androidx.appcompat.widget.a_2.e(
                        parent,
                        R.layout.element_test_grid_size,
                        parent,
                        false);

        return new GridViewHolder(view);
    }

    // ===== Bind Data =====
    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder, int position) {

        // Cell labels start at 1, so position 0 shows "1". The background is reset to the
        // unattempted drawable before the state checks, so only states 2 and 3 replace it.
        GridViewHolder gridHolder = (GridViewHolder) holder;

        // Default question number
        gridHolder.numberText.setText(String.valueOf(position + 1));

        // Default state
        gridHolder.numberText.setBackgroundResource(
                R.drawable.unattempted_drawable);

        // Click navigation
        gridHolder.gridLayout.setOnClickListener(
                new ProductShareClickListener(
                        this,
                        position,
                        7));

        // ===== State Handling =====

        if (items.get(position).getState() == 2) {

            // Attempted
            gridHolder.numberText.setBackgroundResource(
                    R.drawable.attempted_drawable);

            gridHolder.numberText.setTextColor(Color.WHITE);

            // Each handled state sets the review mark explicitly, so among those states a recycled
            // cell shows it only for state 3.
            gridHolder.markReviewImage.setVisibility(View.GONE);

        } else if (items.get(position).getState() == 3) {

            // Attempted + Review
            gridHolder.numberText.setBackgroundResource(
                    R.drawable.attempted_drawable);

            gridHolder.numberText.setTextColor(Color.WHITE);

            gridHolder.markReviewImage.setVisibility(View.VISIBLE);

        } else if (items.get(position).getState() == 1) {

            // Not attempted
            gridHolder.numberText.setBackgroundResource(
                    R.drawable.unattempted_drawable);

            // Only state 1 restores the grey text. For any state other than 1, 2 or 3, the
            // background is reset above, but text colour and review-mark visibility stay as the
            // recycled holder last had them.
            gridHolder.numberText.setTextColor(
                    Color.parseColor("#818080"));

            gridHolder.markReviewImage.setVisibility(View.GONE);
        }
    }

    // ===== Item Count =====
    @Override
    public int getItemCount() {

        return items.size();
    }

    // ===== ViewHolder =====
    public class GridViewHolder
            extends RecyclerView.ViewHolder {

        public TextView numberText;

        public RelativeLayout gridLayout;

        public ImageView markReviewImage;

        /**
         * findViewById results are not checked here, so a missing id surfaces as a
         * NullPointerException in onBindViewHolder.
         */
        public GridViewHolder(View itemView) {

            super(itemView);

            numberText = itemView.findViewById(
                    R.id.test_grid_question_number);

            gridLayout = itemView.findViewById(
                    R.id.test_grid_layout);

            markReviewImage = itemView.findViewById(
                    R.id.test_grid_mark_review_image);
        }
    }
}
