package app.run;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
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
        // The platform's settings for this run: -Dserver.KEY.KEY=JSON (or =@file.json) sets that value of the server's data.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (!name.startsWith("server.")) continue;
            if (name.matches("server\\.(purchases|video_purchases|test_purchases|readingPurchases|doubtPurchases)\\b.*")) {
                System.err.println("[run] " + name + " is not set: only the gateway (or a test) records a purchase");
                continue;
            }
            String value = System.getProperty(name);
            if (value.startsWith("@")) value = new String(Files.readAllBytes(Paths.get(value.substring(1))), StandardCharsets.UTF_8);
            String[] keys = name.substring("server.".length()).split("\\.");
            JsonObject at = server.data();
            for (int i = 0; i < keys.length - 1; i++) at = at.getAsJsonObject(keys[i]);
            at.add(keys[keys.length - 1], JsonParser.parseString(value));
        }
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
