/*
 * Binds either the custom doubts screen or the offline test form. inflate() builds the doubts
 * screen with kind 0. The public constructor builds the form with kind 1 from views the caller
 * already found. All view fields are non-final and grouped by layout, and the group the chosen
 * path does not fill stays null. inflate() inflates the layout detached, wraps the root through
 * the private constructor, then looks up sixteen views through find(), throwing on the first one
 * missing. Callers check kind to know which group is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

/**
 * Shared by two layouts: the custom doubts screen (inflate(), kind 0) and the offline test form
 * (kind 1). Views a layout lacks stay null.
 */
public final class FormBinding {
    /**
     * 0 after inflate(), 1 after the form constructor; set only in the constructors.
     */
    public final int kind;
    /**
     * Set only by the two constructors, although the field is not final.
     */
    public View root;

    // custom doubts screen
    public TextView doubtsHeading;
    public LinearLayout filterByExam;
    public Spinner examSpinner;
    public LinearLayout teacherLayout;
    public Spinner teacherSpinner;
    public EditText askQuestion;
    public ImageView uploadImage;
    public LinearLayout imageLayout;
    public ImageView uploadedImage;
    public LinearLayout audioLayout;
    public ImageView clearAudio;
    public LinearLayout selectedFileLayout;
    public TextView selectedFileTV;
    public Button postDoubt;
    public LinearLayout noDataLayout;
    public RecyclerView doubtRecycler;

    // offline test form
    public EditText addressInput;
    public EditText careOfInput;
    public EditText confirmMobileInput;
    public Spinner district;
    /**
     * dob and dobInput are given the same EditText, so text read or written through either name is
     * the same.
     */
    public EditText dob;
    public EditText dobInput;
    public EditText emailInput;
    public LinearLayout enrolledLayout;
    public Spinner examCity;
    public EditText nameInput;
    public Spinner language1;
    public Spinner language2;
    public EditText mobileInput;
    public Button proceed;
    public RadioGroup radioGroup;
    public Spinner selectExam;
    public Spinner selectOption;
    public Spinner tehsil;
    public LinearLayout tehsilLayout;

    private FormBinding(View root) {
        this.kind = 0;
        this.root = root;
    }

    /**
     * Arguments are positional, and long runs of EditText and Spinner parameters sit side by side.
     * A misordered call compiles but fills, say, emailInput with the date field.
     */
    public FormBinding(RelativeLayout root, EditText address, EditText careOf, EditText confirmMobile, Spinner district, EditText dob, EditText email, LinearLayout enrolledLayout, Spinner examCity, EditText fullName, Spinner language1, Spinner language2, EditText mobile, Button proceed, RadioGroup radioGroup, RadioButton radioNo, RadioButton radioYes, Spinner selectExam, Spinner selectOption, Spinner tehsil, LinearLayout tehsilLayout) {
        this.kind = 1;
        this.root = root;
        this.addressInput = address;
        this.careOfInput = careOf;
        this.confirmMobileInput = confirmMobile;
        this.district = district;
        this.dob = dob;
        this.dobInput = dob;
        this.emailInput = email;
        this.enrolledLayout = enrolledLayout;
        this.examCity = examCity;
        // The fullName argument is kept under the name nameInput.
        this.nameInput = fullName;
        this.language1 = language1;
        this.language2 = language2;
        this.mobileInput = mobile;
        this.proceed = proceed;
        this.radioGroup = radioGroup;
        this.selectExam = selectExam;
        this.selectOption = selectOption;
        this.tehsil = tehsil;
        this.tehsilLayout = tehsilLayout;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates the custom doubts screen: the ask form above the list of doubts. */
    public static FormBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and the caller attaches it.
        View rootView = inflater.inflate(R.layout.fragment_custom_doubts, null, false);
        // The private constructor sets kind to 0 and leaves every view field null. The lookups
        // below fill the doubts group one by one.
        FormBinding binding = new FormBinding(rootView);
        binding.doubtsHeading = find(rootView, R.id.doubts_heading);
        binding.filterByExam = find(rootView, R.id.filter_by_exam);
        binding.examSpinner = find(rootView, R.id.exam_spinner);
        binding.teacherLayout = find(rootView, R.id.teacher_layout);
        binding.teacherSpinner = find(rootView, R.id.teacher_spinner);
        binding.askQuestion = find(rootView, R.id.ask_question);
        binding.uploadImage = find(rootView, R.id.upload_image);
        binding.imageLayout = find(rootView, R.id.image_layout);
        binding.uploadedImage = find(rootView, R.id.uploaded_image);
        binding.audioLayout = find(rootView, R.id.audio_layout);
        binding.clearAudio = find(rootView, R.id.clear_audio);
        binding.selectedFileLayout = find(rootView, R.id.selected_file_layout);
        binding.selectedFileTV = find(rootView, R.id.selected_file_tv);
        binding.postDoubt = find(rootView, R.id.post_doubt);
        binding.noDataLayout = find(rootView, R.id.no_data_layout);
        binding.doubtRecycler = find(rootView, R.id.doubt_recycler);
        return binding;
    }

    /**
     * Same rule as in the doubt comments binding. The view type is inferred from the assigned
     * field, and a missing id throws NullPointerException naming the full resource name.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
