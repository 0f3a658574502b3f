/*
 * Part of the stand-in backend server (see StubServer): doubts and their comments (doubt/*). Doubts and
 * comments are stored in memory; a doubt on a course needs a purchase of that course the platform recorded
 * (in any of its purchase lists: Payments.hasPurchase), and only its author removes a doubt or a comment.
 * Live doubts to a course's teachers need the same purchase; one no teacher took up in time is closed.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

final class Doubts {
    private final StubServer server;
    private final JsonArray doubts;
    private final JsonArray comments;
    private final AtomicInteger nextId = new AtomicInteger(9000);

    Doubts(StubServer server) {
        this.server = server;
        doubts = array("doubts");
        comments = array("doubtComments");
    }

    private JsonArray array(String key) {
        JsonElement seeded = server.data().get(key);
        JsonArray list = seeded != null ? seeded.getAsJsonArray() : new JsonArray();
        server.data().add(key, list);
        return list;
    }

    void register() {
        server.route("doubt/get_doubt_exams", r -> StubServer.ok("Exams", server.list("get/doubtExams")));
        server.route("get/getteacherbycourse", r -> StubServer.ok("Teachers", teachers(r.param("courseid"))));
        server.route("doubt/get_doubt_list", r -> StubServer.ok("Doubts", doubtList(r.param("user_id"), r.param("course_id"))));
        server.route("doubt/add_doubt", this::addDoubt);
        server.route("doubt/remove_doubt", r -> remove(doubts, r.param("doubt_id"), r, "Doubt deleted"));
        server.route("doubt/get_doubt_comments", r -> StubServer.ok("Comments", select(comments, "doubtId", r.param("doubt_id"))));
        server.route("doubt/add_doubt_comment", this::addComment);
        server.route("doubt/remove_doubt_comment", r -> remove(comments, r.param("comment_id"), r, "Comment deleted"));
        server.route("post/livedoubt_post", this::askLiveDoubt);
        server.route("post/livedoubttimerend_post", this::endLiveDoubtWait);
        server.route("get/user_live_doubts", r -> StubServer.ok("Live doubts", select(server.list("get/liveDoubts").getAsJsonArray(), "userId", r.param("user_id"))));
        server.route("post/teacher_rating", this::rateTeacher);
        server.route("post/doubtnut_ask", this::askInstant);
        server.route("post/doubtnut_view_answer", this::viewAnswer);
        server.route("post/doubtnut_update_views", r -> status(200, "Views updated"));
    }

    private JsonArray teachers(String courseId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/courseTeachers").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "courseId").equals(courseId)) {
                out.add(e);
            }
        }
        return out;
    }

    /** Newest first; "-1" (or nothing) for the user lists every user's; "-1" for the course the general doubts (as the feed), nothing all. */
    private JsonArray doubtList(String userId, String courseId) {
        JsonArray out = new JsonArray();
        for (int i = doubts.size() - 1; i >= 0; i--) {
            JsonObject d = doubts.get(i).getAsJsonObject();
            if (matches(userId, text(d, "userId")) && ("-1".equals(courseId) ? "-1".equals(text(d, "courseId")) : matches(courseId, text(d, "courseId")))) {
                out.add(d);
            }
        }
        return out;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || "-1".equals(wanted) || wanted.equals(value);
    }

    private StubServer.Reply addDoubt(StubServer.Request r) {
        JsonObject user = server.userOf(r);
        if (user == null) {
            return StubServer.error(401, "Sign in to post doubts");
        }
        String text = r.param("doubt") == null ? "" : r.param("doubt").trim();
        if (text.isEmpty()) {
            return status(400, "Enter a doubt to post");
        }
        String courseId = r.param("course_id") == null ? "-1" : r.param("course_id");
        if (!matches(courseId, "") && !purchased(text(user, "userid"), courseId)) {
            return status(403, "Purchase the course to post doubts");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", String.valueOf(nextId.incrementAndGet()));
        d.addProperty("examId", r.param("exam_id"));
        d.addProperty("userId", text(user, "userid"));
        d.addProperty("userName", text(user, "name"));
        d.addProperty("courseId", courseId);
        d.addProperty("doubt", text);
        d.addProperty("image", r.param("image"));
        d.addProperty("audio", r.param("audio"));
        d.addProperty("datetime", now());
        doubts.add(d);
        return status(200, "Doubt posted");
    }

    private StubServer.Reply addComment(StubServer.Request r) {
        JsonObject user = server.userOf(r);
        if (user == null) {
            return StubServer.error(401, "Sign in to comment");
        }
        String text = r.param("comment") == null ? "" : r.param("comment").trim();
        if (text.isEmpty() && (r.param("image") == null || r.param("image").isEmpty())) {
            return status(400, "Enter a comment");
        }
        if (select(doubts, "id", r.param("doubt_id")).size() == 0) {
            return status(404, "No such doubt");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(nextId.incrementAndGet()));
        c.addProperty("doubtId", r.param("doubt_id"));
        c.addProperty("userId", text(user, "userid"));
        c.addProperty("userName", text(user, "name"));
        c.addProperty("comment", text);
        c.addProperty("image", StubServer.photoAddress(r.param("image")));
        c.addProperty("audio", r.param("audio"));
        c.addProperty("datetime", now());
        comments.add(c);
        return status(200, "Comment posted");
    }

    /** A live doubt to the teachers of a course the user bought, with its photo (Base64 JPEG); listed under the user's doubts. */
    private StubServer.Reply askLiveDoubt(StubServer.Request r) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject user = server.userOf(r);
        if (user == null) {
            return StubServer.error(401, "Sign in to ask a teacher");
        }
        if (text(body, "title").trim().isEmpty() || text(body, "description").trim().isEmpty()) {
            return status(400, "Enter the title and the doubt");
        }
        if (!purchased(text(user, "userid"), text(body, "courseId"))) {
            return status(403, "Purchase the course to ask its teachers");
        }
        JsonObject d = new JsonObject();
        d.addProperty("userId", text(user, "userid"));
        d.addProperty("courseId", text(body, "courseId"));
        d.addProperty("title", text(body, "title"));
        d.addProperty("description", text(body, "description"));
        d.addProperty("photo", StubServer.photoAddress(text(body, "image")));
        d.addProperty("doubtKey", "");
        d.addProperty("acceptedByTeacherId", "");
        d.addProperty("videoUrl", "");
        d.addProperty("datetime", now());
        server.list("get/liveDoubts").getAsJsonArray().add(d);
        return status(200, "Doubt posted");
    }

    /** No teacher took up the user's newest open live doubt in time: it is closed under the key it waited at. */
    private StubServer.Reply endLiveDoubtWait(StubServer.Request r) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject user = server.userOf(r);
        JsonArray all = server.list("get/liveDoubts").getAsJsonArray();
        for (int i = all.size() - 1; user != null && i >= 0; i--) {
            JsonObject d = all.get(i).getAsJsonObject();
            if (text(d, "userId").equals(text(user, "userid")) && text(d, "acceptedByTeacherId").isEmpty() && !d.has("closed")) {
                d.addProperty("doubtKey", text(body, "doubt_key"));
                d.addProperty("closed", now());
                return status(200, "No teacher is free now; your doubt stays in My Doubts");
            }
        }
        return status(404, "No open live doubt");
    }

    /** A rating of 1 to 5 for the teacher who answered one of the user's live doubts; a new rating replaces the old. */
    private StubServer.Reply rateTeacher(StubServer.Request r) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject user = server.userOf(r);
        double rating = Double.parseDouble(text(body, "rating"));
        if (user == null || rating < 1 || rating > 5) {
            return status(400, "Choose a rating from 1 to 5");
        }
        for (JsonElement e : server.list("get/liveDoubts").getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if (text(d, "doubtKey").equals(text(body, "doubt_key")) && text(d, "userId").equals(text(user, "userid"))
                    && !text(d, "acceptedByTeacherId").isEmpty() && text(d, "acceptedByTeacherId").equals(text(body, "teacher_id"))) {
                d.addProperty("rating", rating);
                return status(200, "Thanks for rating the answer");
            }
        }
        return status(404, "No such answered doubt");
    }

    /**
     * An instant doubt: the photo (a data: URL) is kept, and the bank's questions answered for that
     * same photo (its SHA-256) are matched; an unknown photo matches none.
     */
    private StubServer.Reply askInstant(StubServer.Request r) {
        String image = r.param("image_url") == null ? "" : r.param("image_url");
        int comma = image.indexOf(',');
        if (!image.startsWith("data:image/") || comma < 0) {
            return status(400, "Send a photo of the question");
        }
        String fingerprint = sha256(java.util.Base64.getDecoder().decode(image.substring(comma + 1)));
        JsonObject ask = new JsonObject();
        JsonObject user = server.userOf(r);
        ask.addProperty("userId", user == null ? "" : text(user, "userid"));
        ask.addProperty("imageSha256", fingerprint);
        array("instantAsks").add(ask);
        JsonArray matched = select(server.list("get/instantQuestions").getAsJsonArray(), "imageSha256", fingerprint);
        if (matched.size() == 0) {
            server.log("[server] instant doubt: no question has imageSha256 " + fingerprint);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("message", "Matched questions");
        reply.add("data", matched);
        return new StubServer.Reply(200, reply);
    }

    /** The answer video of a bank question (a path of this server made absolute, as a lecture's links are), with a view id the watch time is later reported under. */
    private StubServer.Reply viewAnswer(StubServer.Request r) {
        JsonArray found = select(server.list("get/instantQuestions").getAsJsonArray(), "questionId", r.param("question_id"));
        if (found.size() == 0) {
            return status(404, "No answer for this question");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("videoUrl", server.address(text(found.get(0).getAsJsonObject(), "videoUrl")));
        answer.addProperty("viewId", String.valueOf(nextId.incrementAndGet()));
        return StubServer.ok("Answer", answer);
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private StubServer.Reply remove(JsonArray list, String id, StubServer.Request r, String message) {
        JsonObject user = server.userOf(r);
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (text(o, "id").equals(id)) {
                if (user == null || !text(user, "userid").equals(text(o, "userId"))) {
                    return status(403, "Only its author can delete it");
                }
                list.remove(i);
                return status(200, message);
            }
        }
        return status(404, "Not found");
    }

    private boolean purchased(String userId, String courseId) {
        return Payments.hasPurchase(server, userId, "1", courseId);
    }

    private static JsonArray select(JsonArray list, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject(), key).equals(value)) {
                out.add(e);
            }
        }
        return out;
    }

    /** A status answer (CustomResponse) with HTTP 200, so that the app reads the message. */
    private static StubServer.Reply status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new StubServer.Reply(200, body);
    }

    /** The platform's clock: India time, as the app reads its times (AppUtils.getTimeAgo). */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        return format.format(new Date());
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
