/*
 * Removes the fragment in the test fragment container and does nothing when the container is
 * empty. The lookup is repeated for the removal, and commit schedules the transaction rather than
 * running it at once.
 */
package app.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tornevo.core.activity.TestActivity;
import com.examo.android.R;

public final class TestFragmentRemover implements Runnable {
    public final TestActivity activity;

    public TestFragmentRemover(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container) != null) {
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.remove(this.activity.getSupportFragmentManager().findFragmentById(R.id.test_fragment_container));
            transaction.commit();
        }
    }
}
