package dispatch;

import app.adapter.StudyMaterialAdapter;

/**
 * Runs after the delay that follows a tap on a study PDF's view button: the button is enabled
 * again.
 */
public final class CourseHorizontalAdapter implements Runnable {
    public final StudyMaterialAdapter.StudyPdfClickHandler holder;
    public final int kind;

    public CourseHorizontalAdapter(StudyMaterialAdapter.StudyPdfClickHandler holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // 14: re-enable the view button (the only kind posted)
        this.holder.binding.viewPdfButton.setEnabled(true);
    }
}
