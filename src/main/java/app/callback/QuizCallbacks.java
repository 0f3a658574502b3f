package app.callback;

/**
 * Screen that lists the quizzes of a course.
 */
public interface QuizCallbacks {
}
