/*
 * Lists exams as clickable cards, each showing the exam's name, a lesson count and its logo. The
 * list given to the constructor is kept by reference and read by position in onBindViewHolder.
 * ExamViewHolder finds its four views once per inflated row.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ProductShareClickListener;
import util.AppUtils;

import com.tornevo.core.model.YoutubeClassExamListModel;
import com.examo.android.R;

import java.util.ArrayList;

public final class ExamListAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<YoutubeClassExamListModel> exams;

    public ExamListAdapter(Context context, ArrayList<YoutubeClassExamListModel> exams) {
        this.context = context;
        this.exams = exams;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamViewHolder roundedViewHolder = (ExamViewHolder) holder;

        roundedViewHolder.examName.setText(this.exams.get(position).getExam_name());
        // The total is inserted as text, so a total of 12 reads "12 lessons".
        roundedViewHolder.lessonCount.setText(String.format("%s lessons", new Object[]{this.exams.get(position).getTotalvideos()}));

        AppUtils.loadImageOrLogo(this.context, roundedViewHolder.examIcon, this.exams.get(position).getExam_logo());

        // The listener gets the adapter and this row's position, captured at bind time.
        roundedViewHolder.cardView.setOnClickListener(new ProductShareClickListener(this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamViewHolder(androidx.appcompat.widget.a_2.e(parent, R.layout.item_custom_row_layout, parent, false));
    }

    public final class ExamViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView examName;
        public ImageView examIcon;
        public TextView lessonCount;

        public ExamViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when an id is absent from item_custom_row_layout, and
            // binding would then fail on that field.
            this.examName = (TextView) itemView.findViewById(R.id.item_label);
            this.cardView = (CardView) itemView.findViewById(R.id.cardviewrow);
            this.examIcon = (ImageView) itemView.findViewById(R.id.exam_icon);
            this.lessonCount = (TextView) itemView.findViewById(R.id.item_label_video);
        }
    }

    @Override
    public final int getItemCount() {
        // exams must not be null; its size is the row count.
        return this.exams.size();
    }
}
