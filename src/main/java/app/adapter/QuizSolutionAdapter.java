/*
 * Shows the solved questions of a quiz, one row per QuizQuestionsModel. Each row has the numbered
 * question, the correct option's text and image, an optional video-solution button, and an
 * optional solution heading, text and image. onCreateViewHolder inflates the row and builds a
 * CourseBinding by finding each required child, and onBindViewHolder fills that binding from the
 * question at the row's position. Each optional part is shown or hidden by whether its value is
 * blank. Both states are set on every bind because holders are reused.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseBinding;
import androidx.viewbinding.ViewBindings;
import app.listeners.ClickDispatcher2;
import util.AppUtils;

import com.tornevo.core.model.QuizQuestionsModel;
import com.examo.android.R;

import io.github.kexanie.library.MathView;

import java.util.List;

public final class QuizSolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every image load in onBindViewHolder uses this stored context rather than the row view's own
     * context.
     */
    public Context context;
    public List<QuizQuestionsModel> questions;

    public QuizSolutionAdapter(Context context, List<QuizQuestionsModel> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Children are looked up in a fixed order and missingId is set before each lookup, so the
        // NullPointerException names the first absent one; for example, a layout that has the
        // seven views before solution_text but not solution_text itself reports
        // R.id.solution_text.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_solution, parent, false);
        int missingId = R.id.answer;
        MathView answer = (MathView) ViewBindings.findChildViewById(view, R.id.answer);
        if (answer != null) {
            missingId = R.id.answer_image;
            ImageView answerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.answer_image);
            if (answerImage != null) {
                missingId = R.id.question;
                MathView question = (MathView) ViewBindings.findChildViewById(view, R.id.question);
                if (question != null) {
                    missingId = R.id.question_image;
                    ImageView questionImage = (ImageView) ViewBindings.findChildViewById(view, R.id.question_image);
                    if (questionImage != null) {
                        missingId = R.id.solution_header;
                        MathView solutionHeader = (MathView) ViewBindings.findChildViewById(view, R.id.solution_header);
                        if (solutionHeader != null) {
                            missingId = R.id.solution_image;
                            ImageView solutionImage = (ImageView) ViewBindings.findChildViewById(view, R.id.solution_image);
                            if (solutionImage != null) {
                                missingId = R.id.solution_layout;
                                LinearLayout solutionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.solution_layout);
                                if (solutionLayout != null) {
                                    missingId = R.id.solution_text;
                                    MathView solutionText = (MathView) ViewBindings.findChildViewById(view, R.id.solution_text);
                                    if (solutionText != null) {
                                        missingId = R.id.video_solution;
                                        Button videoSolution = (Button) ViewBindings.findChildViewById(view, R.id.video_solution);
                                        if (videoSolution != null) {
                                            // The root must itself be a LinearLayout, since it is
                                            // cast and stored as the binding's root.
                                            LinearLayout root = (LinearLayout) view;
                                            CourseBinding binding = new CourseBinding(root, answer, answerImage, question, questionImage,
                                                    solutionHeader, solutionImage, solutionLayout, solutionText, videoSolution);
                                            return new QuizSolutionViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public final class QuizSolutionViewHolder extends RecyclerView.ViewHolder {
        public CourseBinding binding;

        public QuizSolutionViewHolder(CourseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        QuizSolutionViewHolder holder = (QuizSolutionViewHolder) h;
        // The question is numbered from one: position 0 with the text "Find x" shows "1) Find x".
        QuizQuestionsModel q = questions.get(position);
        ((MathView) holder.binding.question).setText(String.format("%s) %s", position + 1, q.getQuestion()));

        // Visibility is set in both branches, so a reused holder does not keep the image state of
        // an earlier question.
        if (!AppUtils.isBlank(q.getQuestionImage())) {
            ((ImageView) holder.binding.questionImage).setVisibility(View.VISIBLE);
            AppUtils.loadImageOrLogo(context, (ImageView) holder.binding.questionImage, q.getQuestionImage());
        } else {
            ((ImageView) holder.binding.questionImage).setVisibility(View.GONE);
        }

        // These keep their initial values when the answer matches none of the five cases, and a
        // null answer makes the string switch throw NullPointerException.
        String correctOption = "";
        String directoryLink = "";

        // The answer holds the 1-based number of the correct option
        switch (q.getAnswer()) {
            case "1":
                correctOption = q.getOption1();
                directoryLink = q.getOptionImage1();
                break;
            case "2":
                correctOption = q.getOption2();
                directoryLink = q.getOptionImage2();
                break;
            case "3":
                correctOption = q.getOption3();
                directoryLink = q.getOptionImage3();
                break;
            case "4":
                correctOption = q.getOption4();
                directoryLink = q.getOptionImage4();
                break;
            case "5":
                correctOption = q.getOption5();
                directoryLink = q.getOptionImage5();
                break;
        }

        ((MathView) holder.binding.answer).setText(correctOption.trim());

        // The option image follows the chosen option's number: for answer "3", both the text and
        // the image come from option 3.
        if (!AppUtils.isBlank(directoryLink)) {
            holder.binding.answerImage.setVisibility(View.VISIBLE);
            AppUtils.loadImageOrLogo(context, holder.binding.answerImage, directoryLink);
        } else {
            holder.binding.answerImage.setVisibility(View.GONE);
        }

        String solutionVideo = q.getSolutionVideo();
        // A solution video counts as absent when it is blank or equals "0" in any case; the click
        // dispatcher is still attached while the button is hidden.
        boolean isVideoSolutionEmpty = AppUtils.isBlank(solutionVideo) || solutionVideo.equalsIgnoreCase("0");
        ((Button) holder.binding.videoSolution).setVisibility(isVideoSolutionEmpty ? View.GONE : View.VISIBLE);
        ((Button) holder.binding.videoSolution).setOnClickListener(new ClickDispatcher2(this, q, 29));

        // trim() is called on these values directly, so getSolutionText and getSolutionHeading
        // must not return null here.
        String solutionText = q.getSolutionText().trim();
        String solutionHeading = q.getSolutionHeading().trim();

        if (!AppUtils.isBlank(solutionHeading)) {
            ((MathView) holder.binding.solutionHeader).setVisibility(View.VISIBLE);
            ((MathView) holder.binding.solutionHeader).setText(solutionHeading);
        } else {
            ((MathView) holder.binding.solutionHeader).setVisibility(View.GONE);
        }

        if (!AppUtils.isBlank(solutionText)) {
            ((MathView) holder.binding.solutionText).setVisibility(View.VISIBLE);
            ((MathView) holder.binding.solutionText).setText(solutionText);
        } else {
            ((MathView) holder.binding.solutionText).setVisibility(View.GONE);
        }

        // Like the other optional parts, the solution image is hidden rather than left showing a
        // previous question's picture.
        if (!AppUtils.isBlank(q.getSolutionImage())) {
            ((ImageView) holder.binding.solutionImage).setVisibility(View.VISIBLE);
            AppUtils.loadImageOrLogo(context, (ImageView) holder.binding.solutionImage, q.getSolutionImage());
        } else {
            ((ImageView) holder.binding.solutionImage).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
