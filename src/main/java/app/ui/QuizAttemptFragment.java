/*
 * Shows quiz questions in a RecyclerView by handing the question list, the attempt type and a
 * start index of 0 to QuizAttemptAdapter once the view exists. The no-argument constructor leaves
 * attemptType null and the list empty, and the two-argument one sets both.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuizAttemptAdapter;

import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.examo.android.R;

import java.util.Collections;
import java.util.List;

public final class QuizAttemptFragment extends CheckoutFragment2 {
   public RecyclerView recyclerView;
   public AttemptType attemptType;
   public List<QuizQuestionsModel> questions;
   public int questionIndex;

   public QuizAttemptFragment() {
      this.questions = Collections.emptyList();
      this.questionIndex = 0;
   }

   public QuizAttemptFragment(AttemptType attemptType, List<QuizQuestionsModel> questions) {
      this.attemptType = attemptType;
      // The list is kept as passed, not copied.
      this.questions = questions;
      this.questionIndex = 0;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // findViewById returns null if the layout lacks this ID, and the setLayoutManager call would
      // then throw.
      this.recyclerView = view.findViewById(R.id.quiz_attempt_recycler);
      QuizAttemptAdapter adapter = new QuizAttemptAdapter(this.getContext(), this.questions, this.attemptType, this.questionIndex);
      RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this.getContext());
      this.recyclerView.setLayoutManager(layoutManager);
      this.recyclerView.setAdapter(adapter);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_quiz_attempt, container, false);
      return view;
   }
}
