package com.tornevo.core.fragment;

import androidx.fragment.app.Fragment;

/**
 * Page of the developer access screen; its callers read only DEFAULT_FLAG.
 */
public class DeveloperAccessFragment extends Fragment {
    public static final int DEFAULT_FLAG = 0;
}
