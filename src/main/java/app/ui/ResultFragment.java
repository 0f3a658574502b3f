/*
 * Shows the result of a subjective test: marks obtained, the attempt and result dates, up to five
 * named section scores and a button for the result PDF. onCreateView looks up every child view,
 * builds the binding, reads the result from a TestSubjectiveViewModel and fills the views in one
 * pass. Nothing refreshes them later, so the data must already be in the view model when the view
 * is created. onResume reports the screen to the optional ResultCallback.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveResultModel;
import com.tornevo.core.viewmodel.TestSubjectiveViewModel;
import com.examo.android.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.adapter.AdapterClickListener;
import app.binding.TestSubjectiveResultBinding;
import app.listener.ResultCallback;
import util.AppUtils;

public class ResultFragment extends CheckoutFragment2 {

    /**
     * Set only through the one-argument constructor; null when the fragment is built with no
     * arguments.
     */
    public ResultCallback callback;
    public TestSubjectiveViewModel viewModel;
    public TestSubjectiveResultBinding binding;
    /**
     * Set from getActivity by a cast, so the fragment must be hosted in a TestSubjectiveActivity
     * or onCreateView throws ClassCastException.
     */
    public TestSubjectiveActivity testActivity;

    public static final int DEFAULT_MARKS = 0;

    /**
     * The platform recreates fragments through this no-argument constructor, for example after a
     * configuration change, which leaves callback null.
     */
    public ResultFragment() {}

    /**
     * Lets a host receive screen reports from onResume.
     */
    public ResultFragment(ResultCallback callback){
        this.callback = callback;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with the container for layout parameters but not attached; the fragment manager
        // attaches the returned root.
        View view = inflater.inflate(R.layout.fragment_test_subjective_result, container, false);

        // i always holds the id of the view about to be looked up, so when a lookup returns null
        // the exception at the end names exactly that view. For example, a missing
        // section_layout_3 leaves i at R.id.section_layout_3.
        int i = R.id.attempted_on;
        TextView attemptedOn = (TextView) ViewBindings.findChildViewById(view, R.id.attempted_on);
        // Each view found unlocks the next lookup; any null skips all remaining nesting and falls
        // through to the throw.
        if (attemptedOn != null) {
            i = R.id.marks_obtained;
            TextView marksObtained = (TextView) ViewBindings.findChildViewById(view, R.id.marks_obtained);
            if (marksObtained != null) {
                i = R.id.result_date;
                TextView resultDate = (TextView) ViewBindings.findChildViewById(view, R.id.result_date);
                if (resultDate != null) {
                    // Five section layouts, then five marks views, then five name views are found
                    // in order. Index n ties layout n, marks n and name n to section n of the
                    // result.
                    i = R.id.section_layout_1;
                    LinearLayout sectionLayout1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_layout_1);
                    if (sectionLayout1 != null) {
                        i = R.id.section_layout_2;
                        LinearLayout sectionLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_layout_2);
                        if (sectionLayout2 != null) {
                            i = R.id.section_layout_3;
                            LinearLayout sectionLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_layout_3);
                            if (sectionLayout3 != null) {
                                i = R.id.section_layout_4;
                                LinearLayout sectionLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_layout_4);
                                if (sectionLayout4 != null) {
                                    i = R.id.section_layout_5;
                                    LinearLayout sectionLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.section_layout_5);
                                    if (sectionLayout5 != null) {
                                        i = R.id.section_marks_1;
                                        TextView sectionMarks1 = (TextView) ViewBindings.findChildViewById(view, R.id.section_marks_1);
                                        if (sectionMarks1 != null) {
                                            i = R.id.section_marks_2;
                                            TextView sectionMarks2 = (TextView) ViewBindings.findChildViewById(view, R.id.section_marks_2);
                                            if (sectionMarks2 != null) {
                                                i = R.id.section_marks_3;
                                                TextView sectionMarks3 = (TextView) ViewBindings.findChildViewById(view, R.id.section_marks_3);
                                                if (sectionMarks3 != null) {
                                                    i = R.id.section_marks_4;
                                                    TextView sectionMarks4 = (TextView) ViewBindings.findChildViewById(view, R.id.section_marks_4);
                                                    if (sectionMarks4 != null) {
                                                        i = R.id.section_marks_5;
                                                        TextView sectionMarks5 = (TextView) ViewBindings.findChildViewById(view, R.id.section_marks_5);
                                                        if (sectionMarks5 != null) {
                                                            i = R.id.section_name_1;
                                                            TextView sectionName1 = (TextView) ViewBindings.findChildViewById(view, R.id.section_name_1);
                                                            if (sectionName1 != null) {
                                                                i = R.id.section_name_2;
                                                                TextView sectionName2 = (TextView) ViewBindings.findChildViewById(view, R.id.section_name_2);
                                                                if (sectionName2 != null) {
                                                                    i = R.id.section_name_3;
                                                                    TextView sectionName3 = (TextView) ViewBindings.findChildViewById(view, R.id.section_name_3);
                                                                    if (sectionName3 != null) {
                                                                        i = R.id.section_name_4;
                                                                        TextView sectionName4 = (TextView) ViewBindings.findChildViewById(view, R.id.section_name_4);
                                                                        if (sectionName4 != null) {
                                                                            i = R.id.section_name_5;
                                                                            TextView sectionName5 = (TextView) ViewBindings.findChildViewById(view, R.id.section_name_5);
                                                                            if (sectionName5 != null) {
                                                                                i = R.id.view_result;
                                                                                TextView viewResult = (TextView) ViewBindings.findChildViewById(view, R.id.view_result);
                                                                                if (viewResult != null) {
                                                                                    // Built only after all nineteen child views are
                                                                                    // found, and the root must be a LinearLayout.
                                                                                    binding = new TestSubjectiveResultBinding(
                                                                                            (LinearLayout) view,
                                                                                            attemptedOn,
                                                                                            marksObtained,
                                                                                            resultDate,
                                                                                            sectionLayout1,
                                                                                            sectionLayout2,
                                                                                            sectionLayout3,
                                                                                            sectionLayout4,
                                                                                            sectionLayout5,
                                                                                            sectionMarks1,
                                                                                            sectionMarks2,
                                                                                            sectionMarks3,
                                                                                            sectionMarks4,
                                                                                            sectionMarks5,
                                                                                            sectionName1,
                                                                                            sectionName2,
                                                                                            sectionName3,
                                                                                            sectionName4,
                                                                                            sectionName5,
                                                                                            viewResult
                                                                                    );

                                                                                    // Created here because the views are filled before
                                                                                    // onCreateView returns.
                                                                                    viewModel = new ViewModelProvider(this)
                                                                                            .get(TestSubjectiveViewModel.class);

                                                                                    testActivity = (TestSubjectiveActivity) getActivity();

                                                                                    // Read once; later changes in the view model do not
                                                                                    // reach the views.
                                                                                    TestSubjectiveResultModel subjectiveResult = viewModel.getTestSubjectiveResult();

                                                                                    // Input form is year-month-day and a clock time with
                                                                                    // seconds, where hh reads hours 1 to 12. Both
                                                                                    // formats use the default locale.
                                                                                    DateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                                                                    // Output keeps only a two-digit day, the short month
                                                                                    // name and a four-digit year, so the time is
                                                                                    // dropped.
                                                                                    DateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
                                                                                    // Each string stays empty if its own parse fails.
                                                                                    // Each date is parsed and formatted on its own, so
                                                                                    // one bad date does not blank the other.
                                                                                    String attemptDateTimeStr = "", resultDateTimeStr = "";
                                                                                    try {
                                                                                        // parse reads from the start of the string and may
                                                                                        // stop before its end, so any text after the seconds
                                                                                        // is ignored.
                                                                                        Date attemptDate = sdf1.parse(subjectiveResult.getAttemptDatetime());
                                                                                        attemptDateTimeStr = sdf2.format(attemptDate);
                                                                                    } catch (ParseException e) {
                                                                                        e.printStackTrace();
                                                                                    }
                                                                                    try {
                                                                                        Date resultDateValue = sdf1.parse(subjectiveResult.getResultDatetime());
                                                                                        resultDateTimeStr = sdf2.format(resultDateValue);
                                                                                    } catch (ParseException e) {
                                                                                        e.printStackTrace();
                                                                                    }

                                                                                    // Marks are shown as given, with no formatting.
                                                                                    binding.marksObtained.setText(subjectiveResult.getMarksObtained());
                                                                                    // Either date label may be empty when its parse
                                                                                    // failed.
                                                                                    binding.attemptedOn.setText(attemptDateTimeStr);
                                                                                    binding.resultDate.setText(resultDateTimeStr);

                                                                                    // A section row shows only when both its name and
                                                                                    // marks are non-blank; a name with blank marks hides
                                                                                    // the row. Both branches set visibility, so the
                                                                                    // layout's own default never shows through.
                                                                                    if (!AppUtils.isBlank(subjectiveResult.getSection1Name()) && !AppUtils.isBlank(subjectiveResult.getSection1Marks())) {
                                                                                        binding.sectionLayout1.setVisibility(View.VISIBLE);
                                                                                        binding.sectionName1.setText(subjectiveResult.getSection1Name());
                                                                                        binding.sectionMarks1.setText(subjectiveResult.getSection1Marks());
                                                                                    } else {
                                                                                        binding.sectionLayout1.setVisibility(View.GONE);
                                                                                    }
                                                                                    // Sections 2 to 5 repeat the same rule, each reading
                                                                                    // only its own name and marks getters.
                                                                                    if (!AppUtils.isBlank(subjectiveResult.getSection2Name()) && !AppUtils.isBlank(subjectiveResult.getSection2Marks())) {
                                                                                        binding.sectionLayout2.setVisibility(View.VISIBLE);
                                                                                        binding.sectionName2.setText(subjectiveResult.getSection2Name());
                                                                                        binding.sectionMarks2.setText(subjectiveResult.getSection2Marks());
                                                                                    } else {
                                                                                        binding.sectionLayout2.setVisibility(View.GONE);
                                                                                    }
                                                                                    if (!AppUtils.isBlank(subjectiveResult.getSection3Name()) && !AppUtils.isBlank(subjectiveResult.getSection3Marks())) {
                                                                                        binding.sectionLayout3.setVisibility(View.VISIBLE);
                                                                                        binding.sectionName3.setText(subjectiveResult.getSection3Name());
                                                                                        binding.sectionMarks3.setText(subjectiveResult.getSection3Marks());
                                                                                    } else {
                                                                                        binding.sectionLayout3.setVisibility(View.GONE);
                                                                                    }
                                                                                    if (!AppUtils.isBlank(subjectiveResult.getSection4Name()) && !AppUtils.isBlank(subjectiveResult.getSection4Marks())) {
                                                                                        binding.sectionLayout4.setVisibility(View.VISIBLE);
                                                                                        binding.sectionName4.setText(subjectiveResult.getSection4Name());
                                                                                        binding.sectionMarks4.setText(subjectiveResult.getSection4Marks());
                                                                                    } else {
                                                                                        binding.sectionLayout4.setVisibility(View.GONE);
                                                                                    }
                                                                                    if (!AppUtils.isBlank(subjectiveResult.getSection5Name()) && !AppUtils.isBlank(subjectiveResult.getSection5Marks())) {
                                                                                        binding.sectionLayout5.setVisibility(View.VISIBLE);
                                                                                        binding.sectionName5.setText(subjectiveResult.getSection5Name());
                                                                                        binding.sectionMarks5.setText(subjectiveResult.getSection5Marks());
                                                                                    } else {
                                                                                        binding.sectionLayout5.setVisibility(View.GONE);
                                                                                    }

                                                                                    // A blank PDF link hides view_result and leaves it
                                                                                    // without a click handler. Otherwise the click goes
                                                                                    // to AdapterClickListener with this fragment and the
                                                                                    // result.
                                                                                    if(AppUtils.isBlank(subjectiveResult.getResultPdfLink())) {
                                                                                        binding.viewResult.setVisibility(View.GONE);
                                                                                    } else {
                                                                                        binding.viewResult.setVisibility(View.VISIBLE);
                                                                                        binding.viewResult.setOnClickListener(new AdapterClickListener(this,
                                                                                                subjectiveResult, 21));
                                                                                    }

                                                                                    // Returns the LinearLayout root, the same view
                                                                                    // inflated above.
                                                                                    return binding.root;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message gives the resource name of the id held in
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reports screen 2 every time the fragment resumes, including on return from another
        // screen. Skipped when the callback is null.
        if (callback != null) {
            callback.setCurrentScreen(2);
        }
    }

}
