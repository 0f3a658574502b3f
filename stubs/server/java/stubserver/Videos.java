/*
 * Part of the stand-in backend server (see StubServer): the user's courses (their purchases), a course's
 * subjects, topics, concepts and recorded lectures, its free lectures (the Demo tab), the lecture media it
 * serves and the view limit per lecture; live, upcoming and timetable classes, recent lectures, the free
 * classes by exam, the Zoom and audio classes (audio ones free), the shorts and the folders of folder
 * courses. A lecture of a course the user has not bought opens only when marked free: the server leaves
 * out the media links of the others and refuses them a view.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Videos {
    /** How often one user may start one lecture (get/canviewvideo). */
    static final int VIEWS_ALLOWED = 3;
    /** A lecture's media links (paths of this server in the seed; absolute URLs in the answers). */
    static final String RECORDED = "3";
    static final String[] MEDIA_LINKS = {"fileLink", "downloadLink", "downloadLink2", "url", "decryptedDownloadLink", "embedUrl"};
    /** The qualities of a lecture's HLS master playlist (360p, 720p), each a file beside it. */
    static final String[] HLS_VARIANTS = {"360p.m3u8", "720p.m3u8"};
    /** How many shorts one get/shorts page holds. */
    static final int SHORTS_PAGE = 3;
    /** How many Zoom or audio classes one page holds (start -1 asks for all). */
    static final int CLASSES_PAGE = 10;

    private final StubServer server;

    Videos(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("get/mycoursev2", r -> StubServer.ok("My courses", myCourses(r.param("userid"))));
        server.route("get/live_upcoming_course_classv2", r -> StubServer.ok("Live and upcoming", liveUpcoming(r.param("courseid"), userId(r, "userid"))));
        server.route("get/allsubjectfrmlivecourseclass", r -> StubServer.ok("Subjects",
                groups(r.param("courseid"), null, null, "subjectid", "subject_name", "subject_logo")));
        server.route("get/alltopicfrmlivecourseclass", r -> StubServer.ok("Topics",
                groups(r.param("courseid"), r.param("subjectid"), null, "topicid", "topic_name", "topic_logo")));
        server.route("get/allconceptfrmlivecourseclass", r -> StubServer.ok("Concepts",
                groups(r.param("courseid"), r.param("subjectid"), r.param("topicid"), "conceptid", "concept_name", "concept_logo")));
        server.route("get/livecourseclassbycoursesubtopconceptapiv3", r -> StubServer.ok("Lectures", lectures(r)));
        server.route("get/course_class_freecontentv2", r -> StubServer.ok("Free lectures", freeLectures(r.param("courseid"))));
        server.route("get/canviewvideo", r -> canView(r));
        server.route("post/watch_videov2", r -> watch(r));
        server.route("get/purchasedlivecourseclassbytypev2", r -> StubServer.ok("Timetable", timetable(userId(r, "userid"))));
        server.route("get/recent_classesv2", r -> StubServer.ok("Recent classes", recent(userId(r, "userid"))));
        server.route("get/examslist", r -> StubServer.ok("Exams", exams()));
        server.route("get/youtubeclassbyexamandtypev2", r -> StubServer.ok("Free classes", freeClasses(r.param("examid"), r.param("type"), null, null)));
        server.route("get/youtubeclassstudyapi", r -> StubServer.ok("Subjects", freeGroups(r.param("examid"), null, "subjectid", "subjectname")));
        server.route("get/youtubeclasstopicapi", r -> StubServer.ok("Topics", freeGroups(r.param("examid"), r.param("subjectid"), "topicid", "topic_name")));
        server.route("get/youtubeclassbyexamsubtopconceptapiv2", r -> StubServer.ok("Free classes",
                freeClasses(r.param("examid"), RECORDED, r.param("subjectid"), r.param("topicid"))));
        server.route("get/shorts", r -> {
            // The shorts screen asks with 0 first, then with the index of the last short it holds: the page follows that one.
            int last = r.param("start") == null || r.param("start").isEmpty() ? 0 : Integer.parseInt(r.param("start"));
            return StubServer.ok("Shorts", page(server.list("get/video_shorts").getAsJsonArray(), String.valueOf(last > 0 ? last + 1 : 0), SHORTS_PAGE));
        });
        server.route("get/live_classv2", r -> StubServer.ok("Featured classes", featured(r.param("start"))));
        server.route("get/zoomclasses", r -> StubServer.ok("Zoom classes", page(server.list("get/video_zoom_classes").getAsJsonArray(), r.param("start"), CLASSES_PAGE)));
        server.route("get/audio_class", r -> StubServer.ok("Audio classes", page(server.list("get/video_audio_classes").getAsJsonArray(), r.param("start"), CLASSES_PAGE)));
        // The media of a lecture, looked up in the current data when asked (a lecture added after the start is served too).
        server.route(StubServer.ANY_PATH, r -> mediaAt(r.path));
        // Folder-course contents and the HLS qualities of a lecture's media id.
        server.route("get/folder_contentsv2", r -> StubServer.ok("Folder contents", folderContents(r)));
        server.route("get/getHlsQualtiesFromMediaId", r -> hlsQualities(r));
    }

    /** The media file at a path: a lecture's link, a quality its master playlist lists or one of its own quality files. */
    private StubServer.Reply mediaAt(String path) {
        for (JsonElement e : joined("get/video_lectures", "get/video_live_classes", "get/video_shorts", "get/video_audio_classes", "get/video_folder_contents")) {
            JsonObject lecture = e.getAsJsonObject();
            java.util.List<String> paths = new java.util.ArrayList<>();
            for (String key : MEDIA_LINKS) {
                paths.add(text(lecture, key));
            }
            // The qualities a master playlist lists, beside it.
            String master = text(lecture, "mediaId").isEmpty() ? "" : text(lecture, "downloadLink");
            for (String variant : master.isEmpty() ? new String[0] : HLS_VARIANTS) {
                paths.add(master.substring(0, master.lastIndexOf('/') + 1) + variant);
            }
            for (JsonElement quality : lecture.has("download_links") ? lecture.getAsJsonArray("download_links") : new JsonArray()) {
                paths.add(text(quality.getAsJsonObject(), "path"));
            }
            if (!path.isEmpty() && paths.contains(path)) {
                return media(lecture, path);
            }
        }
        return StubServer.error(404, "No such path: " + path);
    }

    /** A lecture's own quality list (a protected lecture's), its paths made absolute; none for a user who may not open it. */
    private JsonArray qualityLinks(JsonObject video, boolean open) {
        JsonArray links = new JsonArray();
        for (JsonElement q : open ? video.getAsJsonArray("download_links") : new JsonArray()) {
            JsonObject quality = q.getAsJsonObject().deepCopy();
            quality.addProperty("path", server.baseUrl() + text(quality, "path"));
            links.add(quality);
        }
        return links;
    }

    /** What a folder row counts of the rows it holds: material type, and the row's count field. */
    static final String[][] FOLDER_COUNTS = {{"video", "videosCount"}, {"pdf", "filesCount"}, {"test", "testsCount"}};

    /**
     * The rows of one folder of a course (its top level without a parent_id), folders with the count of
     * what they hold; the media links of the rows the user may not open are left out.
     */
    private JsonArray folderContents(StubServer.Request r) {
        String userId = userId(r, "userid");
        String parent = r.param("parent_id") == null ? "-1" : r.param("parent_id");
        JsonArray rows = new JsonArray();
        for (JsonElement e : server.list("get/video_folder_contents").getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            if (text(row, "courseId").equals(r.param("courseid")) && text(row, "parentId").equals(parent)) {
                JsonObject shown = withLinks(row, mayOpen(userId, row));
                for (String[] count : text(row, "materialType").isEmpty() ? FOLDER_COUNTS : new String[0][]) {
                    int n = 0;
                    for (JsonElement c : server.list("get/video_folder_contents").getAsJsonArray()) {
                        n += text(c.getAsJsonObject(), "parentId").equals(text(row, "id"))
                                && text(c.getAsJsonObject(), "materialType").equals(count[0]) ? 1 : 0;
                    }
                    shown.addProperty(count[1], String.valueOf(n));
                }
                rows.add(shown);
            }
        }
        return rows;
    }

    /** The qualities of a lecture's HLS master playlist (its media id), for a user who may open it. */
    private StubServer.Reply hlsQualities(StubServer.Request r) {
        for (JsonElement e : videos()) {
            JsonObject lecture = e.getAsJsonObject();
            if (!text(lecture, "mediaId").isEmpty() && text(lecture, "mediaId").equals(r.param("media_id"))) {
                if (!mayOpen(userId(r, "user_id"), lecture)) {
                    return StubServer.error(403, "Buy the course to watch this lecture");
                }
                String master = text(lecture, "downloadLink");
                String[] lines = new String((byte[]) media(lecture, master).body, StandardCharsets.UTF_8).split("\n");
                JsonArray qualities = new JsonArray();
                for (int i = 0; i + 1 < lines.length; i++) {
                    if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                        JsonObject quality = new JsonObject();
                        quality.addProperty("res", Integer.parseInt(lines[i].replaceAll(".*RESOLUTION=\\d+x(\\d+).*", "$1")));
                        quality.addProperty("url", server.baseUrl() + master.substring(0, master.lastIndexOf('/') + 1) + lines[i + 1]);
                        qualities.add(quality);
                    }
                }
                return StubServer.ok("HLS qualities", qualities);
            }
        }
        return StubServer.error(404, "No such media");
    }

    /** The live and upcoming classes of the courses the user bought, soonest first. */
    private JsonArray timetable(String userId) {
        java.util.List<JsonObject> classes = new java.util.ArrayList<>();
        for (JsonElement e : server.list("get/video_live_classes").getAsJsonArray()) {
            if (userId != null && purchased(userId, text(e.getAsJsonObject(), "courseId"))) {
                classes.add(withLinks(e.getAsJsonObject(), true));
            }
        }
        classes.sort(java.util.Comparator.comparing(c -> text(c, "dateAndTime")));
        JsonArray list = new JsonArray();
        classes.forEach(list::add);
        return list;
    }

    /** The recorded lectures of the courses the user bought, newest first. */
    JsonArray recent(String userId) {
        java.util.List<JsonObject> lectures = new java.util.ArrayList<>();
        for (JsonElement e : server.list("get/video_lectures").getAsJsonArray()) {
            if (userId != null && purchased(userId, text(e.getAsJsonObject(), "courseId"))) {
                lectures.add(withLinks(e.getAsJsonObject(), true));
            }
        }
        lectures.sort(java.util.Comparator.comparing((JsonObject l) -> text(l, "dateAndTime")).reversed());
        JsonArray list = new JsonArray();
        lectures.forEach(list::add);
        return list;
    }

    /** The exams that have free classes, with how many each has. */
    private JsonArray exams() {
        Map<String, JsonObject> exams = new LinkedHashMap<>();
        for (JsonElement e : server.list("get/video_free_classes").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject exam = exams.computeIfAbsent(text(c, "examid"), id -> new JsonObject());
            exam.addProperty("id", text(c, "examid"));
            exam.addProperty("exam_name", text(c, "exam_name"));
            exam.addProperty("exam_logo", text(c, "exam_logo"));
            exam.addProperty("totalvideos", String.valueOf(exam.has("totalvideos") ? exam.get("totalvideos").getAsInt() + 1 : 1));
        }
        JsonArray list = new JsonArray();
        exams.values().forEach(list::add);
        return list;
    }

    /** Free classes of an exam of one type (1 live, 2 upcoming, 3 recorded), under a subject and topic when given. */
    private JsonArray freeClasses(String examId, String type, String subjectId, String topicId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("get/video_free_classes").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (text(c, "examid").equals(examId) && text(c, "type").equals(type)
                    && matches(subjectId, c, "subjectid") && matches(topicId, c, "topicid")) {
                list.add(c);
            }
        }
        return list;
    }

    /** The distinct subjects (or, under a subject, topics) of an exam's free recorded classes. */
    private JsonArray freeGroups(String examId, String subjectId, String id, String name) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonElement e : freeClasses(examId, RECORDED, subjectId, null)) {
            JsonObject group = new JsonObject();
            group.addProperty(id, text(e.getAsJsonObject(), id));
            group.addProperty(name, text(e.getAsJsonObject(), name));
            found.putIfAbsent(text(e.getAsJsonObject(), id), group);
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return list;
    }

    /** The courses the user bought (or enrolled in free), as the catalogue lists them. */
    private JsonArray myCourses(String userId) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : courses()) {
            JsonObject course = e.getAsJsonObject();
            if (userId != null && purchased(userId, text(course, "id"))) {
                JsonObject bought = course.deepCopy();
                bought.addProperty("isPaid", "1");
                mine.add(bought);
            }
        }
        return mine;
    }

    /** The catalogue's courses and this part's, the recorded lectures and the live classes, or other lists joined. */
    private JsonArray joined(String... lists) {
        JsonArray all = new JsonArray();
        for (String list : lists) {
            all.addAll(server.list(list).getAsJsonArray());
        }
        return all;
    }

    private JsonArray courses() {
        return joined("get/courses", "get/video_courses");
    }

    private boolean purchased(String userId, String courseId) {
        return Payments.hasPurchase(server, userId, "1", courseId);
    }

    private JsonObject liveUpcoming(String courseId, String userId) {
        JsonArray live = new JsonArray();
        JsonArray upcoming = new JsonArray();
        for (JsonElement e : server.list("get/video_live_classes").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (courseId == null || courseId.equals(text(c, "courseId"))) {
                ("1".equals(text(c, "liveStatus")) ? live : upcoming).add(withLinks(c, mayOpen(userId, c)));
            }
        }
        JsonObject data = new JsonObject();
        data.add("live", live);
        data.add("upcoming", upcoming);
        return data;
    }

    /** The distinct subjects (or topics, or concepts) of a course's lectures, under the parents given. */
    private JsonArray groups(String courseId, String subjectId, String topicId, String id, String name, String logo) {
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject lecture : lectures(courseId, subjectId, topicId, null)) {
            JsonObject group = new JsonObject();
            group.addProperty(id, text(lecture, id));
            group.addProperty(name, text(lecture, name));
            group.addProperty(logo, "");
            found.putIfAbsent(text(lecture, id), group);
        }
        JsonArray list = new JsonArray();
        found.values().forEach(list::add);
        return list;
    }

    private java.util.List<JsonObject> lectures(String courseId, String subjectId, String topicId, String conceptId) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : server.list("get/video_lectures").getAsJsonArray()) {
            JsonObject l = e.getAsJsonObject();
            if (text(l, "courseId").equals(courseId) && matches(subjectId, l, "subjectid")
                    && matches(topicId, l, "topicid") && matches(conceptId, l, "conceptid")) {
                list.add(l);
            }
        }
        return list;
    }

    private static boolean matches(String wanted, JsonObject l, String key) {
        return wanted == null || "-1".equals(wanted) || wanted.equals(text(l, key));
    }

    /** A concept's lectures; the media links of those the user may not open are left out. */
    private JsonArray lectures(StubServer.Request r) {
        String userId = userId(r, "userid");
        JsonArray list = new JsonArray();
        for (JsonObject l : lectures(r.param("courseid"), r.param("subjectid"), r.param("topicid"), r.param("conceptid"))) {
            list.add(withLinks(l, mayOpen(userId, l)));
        }
        return list;
    }

    /** A course's free lectures (its Demo tab), which anyone may open. */
    private JsonArray freeLectures(String courseId) {
        JsonArray list = new JsonArray();
        for (JsonObject l : lectures(courseId, null, null, null)) {
            if ("1".equals(text(l, "freeFlag"))) {
                list.add(withLinks(l, true));
            }
        }
        return list;
    }

    /** A copy of a class with its media links made absolute, or left out for a user who may not open it. */
    private JsonObject withLinks(JsonObject video, boolean open) {
        JsonObject row = video.deepCopy();
        for (String key : MEDIA_LINKS) {
            row.addProperty(key, open ? server.address(text(video, key)) : "");
        }
        if (video.has("download_links")) {
            row.add("download_links", qualityLinks(video, open));
        }
        return row;
    }

    /** One page of a list from the given offset (all of it for -1), with its media links made absolute. */
    private JsonArray page(JsonArray all, String start, int size) {
        JsonArray page = new JsonArray();
        int from = start == null || start.isEmpty() ? 0 : Integer.parseInt(start);
        size = from < 0 ? all.size() : size;
        from = Math.max(0, from);
        for (int i = from; i < all.size() && i < from + size; i++) {
            page.add(withLinks(all.get(i).getAsJsonObject(), true));
        }
        return page;
    }

    /** The free classes live now, a page from the given offset, as the featured list's title and YouTube video id. */
    private JsonArray featured(String start) {
        JsonArray live = new JsonArray();
        for (JsonElement e : server.list("get/video_free_classes").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if ("1".equals(text(c, "live_status"))) {
                JsonObject row = new JsonObject();
                row.addProperty("title", text(c, "title"));
                row.addProperty("videoId", text(c, "file_link").replaceAll(".*[?&]v=([^&]*).*", "$1"));
                live.add(row);
            }
        }
        return page(live, start, CLASSES_PAGE);
    }

    private JsonArray videos() {
        return joined("get/video_lectures", "get/video_live_classes", "get/video_audio_classes", "get/video_folder_contents");
    }

    private boolean mayOpen(String userId, JsonObject lecture) {
        return "1".equals(text(lecture, "freeFlag")) || (userId != null && purchased(userId, text(lecture, "courseId")));
    }

    private JsonObject lecture(String id) {
        for (JsonElement e : videos()) {
            if (text(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private int views(String userId, String videoId) {
        int n = 0;
        for (JsonElement e : server.list("get/video_views").getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (userId.equals(text(v, "user_id")) && videoId.equals(text(v, "video_id"))) {
                n++;
            }
        }
        return n;
    }

    /** Whether the user may start the lecture: it must be open to them and within the views allowed. */
    private StubServer.Reply canView(StubServer.Request r) {
        String userId = userId(r, "user_id");
        JsonObject lecture = lecture(r.param("live_course_id"));
        if (lecture == null || userId == null) {
            return StubServer.error(404, "No such lecture");
        }
        JsonObject data = new JsonObject();
        // The app counts the view (post/watch_videov2) before it asks, so this view is among those used.
        int used = views(userId, text(lecture, "id"));
        boolean allowed = mayOpen(userId, lecture) && used <= VIEWS_ALLOWED;
        data.addProperty("can_view", allowed ? "1" : "0");
        data.addProperty("views_used", String.valueOf(used));
        data.addProperty("views_allowed", String.valueOf(VIEWS_ALLOWED));
        JsonObject body = new JsonObject();
        body.addProperty("status", allowed ? 200 : 403);
        body.addProperty("message", !mayOpen(userId, lecture) ? "Buy the course to watch this lecture"
                : allowed ? "You may watch this lecture" : "You have used all views of this lecture");
        body.add("data", data);
        return new StubServer.Reply(200, body);
    }

    /** Records one view of a lecture the user may open. */
    private StubServer.Reply watch(StubServer.Request r) {
        String userId = userId(r, "user_id");
        JsonObject lecture = lecture(r.param("live_course_id"));
        if (lecture == null || userId == null || !mayOpen(userId, lecture)) {
            return StubServer.error(403, "Buy the course to watch this lecture");
        }
        JsonObject view = new JsonObject();
        view.addProperty("user_id", userId);
        view.addProperty("video_id", text(lecture, "id"));
        server.list("get/video_views").getAsJsonArray().add(view);
        return StubServer.ok("View recorded", view);
    }

    /**
     * A lecture's media file: the embed page, the HLS master playlist of a lecture with a media id (its two
     * qualities), or else the small media file that every quality and stream is (one solid frame and a second
     * of silence, H.264 and AAC in MP4), as the player opens each link as a plain file.
     */
    private StubServer.Reply media(JsonObject lecture, String link) {
        if (link.endsWith(".html")) {
            return new StubServer.Reply(200, ("<html><body><video controls src=\"" + server.baseUrl() + text(lecture, "downloadLink")
                    + "\"></video></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        if (!text(lecture, "mediaId").isEmpty() && link.equals(text(lecture, "downloadLink"))) {
            return new StubServer.Reply(200, ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\n" + HLS_VARIANTS[0] + "\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720\n" + HLS_VARIANTS[1] + "\n").getBytes(StandardCharsets.UTF_8));
        }
        try {
            return new StubServer.Reply(200, java.nio.file.Files.readAllBytes(StubServer.defaultSeed().toAbsolutePath().getParent().resolve("media/lecture.mp4")));
        } catch (java.io.IOException e) {
            return StubServer.error(404, "No such file: " + link);
        }
    }

    private String userId(StubServer.Request r, String param) {
        JsonObject user = server.userOf(r);
        return user != null ? text(user, "userid") : r.param(param);
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
