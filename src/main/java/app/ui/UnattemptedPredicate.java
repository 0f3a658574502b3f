/*
 * Accepts only combined test questions whose type is unattempted; a single stateless INSTANCE is
 * shared, and an item of any other class fails the cast.
 */
package app.ui;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.NewTestQuestionCombinedModel;

import java.util.function.Predicate;

public final class UnattemptedPredicate implements Predicate {
   public static final UnattemptedPredicate INSTANCE = new UnattemptedPredicate();

   @Override
   public final boolean test(Object item) {
      NewTestQuestionCombinedModel it = (NewTestQuestionCombinedModel)item;
      return it.getType() == AttemptType.unattempted;
   }
}
