/*
 * Lists instructors in a RecyclerView and opens the chosen instructor's detail in whichever screen
 * hosts the list. addInstructors merges new items without repeating an id, and the bind step
 * renders each one as picture and name with a click listener built from this adapter and that
 * instructor. selectInstructor is static and takes the adapter. It skips an instructor already
 * stored in preferences, then records the choice and shows the detail as a fragment or an
 * activity, chosen by the concrete type of the adapter's context.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.CommentImageClickListener;
import app.ui.InstructorFragment;
import util.AppUtils;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.InstructorDetailActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.viewmodel.CourseViewModel;
import com.examo.android.R;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class InstructorListAdapter extends RecyclerView.Adapter {
    /**
     * Used for inflating, image loading and preferences, and tested against activity types in
     * selectInstructor. Selection navigates only when this is one of those activities.
     */
    public Context context;
    /**
     * Raw list of InstructorDataItem; addInstructors keeps its ids unique.
     */
    public ArrayList instructors;
    /**
     * Read only when a holder is built, so changing it later affects only holders created
     * afterwards.
     */
    public boolean showVerified;

    public final class InstructorViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mainLayout;
        public CircleImageView image;
        public TextView name;
        public TextView features;
        public ImageView verifiedBadge;

        public InstructorViewHolder(View view) {
            super(view);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(com.examo.android.R.id.main_layout);
            this.mainLayout = linearLayout;
            this.image = (CircleImageView) view.findViewById(R.id.image);
            this.name = (TextView) view.findViewById(com.examo.android.R.id.name);
            this.features = (TextView) view.findViewById(com.examo.android.R.id.features);
            this.verifiedBadge = (ImageView) view.findViewById(com.examo.android.R.id.verified);
            // Selected state is what lets a marquee-ellipsized TextView scroll its text.
            this.name.setSelected(true);
            this.features.setSelected(true);
            if (InstructorListAdapter.this.showVerified) {
                this.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                this.verifiedBadge.setVisibility(View.GONE);
            }
        }
    }

    public InstructorListAdapter(Context context, boolean showVerified) {
        this.context = context;
        this.showVerified = showVerified;
        this.instructors = new ArrayList();
    }

    public static void selectInstructor(InstructorListAdapter instructorListAdapter, InstructorDataItem instructorDataItem) {
        // The default "" means nothing is stored, so the comparison is skipped and selection
        // always proceeds.
        String string = AppUtils.getAppPreferences(instructorListAdapter.context).getString("SELECTED_INSTRUCTOR", "");
        if (!string.equals("")) {
            // Parsed through InstructorTypeToken's type. If the ids match, the method returns
            // before any write or navigation: stored "7" and tapped "7" does nothing, while tapped
            // "8" continues.
            InstructorDataItem instructorDataItem2 = (InstructorDataItem) new Gson().fromJson(string, new InstructorTypeToken().getType());
            Timber.d("Selected: %s , current %s", instructorDataItem.getId(), string);
            if (instructorDataItem2.getId().equals(instructorDataItem.getId())) {
                return;
            }
        }
        // Each handled host writes the id under CURRENT_INSTRUCTOR and passes the item to its
        // courseViewModel before showing the detail. Any other context type does nothing after the
        // check above.
        Context context = instructorListAdapter.context;
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            mainActivity.preferences.edit().putString("CURRENT_INSTRUCTOR", String.valueOf(instructorDataItem.getId())).apply();
            mainActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
            MainActivity mainActivity2 = (MainActivity) instructorListAdapter.context;
            String id = instructorDataItem.getId();
            InstructorFragment instructorFragment = new InstructorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("Teacher_ID", id);
            instructorFragment.setArguments(bundle);
            // The fragment gets the id as Teacher_ID and is added over R.id.content with
            // back-stack name INSTRUCTOR_DETAIL, so Back removes it.
            mainActivity2.fragmentTransaction = mainActivity2.getSupportFragmentManager().beginTransaction();
            mainActivity2.fragmentTransaction.add(R.id.content, instructorFragment, "INSTRUCTOR_DETAIL");
            mainActivity2.fragmentTransaction.addToBackStack("INSTRUCTOR_DETAIL");
            // commitAllowingStateLoss still commits after the activity's state is saved, at the
            // risk of the change being lost on restore. The other hosts use commit, which throws
            // IllegalStateException in that case.
            mainActivity2.fragmentTransaction.commitAllowingStateLoss();
        } else if (context instanceof CourseActivity) {
            CourseActivity courseActivity = (CourseActivity) context;
            AppUtils.getAppPreferences(courseActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
            courseActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
            FragmentActivity courseActivity2 = (CourseActivity) instructorListAdapter.context;
            String id2 = instructorDataItem.getId();
            InstructorFragment instructorFragment2 = new InstructorFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putString("Teacher_ID", id2);
            instructorFragment2.setArguments(bundle2);
            FragmentTransaction transaction = courseActivity2.getSupportFragmentManager().beginTransaction();
            // add keeps whatever already sits in the layout container beneath the new fragment.
            transaction.add(com.examo.android.R.id.layout, instructorFragment2, "INSTRUCTOR_DETAIL");
            transaction.addToBackStack("INSTRUCTOR_DETAIL");
            transaction.commit();
        } else if (context instanceof FitAppSliderCourseActivity) {
            FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) context;
            AppUtils.getAppPreferences(fitAppSliderCourseActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
            fitAppSliderCourseActivity.courseViewModel.setSelectedInstructor(instructorDataItem);
            FitAppSliderCourseActivity fitAppSliderCourseActivity2 = (FitAppSliderCourseActivity) instructorListAdapter.context;
            String id3 = instructorDataItem.getId();
            // The content is hidden and the slider stopped before the fragment area is shown;
            // replace below removes fragments already in that container.
            fitAppSliderCourseActivity2.contentLayout.setVisibility(8);
            fitAppSliderCourseActivity2.slider.stop();
            fitAppSliderCourseActivity2.fragmentLayout.setVisibility(0);
            InstructorFragment instructorFragment3 = new InstructorFragment();
            Bundle bundle3 = new Bundle();
            bundle3.putString("Teacher_ID", id3);
            instructorFragment3.setArguments(bundle3);
            FragmentTransaction transaction2 = fitAppSliderCourseActivity2.getSupportFragmentManager().beginTransaction();
            transaction2.replace(com.examo.android.R.id.layout, instructorFragment3, "INSTRUCTOR_DETAIL");
            transaction2.addToBackStack("INSTRUCTOR_DETAIL");
            transaction2.commit();
        } else if (context instanceof InstructorSearchActivity) {
            InstructorSearchActivity instructorSearchActivity = (InstructorSearchActivity) context;
            instructorSearchActivity.preferences.edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId().toString()).apply();
            CourseViewModel courseViewModel = instructorSearchActivity.courseViewModel;
            courseViewModel.setSelectedInstructor(instructorDataItem);
            // No fragment here: after the preference and view model updates, a new
            // InstructorDetailActivity starts from an intent with no extras.
            instructorSearchActivity.startActivity(new Intent(instructorSearchActivity, InstructorDetailActivity.class));
        }
    }

    /**
     * Adds each incoming item whose id matches no entry already in instructors, then rebinds all
     * rows. Items added earlier in the same call count as existing, so repeats in the input are
     * dropped too: instructors [1] plus incoming [2, 1, 2] gives [1, 2].
     */
    public final void addInstructors(List<InstructorDataItem> list) {
        for (InstructorDataItem next : list) {
            boolean found = false;
            // Scans every existing entry, and found stays true once set. The add comes after this
            // loop ends, so the list is never changed while being iterated.
            for (InstructorDataItem existing : (ArrayList<InstructorDataItem>) this.instructors) {
                if (existing.getId().equals(next.getId())) {
                    found = true;
                }
            }
            if (!found) {
                this.instructors.add(next);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only InstructorViewHolder.
        InstructorViewHolder instructorViewHolder = (InstructorViewHolder) holder;
        InstructorDataItem instructor = (InstructorDataItem) this.instructors.get(position);
        AppUtils.loadImageOrLogo(this.context, (ImageView) instructorViewHolder.image, instructor.getPicture());
        instructorViewHolder.name.setText(instructor.getName());
        // The features line is hidden on every bind; only picture and name are shown.
        instructorViewHolder.features.setVisibility(8);
        instructorViewHolder.mainLayout.setOnClickListener(new CommentImageClickListener(this, instructor, 24));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        return new InstructorViewHolder(LayoutInflater.from(this.context).inflate(com.examo.android.R.layout.item_instructor, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.instructors.size();
    }
}
