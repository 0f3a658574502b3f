/*
 * Builds one course-list page for each sub-category of a category, always putting a locally made
 * "All" page first. The constructor removes the server's own "all" entry from the given list,
 * which changes the caller's list, then copies the remaining entries after the local one. getItem
 * creates a new fragment on every call and chooses one of two fragment classes by
 * useAlternateLayout. It passes the category and the page's sub-category type as arguments.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.AlternateCourseSubCategoryFragment;
import app.ui.CourseSubCategoryFragment;

import com.tornevo.core.model.SubCategoryType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SubCategoryPagerAdapter extends FragmentStatePagerAdapter {

    public String category;

    public ArrayList subCategories;

    public Boolean useAlternateLayout;

    public SubCategoryPagerAdapter(FragmentManager fragmentManager, List<SubCategoryType> list, String category, Boolean useAlternateLayout) {
        super(fragmentManager);
        this.subCategories = new ArrayList();
        this.category = "";
        this.useAlternateLayout = useAlternateLayout;

        Iterator<SubCategoryType> it = list.iterator();
        SubCategoryType allType = null;

        // Find the server's own "all" entry so it can be replaced by the local one
        while (true) {
            if (it.hasNext()) {
                SubCategoryType candidate = it.next();

                // The match ignores case, so "ALL" or "All" also count. Only the first match is
                // taken, so ["ALL", "Maths", "all"] loses only "ALL".
                if (candidate.getType().equalsIgnoreCase("all")) {
                    allType = candidate;
                    break;
                }
            } else {
                break;
            }
        }

        SubCategoryType subCategoryType = new SubCategoryType("All");

        if (allType != null) {
            // Removes from the caller's own list, which must therefore allow removal or this call
            // throws.
            list.remove(allType);
        }

        this.subCategories.add(subCategoryType);
        // For ["all", "Maths", "Physics"] the pages become ["All", "Maths", "Physics"], so page 0
        // is always the local entry.
        this.subCategories.addAll(list);
        this.category = category;
    }

    @Override
    public int getCount() {
        return this.subCategories.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Unboxing the Boolean here means useAlternateLayout must be non-null.
        if (!this.useAlternateLayout) {
            fragment = new CourseSubCategoryFragment();
        } else {
            fragment = new AlternateCourseSubCategoryFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("category", this.category);
        // The fragment receives the type string, so page 0 passes "All" as its sub-category.
        bundle.putString("sub_category", ((SubCategoryType) this.subCategories.get(position)).getType());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles are the same type strings handed to the fragments.
        return ((SubCategoryType) this.subCategories.get(position)).getType();
    }
}
