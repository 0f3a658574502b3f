/*
 * Part of the stand-in backend server (see StubServer): the special classes (the live, upcoming and
 * recorded classes of the one course the special-class screen asks for), the streams of those classes,
 * and the quiz a live class or lecture names (get/quiztitlebyid), taken from the quizzes of the test
 * part, which also scores its attempts. Data: seed-classes.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

final class Classes {
    private final StubServer server;

    Classes(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("get/live_upcoming_recorded_course_classv2", r -> StubServer.ok("Special classes", special(r.param("courseid"))));
        server.route("get/quiztitlebyid", r -> {
            JsonObject quiz = TestSeries.find(server.list("get/quizzes").getAsJsonArray(), "id", r.param("quiz_title_id"));
            JsonObject user = server.userOf(r);
            if (quiz == null) {
                return TestSeries.status(404, "No such quiz");
            }
            JsonArray data = new JsonArray();
            data.add(new TestSeries(server).quizTitle(quiz, user != null ? TestSeries.str(user, "userid") : r.param("userid")));
            return StubServer.ok("Quiz", data);
        });
        for (JsonElement e : server.list("get/classes_special").getAsJsonArray()) {
            String link = TestSeries.str(e.getAsJsonObject(), "fileLink");
            if (link.endsWith(".m3u8")) {
                // The class's stream: a playlist of one quality, named after the class.
                server.route(link, r -> new StubServer.Reply(200, ("#EXTM3U\n# " + TestSeries.str(e.getAsJsonObject(), "title")
                        + "\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\n360p.m3u8\n").getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    /** A course's special classes by their state (liveStatus 1 live, 0 upcoming, else recorded), with their own links made absolute. */
    private JsonObject special(String courseId) {
        JsonObject data = new JsonObject();
        for (String list : new String[] {"live", "upcoming", "recorded"}) {
            data.add(list, new JsonArray());
        }
        for (JsonElement e : server.list("get/classes_special").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (TestSeries.str(c, "courseId").equals(courseId)) {
                String status = TestSeries.str(c, "liveStatus");
                c.addProperty("fileLink", server.address(TestSeries.str(c, "fileLink")));
                data.getAsJsonArray("1".equals(status) ? "live" : "0".equals(status) ? "upcoming" : "recorded").add(c);
            }
        }
        return data;
    }
}
