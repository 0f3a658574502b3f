/*
 * Lists the questions of a test attempt. Each row shows a number, the question text, the section
 * when one is set, and a colour for whether the question was answered correctly, wrongly or not at
 * all. A null entry in questions is drawn as a loading row. A second list can be supplied
 * alongside the first, and when the fragment's showSecondaryQuestions returns true a row shows the
 * text of the entry at the same position in that list. Rows are added only through addQuestions,
 * and toTestQuestions turns combined models into plain question models.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TabsLayoutBinding;
import app.common.ViewHelper;
import app.callback.QuestionListener;
import app.listeners.BindingClickDispatcher;
import app.ui.TestAttemptFragment;
import util.AppUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.examo.android.R;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class TestAttemptAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Consulted on every bind to choose which question text to show, so a change in its answer
     * appears only after rows are rebound.
     */
    public final TestAttemptFragment fragment;

    public final QuestionListener listener;

    public List<NewTestQuestionCombinedModel> questions;

    /**
     * Parallel to questions: when non-empty, entry i is read for row i, so it must then be at
     * least as long as questions.
     */
    public ArrayList secondaryQuestions;

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
            ViewHelper.prepare(view);
        }
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {

        public final TabsLayoutBinding binding;

        public QuestionViewHolder(View view) {
            super(view);
            // id follows the lookup in progress, so the exception below names the first missing
            // child. Each lookup runs only if the previous one succeeded.
            int id = R.id.full_solution;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.full_solution);
            if (button != null) {
                id = R.id.number;
                TextView numberView = (TextView) ViewBindings.findChildViewById(view, R.id.number);
                if (numberView != null) {
                    id = R.id.question_solution;
                    AdvancedWebView questionWebView = (AdvancedWebView) ViewBindings.findChildViewById(view, R.id.question_solution);
                    if (questionWebView != null) {
                        id = R.id.question_solution_maths;
                        MathView mathView = (MathView) ViewBindings.findChildViewById(view, R.id.question_solution_maths);
                        if (mathView != null) {
                            id = R.id.section;
                            TextView sectionView = (TextView) ViewBindings.findChildViewById(view, R.id.section);
                            if (sectionView != null) {
                                id = R.id.section_card;
                                CardView sectionCard = (CardView) ViewBindings.findChildViewById(view, R.id.section_card);
                                if (sectionCard != null) {
                                    id = R.id.type;
                                    View typeView = ViewBindings.findChildViewById(view, R.id.type);
                                    if (typeView != null) {
                                        // Reached only when all seven required children were
                                        // found.
                                        this.binding = new TabsLayoutBinding((CardView) view, button, numberView, questionWebView,
                                                mathView, sectionView, sectionCard, typeView);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public TestAttemptAdapter(QuestionListener questionListener, TestAttemptFragment fragment) {
        this.listener = questionListener;
        this.fragment = fragment;
        this.questions = new ArrayList<>();
        this.secondaryQuestions = new ArrayList<>();
    }

    /**
     * Appends both lists in one call so positions in the two lists stay aligned. The secondary
     * list is skipped when the field is null. notifyDataSetChanged rebinds every visible row.
     */
    public final void addQuestions(List<NewTestQuestionCombinedModel> list, List<NewTestQuestionCombinedModel> secondaryList) {
        this.questions.addAll(list);

        ArrayList arrayList = this.secondaryQuestions;

        if (arrayList != null) {
            arrayList.addAll(secondaryList);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same scheme as onCreateViewHolder: 1 for a null loading entry and 0 for a
        // question.
        return this.questions.get(position) == null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionViewHolder) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            NewTestQuestionCombinedModel model = this.questions.get(position);
            NewTestQuestionCombinedModel secondaryModel;
            // An empty secondary list leaves secondaryModel null, so the primary text is shown.
            if (!AppUtils.isEmpty(this.secondaryQuestions)) {
                secondaryModel = (NewTestQuestionCombinedModel) this.secondaryQuestions.get(position);
            } else {
                secondaryModel = null;
            }
            TabsLayoutBinding binding = viewHolder.binding;
            // Numbers are one-based positions, so the first row reads "1". Null loading entries
            // count toward positions too.
            binding.number.setText(String.valueOf(position + 1));
            String question = model.getQuestionModel().getQuestion();
            // Secondary text is used only when an entry exists at this position and the fragment
            // asks for it.
            if (secondaryModel != null && this.fragment.showSecondaryQuestions()) {
                question = secondaryModel.getQuestionModel().getQuestion();
            }
            ((AdvancedWebView) binding.questionSolution).setOnLongClickListener(WebViewLongClickListener.INSTANCE);
            ((MathView) binding.questionSolutionMaths).setOnLongClickListener(MathViewLongClickListener.INSTANCE);
            // A blank question skips both views and leaves them as the last bind of this holder
            // set them. The MathML check is case-sensitive because ignoreCase is false.
            if (!AppUtils.isBlank(question)) {
                // Questions containing MathML are rendered by the MathView, everything else by the web view
                if (StringsKt.contains(question, "</math>", false)) {
                    ((AdvancedWebView) binding.questionSolution).setVisibility(View.GONE);
                    ((MathView) binding.questionSolutionMaths).setVisibility(View.VISIBLE);
                    ((MathView) binding.questionSolutionMaths).setText(question);
                } else {
                    ((AdvancedWebView) binding.questionSolution).setVisibility(View.VISIBLE);
                    ((MathView) binding.questionSolutionMaths).setVisibility(View.GONE);
                    ((AdvancedWebView) binding.questionSolution).loadHtml(question);
                }
            }
            // The section card is hidden when the section is blank, so a recycled row does not
            // keep an earlier label.
            if (!AppUtils.isBlank(model.getSection())) {
                ((CardView) binding.sectionCard).setVisibility(View.VISIBLE);
                ((TextView) binding.section).setText(model.getSection());
            } else {
                ((CardView) binding.sectionCard).setVisibility(View.GONE);
            }
            AttemptType type = model.getType();
            // correct shows green, wrong shows red, and unattempted or any other value shows grey.
            // A tint is set in every case because holders are recycled.
            switch (type) {
                case correct:
                    binding.type.setBackgroundTintList(ContextCompat.getColorStateList(((CardView) binding.root).getContext(), R.color.green_500));
                    break;
                case wrong:
                    binding.type.setBackgroundTintList(ContextCompat.getColorStateList(((CardView) binding.root).getContext(), R.color.red_500));
                    break;
                case unattempted:
                    binding.type.setBackgroundTintList(ContextCompat.getColorStateList(((CardView) binding.root).getContext(), R.color.grey_40));
                    break;
                default:
                    binding.type.setBackgroundTintList(ContextCompat.getColorStateList(((CardView) binding.root).getContext(), R.color.grey_40));
                    break;
            }
            ((CardView) binding.root).setOnClickListener(new QuestionClickListener(this, secondaryModel, model, position));
            ((Button) binding.fullSolution).setOnClickListener(new BindingClickDispatcher(binding, 13));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 gets a question row, and any other type gets the loading row.
        if (viewType == 0) {
            return new QuestionViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.new_test_attempt_item_layout, viewGroup, false,
                    "from(parent.context)\n   \u2026em_layout, parent, false)"));
        }
        return new LoadingViewHolder(androidx.appcompat.widget.b_2.d(viewGroup, R.layout.item_loading, viewGroup, false,
                "from(parent.context)\n   \u2026m_loading, parent, false)"));
    }

    /**
     * Skips null loading entries and keeps order, so [q1, null, q2] gives q1's and q2's question
     * models. The input list is not changed.
     */
    public final List<TestQuestionModel> toTestQuestions(List<NewTestQuestionCombinedModel> list) {
        ArrayList arrayList = new ArrayList();
        Iterator<NewTestQuestionCombinedModel> it = list.iterator();

        while (it.hasNext()) {
            NewTestQuestionCombinedModel next = it.next();

            if (next != null) {
                arrayList.add(next.getQuestionModel());
            }
        }

        return arrayList;
    }
}
