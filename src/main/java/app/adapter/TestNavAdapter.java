/*
 * Question navigator for a test. There is one entry per TestNavModel, showing its 1-based number
 * and question text, and the number's background marks the question's state. A click on an entry
 * goes through an ItemClickListener built from this adapter, the position and mode 5. The
 * TestActivity is stored in activity.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ItemClickListener;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestNavModel;
import com.examo.android.R;

import java.util.List;

public final class TestNavAdapter extends RecyclerView.Adapter {

    public List<TestNavModel> tests;
    public TestActivity activity;

    public TestNavAdapter(List<TestNavModel> tests, TestActivity activity) {
        this.tests = tests;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent ,  int viewType) {
        return new TestNavViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.element_test_list_size, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder ,  int position) {
        int i = position;
        TestNavViewHolder viewHolder = (TestNavViewHolder) holder;
        // Numbers are 1-based, so position 0 shows "1".
        viewHolder.numberText.setText(String.valueOf(i + 1));
        // These defaults are applied on every bind and then overridden by state.
        // Color.parseColor("#FFFFFF") and the -1 used below are both opaque white.
        viewHolder.numberText.setTextColor(Color.parseColor("#FFFFFF"));
        viewHolder.numberText.setBackgroundResource(R.drawable.quesyion_number_background);
        viewHolder.questionText.setText(this.tests.get(i).getQuestion());
        viewHolder.sizeLayout.setOnClickListener(new ItemClickListener(this, i, 5));

        // States 2 and 3 both use the attempted background, and only 3 shows the review image.
        // State 1 uses the unattempted background. Any other state keeps the defaults set above
        // and leaves the review image's visibility as it was.
        if ((this.tests.get(i)).getState() == 2) {
            viewHolder.numberText.setBackgroundResource(R.drawable.attempted_drawable);
            viewHolder.numberText.setTextColor(-1);
            viewHolder.reviewImage.setVisibility(8);
        } else if ((this.tests.get(i)).getState() == 3) {
            viewHolder.numberText.setBackgroundResource(R.drawable.attempted_drawable);
            viewHolder.numberText.setTextColor(-1);
            viewHolder.reviewImage.setVisibility(0);
        } else if ((this.tests.get(i)).getState() == 1) {
            viewHolder.numberText.setBackgroundResource(R.drawable.unattempted_drawable);
            viewHolder.numberText.setTextColor(-1);
            viewHolder.reviewImage.setVisibility(8);
        }
    }

    @Override
    public int getItemCount() {
        return this.tests.size();
    }

    public final class TestNavViewHolder extends RecyclerView.ViewHolder {

        public TextView questionText;
        public TextView numberText;
        public ConstraintLayout sizeLayout;
        public ImageView reviewImage;

        public TestNavViewHolder(View view) {
            super(view);
            this.questionText = view.findViewById(R.id.test_nav_list_question);
            this.numberText = view.findViewById(R.id.test_nav_list_ques_number);
            this.sizeLayout = view.findViewById(R.id.test_list_size_layout);
            this.reviewImage = view.findViewById(R.id.test_nav_list_review_image);
        }
    }
}
