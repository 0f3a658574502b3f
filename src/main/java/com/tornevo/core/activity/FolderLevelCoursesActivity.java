package com.tornevo.core.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.FolderLevelCoursesFragment;

import com.amplifyframework.devmenu.a_2;
import com.examo.android.R;

/**
 * The folder-level course list: folders and courses a level at a time (FolderLevelCoursesFragment),
 * bought through the same screens as FolderCoursesActivity, with its own search handler. Back goes
 * up a folder before it leaves.
 */
public class FolderLevelCoursesActivity extends FolderCoursesActivity {

    @Override
    View.OnClickListener searchClickListener() {
        return new a_2(this, 11);
    }

    @Override
    Fragment listFragment() {
        return new FolderLevelCoursesFragment();
    }

    @Override
    public void onBackPressed() {
        Fragment list = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!(list instanceof FolderLevelCoursesFragment) || !((FolderLevelCoursesFragment) list).goUp()) {
            super.onBackPressed();
        }
    }
}
