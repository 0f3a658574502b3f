/*
 * Part of the stand-in backend server (see StubServer): coupons, gateway orders, leads and purchases.
 * A coupon is checked against the server's coupon data (code, item, expiry) and the order amount is
 * computed from the item's price less the coupon. A purchase is recorded only for a free enrolment:
 * paid purchases need the gateway's confirmation, which no gateway gives here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;

final class Payments {
    private final StubServer server;

    Payments(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("get/discount_coupon", r -> discountCoupon(r));
        server.route("post/createorderv2", r -> createOrder(r));
        server.route("post/insertleadsdata", r -> insertLead(r));
        server.route("post/add_freecourse_in_purchases", r -> addFreeCourse(r));
        server.route("get/get_all_purchases", r -> StubServer.ok("Purchases", purchasesOf(Courses.userId(server, r))));
        server.route("post/emi_request", r -> emiRequest(r));
        server.route("get/counsellinglist", r -> StubServer.ok("Counselling", server.list("get/counselling")));
        server.route("post/submit_order", r -> submitOrder(r));
        server.route("post/create_transaction", r -> createPayLater(r));
        server.route("post/purchaseapiv5", r -> Courses.refuse("Payment not confirmed by the gateway"));
    }

    /** The row of a seed table whose field holds the value, or null. */
    private JsonObject row(String table, String field, String value) {
        for (JsonElement e : server.list(table).getAsJsonArray()) {
            if (Courses.text(e.getAsJsonObject(), field).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A pay-later (BharatX) transaction for an item's instalment amount: the request is checked and kept,
     * and would be handed to the pay-later provider, which can't be had here, so none is opened.
     */
    private StubServer.Reply createPayLater(StubServer.Request r) {
        String userId = Courses.userId(server, r);
        if (userId == null) {
            return StubServer.error(401, "Session expired");
        }
        JsonObject item = course(r.param("item_type"), r.param("item_id"));
        if (item == null || Courses.text(item, "installmentAmount").isEmpty()) {
            return Courses.refuse("Pay later is not offered for this item");
        }
        if (!Courses.text(item, "installmentAmount").equals(r.param("amount"))) {
            return Courses.refuse("The amount does not match the instalment");
        }
        JsonObject request = new JsonObject();
        for (String field : new String[] {"item_type", "item_id", "amount", "email", "phone"}) {
            request.addProperty(field, r.param(field));
        }
        request.addProperty("userid", userId);
        server.list("get/paylater_requests").getAsJsonArray().add(request);
        return Courses.refuse("Pay later is not available right now");
    }

    /** A book order is shipped only for a purchase the gateway confirmed, which none here is. */
    private StubServer.Reply submitOrder(StubServer.Request r) {
        if (Courses.userId(server, r) == null) {
            return StubServer.error(401, "Session expired");
        }
        for (JsonElement e : server.list("get/purchases").getAsJsonArray()) {
            JsonObject purchase = e.getAsJsonObject();
            if (Courses.text(purchase, "id").equals(r.param("purchase_id")) && Courses.text(purchase, "itemid").equals(r.param("product_id"))) {
                JsonObject order = new JsonObject();
                for (String field : new String[] {"purchase_id", "user_id", "product_id", "address", "pincode", "quantity"}) {
                    order.addProperty(field, r.param(field));
                }
                server.list("get/book_orders").getAsJsonArray().add(order);
                return StubServer.ok("Order placed", null);
            }
        }
        return Courses.refuse("No paid purchase for this order");
    }

    /** Every list of the platform's data that records purchases; a doubt purchase has no type and names its course as "courseid". */
    private static final String[] PURCHASE_LISTS = {"get/purchases", "get/video_purchases", "get/test_purchases", "get/readingPurchases", "get/doubtPurchases"};

    /** The one rule for what a user has bought, which every part of the server asks: a purchase of the item in any purchase list. */
    static boolean hasPurchase(StubServer server, String userId, String itemType, String itemId) {
        for (String list : PURCHASE_LISTS) {
            for (JsonElement e : server.list(list).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                if (Courses.text(p, "userid").equals(userId) && (p.has("itemtype") ? Courses.text(p, "itemtype") : "1").equals(itemType)
                        && Courses.text(p, p.has("itemid") ? "itemid" : "courseid").equals(itemId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A coupon fits an item when it names that item, or names only the item type. */
    static boolean couponFits(JsonObject coupon, String itemType, String itemId) {
        String forId = Courses.text(coupon, "item_id");
        return Courses.text(coupon, "item_type").equals(itemType) && (forId.isEmpty() || forId.equals(itemId));
    }

    /** Each item type the app sends: the seed table of its items, the field of its id and that of its price. */
    private static final java.util.Map<String, String[]> ITEMS = java.util.Map.of(
            "1", new String[] {"get/courses", "id", "price"}, "7", new String[] {"get/courses", "id", "price"},
            "2", new String[] {"get/test_series", "id", "offerPrice"}, "3", new String[] {"get/quiz_test_series", "id", "offerPrice"},
            "4", new String[] {"get/products", "id", "price"}, "5", new String[] {"get/studymaterial", "id", "price"},
            "6", new String[] {"get/drive_courses", "id", "price"}, "8", new String[] {"get/counselling", "cId", "cPrice"});

    /** The item of the type, as the server's data holds it, with its price under "price"; null when there is none. */
    private JsonObject course(String itemType, String itemId) {
        String[] table = itemType == null ? null : ITEMS.get(itemType);
        JsonObject item = table == null ? null : row(table[0], table[1], itemId);
        if (item == null && "1".equals(itemType)) {
            // A course of the video part, or a study pass's course, whose pass API this server serves.
            item = row("get/video_courses", "id", itemId);
            item = item != null ? item : row("get/studypass_courses", "id", itemId);
        }
        if (item == null) {
            return null;
        }
        JsonObject priced = item.deepCopy();
        priced.addProperty("price", Courses.text(item, table[2]));
        return priced;
    }

    /** The coupon under the code, or the reason it can't be used on the item. */
    private Object coupon(String code, String itemType, String itemId) {
        for (JsonElement e : server.list("get/coupons").getAsJsonArray()) {
            JsonObject coupon = e.getAsJsonObject();
            if (Courses.text(coupon, "couponCode").equalsIgnoreCase(code == null ? "" : code.trim())) {
                if (LocalDate.parse(Courses.text(coupon, "expiryDate")).isBefore(LocalDate.now())) {
                    return "This coupon has expired";
                }
                return couponFits(coupon, itemType, itemId) ? coupon : "This coupon is not valid for this item";
            }
        }
        return "Invalid coupon code";
    }

    private StubServer.Reply discountCoupon(StubServer.Request r) {
        Object coupon = coupon(r.param("coupon_code"), r.param("item_type"), r.param("item_id"));
        if (coupon instanceof String) {
            return Courses.refuse((String) coupon);
        }
        JsonObject discount = new JsonObject();
        for (String field : new String[] {"couponCode", "couponMessage", "flatPrice", "percentOff", "maxDiscount"}) {
            discount.add(field, ((JsonObject) coupon).get(field));
        }
        return StubServer.ok("Coupon applied", discount);
    }

    /** What the coupon takes off a price: a flat amount, else a percentage capped by maxDiscount (when set). */
    static double discountOf(JsonObject coupon, double price) {
        double flat = Double.parseDouble(Courses.text(coupon, "flatPrice"));
        double off = flat > 0 ? flat : Double.parseDouble(Courses.text(coupon, "percentOff")) / 100 * price;
        double max = Double.parseDouble(Courses.text(coupon, "maxDiscount"));
        return Math.min(max > 0 ? Math.min(off, max) : off, price);
    }

    /** A gateway order for the item at its price less the coupon; the item must be for sale and not yet bought. */
    private StubServer.Reply createOrder(StubServer.Request r) {
        String userId = Courses.userId(server, r);
        String itemType = r.param("itemtype");
        String itemId = r.param("itemid");
        JsonObject course = course(itemType, itemId);
        if (userId == null) {
            return StubServer.error(401, "Session expired");
        }
        if (course == null) {
            return Courses.refuse("No such item");
        }
        if (Courses.isFree(course) || Double.parseDouble(Courses.text(course, "price")) < 0) {
            return Courses.refuse("This item is not for sale");
        }
        // A bought item is ordered again only as an extension of its validity (is_extended), at the extension's price.
        boolean extension = hasPurchase(server, userId, itemType, itemId);
        if (extension && (!"1".equals(r.param("is_extended")) || !offersExtension(course))) {
            return Courses.refuse("You have already bought this item");
        }
        double amount = extension ? Double.parseDouble(Courses.text(course, "extendedValidityPrice"))
                : installments(course, r.param("installment_no")) + addOns(course, r);
        String planId = r.param("pricing_plan_id");
        if (!extension && planId != null && !planId.isEmpty() && !"-1".equals(planId)) {
            JsonObject plan = null;
            for (JsonElement e : course.has("pricingPlans") ? course.getAsJsonArray("pricingPlans") : new JsonArray()) {
                plan = Courses.text(e.getAsJsonObject(), "id").equals(planId) ? e.getAsJsonObject() : plan;
            }
            if (plan == null) {
                return Courses.refuse("No such plan for this course");
            }
            // The plan's price is the whole amount, as the app's payment sheet shows it.
            amount = Double.parseDouble(Courses.text(plan, "price"));
        }
        // A book is ordered in the quantity asked for.
        String quantity = r.param("quantity");
        amount *= "4".equals(itemType) && quantity != null && !quantity.isEmpty() ? Integer.parseInt(quantity) : 1;
        String code = r.param("coupon_code");
        if (code != null && !code.isEmpty()) {
            Object coupon = coupon(code, itemType, itemId);
            if (coupon instanceof String) {
                return Courses.refuse((String) coupon);
            }
            amount -= discountOf((JsonObject) coupon, amount);
        }
        // Referral credits are taken off as far as the user has them.
        String credits = r.param("refer_credits");
        if (credits != null && !credits.isEmpty()) {
            amount -= Math.min(Double.parseDouble(credits), Double.parseDouble(orZero(Courses.text(server.userOf(r), "referralCredits"))));
        }
        JsonArray orders = server.list("get/orders").getAsJsonArray();
        JsonObject order = new JsonObject();
        order.addProperty("id", "order_" + (orders.size() + 1));
        order.addProperty("userid", userId);
        order.addProperty("itemtype", itemType);
        order.addProperty("itemid", itemId);
        order.addProperty("coupon_code", code == null ? "" : code);
        order.addProperty("amount", amount);
        order.addProperty("installment_no", r.param("installment_no"));
        order.addProperty("pricing_plan_id", planId);
        order.addProperty("is_extended", extension ? "1" : "0");
        for (String field : new String[] {"is_studymaterial_selected", "is_book_selected", "upsell_items", "quantity"}) {
            order.addProperty(field, r.param(field));
        }
        order.addProperty("status", "created");
        orders.add(order);
        // The order's id and the price it charges, which the app hands the gateway.
        JsonObject created = new JsonObject();
        created.addProperty("id", order.get("id").getAsString());
        created.addProperty("price", amount);
        return StubServer.ok("Order created", created);
    }

    /** Whether a bought item's validity can be extended: by more than 0 days, at a price other than "-1". */
    private static boolean offersExtension(JsonObject item) {
        return Integer.parseInt(orZero(Courses.text(item, "extendedValidity"))) > 0 && !"-1".equals(Courses.text(item, "extendedValidityPrice"));
    }

    private static String orZero(String value) {
        return value.isEmpty() ? "0" : value;
    }

    /** The add-ons ordered with a course at the course's own prices: its study material, its book and the up-sells named. */
    private static double addOns(JsonObject course, StubServer.Request r) {
        double sum = 0;
        if ("1".equals(r.param("is_studymaterial_selected")) && course.has("studyMaterial")) {
            sum += offerPrice(course.getAsJsonObject("studyMaterial"));
        }
        if ("1".equals(r.param("is_book_selected")) && course.has("bookModel")) {
            sum += offerPrice(course.getAsJsonObject("bookModel"));
        }
        java.util.List<String> named = java.util.Arrays.asList(String.valueOf(r.param("upsell_items")).split(","));
        for (JsonElement e : course.has("upSellModelList") ? course.getAsJsonArray("upSellModelList") : new JsonArray()) {
            sum += named.contains(Courses.text(e.getAsJsonObject(), "id")) ? offerPrice(e.getAsJsonObject()) : 0;
        }
        return sum;
    }

    /** An add-on's offer price, else its price. */
    private static double offerPrice(JsonObject item) {
        String offer = Courses.text(item, "discountPrice");
        return Double.parseDouble(offer.isEmpty() ? Courses.text(item, "price") : offer);
    }

    /** The course's price, or the sum of the instalments named ("1,2") when some are. */
    private static double installments(JsonObject course, String numbers) {
        if (numbers == null || numbers.isEmpty()) {
            return Double.parseDouble(Courses.text(course, "price"));
        }
        double sum = 0;
        for (String no : numbers.split(",")) {
            for (JsonElement e : course.getAsJsonArray("installationModels")) {
                if (Courses.text(e.getAsJsonObject(), "insNo").equals(no.trim())) {
                    sum += Double.parseDouble(Courses.text(e.getAsJsonObject(), "insPrice"));
                }
            }
        }
        return sum;
    }

    private StubServer.Reply insertLead(StubServer.Request r) {
        JsonObject lead = new JsonObject();
        lead.addProperty("userid", Courses.userId(server, r));
        lead.addProperty("itemid", r.param("itemid"));
        lead.addProperty("itemtype", r.param("itemtype"));
        lead.addProperty("remarks", r.param("remarks"));
        server.list("get/leads").getAsJsonArray().add(lead);
        return StubServer.ok("Lead recorded", null);
    }

    /** The user's purchases, each with its course as the purchases screen shows it. */
    private JsonArray purchasesOf(String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("get/purchases").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject course = course(Courses.text(p, "itemtype"), Courses.text(p, "itemid"));
            if (Courses.text(p, "userid").equals(userId) && course != null) {
                JsonObject shown = new JsonObject();
                for (String field : new String[] {"id", "courseName", "courseThumbnail"}) {
                    shown.add(field, course.get(field));
                }
                shown.add("testid", course.get("test_series_id"));
                shown.addProperty("extendedValidity", orZero(Courses.text(course, "extendedValidity")));
                shown.addProperty("extendedValidityPrice", orZero(Courses.text(course, "extendedValidityPrice")));
                JsonObject row = new JsonObject();
                row.addProperty("itemid", Courses.text(p, "itemid"));
                row.addProperty("itemtypeid", Courses.text(p, "itemtype"));
                row.addProperty("downloadLink", "");
                JsonArray courses = new JsonArray();
                courses.add(shown);
                row.add("course", courses);
                out.add(row);
            }
        }
        return out;
    }

    /** A request to pay a course by EMI: kept for the team to call back; one a course for each user. */
    private StubServer.Reply emiRequest(StubServer.Request r) {
        String userId = Courses.userId(server, r);
        JsonObject course = course(r.param("itemtype"), r.param("itemid"));
        if (course == null) {
            return Courses.refuse("No such course");
        }
        if (hasPurchase(server, userId, "1", r.param("itemid"))) {
            return Courses.refuse("You have already bought this course");
        }
        JsonArray requests = server.list("get/emi_requests").getAsJsonArray();
        for (JsonElement e : requests) {
            if (Courses.text(e.getAsJsonObject(), "userid").equals(userId) && Courses.text(e.getAsJsonObject(), "itemid").equals(r.param("itemid"))) {
                return StubServer.ok("Your EMI request for " + Courses.text(course, "courseName") + " is already with us", null);
            }
        }
        JsonObject request = new JsonObject();
        request.addProperty("userid", userId);
        for (String field : new String[] {"itemid", "name", "email", "phone"}) {
            request.addProperty(field, r.param(field));
        }
        requests.add(request);
        return StubServer.ok("EMI request received: we will call " + r.param("phone") + " about " + Courses.text(course, "courseName"), null);
    }

    /** Enrols the signed-in user in a free course: the purchase is recorded at no cost. */
    private StubServer.Reply addFreeCourse(StubServer.Request r) {
        String userId = Courses.userId(server, r);
        JsonObject course = course(r.param("item_type"), r.param("item_id"));
        if (userId == null) {
            return StubServer.error(401, "Session expired");
        }
        if (course == null) {
            return Courses.refuse("No such course");
        }
        if (!Courses.isFree(course)) {
            return Courses.refuse("This course is not free");
        }
        if (!hasPurchase(server, userId, "1", Courses.text(course, "id"))) {
            JsonObject purchase = new JsonObject();
            purchase.addProperty("userid", userId);
            purchase.addProperty("itemtype", "1");
            purchase.addProperty("itemid", Courses.text(course, "id"));
            purchase.addProperty("amount", "0");
            purchase.addProperty("date", LocalDate.now().toString());
            server.list("get/purchases").getAsJsonArray().add(purchase);
        }
        return StubServer.ok("Enrolled in " + Courses.text(course, "courseName"), null);
    }
}
