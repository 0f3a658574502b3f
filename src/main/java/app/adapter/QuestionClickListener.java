/*
 * One click listener class serves two question lists: rows of TestAttemptAdapter and rows of
 * QuizAttemptAdapter2. Each constructor records its adapter kind in mode and keeps the two
 * question models and the position as untyped fields. onClick switches on mode, casts the fields
 * back and forwards the selection to that adapter's listener or callback. In both modes, the
 * adapter's secondary-mode flag decides which question and which list are reported.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;

import java.util.Objects;

public final class QuestionClickListener
        implements View.OnClickListener {

    /**
     * The test constructor sets 0 and the quiz constructor sets 1. The casts in onClick hold only
     * for the mode the constructor chose.
     */
    private final int mode;

    /**
     * Holds the first model argument of whichever constructor ran, and second holds the other one;
     * which of the two gets reported depends on mode and secondary mode.
     */
    private final Object first;

    private final Object second;

    private final int position;

    private final RecyclerView.Adapter owner;

    // ========== Test Attempt Mode ==========

    public QuestionClickListener(
            TestAttemptAdapter owner,
            NewTestQuestionCombinedModel seconParent,
            NewTestQuestionCombinedModel question,
            int position) {

        this.mode = 0;

        this.owner = owner;

        this.first = seconParent;

        this.second = question;

        this.position = position;
    }

    // ========== Quiz Attempt Mode ==========

    public QuestionClickListener(
            QuizAttemptAdapter2 owner,
            TestQuestionModel parent,
            int position,
            TestQuestionModel question) {

        // Parameter order differs from the test constructor: here position comes before the
        // question, so callers must follow this order.
        this.mode = 1;

        this.owner = owner;

        this.first = parent;

        this.position = position;

        this.second = question;
    }

    @Override
    public void onClick(View view) {

        // There is no default case, because the constructors only ever set mode to 0 or 1.
        switch (mode) {

            case 0:

                onClickTestAttempt(
                        (TestAttemptAdapter) owner,

                        (NewTestQuestionCombinedModel) first,

                        (NewTestQuestionCombinedModel) second,

                        position);

                break;

            case 1:

                onClickQuizAttempt(
                        (QuizAttemptAdapter2) owner,

                        (TestQuestionModel) first,

                        position,

                        (TestQuestionModel) second);

                break;
        }
    }

    // ===== Test Attempt Click =====

    private static void onClickTestAttempt(

            TestAttemptAdapter self,

            NewTestQuestionCombinedModel seconParent,

            NewTestQuestionCombinedModel question,

            int position) {

        // Secondary mode reports seconParent's model with secondaryQuestions; otherwise it reports
        // question's model with questions. A null seconParent makes the click do nothing, and
        // Objects.requireNonNull throws if secondaryQuestions is null when needed.
        if (self.fragment.isSecondaryMode()) {

            if (seconParent != null) {

                self.listener.onQuestionSelected(

                        seconParent
                                .getQuestionModel(),

                        self.toTestQuestions(

                                Objects.requireNonNull(
                                        self.secondaryQuestions)),

                        position);
            }

        } else {

            self.listener.onQuestionSelected(

                    question.getQuestionModel(),

                    self.toTestQuestions(

                            self.questions),

                    position);
        }
    }

    // ===== Quiz Attempt Click =====

    private static void onClickQuizAttempt(

            QuizAttemptAdapter2 self,

            TestQuestionModel parent,

            int position,

            TestQuestionModel question) {

        Timber.d(

                "Test : "

                        + parent

                        + " "

                        + position);

        // Without a callback the click is only logged. Secondary mode reports the second model
        // with questionsAlt; otherwise the first model is reported with questions. The position is
        // the same either way.
        if (self.callback != null) {

            if (self.dataSource.isSecondaryMode()) {

                self.callback.onQuestionSelected(

                        question,

                        self.questionsAlt,

                        position);

            } else {

                self.callback.onQuestionSelected(

                        parent,

                        self.questions,

                        position);
            }
        }
    }
}
