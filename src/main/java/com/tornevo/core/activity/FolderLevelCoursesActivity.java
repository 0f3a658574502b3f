package com.tornevo.core.activity;

import android.view.View;

import com.amplifyframework.devmenu.a_2;

/**
 * The folder-level course list: the same list and purchase flow as FolderCoursesActivity, with
 * its own search handler.
 */
public class FolderLevelCoursesActivity extends FolderCoursesActivity {

    @Override
    View.OnClickListener searchClickListener() {
        return new a_2(this, 11);
    }
}
