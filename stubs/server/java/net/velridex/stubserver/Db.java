// Part of the stand-in web service (see StubServer): the in-memory store, seeded from resources/stubserver/seed/*.json.
package net.velridex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Db {

    private static final String[] SEEDS = {"account", "exam", "content"};
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    public Db() {
        for (String seed : SEEDS) {
            InputStream in = Db.class.getResourceAsStream("/stubserver/seed/" + seed + ".json");
            if (in == null) continue;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : json.entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        }
    }

    /** The rows of a table (created empty on first use); callers add and remove rows directly. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (test.test(row)) rows.add(row);
        }
        return rows;
    }

    /** The first row whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(str(row, field))) return row;
        }
        return null;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** A field as a string, "" when absent or null. */
    public static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    public static int num(JsonObject row, String field) {
        String s = str(row, field);
        try {
            return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The user row of a CustomerId (table "users"), or null. */
    public JsonObject user(String customerId) {
        return find("users", "CustomerId", customerId);
    }

    /** The user's points balance. */
    public int points(String customerId) {
        return num(user(customerId), "Points");
    }

    /**
     * Changes a user's points and records it in table "points" (CustomerId, Points, Reason, Date) for the history
     * screens. Returns false, changing nothing, when a spending would take the balance below zero or the user is unknown.
     */
    public boolean addPoints(String customerId, int delta, String reason) {
        JsonObject user = user(customerId);
        if (user == null || points(customerId) + delta < 0) return false;
        user.addProperty("Points", points(customerId) + delta);
        JsonObject log = new JsonObject();
        log.addProperty("CustomerId", customerId);
        log.addProperty("Points", delta);
        log.addProperty("Reason", reason);
        log.addProperty("Date", now());
        insert("points", log);
        return true;
    }

    /** "Sends" an SMS code: prints it to the log with the phone number and keeps it for the check. */
    public String sendCode(String phone) {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        JsonObject row = new JsonObject();
        row.addProperty("Tel", phone);
        row.addProperty("Code", code);
        table("codes").removeIf(r -> phone.equals(str(r, "Tel")));
        insert("codes", row);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Whether the code is the last one sent to the phone. */
    public boolean checkCode(String phone, String code) {
        JsonObject row = find("codes", "Tel", phone);
        return row != null && str(row, "Code").equals(code);
    }

    /** A static file: uploaded, or shipped in resources/stubserver/files. */
    public byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) return uploads.get(name);
        try (InputStream in = Db.class.getResourceAsStream("/stubserver/files/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** Stores the files of a multipart upload; answers the upload reply (see AccountApi.uploaded). */
    public Object upload(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        List<String> names = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        for (String part : text.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String field = between(head, "name=\"", "\"");
            String fileName = between(head, "filename=\"", "\"");
            if (fileName != null) {
                String name = newId() + fileName.substring(Math.max(0, fileName.lastIndexOf('.')));
                uploads.put(name, data.getBytes(StandardCharsets.ISO_8859_1));
                names.add(name);
            } else if (field != null) {
                params.put(field, new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return AccountApi.uploaded(this, params, names);
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) return null;
        int j = s.indexOf(to, i + from.length());
        return j < 0 ? null : s.substring(i + from.length(), j);
    }
}
