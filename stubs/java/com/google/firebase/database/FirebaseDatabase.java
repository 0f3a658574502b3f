/*
 * Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase), which is
 * not served here: a small in-memory tree database living in the app's process. Values are stored
 * as Firebase stores them (maps of children, strings, longs, doubles, booleans; lists become
 * children keyed 0, 1, ...; objects are written through their fields), ServerValue.TIMESTAMP is
 * resolved to the time of the write, and listeners are told of changes on the main thread.
 * It starts with the data the platform keeps there (course chat rooms, live-class polls), read from
 * stubs/server/realtime-database.json (system property firebase.database.seed); nothing is kept
 * once the process ends.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.ToNumberPolicy;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Whole-number keys first, in numeric order, then the other keys in string order. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer indexA = asIndex(a);
        Integer indexB = asIndex(b);
        if (indexA != null && indexB != null) {
            return Integer.compare(indexA, indexB);
        }
        if (indexA != null) {
            return -1;
        }
        if (indexB != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new SecureRandom();
    private final int[] lastRandomChars = new int[12];
    private long lastPushTime;
    /**
     * The whole tree. A node is never changed once stored: a write builds new maps along its path,
     * so snapshots can share nodes.
     */
    private Object root;

    private FirebaseDatabase() {
        java.nio.file.Path seed = java.nio.file.Paths.get(System.getProperty("firebase.database.seed", "stubs/server/realtime-database.json"));
        if (java.nio.file.Files.exists(seed)) {
            try {
                root = fromJson(com.google.gson.JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(seed),
                        java.nio.charset.StandardCharsets.UTF_8)), System.currentTimeMillis());
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        // Paths go in unchecked here: the real getReference throws DatabaseException for a path
        // containing '.', '#', '$', '[' or ']', while this stub stores such keys as given.
        return new DatabaseReference(this, normalize(path));
    }

    /** A child key that sorts after every key pushed before it, and is unlikely to clash. */
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] timeChars = new char[8];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandomChars[i] = random.nextInt(64);
            }
        } else {
            // Same millisecond: add one to the previous random part so keys still sort in order.
            int i = 11;
            while (i >= 0 && lastRandomChars[i] == 63) {
                lastRandomChars[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandomChars[i]++;
            }
        }
        StringBuilder key = new StringBuilder(20).append(timeChars);
        for (int i = 0; i < 12; i++) {
            key.append(PUSH_CHARS.charAt(lastRandomChars[i]));
        }
        return key.toString();
    }

    void write(String path, Object value) {
        synchronized (this) {
            Object before = root;
            Object stored = toStored(incremented(value, valueAt(before, path)), System.currentTimeMillis());
            root = replace(before, segments(path), 0, stored);
            for (Registration registration : registrations) {
                dispatchChanges(registration, valueAt(before, registration.path), valueAt(root, registration.path));
            }
        }
    }

    synchronized void addValueListener(String path, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(path, listener, null);
        if (!once) {
            registrations.add(registration);
        }
        Object current = valueAt(root, path);
        mainHandler.post(() -> {
            if (once || registration.active) {
                listener.onDataChange(new DataSnapshot(new DatabaseReference(this, path), current));
            }
        });
    }

    synchronized void addChildListener(String path, ChildEventListener listener) {
        Registration registration = new Registration(path, null, listener);
        registrations.add(registration);
        dispatchChanges(registration, null, valueAt(root, path));
    }

    synchronized void removeListener(Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.valueListener == listener || registration.childListener == listener) {
                registration.active = false;
                registrations.remove(i);
            }
        }
    }

    /** Posts the events one registration gets for its location going from before to after. */
    private void dispatchChanges(Registration registration, Object before, Object after) {
        if (Objects.equals(before, after)) {
            return;
        }
        String path = registration.path;
        if (registration.valueListener != null) {
            ValueEventListener listener = registration.valueListener;
            mainHandler.post(() -> {
                if (registration.active) {
                    listener.onDataChange(new DataSnapshot(new DatabaseReference(this, path), after));
                }
            });
            return;
        }
        ChildEventListener listener = registration.childListener;
        TreeMap<String, Object> oldChildren = children(before);
        TreeMap<String, Object> newChildren = children(after);
        for (Map.Entry<String, Object> entry : oldChildren.entrySet()) {
            if (!newChildren.containsKey(entry.getKey())) {
                DataSnapshot removed = new DataSnapshot(new DatabaseReference(this, childPath(path, entry.getKey())), entry.getValue());
                mainHandler.post(() -> {
                    if (registration.active) {
                        listener.onChildRemoved(removed);
                    }
                });
            }
        }
        for (Map.Entry<String, Object> entry : newChildren.entrySet()) {
            String key = entry.getKey();
            if (Objects.equals(oldChildren.get(key), entry.getValue())) {
                continue;
            }
            boolean added = !oldChildren.containsKey(key);
            String previous = newChildren.lowerKey(key);
            DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, childPath(path, key)), entry.getValue());
            mainHandler.post(() -> {
                if (registration.active) {
                    if (added) {
                        listener.onChildAdded(snapshot, previous);
                    } else {
                        listener.onChildChanged(snapshot, previous);
                    }
                }
            });
        }
    }

    // ---- tree paths ----

    static String normalize(String path) {
        StringBuilder normalized = new StringBuilder();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                if (normalized.length() > 0) {
                    normalized.append('/');
                }
                normalized.append(segment);
            }
        }
        return normalized.toString();
    }

    static String childPath(String path, String child) {
        String normalized = normalize(child);
        return path.isEmpty() ? normalized : normalized.isEmpty() ? path : path + "/" + normalized;
    }

    private static String[] segments(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    static Object valueAt(Object node, String path) {
        for (String segment : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** A copy of node with value at segments[index..]; empty maps are dropped, as Firebase does. */
    private static Object replace(Object node, String[] segments, int index, Object value) {
        if (index == segments.length) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            copy.putAll(cast(node));
        }
        Object child = replace(copy.get(segments[index]), segments, index + 1, value);
        if (child == null) {
            copy.remove(segments[index]);
        } else {
            copy.put(segments[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    static TreeMap<String, Object> children(Object node) {
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            children.putAll(cast(node));
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object node) {
        return (Map<String, Object>) node;
    }

    private static Integer asIndex(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    // ---- values in and out ----

    /** ServerValue.increment(n) written at a path becomes the number there (0 if none) plus n. */
    private static Object incremented(Object value, Object current) {
        Object special = value instanceof Map ? ((Map<?, ?>) value).get(".sv") : null;
        if (!(special instanceof Map)) {
            return value;
        }
        BigDecimal base = current instanceof Number ? new BigDecimal(current.toString()) : BigDecimal.ZERO;
        return base.add(new BigDecimal(String.valueOf(((Map<?, ?>) special).get("increment"))));
    }

    /** The stored form of a written value; null or empty means nothing is stored. */
    private static Object toStored(Object value, long now) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return normalizeNumber(new BigDecimal(value.toString()));
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return now;
            }
            TreeMap<String, Object> stored = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object child = toStored(entry.getValue(), now);
                if (child != null) {
                    stored.put(String.valueOf(entry.getKey()), child);
                }
            }
            return stored.isEmpty() ? null : stored;
        }
        // Arrays are stored here like lists, keyed by index; the real SDK throws DatabaseException
        // when asked to serialize an array and accepts only Lists.
        if (value instanceof Collection || value.getClass().isArray()) {
            List<Object> items = new ArrayList<>();
            if (value instanceof Collection) {
                items.addAll((Collection<?>) value);
            } else {
                for (int i = 0; i < Array.getLength(value); i++) {
                    items.add(Array.get(value, i));
                }
            }
            TreeMap<String, Object> stored = new TreeMap<>(KEY_ORDER);
            for (int i = 0; i < items.size(); i++) {
                Object child = toStored(items.get(i), now);
                if (child != null) {
                    stored.put(String.valueOf(i), child);
                }
            }
            return stored.isEmpty() ? null : stored;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Any other object is written as the fields Gson reads from it.
        return fromJson(GSON.toJsonTree(value), now);
    }

    private static Object fromJson(JsonElement element, long now) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isNumber()) {
                return normalizeNumber(primitive.getAsBigDecimal());
            }
            return primitive.getAsString();
        }
        if (element.isJsonArray()) {
            List<Object> items = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                items.add(fromJson(item, now));
            }
            return toStored(items, now);
        }
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), fromJson(entry.getValue(), now));
        }
        return toStored(map, now);
    }

    /** Whole numbers are kept as Long, others as Double. */
    private static Object normalizeNumber(BigDecimal number) {
        try {
            return number.stripTrailingZeros().longValueExact();
        } catch (ArithmeticException e) {
            return number.doubleValue();
        }
    }

    /**
     * A stored value as JSON for reading into a class. Children keyed 0..n-1 (with at most half of
     * them missing) read back as a list, as Firebase does.
     */
    static JsonElement toJson(Object stored) {
        if (stored == null) {
            return JsonNull.INSTANCE;
        }
        if (stored instanceof String) {
            return new JsonPrimitive((String) stored);
        }
        if (stored instanceof Boolean) {
            return new JsonPrimitive((Boolean) stored);
        }
        if (stored instanceof Number) {
            return new JsonPrimitive((Number) stored);
        }
        Map<String, Object> map = cast(stored);
        int max = -1;
        boolean indexed = true;
        for (String key : map.keySet()) {
            Integer index = asIndex(key);
            if (index == null || index < 0) {
                indexed = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indexed && max < 2 * map.size()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i <= max; i++) {
                array.add(toJson(map.get(String.valueOf(i))));
            }
            return array;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            object.add(entry.getKey(), toJson(entry.getValue()));
        }
        return object;
    }

    /** One listener added at one location; inactive once removed, so its pending events drop. */
    private static final class Registration {
        final String path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;

        Registration(String path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }
}
