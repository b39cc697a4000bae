package stubserver;

// Part of the stand-in for the app's own backend server (not available here): small helpers to
// build the JSON answers and read the requests, so the handlers stay short.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private J() {}

    /** An object from key, value pairs: o("a", 1, "b", "x"). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], v(kv[i + 1]));
        return o;
    }

    static JsonArray a(Object... xs) {
        JsonArray a = new JsonArray();
        for (Object x : xs) a.add(v(x));
        return a;
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement e) return e;
        if (x instanceof String s) return new JsonPrimitive(s);
        if (x instanceof Number n) return new JsonPrimitive(n);
        if (x instanceof Boolean b) return new JsonPrimitive(b);
        if (x instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object y : c) a.add(v(y));
            return a;
        }
        return GSON.toJsonTree(x);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k, int def) {
        String s = s(o, k);
        return s == null ? def : Integer.parseInt(s);
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    static String stamp(long epochMillis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(epochMillis), java.time.ZoneId.systemDefault()).format(STAMP);
    }

    /** A request: its form, JSON and query fields (keys lower-cased), headers and path. */
    static final class Req {
        final String path;
        String tail = "";
        final JsonElement body;
        final Map<String, JsonElement> f = new HashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.path = path;
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            JsonElement parsed = null;
            if (raw.startsWith("{") || raw.startsWith("[") || type.contains("json")) {
                try { parsed = raw.isEmpty() ? null : JsonParser.parseString(raw); } catch (RuntimeException ignored) { }
            }
            if (parsed != null && parsed.isJsonObject()) {
                parsed.getAsJsonObject().entrySet().forEach(e -> f.put(e.getKey().toLowerCase(), e.getValue()));
            } else if (parsed == null) {
                form(raw);
            }
            body = parsed;
            form(ex.getRequestURI().getRawQuery());
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                f.putIfAbsent(k.toLowerCase(), new JsonPrimitive(v));
            }
        }

        /** The first of the named fields that is present and not null, as text. */
        String s(String... names) {
            for (String n : names) {
                JsonElement e = f.get(n.toLowerCase());
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        /** Like s, but an empty value counts as missing, and a missing one is a 40000001 error. */
        String need(String... names) {
            String v = s(names);
            if (v == null || v.isBlank()) throw new StubServer.Fail("40000001", "必須項目がありません: " + names[0]);
            return v.trim();
        }

        Integer i(String... names) {
            String v = s(names);
            if (v == null || v.isBlank()) return null;
            try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) {
                throw new StubServer.Fail("40000001", "数値ではありません: " + names[0]);
            }
        }

        Double d(String... names) {
            String v = s(names);
            try { return v == null || v.isBlank() ? null : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return null; }
        }

        JsonElement raw(String name) {
            return f.get(name.toLowerCase());
        }

        List<String> headers(String name) {
            List<String> v = ex.getRequestHeaders().get(name);
            return v == null ? List.of() : v;
        }
    }
}
