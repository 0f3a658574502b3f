/*
 * Part of the stand-in backend server (see StubServer): the home's search (courses, store items,
 * teachers), the book store (products by category or teacher, delivery pin codes), current affairs, blogs, job alerts,
 * quick links, QR code validation, FAQs and the users' help requests. Its data is in stubs/server/seed-home.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.function.Predicate;

final class Home {
    private final StubServer server;

    Home(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("get/search", this::search);
        server.route("get/search_teacher", r -> StubServer.ok("OK",
                matching(row -> contains(row, "name", r.param("term")), "teachers")));
        server.route("get/currentaffairs", r -> {
            JsonArray rows = page("currentaffairs", r.param("start"), row -> true).deepCopy();
            for (JsonElement row : rows) {
                // A daily item's or a digest's PDF is a file of this server: the answer gives its full address.
                String link = string(row.getAsJsonObject(), "pdfLink");
                row.getAsJsonObject().addProperty("pdfLink", blank(link) ? link : server.baseUrl() + link);
            }
            return StubServer.ok("OK", rows);
        });
        server.route("get/current_affairs_byte", r -> StubServer.ok("OK", page("current_affairs_byte", r.param("start"),
                row -> blank(r.param("language")) || !row.has("language") || r.param("language").equalsIgnoreCase(string(row, "language")))));
        server.route("get/examspecialv2", r -> {
            StubServer.Reply reply = StubServer.ok("OK", page("examspecialv2", r.param("start"), row -> true));
            ((JsonObject) reply.body).addProperty("total", list("examspecialv2").size());
            return reply;
        });
        server.route("get/blogsv2", r -> StubServer.ok("OK", page("blogsv2", r.param("start"), row -> true)));
        server.route("get/job_notifications", r -> StubServer.ok("OK", page("job_notifications", r.param("start"),
                row -> String.valueOf(r.param("category")).equals(string(row, "category")))));
        server.route("get/quick_links", r -> StubServer.ok("OK", page("quick_links", r.param("start"), row -> true)));
        server.route("post/qr_code_validation", this::validateQrCode);
        server.route("post/help", this::postHelp);
        server.route("get/userhelp", r -> StubServer.ok("OK", page("userhelp", r.param("start"),
                row -> String.valueOf(r.param("user_id")).equals(string(row, "userId")))));
        server.route("get/productlist", r -> StubServer.ok("OK", page("products", null, row -> true)));
        server.route("get/product_by_id", r -> StubServer.ok("OK", page("products", null,
                row -> string(row, "id").equals(r.param("product_id")))));
        server.route("get/product_by_teacher_id", r -> StubServer.ok("OK", page("products", null,
                row -> string(row, "teacherId").equals(r.param("teacher_id")))));
        server.route("get/verify_pincode", this::verifyPincode);
        server.route("get/getallproductcategory", r -> StubServer.ok("OK", distinct("category", row -> true)));
        server.route("get/getallproductsubcatbycat", r -> StubServer.ok("OK", distinct("subCategory",
                row -> string(row, "category").equals(r.param("category")))));
        server.route("get/getallproductbycatandsubcat", r -> StubServer.ok("OK", page("products", null,
                row -> string(row, "category").equals(r.param("category")) && string(row, "subCategory").equals(r.param("subcategory")))));
    }

    /** The different values of a field among the matching products, each as a row {field: value}. */
    private JsonArray distinct(String field, Predicate<JsonObject> match) {
        JsonArray rows = new JsonArray();
        for (JsonElement product : page("products", null, match)) {
            JsonObject row = new JsonObject();
            row.addProperty(field, string(product.getAsJsonObject(), field));
            if (!rows.contains(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A pin code is served when the store delivers there (six digits, on the delivery list). */
    private StubServer.Reply verifyPincode(StubServer.Request r) {
        String pincode = r.param("pincode") == null ? "" : r.param("pincode").trim();
        for (JsonElement served : list("delivery_pincodes")) {
            if (pincode.matches("\\d{6}") && pincode.equals(served.getAsString())) {
                return status(200, "Delivery available at " + pincode);
            }
        }
        return status(400, "No delivery at " + pincode + " yet");
    }

    /**
     * Courses whose name holds the text (only the folder catalogue's for a folder-course search), with the test series
     * (as the user sees them), store items, free recorded classes and recorded lectures of the user's bought courses
     * whose title does; only store items when searched from the store.
     */
    private StubServer.Reply search(StubServer.Request r) {
        JsonObject request = blank(r.body) ? new JsonObject() : JsonParser.parseString(r.body).getAsJsonObject();
        String text = string(request, "search");
        if (blank(text)) {
            return StubServer.error(400, "Enter text to search");
        }
        boolean store = "Store".equals(string(request, "screenName"));
        String teacher = string(request, "teacherId");
        if (store) {
            return StubServer.ok("OK", matching(row -> contains(row, "title", text), "products"));
        }
        JsonObject user = server.userOf(r);
        JsonArray courses = new JsonArray();
        // The folder-course search asks for the folder catalogue's courses alone.
        String[] lists = "true".equals(string(request, "showOnlyFolder"))
                ? new String[] {"courses"} : new String[] {"courses", "video_courses"};
        for (JsonElement row : matching(row -> contains(row, "courseName", text)
                && (blank(teacher) || teacher.equals(string(row, "teacherId"))), lists)) {
            // Each course shows as bought ("isPaid" "1") only to a user the purchases name.
            JsonObject course = row.getAsJsonObject().deepCopy();
            course.addProperty("isPaid", user != null && Payments.hasPurchase(server, string(user, "userid"), "1", string(course, "id")) ? "1" : "0");
            courses.add(course);
        }
        StubServer.Reply reply = StubServer.ok("OK", courses);
        JsonArray series = new JsonArray();
        for (JsonElement row : matching(row -> contains(row, "title", text), "test_series")) {
            series.add(new TestSeries(server).seriesFor(row.getAsJsonObject(), user == null ? null : string(user, "userid")));
        }
        ((JsonObject) reply.body).add("testSeries", series);
        ((JsonObject) reply.body).add("products", matching(row -> contains(row, "title", text), "products"));
        JsonArray records = new JsonArray();
        for (JsonElement lecture : new Videos(server).recent(user == null ? null : string(user, "userid"))) {
            if (contains(lecture.getAsJsonObject(), "title", text)) {
                records.add(lecture);
            }
        }
        ((JsonObject) reply.body).add("paidRecords", records);
        ((JsonObject) reply.body).add("freeRecords", matching(row -> Videos.RECORDED.equals(string(row, "type"))
                && contains(row, "title", text), "video_free_classes"));
        return reply;
    }

    /** A code is valid when the server issued it; each valid scan is recorded for the user. */
    private StubServer.Reply validateQrCode(StubServer.Request r) {
        String code = r.param("code") == null ? "" : r.param("code").trim();
        for (JsonElement issued : list("qr_codes")) {
            if (code.equals(string(issued.getAsJsonObject(), "code"))) {
                JsonObject scan = new JsonObject();
                scan.addProperty("userId", r.param("user_id"));
                scan.addProperty("code", code);
                list("qr_scans").add(scan);
                return status(200, "Valid QR code: " + string(issued.getAsJsonObject(), "title"));
            }
        }
        return status(400, "Invalid QR code");
    }

    /** A help request of the signed-in user, kept for get/userhelp. */
    private StubServer.Reply postHelp(StubServer.Request r) {
        JsonObject user = server.userOf(r);
        if (user == null) {
            return StubServer.error(401, "Session expired");
        }
        if (blank(r.param("issue")) || blank(r.param("reason"))) {
            return status(400, "Please describe the issue");
        }
        JsonObject help = new JsonObject();
        help.addProperty("userId", string(user, "userid"));
        help.addProperty("userName", blank(r.param("username")) ? string(user, "name") : r.param("username"));
        help.addProperty("dateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        help.addProperty("issue", r.param("issue"));
        help.addProperty("reasonSelect", r.param("reason"));
        help.addProperty("response", "");
        help.addProperty("photo", StubServer.photoAddress(r.param("photo")));
        list("userhelp").add(help);
        return status(200, "Your request has been submitted");
    }

    /** The rows of the named lists that match. */
    private JsonArray matching(Predicate<JsonObject> match, String... lists) {
        JsonArray found = new JsonArray();
        for (String name : lists) {
            for (JsonElement row : list(name)) {
                if (match.test(row.getAsJsonObject())) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** The matching rows of a list from the given offset; -1 (or none) asks for them all. */
    JsonArray page(String name, String start, Predicate<JsonObject> match) {
        int from = blank(start) ? 0 : Math.max(0, Integer.parseInt(start.trim()));
        JsonArray rows = new JsonArray();
        int index = 0;
        for (JsonElement row : list(name)) {
            if (match.test(row.getAsJsonObject()) && index++ >= from) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonArray list(String name) {
        JsonElement list = server.data().get(name);
        if (list == null) {
            list = new JsonArray();
            server.data().add(name, list);
        }
        return list.getAsJsonArray();
    }

    private static boolean contains(JsonObject row, String field, String text) {
        return !blank(text) && string(row, field).toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT));
    }

    private static String string(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static StubServer.Reply status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new StubServer.Reply(200, body);
    }
}
