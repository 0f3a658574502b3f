package app.run;

import android.app.Activity;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** Activity.finishAffinity as Android does it: Robolectric finishes the caller only, so AppDriver finishes the activities below it too. */
@Implements(Activity.class)
public class ShadowFinishAffinity extends ShadowActivity {
    static final Set<Activity> CALLERS = Collections.newSetFromMap(new WeakHashMap<>());

    @Implementation
    @Override
    protected void finishAffinity() {
        super.finishAffinity();
        CALLERS.add(realActivity);
    }
}
