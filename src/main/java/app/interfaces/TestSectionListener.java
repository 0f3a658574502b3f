package app.interfaces;

import com.tornevo.core.model.TestSectionServerModel;

/**
 * The test activity, which owns the selected section of the section selector.
 */
public interface TestSectionListener {
    boolean isSectionSelected(TestSectionServerModel section);

    void onSectionSelected(TestSectionServerModel section);
}
