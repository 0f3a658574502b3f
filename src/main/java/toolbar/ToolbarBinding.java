package toolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import io.github.kexanie.library.MathView;

/**
 * Shared by several layouts: the toolbar include and the subject grid cell (bind(), kinds 0
 * and 1), the course test series screen (kind 2), the report dialog of the live players
 * (inflate(), kind 3), the downloads screen (kind 5) and the instant doubt row (kind 7). Views a
 * layout lacks stay null.
 */
public final class ToolbarBinding {
    public final int kind;
    public View root;
    public Toolbar toolbar;
    public TextView subjectName;
    public CircleImageView subjectLogo;
    public LinearLayout subjectLayout;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView testSeriesRecycler;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView dueDate;
    public MathView history;
    public TextView Subtitle;
    public TextView firstOption;
    public TextView secondOption;
    public Button submitButton;
    // The same submit button under the name the live player's listener reads.
    public Button confirmButton;

    private ToolbarBinding(Toolbar toolbar) {
        this.kind = 0;
        this.root = toolbar;
        this.toolbar = toolbar;
    }

    private ToolbarBinding(View root, LinearLayout subjectLayout, CircleImageView subjectLogo, TextView subjectName) {
        this.kind = 1;
        this.root = root;
        this.subjectLayout = subjectLayout;
        this.subjectLogo = subjectLogo;
        this.subjectName = subjectName;
    }

    public ToolbarBinding(RelativeLayout root, LinearLayout noNetworkLayout, SwipeRefreshLayout swipeRefresh, RecyclerView testSeriesRecycler, int kind) {
        this.kind = kind;
        this.root = root;
        this.noNetworkLayout = noNetworkLayout;
        this.swipeRefresh = swipeRefresh;
        this.testSeriesRecycler = testSeriesRecycler;
    }

    public ToolbarBinding(LinearLayout root, TextView heading, TabLayout tabLayout, ViewPager viewPager, int kind) {
        this.kind = kind;
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /** The doubt row: chapter line, question text and subject line. */
    public ToolbarBinding(LinearLayout root, TextView chapter, MathView question, TextView subject, int kind) {
        this.kind = kind;
        this.root = root;
        this.dueDate = chapter;
        this.history = question;
        this.Subtitle = subject;
    }

    /** The report dialog (kind 3): two issues to pick from and a submit button. */
    private ToolbarBinding(LinearLayout root, TextView firstOption, TextView secondOption, Button submitButton) {
        this.kind = 3;
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.submitButton = submitButton;
        this.confirmButton = submitButton;
    }

    public View getRoot() {
        return root;
    }

    /** A Toolbar is bound as the toolbar include; any other view as a subject grid cell. */
    public static ToolbarBinding bind(View rootView) {
        if (rootView instanceof Toolbar) {
            return new ToolbarBinding((Toolbar) rootView);
        }
        LinearLayout subjectLayout = find(rootView, R.id.subject_layout);
        CircleImageView subjectLogo = find(rootView, R.id.subject_logo);
        TextView subjectName = find(rootView, R.id.subject_name);
        return new ToolbarBinding(rootView, subjectLayout, subjectLogo, subjectName);
    }

    /** Inflates the report dialog, without a parent; the caller sets it as the dialog's content. */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_report_issue, null, false);
        TextView firstOption = find(rootView, R.id.first_option);
        TextView secondOption = find(rootView, R.id.second_option);
        Button submitButton = find(rootView, R.id.submit);
        return new ToolbarBinding((LinearLayout) rootView, firstOption, secondOption, submitButton);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
