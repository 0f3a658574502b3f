/*
 * Starts one of two screens from the home fragment: kind 0 opens the PDF notes activity and any
 * other kind the categorized course activity, each with a plain intent carrying no extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;

public final class PdfOrCourseClickListener implements View.OnClickListener {

    public final int kind;
    public final HomeFragment5 owner;

    public PdfOrCourseClickListener(HomeFragment5 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.owner;
                int defaultTag = HomeFragment5.DEFAULT_INDEX;
                // If the fragment is detached, getActivity() is null and building or starting the
                // intent throws, so this works only while the fragment is attached.
                Intent intent = new Intent(fragment.getActivity(), PDFNotesDynamicActivity.class);
                fragment.startActivity(intent);
                break;
            }
            default: {
                Fragment fragment = this.owner;
                int defaultTag = HomeFragment5.DEFAULT_INDEX;
                Intent intent = new Intent(fragment.getActivity(), CategorizedCourseActivity.class);
                fragment.startActivity(intent);
                break;
            }
        }
    }
}
