/*
 * Handles clicks for two adapters and picks the path by type. Type 0 opens a question from a quiz
 * attempt list, and any other value toggles an answer option. The adapter, data and holder fields
 * are loosely typed and are cast to what each path expects, so a listener built with the wrong
 * type fails with ClassCastException on click. The option path first asks the test activity's quiz
 * manager whether the click is allowed, records the new state there, and only then updates the
 * option models and row visuals.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import timber.log.Timber;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.examo.android.R;

import java.util.Iterator;
import java.util.Objects;

public final class TestClickListener implements View.OnClickListener {

    public final int type;

    public final RecyclerView.Adapter adapter;

    /**
     * A TestQuestionCombinedModel for type 0 and a TestOptionModel otherwise.
     */
    public final Object data;

    public final int position;

    /**
     * A second combined question model for type 0, otherwise the option's view holder.
     */
    public final Object holder;

    public TestClickListener(RecyclerView.Adapter adapter, Object data, int position, Object holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = data;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                QuizAttemptAdapter2 quizAttemptAdapter2 = (QuizAttemptAdapter2) adapter;
                TestQuestionCombinedModel testQuestionCombinedModel = (TestQuestionCombinedModel) data;
                int questionPosition = position;
                TestQuestionCombinedModel testQuestionCombinedModel2 = (TestQuestionCombinedModel) holder;
                Objects.requireNonNull(quizAttemptAdapter2);
                Timber.d("Test : " + testQuestionCombinedModel.toString() + " " + questionPosition);
                if (quizAttemptAdapter2.callback != null) {
                    // The data source decides both the list sent to the callback and the model
                    // that is opened. The alternate list goes with the holder model, and the main
                    // list goes with the data model.
                    if (quizAttemptAdapter2.dataSource.useAlternateQuestions()) {
                        quizAttemptAdapter2.callback.openQuestion(testQuestionCombinedModel2.getQuestionModel(), quizAttemptAdapter2.extractQuestionModels(quizAttemptAdapter2.combinedQuestionsAlt), questionPosition);
                    } else {
                        quizAttemptAdapter2.callback.openQuestion(testQuestionCombinedModel.getQuestionModel(), quizAttemptAdapter2.extractQuestionModels(quizAttemptAdapter2.combinedQuestions), questionPosition);
                    }
                }
                return;
            default:
                OptionAdapter optionAdapter = (OptionAdapter) adapter;
                TestOptionModel testOptionModel = (TestOptionModel) data;
                int optionPosition = position;
                OptionAdapter.OptionViewHolder optionViewHolder = (OptionAdapter.OptionViewHolder) holder;
                Objects.requireNonNull(optionAdapter);
                Timber.d("Question Type : " + optionAdapter.question.getQuestionType());
                TestActivity testActivity = optionAdapter.activity;
                // Without an activity the click is ignored.
                if (testActivity == null) {
                    return;
                }
                int questionNumber = optionAdapter.question.getQuestionNumber();
                // A true result stops the click before any state changes.
                if (testActivity.quizManager.checkMaxQuestionCount(questionNumber)) {
                    return;
                }
                TestActivity testActivity2 = optionAdapter.activity;
                TestQuestionModel testQuestionModel = optionAdapter.question;
                int optionNumber = testOptionModel.getOptionNumber();
                boolean newState = !testOptionModel.isSelected();
                // The manager gets the flipped state before the local model changes, so isSelected
                // below still reads the old value.
                testActivity2.quizManager.updateOptionState(testQuestionModel.getQuestionNumber(), optionNumber, newState);
                // Other question types toggle only the clicked option and paint its layout
                // directly, without notifying the adapter.
                boolean isSelected = testOptionModel.isSelected();
                // Type "1" questions allow a single selected option.
                if (optionAdapter.question.getQuestionType().equals("1")) {
                    Iterator<TestOptionModel> it = optionAdapter.options.iterator();
                    while (it.hasNext()) {
                        it.next().setSelected(false);
                    }
                    testOptionModel.setSelected(!isSelected);
                    // Both the clicked row and the previous selection are redrawn so the old one
                    // loses its highlight. selectedPosition then records the clicked holder's
                    // position for the next click.
                    optionAdapter.notifyItemChanged(optionPosition);
                    optionAdapter.notifyItemChanged(optionAdapter.selectedPosition);
                    optionAdapter.selectedPosition = optionViewHolder.getAdapterPosition();
                } else if (isSelected) {
                    ((LinearLayout) optionViewHolder.binding.layout).setBackgroundColor(Color.parseColor("#FFFFFF"));
                    testOptionModel.setSelected(false);
                } else {
                    ((LinearLayout) optionViewHolder.binding.layout).setBackgroundResource(R.drawable.option_selected_drawable);
                    testOptionModel.setSelected(true);
                }
                return;
        }
    }
}
