package app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;
import app.run.AppDriver;
import com.examo.android.R;
import com.tornevo.core.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherShowsTheSplashScreen() {
        Activity splash = new AppDriver(System.out).launch();
        assertEquals(SplashActivity.class, splash.getClass());
        assertEquals("Examo", ((TextView) splash.findViewById(R.id.splash_title)).getText().toString());
    }
}
