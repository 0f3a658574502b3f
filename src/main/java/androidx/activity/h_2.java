/*
 * Wraps a platform Dialog so that it exposes a Lifecycle and sends back presses through an
 * OnBackPressedDispatcher. The dispatcher's fallback, a g_2 with code 0, reaches the plain Dialog
 * back handling.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class h_2 extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner {

    public LifecycleRegistry w;

    /**
     * Built in the field initializer, so the dispatcher exists before any back press can arrive.
     */
    public final OnBackPressedDispatcher x = new OnBackPressedDispatcher(new g_2(this, 0));

    public h_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static void a(h_2 dialog) {
        dialog.invokeSuperOnBackPressed();
    }

    private void invokeSuperOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final Lifecycle getLifecycle() {
        return b();
    }

    /**
     * Creates the registry lazily, so the first lookup after onStop starts a new registry.
     */
    public final LifecycleRegistry b() {
        LifecycleRegistry lifecycleRegistry = this.w;
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
            this.w = lifecycleRegistry;
        }
        return lifecycleRegistry;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return this.x;
    }

    @Override
    public final void onBackPressed() {
        this.x.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        b().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The registry steps through each state up to RESUMED, so observers receive ON_START
        // before ON_RESUME.
        b().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        b().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Dropped after ON_DESTROY, because a destroyed registry cannot move to another state.
        this.w = null;
        super.onStop();
    }
}
