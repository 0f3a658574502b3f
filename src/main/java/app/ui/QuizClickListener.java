package app.ui;

import android.view.View;

/**
 * Kind 0: next arrow of the quiz, moves to the following question. Kind 1: the explanation link
 * of an answered question, shows or hides its solution.
 */
public final class QuizClickListener implements View.OnClickListener {
    public final int kind;
    public final QuizFragment fragment;

    public QuizClickListener(QuizFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuizFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The arrow is hidden on the last question, so a next question exists.
                fragment.setCurrentQuestion(fragment.questions.get(fragment.currentIndex + 1), fragment.currentIndex + 1);
                break;
            case 1: {
                View solution = fragment.binding.solutionLayout;
                solution.setVisibility(solution.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
        }
    }
}
