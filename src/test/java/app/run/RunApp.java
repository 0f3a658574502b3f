package app.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubserver.StubServer;

/**
 * The start command: starts the stand-in server on 127.0.0.1, points the app's base URL at it, launches the
 * launcher activity under Robolectric and reads commands (show, tap, type, back, wait, shot) from the file
 * named as the argument, or from standard input.
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0) System.setProperty("app.commands", args[0]);
        AppDriver.runAsAndroid();
        StubServer server = StubServer.start(StubServer.defaultSeed(), 0, System.out);
        System.setProperty(StubServer.BASE_URL_PROPERTY, server.baseUrl());
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
