/*
 * Stand-in for the coaching platform's backend server (the paths of app/network/AppApiService.java).
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that works on its own data, loaded
 * into memory from stubs/server/seed.json, and prints a log line for each request it answers.
 * The start command and the tests point the app's base-URL setting (system property api.base.url) at it.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** The route that answers a path no other route names. */
    static final String ANY_PATH = "*";
    /** The setting the app reads its base URL from. */
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /** One request as the handlers see it: method, path without the leading slash, query and form fields. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String path, Map<String, String> params, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** A handler's answer: HTTP status and a JSON body. */
    public static class Reply {
        public final int status;
        public final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public interface Handler {
        Reply handle(Request request);
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final PrintStream log;
    private final Gson gson = new Gson();

    public StubServer(JsonObject data, int port, PrintStream log) throws IOException {
        this.data = data;
        this.log = log;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        routes.put("get/configuration", request -> ok("Configuration", data.get("configuration")));
        routes.put("get/appsettings", request -> ok("App settings", data.get("appsettings")));
        new Accounts(this).register();
        new Courses(this).register();
        new Payments(this).register();
        new Reading(this).register();
        new Doubts(this).register();
        new TestSeries(this).register();
        new Home(this).register();
        new Videos(this).register();
        new Classes(this).register();
        new Community(this).register();
        for (String list : new String[] {"get/slider", "get/coursecategories", "get/approved_testimonials",
                "get/featuredcourselistnewv2", "get/sociallinkurl",
                "get/popupslider", "get/studypass_slider"}) {
            routes.put(list, request -> ok("OK", list(list)));
        }
    }

    /** A list of the seed data under the path's name (get/slider -> "slider"); empty when the seed has none. */
    JsonElement list(String path) {
        JsonElement element = data.get(path.substring(path.indexOf('/') + 1));
        return element != null ? element : new com.google.gson.JsonArray();
    }

    /** The user whose token the request carries (the app sends it as the Authorization header), or null. */
    JsonObject userOf(Request request) {
        String token = request.headers.get("authorization");
        return token == null ? null : sessions.get(token);
    }

    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();

    void log(String line) {
        log.println(line);
    }

    /** Starts a server on 127.0.0.1 with the seed file's data; port 0 takes a free port. */
    public static StubServer start(Path seed, int port, PrintStream log) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each part of the app keeps its data in a file of its own beside the seed: seed-<part>.json.
        try (java.util.stream.Stream<Path> parts = Files.list(seed.toAbsolutePath().getParent())) {
            for (Path part : (Iterable<Path>) parts.sorted()::iterator) {
                if (part.getFileName().toString().matches("seed-.+\\.json")) {
                    JsonParser.parseString(new String(Files.readAllBytes(part), StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
                }
            }
        }
        StubServer server = new StubServer(data, port, log);
        server.http.start();
        log.println("[server] listening on " + server.baseUrl());
        return server;
    }

    /** The seed file beside this source tree: stubs/server/seed.json under the project directory. */
    public static Path defaultSeed() {
        return Paths.get(System.getProperty("stub.seed", "stubs/server/seed.json"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A link of this server as a full address; an empty or already full one as given. */
    String address(String link) {
        return link.isEmpty() || link.startsWith("http") ? link : baseUrl() + link;
    }

    public void stop() {
        http.stop(0);
    }

    public JsonObject data() {
        return data;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A photo the app sends as Base64 (a JPEG) as an address it can load: a data: URL ("" stays ""). */
    static String photoAddress(String base64) {
        return base64 == null || base64.isEmpty() ? "" : "data:image/jpeg;base64," + base64.replaceAll("\\s", "");
    }

    static Reply ok(String message, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", message);
        body.add("data", data);
        return new Reply(200, body);
    }

    static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new Reply(status, body);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String body = new String(raw, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        Handler handler = routes.getOrDefault(path, routes.get(ANY_PATH));
        Reply reply;
        String token = headers.get("authorization");
        try {
            reply = token != null && !token.isEmpty() && !sessions.containsKey(token) ? error(401, "Session expired")
                    : handler == null ? error(404, "No such path: " + path)
                    : handler.handle(new Request(exchange.getRequestMethod(), path, params, headers, body));
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        // A file (a PDF or video the app downloads) goes out as it is; everything else as JSON.
        byte[] out = reply.body instanceof byte[] ? (byte[]) reply.body : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        log.println("[server] " + exchange.getRequestMethod() + " /" + path + " -> " + reply.status);
        exchange.getResponseHeaders().add("Content-Type", reply.body instanceof byte[] ? "application/pdf" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    /** Runs the server alone: java stubserver.StubServer [port] [seed.json]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seed = args.length > 1 ? Paths.get(args[1]) : defaultSeed();
        start(seed, port, System.out);
    }
}
