/*
 * Part of the stand-in backend server (see StubServer): test series, their subjects and tests, the
 * test papers with their answer key, attempts (scored here from the key, ranked among all users'
 * attempts), subjective tests, offline test registration and quizzes. Data: seed-tests.json.
 * A series counts as bought only through a recorded purchase (Payments.hasPurchase; the gateway
 * stand-in never pays, so none is added here).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class TestSeries {
    private static final String[] OFFLINE_FIELDS = {"fullName", "mobile", "email", "address", "dob", "selectedExam", "examCenterCity", "district"};

    private final StubServer server;
    private final JsonObject data;

    TestSeries(StubServer server) {
        this.server = server;
        this.data = server.data();
        for (String list : new String[] {"test_attempts", "test_purchases", "subjective_attempts", "offline_registrations", "quiz_attempts"}) {
            if (!data.has(list)) {
                data.add(list, new JsonArray());
            }
        }
    }

    void register() {
        server.route("get/test_series", r -> seriesList(r, s -> true));
        server.route("get/test_series_free", r -> seriesList(r, s -> price(s) == 0));
        server.route("get/test_series_live", r -> seriesList(r, s -> "1".equals(str(s, "live"))));
        server.route("get/purchasedtest_series", r -> seriesList(r, s -> purchased(r.param("userid"), str(s, "id"))));
        server.route("Test_Series/test_series_by_id", r -> seriesList(r, s -> str(s, "id").equals(r.param("id"))));
        server.route("get/testseries_subjects", r -> StubServer.ok("Subjects",
                filter(array("test_subjects"), s -> str(s, "testSeriesId").equals(r.param("testseries_id")))));
        server.route("get/test_titleV2", this::titles);
        // A course's tests: the series that the course names as its own.
        server.route("get/test_seriesbycourseid", r -> seriesList(r, s -> objects(array("courses")).stream().anyMatch(
                c -> str(c, "id").equals(r.param("courseid")) && str(c, "test_series_id").equals(str(s, "id")))));
        server.route("get/test_title_by_id", r -> StubServer.ok("Test",
                titlesFor(r.param("userid"), t -> str(t, "id").equals(r.param("id")))));
        server.route("Test_Series/test_paper", r -> paperReply(r.param("test_id")));
        server.route("Test_Series/test_solutions", this::solutions);
        server.route("Test_Series/test_section", this::sections);
        server.route("Test_Series/check_test_attempts", this::checkAttempts);
        server.route("Test_Series/end_test_attemptv4", this::endAttempt);
        server.route("Test_Series/test_attempt_with_urls", r -> {
            JsonObject attempt = currentAttempt(r.param("test_id"), r.param("user_id"));
            return StubServer.ok("Attempt", attempt == null ? JsonNull.INSTANCE : attempt.get("attempt"));
        });
        server.route("Test_Series/reattempt_test", this::reattempt);
        server.route("get/get_test_rankv2", this::rank);
        server.route("get/get_top_test_scorers", r -> StubServer.ok("Top scorers", scorers(standing(r.param("test_id")))));
        server.route("post/offline_test", this::offlineTest);
        server.route("post/postsubjectivetest", this::subjectiveAttempt);
        // The user's answers to a subjective test; marks and result fields appear once a marker sets them.
        server.route("get/getsubjectivetestattempt", r -> StubServer.ok("Attempts", filter(array("subjective_attempts"),
                a -> str(a, "userId").equals(r.param("userid")) && str(a, "testId").equals(r.param("test_id")))));
        server.route("get/quiz_test_series", this::quizSeriesList);
        server.route("get/quizuniqueexams", r -> quizExams());
        server.route("get/quiztitles", this::quizTitles);
        server.route("get/quiztitlesbycourse", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject quiz : objects(filter(array("quizzes"), q -> str(q, "courseid").equals(r.param("courseid"))))) {
                out.add(quizTitle(quiz, r.param("userid")));
            }
            return StubServer.ok("Quizzes", out);
        });
        server.route("get/quizquestion", r -> {
            JsonObject quiz = find(array("quizzes"), "id", r.param("quizid"));
            return quiz == null ? StubServer.error(404, "No such quiz") : StubServer.ok("Questions", quiz.get("questions"));
        });
        server.route("post/quizattempt", this::quizAttempt);
        server.route("get/get_quiz_rank", r -> rankReply(quizAttemptOf(r.param("quiz_id"), r.param("user_id")), quizStanding(r.param("quiz_id"))));
        server.route("get/get_top_quiz_scorers", r -> StubServer.ok("Top scorers", scorers(quizStanding(r.param("quiz_id")))));
        server.route("get/telegram", r -> StubServer.ok("Telegram", filter(array("telegram"),
                t -> str(t, "course_id").equals(r.param("course_id")) && str(t, "item_type").equals(r.param("item_type")))));
    }

    // ---- series ----

    private StubServer.Reply seriesList(StubServer.Request r, Predicate<JsonObject> which) {
        JsonObject user = server.userOf(r);
        String userId = user == null ? null : str(user, "userid");
        JsonArray out = new JsonArray();
        for (JsonObject series : objects(array("test_series"))) {
            if (which.test(series)) {
                out.add(seriesFor(series, userId));
            }
        }
        return StubServer.ok("Test series", out);
    }

    /** The series as a user sees it: bought or not, with its tests counted. */
    JsonObject seriesFor(JsonObject series, String userId) {
        JsonObject copy = series.deepCopy();
        copy.addProperty("isPaid", price(series) == 0 || purchased(userId, str(series, "id")) ? "1" : "0");
        int total = 0;
        int free = 0;
        for (JsonObject test : objects(array("test_titles"))) {
            if (str(test, "testSeriesId").equals(str(series, "id"))) {
                total++;
                free += "1".equals(str(test, "freeFlag")) ? 1 : 0;
            }
        }
        copy.addProperty("totalTestTitle", String.valueOf(total));
        copy.addProperty("freeTest", String.valueOf(free));
        int pdfs = pdfsOf(str(series, "id")).size();
        int freePdfs = (int) pdfsOf(str(series, "id")).stream().filter(p -> "1".equals(str(p, "freeFlag"))).count();
        copy.addProperty("totaltestpdf", String.valueOf(pdfs));
        copy.addProperty("freeTestpdf", String.valueOf(freePdfs));
        copy.addProperty("paidTestpdf", String.valueOf(pdfs - freePdfs));
        return copy;
    }

    /** A series' PDF or subjective tests ("test_pdfs", "test_subjectives"), each with its paper's link made absolute. */
    private List<JsonObject> pdfsOf(String seriesId) {
        return papersOf("test_pdfs", seriesId);
    }

    private List<JsonObject> papersOf(String list, String seriesId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject pdf : objects(array(list))) {
            if (str(pdf, "testSeriesId").equals(seriesId)) {
                JsonObject copy = pdf.deepCopy();
                copy.addProperty("pdfUrl", server.baseUrl() + str(pdf, "pdfUrl"));
                out.add(copy);
            }
        }
        return out;
    }

    /** Quiz series (their tests are test titles of the series id) with the counts under the names that list reads. */
    private StubServer.Reply quizSeriesList(StubServer.Request r) {
        JsonObject user = server.userOf(r);
        JsonArray out = new JsonArray();
        for (JsonObject series : objects(array("quiz_test_series"))) {
            JsonObject copy = seriesFor(series, user == null ? null : str(user, "userid"));
            copy.addProperty("totaltesttitle", str(copy, "totalTestTitle"));
            copy.addProperty("freetest", str(copy, "freeTest"));
            copy.addProperty("freetestpdf", str(copy, "freeTestpdf"));
            // This list counts all the series' PDF tests as paidtestpdf; the app takes the free ones off.
            copy.addProperty("paidtestpdf", String.valueOf(Integer.parseInt(str(copy, "freeTestpdf")) + Integer.parseInt(str(copy, "paidTestpdf"))));
            out.add(copy);
        }
        return StubServer.ok("Quiz test series", out);
    }

    private boolean purchased(String userId, String seriesId) {
        return Payments.hasPurchase(server, userId, find(array("quiz_test_series"), "id", seriesId) != null ? "3" : "2", seriesId);
    }

    private boolean open(String userId, JsonObject test) {
        JsonObject series = find(array("test_series"), "id", str(test, "testSeriesId"));
        series = series != null ? series : find(array("quiz_test_series"), "id", str(test, "testSeriesId"));
        return "1".equals(str(test, "freeFlag")) || series != null && (price(series) == 0 || purchased(userId, str(series, "id")));
    }

    // ---- tests of a series ----

    private StubServer.Reply titles(StubServer.Request r) {
        String seriesId = r.param("testseriesid");
        String subject = r.param("subject_id");
        StubServer.Reply reply = StubServer.ok("Tests", titlesFor(r.param("userid"), t -> str(t, "testSeriesId").equals(seriesId)
                && (subject == null || "-1".equals(subject) || subject.equals(str(t, "subjectId")))));
        // The series' PDF tests come with its tests.
        JsonArray pdfs = new JsonArray();
        pdfsOf(seriesId).forEach(pdfs::add);
        ((JsonObject) reply.body).add("pdf", pdfs);
        JsonArray subjectives = new JsonArray();
        papersOf("test_subjectives", seriesId).forEach(subjectives::add);
        ((JsonObject) reply.body).add("subjective", subjectives);
        return reply;
    }

    /** Tests as the user may see them: the paper of a locked test is not handed out. */
    private JsonArray titlesFor(String userId, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject test : objects(array("test_titles"))) {
            if (which.test(test)) {
                JsonObject copy = test.deepCopy();
                copy.addProperty("testQuestionUrl", open(userId, test) ? "Test_Series/test_paper?test_id=" + str(test, "id") : "");
                copy.addProperty("testSolutionUrl", open(userId, test) ? "Test_Series/test_solutions?test_id=" + str(test, "id") : "");
                out.add(copy);
            }
        }
        return out;
    }

    private JsonObject paper(String testId) {
        JsonElement papers = data.get("test_papers");
        JsonElement paper = papers == null || testId == null ? null : papers.getAsJsonObject().get(testId);
        return paper == null ? null : paper.getAsJsonObject();
    }

    private StubServer.Reply paperReply(String testId) {
        JsonObject paper = paper(testId);
        return paper == null ? StubServer.error(404, "No such test") : new StubServer.Reply(200, paper);
    }

    /** The solutions of a test's questions (a bare list, as the app reads it); none for an unknown test. */
    private StubServer.Reply solutions(StubServer.Request r) {
        JsonElement all = data.get("test_solutions");
        JsonElement solutions = all == null || r.param("test_id") == null ? null : all.getAsJsonObject().get(r.param("test_id"));
        return solutions == null ? StubServer.error(404, "No solutions") : new StubServer.Reply(200, solutions);
    }

    private StubServer.Reply sections(StubServer.Request r) {
        JsonObject paper = paper(r.param("test_title_id"));
        JsonArray out = new JsonArray();
        for (JsonObject section : paper == null ? new ArrayList<JsonObject>() : objects(paper.getAsJsonArray("sections"))) {
            JsonObject copy = section.deepCopy();
            copy.remove("questions");
            out.add(copy);
        }
        return StubServer.ok("Sections", out);
    }

    // ---- attempts ----

    private List<JsonObject> attemptsOf(String testId, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject attempt : objects(array("test_attempts"))) {
            if (str(attempt, "testId").equals(testId) && (userId == null || str(attempt, "userId").equals(userId))) {
                out.add(attempt);
            }
        }
        return out;
    }

    /** The user's attempt that stands (the last one not cleared by a re-attempt). */
    private JsonObject currentAttempt(String testId, String userId) {
        JsonObject current = null;
        for (JsonObject attempt : attemptsOf(testId, userId)) {
            if (!attempt.has("cleared")) {
                current = attempt;
            }
        }
        return current;
    }

    private StubServer.Reply checkAttempts(StubServer.Request r) {
        JsonObject test = find(array("test_titles"), "id", r.param("test_id"));
        if (test == null) {
            return status(404, "No such test");
        }
        int allowed = parseInt(str(test, "maxAttempts"), 0);
        int made = attemptsOf(r.param("test_id"), r.param("user_id")).size();
        return allowed > 0 && made >= allowed ? status(400, "You have used all " + allowed + " attempts of this test")
                : status(200, (allowed > 0 ? allowed - made : -1) + " attempts left");
    }

    /**
     * Scores the submitted attempt from this server's answer key (the marks the app sends are not
     * used) and records it; the attempt is kept with the key's answers for the result screen.
     */
    private StubServer.Reply endAttempt(StubServer.Request r) {
        JsonObject user = server.userOf(r);
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        String testId = str(body, "testId");
        JsonObject test = find(array("test_titles"), "id", testId);
        JsonObject paper = paper(testId);
        if (user == null || test == null || paper == null || !body.has("attempt")) {
            return status(400, "No such test");
        }
        String userId = str(user, "userid");
        if (!open(userId, test)) {
            return status(403, "Purchase the test series to attempt this test");
        }
        JsonObject attempt = body.getAsJsonObject("attempt");
        double[] result = score(paper, attempt);
        JsonObject record = new JsonObject();
        record.addProperty("testId", testId);
        record.addProperty("userId", userId);
        record.addProperty("name", str(user, "name"));
        record.addProperty("score", result[0]);
        record.addProperty("totalMarks", result[1]);
        attempt.addProperty("completed", true);
        record.add("attempt", attempt);
        for (JsonObject previous : attemptsOf(testId, userId)) {
            previous.addProperty("cleared", true);
        }
        array("test_attempts").add(record);
        JsonObject out = new JsonObject();
        out.addProperty("score", result[0]);
        out.addProperty("totalMarks", result[1]);
        return StubServer.ok("Test submitted", out);
    }

    /** Score and total of an attempt; its questions get the key's answers written in. */
    private static double[] score(JsonObject paper, JsonObject attempt) {
        double score = 0;
        double total = 0;
        for (JsonObject section : objects(paper.getAsJsonArray("sections"))) {
            double marks = parseDouble(str(section, "correctMarks"), 1);
            double negative = parseDouble(str(section, "negativeMarks"), 0);
            for (JsonObject question : objects(section.getAsJsonArray("questions"))) {
                total += marks;
                JsonObject given = question(attempt, str(question, "questionId"));
                if (given == null) {
                    continue;
                }
                given.addProperty("answer", str(question, "answer"));
                Set<String> chosen = new HashSet<>();
                List<JsonObject> options = objects(given.getAsJsonArray("testOptionModelArrayList"));
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).has("selected") && options.get(i).get("selected").getAsBoolean()) {
                        chosen.add(String.valueOf(i + 1));
                    }
                }
                if (chosen.isEmpty()) {
                    continue;
                }
                Set<String> key = new HashSet<>();
                for (String part : str(question, "answer").split(",")) {
                    key.add(part.trim());
                }
                score += key.equals(chosen) ? marks : -negative;
            }
        }
        return new double[] {score, total};
    }

    private static JsonObject question(JsonObject attempt, String questionId) {
        for (JsonObject section : objects(attempt.getAsJsonArray("sections"))) {
            for (JsonObject question : objects(section.getAsJsonArray("questions"))) {
                if (str(question, "questionId").equals(questionId)) {
                    return question;
                }
            }
        }
        return null;
    }

    private StubServer.Reply reattempt(StubServer.Request r) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject test = find(array("test_titles"), "id", str(body, "testId"));
        if (test == null) {
            return status(404, "No such test");
        }
        int allowed = parseInt(str(test, "maxAttempts"), 0);
        List<JsonObject> made = attemptsOf(str(body, "testId"), str(body, "userId"));
        if (allowed > 0 && made.size() >= allowed) {
            return status(400, "You have used all " + allowed + " attempts of this test");
        }
        for (JsonObject attempt : made) {
            attempt.addProperty("cleared", true);
        }
        return status(200, "You can attempt the test again");
    }

    /** The standing attempts of a test, best first (one a user). */
    private List<JsonObject> standing(String testId) {
        return best(filter(array("test_attempts"), a -> str(a, "testId").equals(testId) && !a.has("cleared")));
    }

    /** The user's rank by the score this server gave the attempt; the marks the app sends are not trusted. */
    private StubServer.Reply rank(StubServer.Request r) {
        return rankReply(currentAttempt(r.param("test_id"), r.param("user_id")), standing(r.param("test_id")));
    }

    private static List<JsonObject> best(JsonArray attempts) {
        List<JsonObject> out = objects(attempts);
        out.sort((a, b) -> Double.compare(b.get("score").getAsDouble(), a.get("score").getAsDouble()));
        return out;
    }

    private static StubServer.Reply rankReply(JsonObject mine, List<JsonObject> all) {
        if (mine == null) {
            return status(404, "No attempt");
        }
        int rank = 1;
        for (JsonObject other : all) {
            rank += other.get("score").getAsDouble() > mine.get("score").getAsDouble() ? 1 : 0;
        }
        JsonObject out = new JsonObject();
        out.addProperty("rank", String.valueOf(rank));
        out.addProperty("total", String.valueOf(all.size()));
        return StubServer.ok("Rank", out);
    }

    private static JsonArray scorers(List<JsonObject> standing) {
        JsonArray out = new JsonArray();
        for (JsonObject attempt : standing) {
            JsonObject row = new JsonObject();
            row.addProperty("name", str(attempt, "name"));
            row.addProperty("score", attempt.get("score").getAsString());
            out.add(row);
        }
        return out;
    }

    // ---- quizzes ----

    private StubServer.Reply quizExams() {
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject quiz : objects(array("quizzes"))) {
            if (seen.add(str(quiz, "uniqueexam"))) {
                JsonObject exam = new JsonObject();
                exam.addProperty("exam", str(quiz, "uniqueexam"));
                exam.addProperty("category", seen.size());
                out.add(exam);
            }
        }
        return StubServer.ok("Exams", out);
    }

    private StubServer.Reply quizTitles(StubServer.Request r) {
        JsonArray out = new JsonArray();
        // "-1" asks for the latest of every exam; start is the offset of a page of ten.
        int start = Math.max(0, parseInt(r.param("start"), 0));
        List<JsonObject> quizzes = objects(filter(array("quizzes"), q -> "-1".equals(r.param("uniqueexam"))
                || str(q, "uniqueexam").equalsIgnoreCase(r.param("uniqueexam"))));
        for (JsonObject quiz : quizzes.subList(Math.min(start, quizzes.size()), Math.min(start + 10, quizzes.size()))) {
            out.add(quizTitle(quiz, r.param("userid")));
        }
        return StubServer.ok("Quizzes", out);
    }

    /** A quiz as its title lists give it: without its questions, with whether the user has attempted it. */
    JsonObject quizTitle(JsonObject quiz, String userId) {
        JsonObject copy = quiz.deepCopy();
        copy.remove("questions");
        copy.addProperty("checkattempt", quizAttemptOf(str(quiz, "id"), userId) != null ? "1" : "0");
        return copy;
    }

    private JsonObject quizAttemptOf(String quizId, String userId) {
        JsonObject found = null;
        for (JsonObject attempt : objects(array("quiz_attempts"))) {
            if (str(attempt, "quizId").equals(quizId) && str(attempt, "userId").equals(userId)) {
                found = attempt;
            }
        }
        return found;
    }

    /** Scores the answers ([{qid, option}]) from the quiz's own key and records the attempt (the latest one counts). */
    private StubServer.Reply quizAttempt(StubServer.Request r) {
        JsonObject quiz = find(array("quizzes"), "id", r.param("quizid"));
        JsonObject user = server.userOf(r);
        if (quiz == null || user == null || r.param("answer") == null) {
            return status(400, "No such quiz");
        }
        JsonArray answers = JsonParser.parseString(r.param("answer")).getAsJsonArray();
        int score = 0;
        int correct = 0;
        int wrong = 0;
        for (JsonObject question : objects(quiz.getAsJsonArray("questions"))) {
            JsonObject given = find(answers, "qid", str(question, "id"));
            if (given == null || "0".equals(str(given, "option"))) {
                continue;
            }
            boolean right = str(given, "option").equals(str(question, "answer"));
            score += right ? parseInt(str(question, "correctScore"), 1) : 0;
            correct += right ? 1 : 0;
            wrong += right ? 0 : 1;
        }
        JsonObject previous = quizAttemptOf(str(quiz, "id"), str(user, "userid"));
        if (previous != null) {
            array("quiz_attempts").remove(previous);
        }
        JsonObject record = new JsonObject();
        record.addProperty("quizId", str(quiz, "id"));
        record.addProperty("userId", str(user, "userid"));
        record.addProperty("name", str(user, "name"));
        record.addProperty("score", score);
        record.addProperty("correct", correct);
        record.addProperty("wrong", wrong);
        array("quiz_attempts").add(record);
        return StubServer.ok("Quiz submitted", record);
    }

    private List<JsonObject> quizStanding(String quizId) {
        return best(filter(array("quiz_attempts"), a -> str(a, "quizId").equals(quizId)));
    }

    // ---- offline test ----

    /** An answer sheet to a subjective test, kept unmarked for its user. */
    private StubServer.Reply subjectiveAttempt(StubServer.Request r) {
        JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
        JsonObject user = server.userOf(r);
        if (user == null || find(array("test_subjectives"), "id", str(body, "testId")) == null || str(body, "file").isEmpty()) {
            return status(400, "No such test or no answer sheet");
        }
        JsonObject attempt = new JsonObject();
        attempt.addProperty("testId", str(body, "testId"));
        attempt.addProperty("userId", str(user, "userid"));
        attempt.addProperty("note", str(body, "note"));
        attempt.addProperty("fileBytes", java.util.Base64.getMimeDecoder().decode(str(body, "file")).length);
        attempt.addProperty("attemptDatetime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        attempt.addProperty("resultDatetime", ""); // not marked yet: the app shows no result date
        array("subjective_attempts").add(attempt);
        return status(200, "Your answer sheet was sent");
    }

    private StubServer.Reply offlineTest(StubServer.Request r) {
        JsonObject series = find(array("test_series"), "id", r.param("testSeriesID"));
        if (series == null || !"1".equals(str(series, "offlineTest"))) {
            return status(400, "This test series has no offline test");
        }
        for (String field : OFFLINE_FIELDS) {
            if (r.param(field) == null || r.param(field).trim().isEmpty()) {
                return status(400, "Please fill in " + field);
            }
        }
        JsonObject row = new JsonObject();
        r.params.forEach(row::addProperty);
        array("offline_registrations").add(row);
        return status(200, "You are registered for the offline test");
    }

    // ---- helpers ----

    JsonArray array(String name) {
        JsonElement element = data.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    static JsonArray filter(JsonArray array, Predicate<JsonObject> which) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(array)) {
            if (which.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : objects(array)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double price(JsonObject series) {
        return parseDouble(str(series, "offerPrice"), 0);
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double parseDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static StubServer.Reply status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        // Refusals go out as HTTP 200 with their status, so the app shows the message.
        return new StubServer.Reply(200, body);
    }
}
