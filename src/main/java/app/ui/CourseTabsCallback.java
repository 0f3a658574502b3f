package app.ui;

import com.tornevo.core.viewmodel.VideoQuizViewModel;

/**
 * Course tab screen that opens a test's result from the result dialog (ShowResultClickListener):
 * the attempt is loaded through its VideoQuizViewModel.
 */
public class CourseTabsCallback extends CheckoutFragment2 {
    public static final int requestCode = 0;
    public VideoQuizViewModel videoQuizViewModel;
}
