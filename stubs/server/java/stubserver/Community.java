/*
 * Part of the stand-in backend server (see StubServer): the feed of posts (get/getposts), the general one
 * (course "-1") or a course's, from stubs/server/seed-community.json; requests for revision classes
 * (post/revisionclass), kept per user and course, with the fields the app's request form requires.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class Community {
    private final StubServer server;

    Community(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("get/getposts", r -> StubServer.ok("Posts", new Home(server).page("posts", r.param("start"),
                post -> TestSeries.str(post, "courseId").equals(r.param("courseid")))));
        server.route("post/revisionclass", this::requestRevision);
    }

    /** A revision class asked for a course: the exam, subject, topic and a comment are all required. */
    private StubServer.Reply requestRevision(StubServer.Request r) {
        JsonObject user = server.userOf(r);
        if (user == null) {
            return StubServer.error(401, "Sign in to request a class");
        }
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        for (String field : new String[] {"courseId", "exam", "subject", "topic", "comment"}) {
            if (TestSeries.str(body, field).trim().isEmpty()) {
                return TestSeries.status(400, "Enter the " + field);
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("userId", TestSeries.str(user, "userid"));
        for (String field : new String[] {"courseId", "exam", "subject", "topic", "comment"}) {
            request.addProperty(field, TestSeries.str(body, field).trim());
        }
        if (!server.data().has("revisionRequests")) {
            server.data().add("revisionRequests", new JsonArray());
        }
        server.data().getAsJsonArray("revisionRequests").add(request);
        return TestSeries.status(200, "Your request has been sent");
    }
}
