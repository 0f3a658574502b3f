/*
 * Lists the exams that have free YouTube classes, one card of item_custom_row_layout per exam,
 * using the list passed in. Each bind fills the card with the exam's name, lesson count and logo,
 * then sets a click handler on the card that captures that exam. The handler calls openExam, which
 * builds a YoutubeClassFragment2 with the exam's id and name as arguments. FragmentUtils then puts
 * that fragment into the R.id.content container under the tag "YoutubeClassFragment2".
 */
package app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.YoutubeClassFragment2;
import com.examo.android.R;
import com.tornevo.core.model.YoutubeClassExamListModel;
import util.AppUtils;
import v4.FragmentUtils;

import java.util.List;

/**
 * The exams with free YouTube classes on the home screen; a tap opens the exam's classes in place
 * of the home content.
 */
public final class YoutubeClassAdapter extends RecyclerView.Adapter<YoutubeClassAdapter.ExamViewHolder> {
    /**
     * The caller's list, stored without copying. It must not be null, because getItemCount calls
     * size() on it.
     */
    public final List<YoutubeClassExamListModel> exams;

    public YoutubeClassAdapter(List<YoutubeClassExamListModel> exams) {
        this.exams = exams;
    }

    /**
     * The argument keys "examid" and "examName" are the names the new fragment is given. The view
     * only supplies the context for the fragment replacement.
     */
    public void openExam(View view, YoutubeClassExamListModel exam) {
        YoutubeClassFragment2 fragment = new YoutubeClassFragment2();
        Bundle arguments = new Bundle();
        arguments.putString("examid", exam.getId());
        arguments.putString("examName", exam.getExam_name());
        fragment.setArguments(arguments);
        FragmentUtils.replaceFragment(view.getContext(), R.id.content, fragment, "YoutubeClassFragment2");
    }

    @Override
    public ExamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_row_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ExamViewHolder holder, int position) {
        YoutubeClassExamListModel exam = this.exams.get(position);
        holder.examName.setText(exam.getExam_name());
        // Example: a total of "12" shows "12 lessons". A null total shows "null lessons", because
        // %s prints null as that text.
        holder.lessonCount.setText(String.format("%s lessons", exam.getTotalvideos()));
        AppUtils.loadImageOrLogo(holder.itemView.getContext(), holder.examIcon, exam.getExam_logo());
        // The lambda captures this bind's exam. Rebinding a recycled card replaces the listener,
        // so a tap always opens the exam that is shown.
        holder.card.setOnClickListener(v -> openExam(v, exam));
    }

    @Override
    public int getItemCount() {
        return this.exams.size();
    }

    public static final class ExamViewHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView examIcon;
        public final TextView examName;
        public final TextView lessonCount;

        public ExamViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.cardviewrow);
            examIcon = view.findViewById(R.id.exam_icon);
            examName = view.findViewById(R.id.item_label);
            lessonCount = view.findViewById(R.id.item_label_video);
        }
    }
}
