package app;

import app.run.AppDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class ZzExploreTest {
    @Test
    public void explore() throws Exception {
        String[] types = System.getProperty("tiles", "FREE_COURSES").split(",");
        String[] args = new String[types.length * 2];
        String[] thens = new String[types.length];
        for (int i = 0; i < types.length; i++) { String[] tt = types[i].split(":"); types[i] = tt[0]; thens[i] = tt.length > 1 ? tt[1] : null; args[2 * i] = types[i]; args[2 * i + 1] = "Tile " + types[i]; }
        AppDriver.server();
        AppDriver.tileHome(args);
        AppDriver driver = new AppDriver(System.out);
        driver.signIn("asha@example.com", "asha123");
        for (int k = 0; k < types.length; k++) { String t = types[k];
            System.out.println("=================== " + t);
            int from = AppDriver.serverLog().length();
            try {
                driver.tap("Tile " + t);
                driver.waitFor(2000);
                driver.show();
                if (thens[k] != null) for (String th : thens[k].split(";")) { driver.tap(th); driver.waitFor(2000); driver.show(); }
            } catch (Throwable e) {
                e.printStackTrace(System.out);
            }
            System.out.println("LOG: " + AppDriver.serverLog().substring(from));
            if (k == types.length - 1 && System.getProperty("open") != null) for (String o : System.getProperty("open").split(",")) {
                try { driver.open((Class) Class.forName(o.split(":")[0])); driver.waitFor(2000); driver.show();
                    if (o.contains(":")) for (String th : o.split(":")[1].split(";")) { driver.tap(th); driver.waitFor(2000); driver.show(); }
                } catch (Throwable e) { e.printStackTrace(System.out); }
                System.out.println("LOG: " + AppDriver.serverLog().substring(from));
            }
            for (int i = 0; i < 4 && !(driver.current() instanceof com.tornevo.core.activity.MainActivity); i++) { try { driver.back(); } catch (Throwable e) { } }
        }
    }
}
