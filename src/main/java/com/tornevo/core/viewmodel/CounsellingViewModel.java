package com.tornevo.core.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The home screens create it in their own scope; nothing in the tree reads from it yet.
 */
public class CounsellingViewModel extends ViewModel {
}
