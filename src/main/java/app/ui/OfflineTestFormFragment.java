/*
 * Collects an offline test registration form: it inflates the layout, fills seven spinners from
 * string-array resources, and writes each choice, the picked date of birth and the test series id
 * into an OfflineTestFormModel. onCreateView must run first, because it builds the FormBinding
 * that onViewCreated reads. onViewCreated then loads the resources, builds one option list and one
 * ArrayAdapter per FormField ordinal, and registers this fragment as every spinner's selection
 * listener. Spinner callbacks land in onItemSelected, where a district choice rebuilds the tehsil
 * spinner through populateTehsils using the district-to-tehsil map. A successful post shows a
 * toast and is forwarded to the listener given at construction.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.adapter.ClickDispatcher;
import app.arrays.ArrayUtils;
import app.binding.FormBinding;
import app.callback.OfflineTestFormListener;
import app.listeners.ClickHandler;
import app.lists.EmptyLists;
import util.AppUtils;
import app.examo.util.FormField;

import com.tornevo.core.model.OfflineTestFormModel;
import com.tornevo.core.viewmodel.TestSeriesViewModel;
import com.examo.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import androidx.viewbinding.ViewBindings;

/**
 * One object serves as the selection listener for all seven spinners, the date-set callback and
 * the form listener, so each callback must tell its source apart itself, as onItemSelected does by
 * comparing view ids.
 */
public final class OfflineTestFormFragment extends Hilt_OfflineTestFormFragment implements AdapterView.OnItemSelectedListener, OfflineTestFormListener, DatePickerDialog.OnDateSetListener {

    public static final int DEFAULT_INDEX = 0;
    // DEFAULT_INDEX under the name the form's submit handler reads.
    public static final int DEFAULT_STEP = DEFAULT_INDEX;
    /**
     * Receives onFormClosed after a successful post; it is the listener passed in, not this
     * fragment, even though this fragment also implements the same interface.
     */
    public final OfflineTestFormListener listener;
    /**
     * Holds seven slots, one per FormField ordinal, all filled in onViewCreated; the tehsil slot
     * is replaced each time populateTehsils runs.
     */
    public ArrayList<ArrayAdapter<String>> spinnerAdapters;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view
     * exists.
     */
    public FormBinding binding;
    public OfflineTestFormModel formModel;
    /**
     * Indexed by FormField ordinal; every list starts with a "Select ..." placeholder, so real
     * entries begin at position 1, which is why onItemSelected treats position 0 as no choice.
     */
    public ArrayList<ArrayList<String>> optionsPerField;
    public TestSeriesViewModel viewModel;
    /**
     * District names in the order of R.array.district; the entry at index i pairs with the tehsil
     * array named "district_" followed by i + 1.
     */
    public List<String> districtList;
    /**
     * Keyed by the district's display name, which is exactly the string the district spinner
     * reports back on selection.
     */
    public HashMap<String, List<String>> districtToTehsil;
    public LinkedHashMap tehsilCache = new LinkedHashMap<>();

    /**
     * The listener is required because onPostSuccess calls it without a null check.
     */
    public OfflineTestFormFragment(@NonNull OfflineTestFormListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the tehsil options to the placeholder alone, appends the given tehsils when the list
     * is not empty, then installs a fresh adapter on the tehsil spinner. Passing an empty list
     * leaves only "Select Tehsil", which is how a cleared district also clears the tehsil choices.
     */
    public void populateTehsils(List<String> tehsilList) {
        optionsPerField.get(FormField.TEHSIL.ordinal()).clear();
        optionsPerField.get(FormField.TEHSIL.ordinal()).add("Select Tehsil");
        if (!AppUtils.isEmptyList(tehsilList)) {
            optionsPerField.get(FormField.TEHSIL.ordinal()).addAll(tehsilList);
        }
        // A new adapter is built over the refilled list and set on the spinner, rather than
        // keeping the previous adapter, so the spinner redraws from the new contents.
        spinnerAdapters.set(FormField.TEHSIL.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.TEHSIL.ordinal())));
        spinnerAdapters.get(FormField.TEHSIL.ordinal()).setDropDownViewResource(R.layout.spinner_item);
        ((Spinner) binding.tehsil).setAdapter(spinnerAdapters.get(FormField.TEHSIL.ordinal()));
    }

    @Override
    public void onFormClosed() {

    }

    @Override
    public void onPostSuccess() {
        // The toast needs the hosting activity; requireActivity throws if the fragment is no
        // longer attached when the post completes.
        Toast.makeText(requireActivity(), "Posted Successfully!", Toast.LENGTH_SHORT).show();
        // Hands control back to the host, which decides what closing the form means.
        listener.onFormClosed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent and not attached; the fragment framework adds the returned root
        // view to its container itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_offline_test_form_layout, null, false);
        // The variable i always holds the id of the view currently being looked up, so when a
        // lookup fails the exception below can name that view.
        int i = R.id.address;
        // Each lookup nests inside the previous success, so the FormBinding is built only when
        // every required view exists; the first null drops straight to the exception.
        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.address);
        if (editText != null) {
            i = R.id.care_of;

            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, R.id.care_of);
            if (editText2 != null) {
                i = R.id.confirm_mobile;

                EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, R.id.confirm_mobile);
                if (editText3 != null) {
                    i = R.id.district;

                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(inflate, R.id.district);
                    if (spinner != null) {
                        i = R.id.dob;

                        EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, R.id.dob);
                        if (editText4 != null) {
                            i = R.id.email;

                            EditText editText5 = (EditText) ViewBindings.findChildViewById(inflate, R.id.email);
                            if (editText5 != null) {
                                i = R.id.enrolled_layout;

                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.enrolled_layout);
                                if (linearLayout != null) {
                                    i = R.id.exam_city;

                                    Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.exam_city);
                                    if (spinner2 != null) {
                                        i = R.id.full_name;

                                        EditText editText6 = (EditText) ViewBindings.findChildViewById(inflate, R.id.full_name);
                                        if (editText6 != null) {
                                            i = R.id.language_1;

                                            Spinner spinner3 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.language_1);
                                            if (spinner3 != null) {
                                                i = R.id.language_2;

                                                Spinner spinner4 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.language_2);
                                                if (spinner4 != null) {
                                                    i = R.id.mobile;

                                                    EditText editText7 = (EditText) ViewBindings.findChildViewById(inflate, R.id.mobile);
                                                    if (editText7 != null) {
                                                        i = R.id.proceed;

                                                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.proceed);
                                                        if (button != null) {
                                                            i = R.id.radio_group;

                                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.radio_group);
                                                            if (radioGroup != null) {
                                                                i = R.id.radio_no;
                                                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radio_no);
                                                                if (radioButton != null) {
                                                                    i = R.id.radio_yes;

                                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.radio_yes);
                                                                    if (radioButton2 != null) {
                                                                        i = R.id.select_exam;

                                                                        Spinner spinner5 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.select_exam);
                                                                        if (spinner5 != null) {
                                                                            i = R.id.select_option;

                                                                            Spinner spinner6 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.select_option);
                                                                            if (spinner6 != null) {
                                                                                i = R.id.tehsil;

                                                                                Spinner spinner7 = (Spinner) ViewBindings.findChildViewById(inflate, R.id.tehsil);
                                                                                if (spinner7 != null) {
                                                                                    i = R.id.tehsil_layout;

                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tehsil_layout);
                                                                                    if (linearLayout2 != null) {
                                                                                        // The root is cast to RelativeLayout, so the
                                                                                        // layout's top-level element must be a
                                                                                        // RelativeLayout or this cast throws
                                                                                        // ClassCastException.
                                                                                        this.binding = new FormBinding((RelativeLayout) inflate, editText, editText2, editText3, spinner, editText4, editText5, linearLayout, spinner2, editText6, spinner3, spinner4, editText7, button, radioGroup, radioButton, radioButton2, spinner5, spinner6, spinner7, linearLayout2);
                                                                                        return inflate;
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
        }
        // For example, a layout lacking the email field gives a message ending in the full
        // resource name of R.id.email, in the form package:id/email.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The date picker passes year, a zero-based month and day of month, in that order.
        String valueOf = String.valueOf(i);
        // One is added to the month because the picker counts January as 0.
        String valueOf2 = String.valueOf(i2 + 1);
        // Builds day-month-year with no zero padding; year 2000, month index 0 and day 5 give
        // "5-1-2000".
        String str = String.valueOf(i3) + "-" + valueOf2 + "-" + valueOf;
        ((EditText) binding.dob).setText(str);
        // The same string is shown in the dob field and stored in the model, so both always agree.
        formModel.setDob(str);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Each branch matches the reporting spinner by view id; position 0 is the placeholder and
        // maps to an empty string, any other position stores the selected item's text.
        Objects.requireNonNull(adapterView);
        if (adapterView.getId() == binding.selectExam.getId()) {
            if (i == 0) {
                formModel.setSelectedExam("");
            } else {
                formModel.setSelectedExam(adapterView.getSelectedItem().toString());
            }
        } else if (adapterView.getId() == binding.language1.getId()) {
            if (i == 0) {
                formModel.setLanguage1("");
            } else {
                formModel.setLanguage1(adapterView.getSelectedItem().toString());
            }
        } else if (adapterView.getId() == binding.language2.getId()) {
            if (i == 0) {
                formModel.setLanguage2("");
            } else {
                formModel.setLanguage2(adapterView.getSelectedItem().toString());
            }
        } else if (adapterView.getId() == binding.examCity.getId()) {
            if (i == 0) {
                formModel.setExamCenterCity("");
            } else {
                formModel.setExamCenterCity(adapterView.getSelectedItem().toString());
            }
        } else if (adapterView.getId() == binding.district.getId()) {
            if (i == 0) {
                formModel.setDistrict("");
                // Clearing the district also empties the tehsil spinner to its placeholder.
                populateTehsils(EmptyLists.INSTANCE);
            } else {
                formModel.setDistrict(adapterView.getSelectedItem().toString());
                // requireNonNull throws if the chosen district has no entry in the map, which
                // happens when the resource loop in onViewCreated stopped before reaching that
                // district.
                populateTehsils(Objects.requireNonNull(districtToTehsil.get(formModel.getDistrict())));
            }
        } else if (adapterView.getId() == binding.tehsil.getId()) {
            if (i == 0) {
                formModel.setTehsil("");
            } else {
                formModel.setTehsil(adapterView.getSelectedItem().toString());
            }
        } else if (adapterView.getId() == binding.selectOption.getId()) {
            if (i == 0) {
                formModel.setSelectedOption("");
            } else {
                formModel.setSelectedOption(adapterView.getSelectedItem().toString());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Scoped to the activity, so this fragment reads the same TestSeriesViewModel instance
        // that other components of the activity use.
        viewModel = new ViewModelProvider(requireActivity()).get(TestSeriesViewModel.class);
        districtList = ArrayUtils.toStringList(getResources().getStringArray(R.array.district));
        districtToTehsil = new HashMap<>();
        // Any exception while reading a tehsil array ends the whole loop silently; districts from
        // that point on stay out of the map.
        try {
            // The tehsils of the n-th district are kept in the string array "district_<n>"
            for (int i = 0; i < districtList.size(); ++i) {
                // For example, the third district, at index 2, reads the array resource named
                // district_3.
                String districtId = "district_" + (i + 1);
                // getIdentifier returns 0 for an unknown name, and getStringArray(0) then throws,
                // which is caught below.
                districtToTehsil.put(districtList.get(i), ArrayUtils.toStringList(getResources().getStringArray(
                        getResources().getIdentifier(
                                districtId, "array", requireActivity().getPackageName()))));
            }
        } catch (Exception ignored) {
        }
        // Seven empty lists, one for each FormField ordinal, so get(FormField.X.ordinal()) below
        // always finds a list.
        optionsPerField = ArrayUtils.toList(new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList());
        // Seven empty slots that the set calls below fill in, in the same ordinal order as the
        // option lists.
        spinnerAdapters = ArrayUtils.toList(null, null, null, null, null, null, null);
        // Placeholders go in before any resource entries so that each one sits at position 0.
        optionsPerField.get(FormField.EXAM.ordinal()).add("Select Exam");
        optionsPerField.get(FormField.LANGUAGE_1.ordinal()).add("Select Language 1");
        optionsPerField.get(FormField.LANGUAGE_2.ordinal()).add("Select Language 2");
        optionsPerField.get(FormField.EXAM_CENTER.ordinal()).add("Select Exam Center City");
        optionsPerField.get(FormField.DISTRICT.ordinal()).add("Select District");
        optionsPerField.get(FormField.TEHSIL.ordinal()).add("Select Tehsil");
        optionsPerField.get(FormField.OPTION.ordinal()).add("Select Option");
        // The tehsil list gets no entries here; it stays at its placeholder until a district is
        // chosen.
        optionsPerField.get(FormField.EXAM.ordinal()).addAll(ArrayUtils.toStringList(getResources().getStringArray(R.array.select_exam)));
        optionsPerField.get(FormField.LANGUAGE_1.ordinal()).addAll(ArrayUtils.toStringList(getResources().getStringArray(R.array.language_1)));
        optionsPerField.get(FormField.LANGUAGE_2.ordinal()).addAll(ArrayUtils.toStringList(getResources().getStringArray(R.array.language_2)));
        optionsPerField.get(FormField.EXAM_CENTER.ordinal()).addAll(ArrayUtils.toStringList(getResources().getStringArray(R.array.exam_centers)));
        optionsPerField.get(FormField.DISTRICT.ordinal()).addAll(districtList);
        optionsPerField.get(FormField.OPTION.ordinal()).addAll(ArrayUtils.toStringList(getResources().getStringArray(R.array.select_option)));

        // Adapters are created only after their lists are filled, and each uses the same
        // spinner_item layout for the closed view.
        spinnerAdapters.set(FormField.EXAM.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.EXAM.ordinal())));
        spinnerAdapters.set(FormField.LANGUAGE_1.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.LANGUAGE_1.ordinal())));
        spinnerAdapters.set(FormField.LANGUAGE_2.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.LANGUAGE_2.ordinal())));
        spinnerAdapters.set(FormField.EXAM_CENTER.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.EXAM_CENTER.ordinal())));
        spinnerAdapters.set(FormField.DISTRICT.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.DISTRICT.ordinal())));
        spinnerAdapters.set(FormField.TEHSIL.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.TEHSIL.ordinal())));
        spinnerAdapters.set(FormField.OPTION.ordinal(), new ArrayAdapter<>(requireActivity(), R.layout.spinner_item, optionsPerField.get(FormField.OPTION.ordinal())));

        // requireNonNull fails fast if any of the seven slots was not filled above, instead of
        // failing later inside a spinner.
        for (ArrayAdapter<String> spinnerAdapter : spinnerAdapters) {
            Objects.requireNonNull(spinnerAdapter);
            spinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
        }

        ((Spinner) binding.selectExam).setAdapter(spinnerAdapters.get(FormField.EXAM.ordinal()));
        ((Spinner) binding.language1).setAdapter(spinnerAdapters.get(FormField.LANGUAGE_1.ordinal()));
        ((Spinner) binding.language2).setAdapter(spinnerAdapters.get(FormField.LANGUAGE_2.ordinal()));
        binding.examCity.setAdapter(spinnerAdapters.get(FormField.EXAM_CENTER.ordinal()));
        binding.district.setAdapter(spinnerAdapters.get(FormField.DISTRICT.ordinal()));
        ((Spinner) binding.tehsil).setAdapter(spinnerAdapters.get(FormField.TEHSIL.ordinal()));
        ((Spinner) binding.selectOption).setAdapter(spinnerAdapters.get(FormField.OPTION.ordinal()));

        ((Spinner) binding.selectExam).setOnItemSelectedListener(this);
        ((Spinner) binding.language1).setOnItemSelectedListener(this);
        ((Spinner) binding.language2).setOnItemSelectedListener(this);
        binding.examCity.setOnItemSelectedListener(this);
        binding.district.setOnItemSelectedListener(this);
        ((Spinner) binding.tehsil).setOnItemSelectedListener(this);
        ((Spinner) binding.selectOption).setOnItemSelectedListener(this);

        // onItemSelected and onDateSet both write into this model, so it has to be assigned before
        // the spinners or the date picker deliver their first callback.
        formModel = new OfflineTestFormModel();
        // getOfflineTestSeries must already hold a series when this view is created; a null value
        // would throw here.
        formModel.setTestSeriesID(viewModel.getOfflineTestSeries().getId());

        binding.proceed.setOnClickListener(new ClickDispatcher(this, 20));

        binding.dob.setOnClickListener(new ClickHandler(this, 26));

        ((RadioGroup) binding.radioGroup).setOnCheckedChangeListener(new OfflineTestFormRadioListener(this));
    }

    @Override
    public void onDestroyView() {
        // The view is gone after this call, so the binding reference is dropped; binding is
        // rebuilt by the next onCreateView.
        super.onDestroyView();
        // The cache is emptied together with the view, so a recreated view begins with no cached
        // entries.
        tehsilCache.clear();
        binding = null;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
