package app.callbacks;

/**
 * Activity hosting the subjective test tabs; the upload tab reports the step it reached.
 */
public interface ResultCallback {
    void setStep(int step);

    /** Closes the progress shown while the answer was being sent. */
    void dismissProgress();
}
