/*
 * Holds the result screen's summary texts and five fixed section slots, all passed in by the
 * caller without checks. Section n is shown through the three fields ending in n together: its
 * layout, its name and its marks.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the subjective test result screen: dates, marks and up to five sections.
 */
public final class TestSubjectiveResultBinding {
    public final LinearLayout root;
    /**
     * attemptedOn and resultDate are plain TextViews, so the caller formats any date before
     * setting it.
     */
    public final TextView attemptedOn;
    public final TextView marksObtained;
    public final TextView resultDate;
    /**
     * There are only five section slots; a result with more sections has no views for the sixth
     * and later ones.
     */
    public final LinearLayout sectionLayout1;
    public final LinearLayout sectionLayout2;
    public final LinearLayout sectionLayout3;
    public final LinearLayout sectionLayout4;
    public final LinearLayout sectionLayout5;
    public final TextView sectionMarks1;
    public final TextView sectionMarks2;
    public final TextView sectionMarks3;
    public final TextView sectionMarks4;
    public final TextView sectionMarks5;
    public final TextView sectionName1;
    public final TextView sectionName2;
    public final TextView sectionName3;
    public final TextView sectionName4;
    public final TextView sectionName5;
    /**
     * The view result label, kept apart from the section slots.
     */
    public final TextView viewResult;

    /**
     * The parameters are grouped by kind, not by section: all five layouts, then all five marks,
     * then all five names. Swapping, for example, sectionMarks2 with sectionName2 still compiles,
     * because both are TextViews.
     */
    public TestSubjectiveResultBinding(LinearLayout root, TextView attemptedOn, TextView marksObtained, TextView resultDate,
            LinearLayout sectionLayout1, LinearLayout sectionLayout2, LinearLayout sectionLayout3, LinearLayout sectionLayout4, LinearLayout sectionLayout5,
            TextView sectionMarks1, TextView sectionMarks2, TextView sectionMarks3, TextView sectionMarks4, TextView sectionMarks5,
            TextView sectionName1, TextView sectionName2, TextView sectionName3, TextView sectionName4, TextView sectionName5,
            TextView viewResult) {
        this.root = root;
        this.attemptedOn = attemptedOn;
        this.marksObtained = marksObtained;
        this.resultDate = resultDate;
        this.sectionLayout1 = sectionLayout1;
        this.sectionLayout2 = sectionLayout2;
        this.sectionLayout3 = sectionLayout3;
        this.sectionLayout4 = sectionLayout4;
        this.sectionLayout5 = sectionLayout5;
        this.sectionMarks1 = sectionMarks1;
        this.sectionMarks2 = sectionMarks2;
        this.sectionMarks3 = sectionMarks3;
        this.sectionMarks4 = sectionMarks4;
        this.sectionMarks5 = sectionMarks5;
        this.sectionName1 = sectionName1;
        this.sectionName2 = sectionName2;
        this.sectionName3 = sectionName3;
        this.sectionName4 = sectionName4;
        this.sectionName5 = sectionName5;
        this.viewResult = viewResult;
    }
}
