/*
 * Shows frequently asked questions as question-and-answer rows; the list starts empty and grows
 * through appendItems. FaqViewHolder checks each row's views once and wraps them in a
 * TextPairBinding, which onBindViewHolder fills from the FAQ at that position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.TextPairBinding;
import com.tornevo.core.model.FAQDataModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.List;

public final class FaqAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so the list shows no rows until appendItems adds some.
     */
    public ArrayList<FAQDataModel> faqList = new ArrayList<>();

    public final class FaqViewHolder extends RecyclerView.ViewHolder {
        public final TextPairBinding binding;

        public FaqViewHolder(View view) {
            super(view);
            // id follows the lookup in progress, so a failed lookup is named in the thrown
            // message; for example, a row without faq_question reports faq_question.
            int id = R.id.faq_answer;
            TextView answer = ViewBindings.findChildViewById(view, R.id.faq_answer);
            if (answer != null) {
                id = R.id.faq_question;
                TextView question = ViewBindings.findChildViewById(view, R.id.faq_question);
                if (question != null) {
                    this.binding = new TextPairBinding((LinearLayout) view, answer, question);
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = androidx.appcompat.widget.b_2.d(parent, R.layout.faq_item_layout, parent, false, "from(parent.context).inf\u2026em_layout, parent, false)");
        return new FaqViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FaqViewHolder viewHolder = (FaqViewHolder) holder;
        Object obj = faqList.get(position);
        FAQDataModel item = (FAQDataModel) obj;
        TextPairBinding binding = viewHolder.binding;
        binding.subtitleText.setText(item.getQuestion());
        binding.titleText.setText(item.getAnswer());
    }

    @Override
    public int getItemCount() {
        return faqList.size();
    }

    /**
     * Appends to the end of faqList without notifying RecyclerView, so a notify call is needed
     * before the new rows appear; a null list makes addAll throw.
     */
    public final void appendItems(List<FAQDataModel> list) {
        faqList.addAll(list);
    }
}
