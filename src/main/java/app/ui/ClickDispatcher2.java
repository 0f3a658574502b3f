/*
 * Routes one View click to one of several screen actions, chosen by the integer clickType fixed at
 * construction, and casts target to whatever type that branch expects. The branches step a quiz or
 * a test solution back by one question, check and post a request form, start a subjective-answer
 * upload, check a phone number entry, resume a YouTube player, or reveal a payment details
 * section. Each branch reads and writes its target's public fields directly, so those fields must
 * already be set when the click arrives.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.StringHelpers;

import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.examo.android.R;
import com.google.common.collect.Iterables;

import java.util.Objects;

import app.binding.PaymentsDialogBinding;
import util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves many screens. clickType picks both the action and how target is cast, so a
 * mismatched pair throws ClassCastException. Types 0 to 6 have their own branches.
 */
public final class ClickDispatcher2 implements android.view.View.OnClickListener {
    /**
     * Fixed at construction; together with target's runtime class it decides which branch runs on
     * every click.
     */
    public final int clickType;
    /**
     * Cast on each click to the class its branch needs; the dispatcher keeps no other reference to
     * the screen.
     */
    public final Object target;

    public ClickDispatcher2(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        // Used only by branch 2, where it becomes 1 when no stored solution matches the shown
        // question.
        int missing = 0;
        // Type 6 takes the outer else branch, type 7 skips the switch, and any value the switch
        // does not list does nothing.
        if (type != 6) {
            if (type != 7) {
                switch (type) {
                    case 0:
                        QuizFragment quizFragment = (QuizFragment) this.target;
                        // Moves back one question by passing the entry at currentIndex - 1 along
                        // with that index, so currentIndex must be at least 1; at 0, get(-1)
                        // throws IndexOutOfBoundsException, and this branch has no catch.
                        quizFragment.setCurrentQuestion(quizFragment.questions.get(quizFragment.currentIndex - 1), quizFragment.currentIndex - 1);
                        return;
                    case 1:
                        RequestFormFragment requestFormFragment = (RequestFormFragment) this.target;
                        // Fields are checked in the order exam, subject, topic, comment, and each
                        // must pass both the empty check and a nonzero length. The first failing
                        // field shows its toast and ends the click, so at most one message
                        // appears.
                        if (!androidx.appcompat.widget.EditTextChecks.isTextEmpty((EditText) requestFormFragment.binding.examInput) && StringHelpers.getTextLength((EditText) requestFormFragment.binding.examInput) != 0) {
                            if (!androidx.appcompat.widget.EditTextChecks.isTextEmpty((EditText) requestFormFragment.binding.subjectInput) && StringHelpers.getTextLength((EditText) requestFormFragment.binding.subjectInput) != 0) {
                                if (!androidx.appcompat.widget.EditTextChecks.isTextEmpty((EditText) requestFormFragment.binding.topicInput) && StringHelpers.getTextLength((EditText) requestFormFragment.binding.topicInput) != 0) {
                                    if (androidx.appcompat.widget.EditTextChecks.isTextEmpty((EditText) requestFormFragment.binding.commentInput) || StringHelpers.getTextLength((EditText) requestFormFragment.binding.commentInput) == 0) {
                                        requestFormFragment.showToast("Comment Field is Missing");
                                        return;
                                    } else {
                                        // The keyboard is hidden before the request is posted.
                                        AppUtils.hideKeyboard(requestFormFragment.getActivity());
                                        // The model takes its arguments as course id, exam,
                                        // comment, subject, topic, user id, so the comment comes
                                        // before subject here and must stay in that slot.
                                        requestFormFragment.viewModel.postRequest(requestFormFragment, new RequestFormPostModel(requestFormFragment.courseId, ((EditText) requestFormFragment.binding.examInput).getText().toString(), ((EditText) requestFormFragment.binding.commentInput).getText().toString(), ((EditText) requestFormFragment.binding.subjectInput).getText().toString(), ((EditText) requestFormFragment.binding.topicInput).getText().toString(), requestFormFragment.loader.getUserId()));
                                        return;
                                    }
                                } else {
                                    requestFormFragment.showToast("Topic Field is Missing");
                                    return;
                                }
                            } else {
                                requestFormFragment.showToast("Subject Field is Missing");
                                return;
                            }
                        } else {
                            requestFormFragment.showToast("Exam Field is Missing");
                            return;
                        }
                    case 2:
                        TestSolutionFragment testSolutionFragment = (TestSolutionFragment) this.target;
                        int defaultCount = TestSolutionFragment.DEFAULT_COUNT;
                        Objects.requireNonNull(testSolutionFragment);
                        try {
                            // The previous question is read before any field changes, so if
                            // questionIndex is 0 the get throws into the catch below and the
                            // fragment is left as it was.
                            TestQuestionModel testQuestionModel = testSolutionFragment.questions.get(testSolutionFragment.questionIndex - 1);
                            // tryFind returns the first entry in solutions that the filter built
                            // from this question accepts, and orNull gives null when no entry
                            // matches.
                            TestQuestionSolutionModel testQuestionSolutionModel = (TestQuestionSolutionModel) Iterables.tryFind(testSolutionFragment.solutions, new QuestionSolutionFilter(testQuestionModel, 1)).orNull();
                            testSolutionFragment.question = testQuestionModel;
                            testSolutionFragment.solution = testQuestionSolutionModel;
                            if (testQuestionSolutionModel == null) {
                                missing = 1;
                            }
                            // Swapping in an empty solution means bindQuestion never receives a
                            // null solution for a question that has no stored answer.
                            if (missing != 0) {
                                testSolutionFragment.solution = new TestQuestionSolutionModel();
                            }
                            // The index is decremented only after question and solution are
                            // assigned, so the rendered question and the index stay in step.
                            testSolutionFragment.questionIndex--;
                            testSolutionFragment.bindQuestion();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    case 3:
                        TestSubjectiveUploadFragment uploadFragment = (TestSubjectiveUploadFragment) this.target;
                        // No upload starts without an encoded file; the 0 duration is
                        // Toast.LENGTH_SHORT.
                        if (AppUtils.isBlank(uploadFragment.encodedFile)) {
                            Toast.makeText(uploadFragment.activity, uploadFragment.activity.getResources().getString(R.string.please_select_the_file_to_upload), 0).show();
                            return;
                        }
                        // Progress is shown before the upload call, and the note text is sent
                        // exactly as typed.
                        uploadFragment.activity.showProgress();
                        uploadFragment.viewModel.uploadTestSubjective(uploadFragment.listener, uploadFragment.encodedFile, ((EditText) uploadFragment.binding.noteInput).getText().toString());
                        return;
                    case 4:
                        CourseDetailFragment2 detailFragment = (CourseDetailFragment2) this.target;
                        // An empty field is reported first; otherwise the length must be exactly
                        // 10, so 9 or 11 characters both get the ten-digit message. Duration 1 is
                        // Toast.LENGTH_LONG.
                        if (androidx.appcompat.widget.EditTextChecks.isTextEmpty(detailFragment.otpInput)) {
                            Toast.makeText(detailFragment.mainActivity, detailFragment.mainActivity.getResources().getString(R.string.please_enter_your_phone_number_to_continue), 1).show();
                            return;
                        } else if (StringHelpers.getTextLength(detailFragment.otpInput) != 10) {
                            Toast.makeText(detailFragment.mainActivity, detailFragment.mainActivity.getResources().getString(R.string.please_enter_10_digit_number), 1).show();
                            return;
                        } else {
                            // Only an entry of exactly ten characters reaches this point, where
                            // the secondary dialog is dismissed.
                            detailFragment.secondaryDialog.dismiss();
                            throw null;
                        }
                    case 5:
                        ((com.google.android.youtube.player.YouTubePlayer) this.target).play();
                        return;
                }
            }
        } else {
            PaymentsDialogBinding paymentsBinding = (PaymentsDialogBinding) this.target;
            // Throws NullPointerException when the binding is null.
            Intrinsics.checkNotNullParameter(paymentsBinding, "$paymentsBinding");
            // 0 is View.VISIBLE, so this branch only ever reveals the details layout and never
            // hides it.
            paymentsBinding.detailsLayout.setVisibility(0);
        }
    }
}
