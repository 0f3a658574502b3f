package app.run;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test (its name does not match surefire's patterns): RunApp runs it through JUnitCore. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        MediaDecoders.install(); // the decoders a device has, for the players
        AppDriver driver = new AppDriver(System.out);
        driver.launch(true); // a new install: its first launch
        driver.show();
        String commands = System.getProperty("app.commands", "-");
        try (BufferedReader in = new BufferedReader(commands.equals("-")
                ? new InputStreamReader(System.in) : new FileReader(commands))) {
            driver.run(in);
        }
    }
}
