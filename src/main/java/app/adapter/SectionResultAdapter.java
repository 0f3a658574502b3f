/*
 * Shows per-section test results. Each row lists a section's name, its total time, the time spent
 * on correct, wrong and unattempted questions, and the count of each. formatDuration turns the
 * time values, taken as seconds, into readable text. Row views are located by id when a holder is
 * created, which fails with the resource name of the first view not found. onBindViewHolder then
 * fills the views of that holder from one section.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentStudyPassBinding;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.SectionOverviewEntity;
import com.examo.android.R;

import java.util.ArrayList;

public final class SectionResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is kept by reference from the constructor, so this adapter and the caller see the
     * same elements; changes to it need a notify call.
     */
    public final ArrayList<SectionOverviewEntity> sections;

    public static final class SectionViewHolder
            extends RecyclerView.ViewHolder {

        public final FragmentStudyPassBinding binding;

        public SectionViewHolder(View itemView) {
            super(itemView);

            // id always holds the id of the lookup in progress, so a failed check names the first
            // missing view out of the eight. For example, if every view but unattempt_time exists,
            // the message names unattempt_time.
            int id = R.id.correct_question;

            TextView correctQuestion = (TextView) ViewBindings.findChildViewById(itemView, id);

            if (correctQuestion != null) {

                id = R.id.correct_time;

                TextView correctTime = (TextView) ViewBindings.findChildViewById(itemView, id);

                if (correctTime != null) {

                    id = R.id.incorrect_time;

                    TextView incorrectTime = (TextView) ViewBindings.findChildViewById(itemView, id);

                    if (incorrectTime != null) {

                        id = R.id.section_total_time;

                        TextView sectionTime = (TextView) ViewBindings.findChildViewById(itemView, id);

                        if (sectionTime != null) {

                            id = R.id.title;

                            TextView title = (TextView) ViewBindings.findChildViewById(itemView, id);

                            if (title != null) {

                                id = R.id.unattempt_question;

                                TextView unattemptQuestion = (TextView) ViewBindings.findChildViewById(itemView, id);

                                if (unattemptQuestion != null) {

                                    id = R.id.unattempt_time;

                                    TextView unattemptTime = (TextView) ViewBindings.findChildViewById(itemView, id);

                                    if (unattemptTime != null) {

                                        id = R.id.wrong_question;

                                        TextView wrongQuestion =
                                                (TextView) ViewBindings.findChildViewById(itemView, id);

                                        if (wrongQuestion != null) {

                                            // The root must be a LinearLayout. The argument order
                                            // decides which binding field each view lands in, and
                                            // onBindViewHolder reads the views by those field
                                            // names.
                                            binding =
                                                    new FragmentStudyPassBinding(
                                                            (LinearLayout) itemView,
                                                            correctQuestion,
                                                            correctTime,
                                                            incorrectTime,
                                                            sectionTime,
                                                            title,
                                                            unattemptQuestion,
                                                            unattemptTime,
                                                            wrongQuestion);

                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // This is reached only when one of the eight lookups returned null.
            String missingId = itemView.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;

        protected EmptyViewHolder() {
            super(null);
        }
    }

    public SectionResultAdapter(ArrayList<SectionOverviewEntity> sections) {
        this.sections = sections;
    }

    // ========= HELPER =========

    public String formatDuration(long seconds) {

        // The input is split into whole hours, remaining minutes and remaining seconds: 3725 gives
        // h 1, m 2, s 5, and 125 gives h 0, m 2, s 5.
        long h = seconds / 3600;

        long m = (seconds % 3600) / 60;

        long s = seconds % 60;

        // Units are dropped only from the top: 3725 becomes "1 hr 2 min 5 sec" and 125 becomes "2
        // min 5 sec". Zero minutes are still printed when hours are present, so 3605 becomes "1 hr
        // 0 min 5 sec".
        if (h > 0) {
            return h + " hr " + m + " min " + s + " sec";
        } else if (m > 0) {
            return m + " min " + s + " sec";
        } else {
            return androidx.appcompat.widget.a_2.f(s, " sec");
        }
    }

    // ========= BIND =========

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The element_section_result layout must contain all eight ids that SectionViewHolder
        // checks, or creating the holder throws.
        View view =
                androidx.appcompat.widget.a_2.e(
                        parent, R.layout.element_section_result, parent, false);

        return new SectionViewHolder(view);
    }

    /**
     * Fills all eight views from one section. Times go through formatDuration and counts through
     * String.valueOf, because TextView.setText with a bare int would treat it as a string resource
     * id.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        SectionOverviewEntity section = sections.get(position);

        // sectionHolder can be used after this if only because its body always ends in a throw.
        // Java scopes a negated instanceof pattern variable to the code that follows in that case.
        if (!(holder instanceof SectionViewHolder sectionHolder)) {

            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;

            int correct = section.correct;

            int type = EmptyViewHolder.DEFAULT_TYPE;

            throw new NullPointerException();
        }

        // Name
        ((TextView) sectionHolder.binding.title).setText(section.getSectionName());

        // Total
        ((TextView) sectionHolder.binding.sectionTotalTime)
                .setText(formatDuration(section.getTotalTimeConsumed()));

        // Correct Time
        ((TextView) sectionHolder.binding.correctTime)
                .setText(formatDuration(section.getCorrectAnswerTimeConsumed()));

        // Wrong Time
        ((TextView) sectionHolder.binding.incorrectTime)
                .setText(formatDuration(section.getWrongAnswerTimeConsumed()));

        // Unattempt Time
        ((TextView) sectionHolder.binding.unattemptTime)
                .setText(formatDuration(section.getUnAttemptedAnswerTimeConsumed()));

        // Correct Question
        ((TextView) sectionHolder.binding.correctQuestion)
                .setText(String.valueOf(section.getCorrect()));

        // Wrong Question
        ((TextView) sectionHolder.binding.wrongQuestion)
                .setText(String.valueOf(section.getIncorrect()));

        // Unattempt Question
        ((TextView) sectionHolder.binding.unattemptQuestion)
                .setText(String.valueOf(section.getUnattempted()));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
