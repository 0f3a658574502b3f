/*
 * Keeps a test screen's section tabs in step with its state. Every tab event cancels the running
 * question timer. A new selection also saves the time spent on the current question, sets the view
 * model's section to the tab's position and reloads the question at the current index. For tests
 * with parts, it also selects the part tab whose title matches the new section's part title.
 */
package app.listeners;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestQuestionModel;
import com.google.android.material.tabs.TabLayout;
import timber.log.Timber;


public final class TestTabListener implements TabLayout.OnTabSelectedListener {
    public final TestActivity activity;

    public TestTabListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        if (this.activity.questionTimer != null)
            this.activity.questionTimer.cancel();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (this.activity.questionTimer != null)
            this.activity.questionTimer.cancel();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (this.activity.questionTimer != null) {
            this.activity.questionTimer.cancel();
        }
        TestQuestionModel currentQuestion = this.activity.currentQuestion;
        if (currentQuestion != null) {
            // Time is saved before the section changes, so it is recorded against the question
            // shown before the switch.
            this.activity.testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), this.activity.timeConsumed);
        }

        StringBuilder builder = new StringBuilder();
        builder = builder.append("Unrestricted ");
        builder = builder.append(tab.getPosition());
        Timber.d(builder.append(" ").append(this.activity.testViewModel.isCurrentTabDisabled(tab.getPosition())).toString());
        // The tab position is used directly as the section id.
        this.activity.testViewModel.setCurrentTestSectionId(tab.getPosition());
        this.activity.testViewModel.getCurrentQuestion(this.activity.currentQuestionIndex);
        if (this.activity.hasParts) {
            // Stays -1 if no part title matches.
            int targetTitleIndex = -1;

            // The loop stops only at a match above 0. With titles [A, B, A] and part title A,
            // index 0 matches but the loop goes on and ends at 2.
            for(int i = 0; i < this.activity.partTitles.size(); ++i) {
                if (this.activity.testViewModel.getSelectedTestSection().getPartTitle().equals(this.activity.partTitles.get(i))) {
                    targetTitleIndex = i;
                }

                if (targetTitleIndex > 0) {
                    break;
                }
            }

            // Records tab.getPosition() under the selected section's part title.
            this.activity.partTabPositions.put(this.activity.testViewModel.getSelectedTestSection().getPartTitle(), tab.getPosition());
            // Selected after partTabPositions has been updated for this part title.
            this.activity.partTabLayout.getTabAt(targetTitleIndex).select();
        }
    }
}
