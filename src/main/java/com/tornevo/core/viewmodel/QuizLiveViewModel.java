package com.tornevo.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The quiz being attempted: the question on screen, the answers given so far (option "0" for a
 * skipped question), whether the quiz was submitted, and after submission the questions grouped
 * by how they were answered.
 */
public class QuizLiveViewModel extends ViewModel {

    /** Index of the question on screen; -1 before the first one. */
    public int currentQuestion = -1;
    /** Index the questions are loaded from. */
    public int startIndex = 0;
    public HashMap<AttemptType, List<QuizQuestionsModel>> attemptResponses = new HashMap<>();

    private final MutableLiveData<QuizQuestionsModel> question = new MutableLiveData<>();
    private final MutableLiveData<Boolean> quizComplete = new MutableLiveData<>();
    private final List<QuizQuestionResponseModel> answers = new ArrayList<>();
    private List<QuizQuestionsModel> questions = new ArrayList<>();

    /** Starts a new attempt. */
    public void init() {
        currentQuestion = -1;
        answers.clear();
        questions = new ArrayList<>();
        attemptResponses = new HashMap<>();
        quizComplete.setValue(false);
    }

    public LiveData<QuizQuestionsModel> getCurrentQuestion() {
        return question;
    }

    public LiveData<Boolean> isQuizComplete() {
        return quizComplete;
    }

    public List<QuizQuestionResponseModel> getAnswers() {
        return answers;
    }

    /** Moves to the next question, if any. */
    public void loadNextQuestion(List<QuizQuestionsModel> quizQuestions) {
        questions = quizQuestions;
        if (currentQuestion + 1 < quizQuestions.size()) {
            currentQuestion++;
            question.setValue(quizQuestions.get(currentQuestion));
        }
    }

    public void setCurrentQuestion(QuizQuestionsModel quizQuestion, int position) {
        currentQuestion = position;
        question.setValue(quizQuestion);
    }

    /** Records the option chosen for the question on screen (0 skips it) and moves on. */
    public void submitResponse(int option, List<QuizQuestionsModel> quizQuestions) {
        questions = quizQuestions;
        if (currentQuestion < 0 || currentQuestion >= quizQuestions.size()) {
            return;
        }
        QuizQuestionsModel answered = quizQuestions.get(currentQuestion);
        removeAttempt(answered);
        answers.add(new QuizQuestionResponseModel(answered.getId(), String.valueOf(option)));
        loadNextQuestion(quizQuestions);
    }

    public void removeAttempt(QuizQuestionsModel quizQuestion) {
        Iterator<QuizQuestionResponseModel> iterator = answers.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getQid().equals(quizQuestion.getId())) {
                iterator.remove();
            }
        }
    }

    /** The answers as sent with the attempt: [{"qid":..,"option":..}, ...]. */
    public String getResponseJson() {
        return new Gson().toJson(answers);
    }

    /** The attempt sent before (its answers as getResponseJson gave them) to these questions. */
    public void restoreAttempt(String responseJson, List<QuizQuestionsModel> quizQuestions) {
        init();
        questions = quizQuestions;
        QuizQuestionResponseModel[] kept = new Gson().fromJson(responseJson, QuizQuestionResponseModel[].class);
        if (kept != null) {
            answers.addAll(Arrays.asList(kept));
        }
    }

    /** The user submits: the screen sends the answers once it sees the quiz complete. */
    public void submitQuiz() {
        quizComplete.setValue(true);
    }

    /**
     * Groups the questions by the answer given: correct when the chosen option is the question's
     * answer, wrong for another option, unattempted when skipped or never answered; combined holds
     * them all.
     */
    public void processSolutionResponse(QuizSolutionModel solution) {
        List<QuizQuestionsModel> correct = new ArrayList<>();
        List<QuizQuestionsModel> wrong = new ArrayList<>();
        List<QuizQuestionsModel> unattempted = new ArrayList<>();
        for (QuizQuestionsModel quizQuestion : questions) {
            String option = "0";
            for (QuizQuestionResponseModel answer : answers) {
                if (answer.getQid().equals(quizQuestion.getId())) {
                    option = answer.getOption();
                }
            }
            if ("0".equals(option)) {
                unattempted.add(quizQuestion);
            } else if (option.equals(quizQuestion.getAnswer())) {
                correct.add(quizQuestion);
            } else {
                wrong.add(quizQuestion);
            }
        }
        attemptResponses = new HashMap<>();
        attemptResponses.put(AttemptType.correct, correct);
        attemptResponses.put(AttemptType.wrong, wrong);
        attemptResponses.put(AttemptType.unattempted, unattempted);
        attemptResponses.put(AttemptType.combined, new ArrayList<>(questions));
    }
}
