/*
 * Supplies the tabs of a course pager from a list of tab titles and builds a fresh fragment for
 * each position. Callers fill fragments with titles and must assign bundle before the pager asks
 * for any page, because every fragment receives that same bundle as its arguments. A title
 * containing "Overview" gives an OverviewFragment, one containing "Content" gives a
 * ContentFragment, and anything else falls back to OverviewFragment.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.ui.ContentFragment;
import app.ui.OverviewFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CoursePagerAdapter extends FragmentStatePagerAdapter {
    public Bundle bundle;
    /**
     * Holds the tab titles, one per page. Its size is the page count, and each entry is both the
     * title shown and the key that chooses the fragment.
     */
    public final ArrayList<String> fragments;

    public CoursePagerAdapter(FragmentManager fm) {
        // Mode 1 is the androidx behavior that keeps only the current fragment resumed. The null
        // check runs after the superclass has already received fm.
        super(fm, 1);
        Intrinsics.checkNotNull(fm);
        this.fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(title, "fragments[position]");
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        String item = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "fragments[position]");
        String title = item;
        // The match is a case-sensitive substring test checked before "Content", so a title
        // holding both words, such as "Content Overview", yields an OverviewFragment.
        if (StringsKt.contains(title, "Overview", false)) {
            fragment = new OverviewFragment();
            Bundle bundle = this.bundle;
            if (bundle != null) {
                fragment.setArguments(bundle);
            } else {
                // An unset bundle ends here with UninitializedPropertyAccessException, and the
                // throw that follows is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("bundle");
                throw null;
            }
        } else if (StringsKt.contains(title, "Content", false)) {
            fragment = new ContentFragment();
            Bundle bundle2 = this.bundle;
            if (bundle2 != null) {
                fragment.setArguments(bundle2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bundle");
                throw null;
            }
        } else {
            fragment = new OverviewFragment();
            Bundle bundle3 = this.bundle;
            if (bundle3 != null) {
                fragment.setArguments(bundle3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bundle");
                throw null;
            }
        }
        return fragment;
    }
}
