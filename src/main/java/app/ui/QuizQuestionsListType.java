package app.ui;

import com.tornevo.core.model.QuizQuestionsModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Fixes TypeToken's type argument to List<QuizQuestionsModel>.
 */
class QuizQuestionsListType
  extends TypeToken<List<QuizQuestionsModel>>
{
  public QuizQuestionsListType() {}
}
