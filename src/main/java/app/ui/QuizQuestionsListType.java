package app.ui;

import com.tornevo.core.model.QuizQuestionsModel;

import java.util.List;

/**
 * Fixes nf.a_2's type argument to List<QuizQuestionsModel>.
 */
class QuizQuestionsListType
  extends nf.a_2<List<QuizQuestionsModel>>
{
  public QuizQuestionsListType() {}
}
