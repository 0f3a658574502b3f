package app.listeners;

import com.tornevo.core.activity.TestActivity;
import com.google.android.material.tabs.TabLayout;

public final class TestTabSelectedListener implements TabLayout.d_2 {
    public final TestActivity activity;

    public TestTabSelectedListener(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void a(TabLayout.g_2 tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void b(TabLayout.g_2 tab) {
        TestActivity testActivity = this.activity;
        // tab.b is looked up in tabIndexes and the result is unboxed, so a null entry throws
        // NullPointerException.
        testActivity.tabLayout.i(testActivity.tabIndexes.get(tab.b).intValue()).a();
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void c(TabLayout.g_2 tab) {
    }
}
