/*
 * Binds one of four layouts, and the constructor used fixes which fields are set and the value of
 * kind. Only the course list screen is inflated here: inflate loads fragment_course and find looks
 * up each required view, throwing if one is missing. The other three constructors take views
 * already found. Several views are stored under two names, so code written against either name
 * reaches the same view. On the Aadhar screen this includes the relativeLayout and linearLayout
 * fields of ActivityAadharBinding, so a handler typed against that parent class works on the same
 * preview and choice layouts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.examo.android.R;

import io.github.kexanie.library.MathView;
import toolbar.ToolbarBinding;

/**
 * Shared by four layouts: the course list screen (inflate(), kind 0), the course card (kind 1),
 * the quiz solution row (kind 2) and the Aadhar upload screen (kind 3). Views a layout lacks stay
 * null.
 */
public final class CourseBinding extends ActivityAadharBinding {
    /**
     * 0 is the list screen, 1 the course card, 2 the quiz solution row and 3 the Aadhar screen.
     * Each value is set only by its matching constructor.
     */
    public final int kind;
    /**
     * For the course card this is the CardView itself, since that constructor receives no separate
     * root.
     */
    public View root;

    // course list screen; the list, its refresh layout and the error block are read under two
    // names each
    public TextView headerText;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * The same object as swipeRefresh.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView courseList;
    /**
     * The same object as courseList.
     */
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public LinearLayout errorLayout;
    /**
     * The same object as errorLayout.
     */
    public LinearLayout noNetworkLayout;

    // course card
    public TextView rootView;
    /**
     * Despite its name, rootView is a TextView here. It is the same object as courseButton and is
     * never the layout root.
     */
    public TextView courseButton;
    public CardView courseCardview;
    public TextView courseInstallment;
    public TextView coursePrice;
    public TextView emiButton;
    public ImageView examLogo;
    public TextView feature1;
    public TextView feature2;
    public TextView feature3;
    public TextView feature4;
    public TextView feature5;
    public TextView free;
    public ImageView liveCourse;
    public ImageView liveTag;
    /**
     * A field of this card that AllCourseBinding lacks.
     */
    public TextView mrp;
    public TextView name;
    public LinearLayout shareLayout;
    public ImageView thumbnail;
    public TextView viewDetails;

    // quiz solution row
    public MathView answer;
    public ImageView answerImage;
    public MathView question;
    public ImageView questionImage;
    public MathView solutionHeader;
    public ImageView solutionImage;
    public MathView solutionText;
    public Button videoSolution;

    // Aadhar upload screen
    public ImageButton imageButton;
    public ImageButton otherImageButton;
    public Button button;
    public Button otherButton;
    public LinearLayout choiceLayout;
    public RelativeLayout previewLayout;
    public ImageView previewImage;
    public ToolbarBinding toolbarBinding;

    /**
     * Private, so a kind-0 binding can only come from inflate. That guarantees all five views were
     * found and are not null.
     */
    private CourseBinding(View root, TextView headerText, SwipeRefreshLayout swipeRefresh, RecyclerView courseList, LinearLayout emptyLayout, LinearLayout errorLayout) {
        this.kind = 0;
        this.root = root;
        this.headerText = headerText;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshLayout = swipeRefresh;
        this.courseList = courseList;
        this.recyclerView = courseList;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.noNetworkLayout = errorLayout;
    }

    /** A click on the card is forwarded to rootView, the card's main button. */
    public CourseBinding(TextView courseButton, CardView courseCardview, TextView courseInstallment, TextView coursePrice, TextView emiButton, ImageView examLogo, TextView feature1, TextView feature2, TextView feature3, TextView feature4, TextView feature5, TextView free, ImageView liveCourse, ImageView liveTag, TextView mrp, TextView name, LinearLayout shareLayout, ImageView thumbnail, TextView viewDetails) {
        this.kind = 1;
        this.root = courseCardview;
        // The card's tap is aimed at this field, so it must remain the course button.
        this.rootView = courseButton;
        this.courseButton = courseButton;
        this.courseCardview = courseCardview;
        this.courseInstallment = courseInstallment;
        this.coursePrice = coursePrice;
        this.emiButton = emiButton;
        this.examLogo = examLogo;
        this.feature1 = feature1;
        this.feature2 = feature2;
        this.feature3 = feature3;
        this.feature4 = feature4;
        this.feature5 = feature5;
        this.free = free;
        this.liveCourse = liveCourse;
        this.liveTag = liveTag;
        this.mrp = mrp;
        this.name = name;
        this.shareLayout = shareLayout;
        this.thumbnail = thumbnail;
        this.viewDetails = viewDetails;
    }

    public CourseBinding(LinearLayout root, MathView answer, ImageView answerImage, MathView question, ImageView questionImage, MathView solutionHeader, ImageView solutionImage, LinearLayout solutionLayout, MathView solutionText, Button videoSolution) {
        this.kind = 2;
        this.root = root;
        this.answer = answer;
        this.answerImage = answerImage;
        this.question = question;
        this.questionImage = questionImage;
        this.solutionHeader = solutionHeader;
        this.solutionImage = solutionImage;
        this.solutionText = solutionText;
        this.videoSolution = videoSolution;
    }

    /** Take photo and gallery are the image buttons; retry and submit the buttons. */
    public CourseBinding(LinearLayout root, LinearLayout bottomLayout, LinearLayout optionsLayout, ImageButton pickFromGallery, RelativeLayout preview, ImageView previewImage, Button retry, Button submit, ImageButton takePhoto, ToolbarBinding toolbarBinding) {
        this.kind = 3;
        this.root = root;
        this.choiceLayout = optionsLayout;
        // Fills the ActivityAadharBinding field with the options layout, so the retry handler
        // hides or shows the same layout as choiceLayout.
        this.linearLayout = optionsLayout;
        this.otherImageButton = pickFromGallery;
        this.previewLayout = preview;
        // Likewise points the parent's relativeLayout at the preview, the same object as
        // previewLayout.
        this.relativeLayout = preview;
        this.previewImage = previewImage;
        // Retry and submit are both plain Buttons, so getting the argument order wrong would swap
        // their roles without a compile error.
        this.button = retry;
        this.otherButton = submit;
        this.imageButton = takePhoto;
        this.toolbarBinding = toolbarBinding;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates the course list screen. */
    public static CourseBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_* attributes are not applied; the caller
        // attaches the returned root itself.
        View rootView = inflater.inflate(R.layout.fragment_course, null, false);
        TextView headerText = find(rootView, R.id.header_text);
        SwipeRefreshLayout swipeRefresh = find(rootView, R.id.swipe_refresh);
        RecyclerView courseList = find(rootView, R.id.course_list);
        LinearLayout emptyLayout = find(rootView, R.id.empty_layout);
        LinearLayout errorLayout = find(rootView, R.id.error_layout);
        // Reached only if all five lookups succeeded, because any missing view throws first.
        return new CourseBinding(rootView, headerText, swipeRefresh, courseList, emptyLayout, errorLayout);
    }

    private static <T extends View> T find(View rootView, int id) {
        // findChildViewById searches only the views under rootView, not the whole window.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the resource in its package:type/entry form, for example a missing
            // course_list ends with "id/course_list".
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
