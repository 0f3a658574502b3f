package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.DailyQuizActivity;

/**
 * Buttons of the quiz result overview: 0 (attempt another quiz) goes home and opens the daily
 * quizzes, 1 (top scorers) loads the quiz's top scorers, which arrive in showTopScorers.
 */
public final class PaidTopicAdapter implements View.OnClickListener {
    public final OverviewFragment fragment;
    public final int kind;

    public PaidTopicAdapter(OverviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.openHome();
                this.fragment.startActivity(new Intent(this.fragment.context, DailyQuizActivity.class));
                break;
            default:
                this.fragment.quizMainViewModel.getTopScorers(this.fragment.quizId, this.fragment);
                break;
        }
    }
}
