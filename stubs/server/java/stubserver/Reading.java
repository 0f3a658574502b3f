/*
 * Part of the stand-in backend server (see StubServer): study material, e-books and notes (lists by
 * type and category, their categories) and the PDF files they link to, served from stubs/server/reading.
 * A paid item counts as purchased only for a user the platform recorded a purchase for (Payments.hasPurchase).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;

final class Reading {
    private final StubServer server;
    private final Path files;

    Reading(StubServer server) {
        this.server = server;
        files = StubServer.defaultSeed().toAbsolutePath().getParent().resolve("reading");
    }

    void register() {
        server.route("get/studymaterialbytype", r -> StubServer.ok("Study material", materials(r, r.param("type"), r.param("category"))));
        server.route("get/pdfsection", r -> StubServer.ok("Study material", materials(r, r.param("type"), r.param("category"))));
        server.route("get/notes_list", r -> StubServer.ok("Notes", materials(r, "2", r.param("category"))));
        server.route("get/notes2_list", r -> StubServer.ok("PDF notes", from(materials(r, "notes2", r.param("category")), r.param("start"))));
        server.route("get/notes2_unique_categories", r -> StubServer.ok("PDF notes", server.list("get/pdfNotesCategories")));
        server.route("get/studymaterial_unique_categories", r -> StubServer.ok("Categories", categories(null)));
        server.route("get/notes_unique_categories", r -> StubServer.ok("Categories", categories("2")));
        for (String name : fileNames()) {
            server.route("files/reading/" + name, r -> pdf(name));
        }
    }

    /** The rows of a type (and category, when given), each with the link made absolute and the user's purchase status. */
    private JsonArray materials(StubServer.Request r, String type, String category) {
        JsonObject user = server.userOf(r);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/studymaterial").getAsJsonArray()) {
            JsonObject row = e.getAsJsonObject();
            if ((type != null && !type.equals(text(row, "type"))) || (category != null && !category.isEmpty() && !category.equals(text(row, "category")))) {
                continue;
            }
            JsonObject copy = row.deepCopy();
            copy.addProperty("pdfLink", server.baseUrl() + text(row, "pdfLink"));
            copy.addProperty("purchasedStatus", user != null && purchased(text(user, "userid"), text(row, "id")) ? "1" : "0");
            out.add(copy);
        }
        return out;
    }

    /** The rows from the offset on (a page after those shown); "-1" or nothing is all of them. */
    private static JsonArray from(JsonArray rows, String start) {
        int offset = start == null || start.isEmpty() ? 0 : Math.max(0, Integer.parseInt(start));
        JsonArray out = new JsonArray();
        for (int i = offset; i < rows.size(); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private boolean purchased(String userId, String itemId) {
        return Payments.hasPurchase(server, userId, "5", itemId);
    }

    private JsonArray categories(String type) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement e : server.list("get/studymaterial").getAsJsonArray()) {
            // PDF notes ("notes2") have categories of their own (get/notes2_unique_categories).
            if (type == null ? !"notes2".equals(text(e.getAsJsonObject(), "type")) : type.equals(text(e.getAsJsonObject(), "type"))) {
                names.add(text(e.getAsJsonObject(), "category"));
            }
        }
        JsonArray out = new JsonArray();
        for (String name : names) {
            JsonObject c = new JsonObject();
            c.addProperty("category", name);
            out.add(c);
        }
        return out;
    }

    private StubServer.Reply pdf(String name) {
        try {
            return new StubServer.Reply(200, Files.readAllBytes(files.resolve(name)));
        } catch (IOException e) {
            return StubServer.error(404, "No such file: " + name);
        }
    }

    private String[] fileNames() {
        String[] names = files.toFile().list();
        return names == null ? new String[0] : names;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
