/*
 * Part of the stand-in backend server (see StubServer): the course catalogue, a course's faculty, FAQs
 * and featured offers, and course demos (a demo code is generated, printed as the SMS that would carry
 * it, and checked). Each course shows as bought ("isPaid" "1") to a user the purchases name.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.function.Predicate;

final class Courses {
    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    Courses(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("get/courselist", r -> StubServer.ok("Courses", courses(r, c -> true)));
        server.route("get/freecourselist", r -> StubServer.ok("Free courses", courses(r, c -> isFree(c))));
        server.route("get/featuredcourselist", r -> StubServer.ok("Featured courses", courses(r, c -> "1".equals(text(c, "isFeatured")))));
        server.route("get/course_by_id", this::courseById);
        server.route("get/instructors", r -> StubServer.ok("Faculty", byCourse("course_faculty", r.param("courseid"))));
        server.route("get/faqs", r -> StubServer.ok("FAQs", byCourse("course_faqs", r.param("courseid"))));
        server.route("get/featured_discounts_by_courseid", r -> StubServer.ok("Offers", featuredOffers(r.param("courseid"))));
        server.route("post/request_demo", this::requestDemo);
        server.route("post/request_demo_verification", this::verifyDemo);
        server.route("get/mydemocourse", r -> StubServer.ok("Demo courses", myDemos(r)));
        server.route("get/eligible_items", this::eligibleItems);
        server.route("get/course_multiple_categories", r -> StubServer.ok("Categories", categories(courses(r, c -> true))));
        server.route("get/coursesubcategories_by_exam", r -> subCategories(courses(r, c -> true), r.param("exam"), "subCategory"));
        server.route("get/gdcoursecategories_by_id", r -> StubServer.ok("Categories", categories(driveCourses(r, c -> true))));
        server.route("get/gdcoursesubcategories_by_exam", r -> subCategories(driveCourses(r, c -> true), r.param("exam"), "subExamCategory"));
        server.route("get/courselistnewv2", r -> StubServer.ok("Courses", page(r, courses(r, c -> !isFree(c)
                && ("-1".equals(r.param("exam_id")) || text(c, "examCategory").equals(r.param("exam_id")))))));
        server.route("get/freecourselistnew", r -> StubServer.ok("Free courses", page(r, courses(r, c -> isFree(c)))));
        server.route("get/coursenew_by_idv2", this::courseById);
        server.route("get/courselistsubscription", r -> StubServer.ok("Subscription courses", courses(r, c -> "1".equals(text(c, "subscription")))));
        server.route("get/linked_course_list", r -> StubServer.ok("Linked courses", page(r, courses(r, c -> !text(c, "linkedTo").isEmpty()))));
        server.route("get/teacherlist", r -> StubServer.ok("Teachers", page(r, server.list("get/teachers").getAsJsonArray())));
        // The study pass screen asks by page number (0, 1, ...), ten passes a page.
        server.route("get/teacherlistv2", r -> StubServer.ok("Study passes", page(10 * Integer.parseInt(r.param("start")), studyPasses())));
        server.route("get/course_by_teacher_id", r -> StubServer.ok("Courses", counted(courses(r, c -> text(c, "teacherId").equals(r.param("teacher_id"))))));
        server.route("get/google_drive_course_list", r -> StubServer.ok("Drive courses", driveCourses(r, c -> true)));
        server.route("get/gdcourse_by_teacher_id", r -> StubServer.ok("Drive courses", driveCourses(r, c -> text(c, "teacherId").equals(r.param("teacher_id")))));
        server.route("get/getcombo", r -> StubServer.ok("Combos", page(r, server.list("get/combos").getAsJsonArray())));
        server.route("get/folder_courses", r -> StubServer.ok("Folder courses", folderLevel(r, r.param("parent_id"))));
        server.route("get/parent_folder_courses", r -> StubServer.ok("Folder courses", folderLevel(r, parentFolder(r.param("current_folder_id")))));
        server.route("get/zoomcategory", r -> StubServer.ok("Offline centres", offlineCentres(r)));
        server.route("get/zoomcategory_courselist", r -> StubServer.ok("Courses", priced(courses(r, c -> text(c, "offlineCenter").equals(r.param("zoomcategory"))))));
    }

    /**
     * The study passes. A pass whose own API the seed doesn't name is served here: its address on
     * this server answers its courses' categories, and its courses when asked with a teacher id.
     */
    private JsonArray studyPasses() {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/studypasses").getAsJsonArray()) {
            JsonObject pass = e.getAsJsonObject().deepCopy();
            if (!pass.has("apiUrl")) {
                String id = text(pass, "id");
                pass.addProperty("apiUrl", server.baseUrl() + "studypass/" + id);
                // The app calls the address with a slash added.
                server.route("studypass/" + id + "/", r -> {
                    JsonArray courses = courses(r, "get/studypass_courses", c -> text(c, "studyPassId").equals(id));
                    return r.param("bharatstudy_teacher_id") == null ? StubServer.ok("Categories", categories(courses)) : StubServer.ok("Courses", courses);
                });
            }
            out.add(pass);
        }
        return out;
    }

    /** The matching Google-Drive (pen-drive) courses, each marked bought (item type 6) or not for the signed-in user. */
    private JsonArray driveCourses(StubServer.Request r, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        String userId = userId(server, r);
        for (JsonElement e : server.list("get/drive_courses").getAsJsonArray()) {
            if (which.test(e.getAsJsonObject())) {
                JsonObject copy = e.getAsJsonObject().deepCopy();
                copy.addProperty("isPaid", Payments.hasPurchase(server, userId, "6", text(copy, "id")) ? 1 : 0);
                out.add(copy);
            }
        }
        return out;
    }

    /** The courses with the count of the videos, files and tests each holds (its lectures and folder contents). */
    private JsonArray counted(JsonArray courses) {
        for (JsonElement e : courses) {
            JsonObject course = e.getAsJsonObject();
            for (String[] count : new String[][] {{"video", "videoCount"}, {"pdf", "pdfCount"}, {"test", "testCount"}}) {
                int n = 0;
                for (String table : new String[] {"get/video_lectures", "get/video_folder_contents"}) {
                    for (JsonElement row : server.list(table).getAsJsonArray()) {
                        String type = row.getAsJsonObject().has("materialType") ? text(row.getAsJsonObject(), "materialType") : "video";
                        n += text(row.getAsJsonObject(), "courseId").equals(text(course, "id")) && type.equals(count[0]) ? 1 : 0;
                    }
                }
                course.addProperty(count[1], String.valueOf(n));
            }
        }
        return courses;
    }

    /** An offline centre's courses, "isPaid" 1 for a priced course and 0 for a free one (the app asks the user's courses whether one is bought). */
    private static JsonArray priced(JsonArray courses) {
        for (JsonElement e : courses) {
            e.getAsJsonObject().addProperty("isPaid", isFree(e.getAsJsonObject()) ? 0 : 1);
        }
        return courses;
    }

    /** A folder's rows: its sub-folders (type "folder") and then its courses; "-1" is the top level. */
    private JsonArray folderLevel(StubServer.Request r, String folderId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/course_folders").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "parentId").equals(folderId)) {
                JsonObject folder = e.getAsJsonObject().deepCopy();
                folder.addProperty("type", "folder");
                out.add(folder);
            }
        }
        out.addAll(courses(r, c -> text(c, "folderId").equals(folderId)));
        return out;
    }

    /** The folder that holds a folder; the top level for a top-level or unknown one. */
    private String parentFolder(String folderId) {
        for (JsonElement e : server.list("get/course_folders").getAsJsonArray()) {
            if (text(e.getAsJsonObject(), "id").equals(folderId)) {
                return text(e.getAsJsonObject(), "parentId");
            }
        }
        return "-1";
    }

    /** The exam categories the courses fall in, in catalogue order. */
    private static JsonArray categories(JsonArray courses) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : courses) {
            String category = text(e.getAsJsonObject(), "examCategory");
            if (!category.isEmpty() && seen.add(category)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", String.valueOf(seen.size()));
                item.addProperty("examCategory", category);
                out.add(item);
            }
        }
        return out;
    }

    /** "All" and the sub-categories (under the field named) of an exam category's courses. */
    private static StubServer.Reply subCategories(JsonArray courses, String exam, String field) {
        JsonArray types = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>(java.util.List.of("All"));
        for (JsonElement e : courses) {
            if (text(e.getAsJsonObject(), "examCategory").equals(exam)) {
                seen.add(text(e.getAsJsonObject(), field));
            }
        }
        seen.remove("");
        for (String type : seen) {
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            types.add(item);
        }
        JsonObject body = new JsonObject();
        body.add("types", types);
        return new StubServer.Reply(200, body);
    }

    /** The offline centres that hold courses. */
    private JsonArray offlineCentres(StubServer.Request r) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (JsonElement e : courses(r, c -> !text(c, "offlineCenter").isEmpty())) {
            if (seen.add(text(e.getAsJsonObject(), "offlineCenter"))) {
                JsonObject centre = new JsonObject();
                centre.addProperty("offlineCenter", text(e.getAsJsonObject(), "offlineCenter"));
                out.add(centre);
            }
        }
        return out;
    }

    /** The rows from the "start" offset on, ten at a time; all of them for start -1. */
    static JsonArray page(StubServer.Request r, JsonArray rows) {
        return page(r.param("start") == null || r.param("start").isEmpty() ? 0 : Integer.parseInt(r.param("start")), rows);
    }

    /** Ten rows from row start on (all rows for a negative start). */
    static JsonArray page(int start, JsonArray rows) {
        if (start < 0) {
            return rows;
        }
        JsonArray out = new JsonArray();
        for (int i = start; i < rows.size() && i < start + 10; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** A course at price "-10" is enrolled in for free; "0" is free to watch. */
    static boolean isFree(JsonObject course) {
        return "-10".equals(text(course, "price")) || "0".equals(text(course, "price"));
    }

    /** The matching courses, each marked bought or not for the signed-in user. */
    private JsonArray courses(StubServer.Request r, Predicate<JsonObject> which) {
        return courses(r, "get/courses", which);
    }

    /** The matching courses of a course table, each marked bought or not for the signed-in user. */
    private JsonArray courses(StubServer.Request r, String table, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        String userId = userId(server, r);
        for (JsonElement e : server.list(table).getAsJsonArray()) {
            JsonObject course = e.getAsJsonObject();
            if (which.test(course)) {
                JsonObject copy = course.deepCopy();
                copy.addProperty("isPaid", Payments.hasPurchase(server, userId, "1", text(course, "id")) ? "1" : "0");
                out.add(copy);
            }
        }
        return out;
    }

    private JsonArray byCourse(String table, String courseId) {
        JsonElement all = server.data().get(table);
        JsonElement rows = all == null || courseId == null ? null : all.getAsJsonObject().get(courseId);
        return rows == null ? new JsonArray() : rows.getAsJsonArray();
    }

    /** The course's featured coupons that have not expired. */
    private JsonArray featuredOffers(String courseId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/coupons").getAsJsonArray()) {
            JsonObject coupon = e.getAsJsonObject();
            if ("1".equals(text(coupon, "featured")) && Payments.couponFits(coupon, "1", courseId)
                    && !LocalDate.parse(text(coupon, "expiryDate")).isBefore(LocalDate.now())) {
                JsonObject offer = new JsonObject();
                for (String field : new String[] {"couponCode", "flatPrice", "percentOff", "expiryDate"}) {
                    offer.add(field, coupon.get(field));
                }
                out.add(offer);
            }
        }
        return out;
    }

    /** A course by its id, of the catalogue or the video part, marked bought or not for the signed-in user. */
    private StubServer.Reply courseById(StubServer.Request r) {
        JsonArray found = courses(r, c -> text(c, "id").equals(r.param("id")));
        found.addAll(courses(r, "get/video_courses", c -> text(c, "id").equals(r.param("id"))));
        return found.size() == 0 ? refuse("No such course") : StubServer.ok("Course", found);
    }

    /** A demo of a course for a phone number: a code is sent to the number by SMS. */
    private StubServer.Reply requestDemo(StubServer.Request r) {
        String userId = userId(server, r);
        String phone = r.param("phone") == null ? "" : r.param("phone").trim();
        if (userId == null) {
            return StubServer.error(401, "Session expired");
        }
        if (!phone.matches("\\d{10}")) {
            return refuse("Enter a valid 10-digit number");
        }
        if (courses(r, c -> text(c, "id").equals(r.param("itemid"))).size() == 0
                && driveCourses(r, c -> text(c, "id").equals(r.param("itemid"))).size() == 0) {
            return refuse("No such course");
        }
        String code = String.format("%04d", random.nextInt(10000));
        JsonObject request = new JsonObject();
        request.addProperty("userid", userId);
        request.addProperty("itemid", r.param("itemid"));
        request.addProperty("itemtype", r.param("itemtype"));
        request.addProperty("phone", phone);
        request.addProperty("democode", code);
        request.addProperty("verified", "0");
        server.list("get/demo_requests").getAsJsonArray().add(request);
        server.log("[sms] to " + phone + ": your demo code is " + code);
        return StubServer.ok("Demo code sent to " + phone, null);
    }

    private StubServer.Reply verifyDemo(StubServer.Request r) {
        String userId = userId(server, r);
        for (JsonElement e : server.list("get/demo_requests").getAsJsonArray()) {
            JsonObject request = e.getAsJsonObject();
            if (text(request, "userid").equals(userId) && text(request, "itemid").equals(r.param("itemid"))
                    && text(request, "democode").equals(r.param("democode"))) {
                request.addProperty("verified", "1");
                return StubServer.ok("Demo unlocked", null);
            }
        }
        return refuse("Wrong demo code");
    }

    private JsonArray myDemos(StubServer.Request r) {
        String userId = userId(server, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/demo_requests").getAsJsonArray()) {
            JsonObject request = e.getAsJsonObject();
            if (text(request, "userid").equals(userId) && "1".equals(text(request, "verified"))) {
                out.addAll(courses(r, c -> text(c, "id").equals(text(request, "itemid"))));
            }
        }
        return out;
    }

    /**
     * The courses and tests the calculator's answers qualify for: the age on the date of birth
     * (dd-MM-yyyy) within each item's range, the attempts made within its limit, the state among
     * its states (when it names any).
     */
    private StubServer.Reply eligibleItems(StubServer.Request r) {
        JsonObject answers = com.google.gson.JsonParser.parseString(r.body).getAsJsonObject();
        LocalDate dob;
        int attempts;
        try {
            dob = LocalDate.parse(text(answers, "dob"), java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            attempts = Integer.parseInt(text(answers, "attemptHistory").trim());
        } catch (RuntimeException e) {
            return refuse("Enter your date of birth and attempts");
        }
        int age = java.time.Period.between(dob, LocalDate.now()).getYears();
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/eligibility").getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String states = text(item, "states");
            if (age >= item.get("min_age").getAsInt() && age <= item.get("max_age").getAsInt()
                    && attempts <= item.get("max_attempts").getAsInt()
                    && (states.isEmpty() || java.util.Arrays.asList(states.split(",")).contains(text(answers, "state")))) {
                JsonObject row = new JsonObject();
                for (String field : new String[] {"id", "title", "url", "type"}) {
                    row.add(field, item.get(field));
                }
                out.add(row);
            }
        }
        return StubServer.ok("Eligible items", out);
    }

    /** The signed-in user's id (from the token), else the id the request names. */
    static String userId(StubServer server, StubServer.Request r) {
        JsonObject user = server.userOf(r);
        if (user != null) {
            return text(user, "userid");
        }
        return r.param("userid") != null ? r.param("userid") : r.param("user_id");
    }

    /** A refusal as the backend gives it: HTTP 200 with the status and message in the body, which the app reads. */
    static StubServer.Reply refuse(String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 400);
        body.addProperty("message", message);
        return new StubServer.Reply(200, body);
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
