package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.binding.NoDataBinding;

import com.examo.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Shared by several layouts: the folder free courses screen (inflate(), kind 0), the no-network
 * block (bind(), kind 1), the zone tabs (kind 7), the blog card (kind 8) and the offline centre
 * card (kind 10). Views a layout lacks stay null.
 */
public final class FragmentFolderFreeCourseBinding {
    public final int kind;
    public View root;
    public TextView title;

    // folder free courses screen
    public RecyclerView coursesRecycler;
    public NoDataBinding noData;

    // zone tabs
    public ViewPager pager;
    public TabLayout tabs;

    // blog card
    public ImageView image;

    // offline centre card
    public CardView card;
    public TextView centerName;

    private FragmentFolderFreeCourseBinding(View root, int kind) {
        this.kind = kind;
        this.root = root;
    }

    public FragmentFolderFreeCourseBinding(ConstraintLayout root, ViewPager pager, TabLayout tabs, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.pager = pager;
        this.tabs = tabs;
        this.title = title;
    }

    public FragmentFolderFreeCourseBinding(CardView root, ImageView image, CardView cardView, TextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.image = image;
        this.title = title;
    }

    public FragmentFolderFreeCourseBinding(LinearLayout root, ImageView logo, CardView card, TextView centerName, int kind) {
        this.kind = kind;
        this.root = root;
        this.card = card;
        this.centerName = centerName;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates the folder free courses screen: title, course list and its no-data block. */
    public static FragmentFolderFreeCourseBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_folder_free_course, null, false);
        FragmentFolderFreeCourseBinding binding = new FragmentFolderFreeCourseBinding(rootView, 0);
        binding.title = find(rootView, R.id.title);
        binding.coursesRecycler = find(rootView, R.id.courses_recycler);
        binding.noData = NoDataBinding.bind(find(rootView, R.id.no_data));
        return binding;
    }

    /** Binds the no-network block, which holds no views the code reaches. */
    public static FragmentFolderFreeCourseBinding bind(View rootView) {
        return new FragmentFolderFreeCourseBinding(rootView, 1);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
