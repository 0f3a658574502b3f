/*
 * Runnable that passes one activity result to a registry. The request code is looked up in b to
 * get a key, then the result is either handed to the key's registered callback or stored under the
 * key.
 */
package androidx.activity;

import androidx.activity.result.ActivityResultRegistry;

public final class e implements Runnable {
    public final ComponentActivity.b y;
    public final int w;
    public final d.a_2.a_3 x;

    @Override
    public final void run() {
        ActivityResultRegistry registry = this.y;
        int requestCode = this.w;
        Object result = this.x.a;
        String key = (String) registry.b.get(requestCode);
        // An unknown request code yields no key, and the result is dropped.
        if (key != null) {
            ActivityResultRegistry.c_2 entry = (ActivityResultRegistry.c_2) registry.f.get(key);
            if (entry == null || entry.a == null) {
                // No callback registered yet: store the result under its key.
                registry.h.remove(key);
                registry.g.put(key, result);
                return;
            }
            // Delivery happens only when e.remove(key) returns true; otherwise nothing is done.
            if (registry.e.remove(key)) {
                entry.a.c(result);
            }
        }
    }

    public e(ComponentActivity.b registry, int requestCode, d.a_2.a_3 result) {
        this.y = registry;
        this.w = requestCode;
        this.x = result;
    }
}
