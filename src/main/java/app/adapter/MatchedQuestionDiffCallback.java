/*
 * DiffUtil callback for lists of MatchedQuestion. Two entries are the same item when their
 * question ids are equal, and unchanged when the objects are equal. Both checks use
 * Objects.equals, so two null ids count as the same item.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.tornevo.core.model.MatchedQuestion;

import java.util.Objects;

public final class MatchedQuestionDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        MatchedQuestion oldItem = (MatchedQuestion) obj;
        MatchedQuestion newItem = (MatchedQuestion) obj2;
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        MatchedQuestion matchedQuestion = (MatchedQuestion) obj;
        MatchedQuestion matchedQuestion2 = (MatchedQuestion) obj2;
        return Objects.equals(matchedQuestion.getQuestionId(), matchedQuestion2.getQuestionId());
    }
}
