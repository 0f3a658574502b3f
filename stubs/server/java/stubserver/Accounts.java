/*
 * Part of the stand-in backend server (see StubServer): users, OTPs, passwords and session tokens.
 * OTPs are generated here and printed as the SMS (or call) that would carry them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class Accounts {
    private static final String[] PROFILE_FIELDS = {"name", "email", "phone", "username", "state", "district", "info_1", "info_2", "photo"};

    private final StubServer server;
    private final JsonArray users;
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    /** The last OTP verified for a number or e-mail: the password reset presents it again. */
    private final Map<String, String> verifiedOtps = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    Accounts(StubServer server) {
        this.server = server;
        JsonElement seeded = server.data().get("users");
        users = seeded != null ? seeded.getAsJsonArray() : new JsonArray();
        // seed-account.json adds the account part's own users.
        JsonElement accountUsers = server.data().get("accountUsers");
        if (accountUsers != null) {
            users.addAll(accountUsers.getAsJsonArray());
        }
        server.data().add("users", users);
    }

    void register() {
        server.route("get/sendotp", r -> sendOtp(r.param("phone"), "sms"));
        server.route("post/resend_otp_with_call", r -> sendOtp(r.param("mobile"), "voice".equals(r.param("type")) ? "call" : "sms"));
        server.route("get/checkemailforresetpassword", r -> find(r.param("useremail")) == null
                ? status(400, "No account with this e-mail or phone") : sendOtp(r.param("useremail"), "sms"));
        server.route("get/otpverify", r -> verifyOtp(r.param("useremail"), r.param("otp")));
        server.route("post/userLogin", r -> login(r.param("email"), r.param("password")));
        server.route("post/userSignup", r -> signUp(r.params));
        server.route("post/social_login", r -> socialLogin(r.params));
        server.route("post/changepasswordwithotpv3", r -> resetPassword(r.param("useremail"), r.param("otp"), r.param("newpassword")));
        server.route("post/update_profile", r -> updateProfile(r));
        server.route("post/update_profilev3", r -> updateProfile(r));
        server.route("get/get_user_dt", r -> userDetails(r.param("userid")));
        server.route("post/changesecurity", r -> changeSecurity(r));
        server.route("post/changename", r -> changeName(r));
        server.route("post/disableUserAccount", r -> disableAccount(server.userOf(r)));
        server.route("get/app_categories", r -> appCategories(byId(r.param("userid"))));
        server.route("post/update_user_app_category", r -> updateAppCategories(server.userOf(r), r.param("app_category")));
        server.route("post/updatedevicetoken", r -> status(200, "Device token updated"));
        server.route("post/user_sessions", r -> status(200, "Session recorded"));
    }

    private StubServer.Reply sendOtp(String to, String channel) {
        if (to == null || to.trim().isEmpty()) {
            return status(400, "Enter your number");
        }
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(to.trim(), otp);
        server.log("[" + channel + "] to " + to.trim() + ": your OTP is " + otp);
        return status(200, "OTP sent");
    }

    /** A wrong OTP is refused; a right one signs in the number's user (unless disabled), creating one (with no name yet) for a new number. */
    private StubServer.Reply verifyOtp(String phoneOrEmail, String otp) {
        String key = phoneOrEmail == null ? "" : phoneOrEmail.trim();
        if (otp == null || !otp.equals(otps.get(key))) {
            return status(400, "Invalid OTP");
        }
        verifiedOtps.put(key, otps.remove(key));
        JsonObject user = find(key);
        if (user == null) {
            user = newUser();
            user.addProperty(key.contains("@") ? "email" : "phone", key);
            users.add(user);
        }
        if ("1".equals(text(user, "disabled"))) {
            return status(400, "This account is disabled");
        }
        return signedIn(user, "OTP verified");
    }

    private StubServer.Reply login(String login, String password) {
        JsonObject user = find(login);
        if (user == null || password == null || !password.equals(text(user, "password"))) {
            return status(400, "Wrong e-mail/phone or password");
        }
        if ("1".equals(text(user, "disabled"))) {
            return status(400, "This account is disabled");
        }
        return signedIn(user, "Signed in");
    }

    /**
     * The signed-in user's password changes only when the current one is given right and the new one twice alike;
     * a user with none yet (signed up by OTP) sets a first one with no current one.
     */
    private StubServer.Reply changeSecurity(StubServer.Request request) {
        JsonObject user = server.userOf(request);
        if (user == null) {
            return StubServer.error(401, "Session expired");
        }
        String current = request.param("currentpassword");
        String password = request.param("newpassword");
        String stored = text(user, "password");
        if (stored != null && !stored.isEmpty() && !stored.equals(current)) {
            return StubServer.error(400, "Current password is wrong");
        }
        if (password == null || password.length() < 6 || !password.equals(request.param("confirmpassword"))) {
            return StubServer.error(400, "New passwords do not match");
        }
        user.addProperty("password", password);
        return StubServer.ok("Password changed", publicUser(user));
    }

    /** post/changename: the user id in the query, the name in a JSON body. */
    private StubServer.Reply changeName(StubServer.Request request) {
        JsonObject user = byId(request.param("userid"));
        String name = request.body == null || request.body.isEmpty() ? null
                : text(com.google.gson.JsonParser.parseString(request.body).getAsJsonObject(), "name");
        if (user == null || user != server.userOf(request)) {
            return StubServer.error(401, "Session expired");
        }
        if (name == null || name.trim().isEmpty()) {
            return StubServer.error(400, "Name cannot be empty");
        }
        user.addProperty("name", name.trim());
        return StubServer.ok("Name updated", publicUser(user));
    }

    /** Every app category (seed "appCategories"), each marked whether the user follows it. */
    private StubServer.Reply appCategories(JsonObject user) {
        java.util.List<String> followed = java.util.Arrays.asList(user == null || text(user, "app_category") == null
                ? new String[0] : text(user, "app_category").split(","));
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("get/appCategories").getAsJsonArray()) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            category.addProperty("selected", followed.contains(text(category, "id")));
            list.add(category);
        }
        return StubServer.ok("App categories", list);
    }

    private StubServer.Reply updateAppCategories(JsonObject user, String ids) {
        if (user == null) {
            return StubServer.error(401, "Session expired");
        }
        if (ids == null || ids.trim().isEmpty()) {
            return status(400, "Select at least one category");
        }
        user.addProperty("app_category", ids.trim());
        return status(200, "Preferences saved");
    }

    /** A disabled account is signed out everywhere and can no longer sign in. */
    private StubServer.Reply disableAccount(JsonObject user) {
        if (user == null) {
            return StubServer.error(401, "Session expired");
        }
        user.addProperty("disabled", "1");
        server.sessions.values().removeIf(u -> u == user);
        return status(200, "Your account has been disabled");
    }

    private StubServer.Reply signUp(Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        String phone = form.getOrDefault("phone", "").trim();
        if ((!email.isEmpty() && find(email) != null) || (!phone.isEmpty() && find(phone) != null)) {
            return status(400, "This e-mail or phone is already registered");
        }
        JsonObject user = newUser();
        for (String field : PROFILE_FIELDS) {
            if (form.containsKey(field)) {
                user.addProperty(field, form.get(field).trim());
            }
        }
        user.addProperty("password", form.getOrDefault("password", ""));
        users.add(user);
        return signedIn(user, "Signed up");
    }

    private StubServer.Reply socialLogin(Map<String, String> form) {
        JsonObject user = find(form.get("email"));
        if (user == null) {
            user = newUser();
            user.addProperty("name", form.getOrDefault("name", ""));
            user.addProperty("email", form.getOrDefault("email", ""));
            user.addProperty("phone", form.getOrDefault("phone", ""));
            users.add(user);
        }
        return signedIn(user, "Signed in");
    }

    private StubServer.Reply resetPassword(String login, String otp, String newPassword) {
        String key = login == null ? "" : login.trim();
        JsonObject user = find(key);
        if (user == null) {
            return status(400, "No account with this e-mail or phone");
        }
        if (otp == null || !otp.equals(otps.get(key)) && !otp.equals(verifiedOtps.get(key))) {
            return status(400, "Invalid OTP");
        }
        user.addProperty("password", newPassword == null ? "" : newPassword);
        otps.remove(key);
        verifiedOtps.remove(key);
        return status(200, "Password changed");
    }

    private StubServer.Reply updateProfile(StubServer.Request request) {
        JsonObject user = byId(request.param("userid"));
        if (user == null) {
            user = server.userOf(request);
        }
        if (user == null) {
            return status(400, "No such user");
        }
        for (String field : PROFILE_FIELDS) {
            String value = request.param(field);
            if (value != null) {
                user.addProperty(field, value.trim());
            }
        }
        if (request.param("password") != null && !request.param("password").isEmpty()) {
            user.addProperty("password", request.param("password"));
        }
        if (request.param("aadharImage") != null && !request.param("aadharImage").trim().isEmpty()) {
            // A new Aadhaar image waits for the check again (status 0; 1 once approved).
            user.addProperty("aadharImage", request.param("aadharImage").trim());
            user.addProperty("aadharStatus", 0);
        }
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", "Profile updated");
        body.add("data", publicUser(user));
        return new StubServer.Reply(200, body);
    }

    private StubServer.Reply userDetails(String userId) {
        JsonObject user = byId(userId);
        if (user == null) {
            return status(400, "No such user");
        }
        JsonObject details = publicUser(user);
        details.addProperty("id", text(user, "userid"));
        details.addProperty("infoOne", text(user, "info_1"));
        details.addProperty("infoTwo", text(user, "info_2"));
        details.addProperty("password", user.has("password") ? text(user, "password") : "");
        details.addProperty("aadharImage", user.has("aadharImage") ? text(user, "aadharImage") : "");
        details.addProperty("aadharStatus", user.has("aadharStatus") ? user.get("aadharStatus").getAsInt() : 0);
        JsonArray list = new JsonArray();
        list.add(details);
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", "User details");
        body.add("data", list);
        return new StubServer.Reply(200, body);
    }

    private StubServer.Reply signedIn(JsonObject user, String message) {
        String token = UUID.randomUUID().toString();
        server.sessions.put(token, user);
        JsonObject data = publicUser(user);
        data.addProperty("token", token);
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", message);
        body.add("data", data);
        return new StubServer.Reply(200, body);
    }

    private JsonObject newUser() {
        JsonObject user = new JsonObject();
        int id = 1;
        for (JsonElement e : users) {
            id = Math.max(id, Integer.parseInt(text(e.getAsJsonObject(), "userid")) + 1);
        }
        user.addProperty("userid", String.valueOf(id));
        user.addProperty("name", "");
        return user;
    }

    private JsonObject publicUser(JsonObject user) {
        JsonObject data = new JsonObject();
        data.addProperty("userid", text(user, "userid"));
        for (String field : PROFILE_FIELDS) {
            String value = text(user, field);
            data.addProperty(field, value == null ? "" : value);
        }
        data.addProperty("referralCredits", user.has("referralCredits") ? text(user, "referralCredits") : "0");
        return data;
    }

    /** The user with this e-mail, phone or user name. */
    private JsonObject find(String login) {
        if (login == null || login.trim().isEmpty()) {
            return null;
        }
        for (JsonElement e : users) {
            JsonObject user = e.getAsJsonObject();
            for (String field : new String[] {"email", "phone", "username"}) {
                if (login.trim().equalsIgnoreCase(text(user, field))) {
                    return user;
                }
            }
        }
        return null;
    }

    private JsonObject byId(String userId) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static StubServer.Reply status(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        return new StubServer.Reply(200, body);
    }
}
