package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;
import app.run.AppDriver;
import app.ui.ShortsFragment;
import com.examo.android.R;
import com.tornevo.core.activity.ShortsActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs E9-E10 reached from the platform's tile home: shorts. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    private AppDriver signIn(String... tiles) throws Exception {
        AppDriver.tileHome(tiles);
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
        return driver;
    }

    /** E10: the Shorts tile opens the shorts pager with the server's first page; nearing its end asks for more. */
    @Test
    public void shortsTileOpensThePagerAndPagesOn() throws Exception {
        AppDriver driver = signIn("SHORTS", "Shorts");
        driver.tap("Shorts");
        driver.waitFor(1500);
        assertEquals(ShortsActivity.class, driver.current().getClass());
        ShortsFragment shorts = (ShortsFragment) ((ShortsActivity) driver.current()).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(3, shorts.shortsAdapter.getItemCount());
        assertTrue(shorts.shortsAdapter.items.get(0).getUrl().endsWith("/videos/shorts/7001.mp4"));
        ((ViewPager2) shorts.binding.pager).setCurrentItem(1, false);
        driver.waitFor(1500);
        assertEquals(2, AppDriver.serverLog().split("GET /get/shorts -> 200", -1).length - 1);
        int count = shorts.shortsAdapter.getItemCount();
        assertTrue(count > 3);
        assertTrue(shorts.shortsAdapter.items.get(count - 1).getUrl().endsWith("/videos/shorts/7004.mp4"));
    }
}
