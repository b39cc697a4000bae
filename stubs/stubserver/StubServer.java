package stubserver;

// Stands in for the app's own backend server (api.store.example, its maintenance host and the
// legacy client's host), which is not available here. One in-memory HTTP server on 127.0.0.1
// answers every endpoint the app calls, in the app's envelope
//   {"resultSet":{"return":true,"result":[ ... ]}}            on success
//   {"resultSet":{"return":false,"error":[{"code":..,"message":..,"messages":{..}}]}}  on error
// (always HTTP 200). "result" is always an array: one element for a single object (what the
// app's @RetryBypass calls and the legacy ApiRespond read), the items themselves for list
// answers. Paths are served with or without the leading /v1/ and a trailing slash.
//
// Paths chosen here for the v1 ApiService methods whose path the app does not show
// (the v1 service should use the same):
//   loginProcessing      -> pdl/members/loginprocessing
//   smsLoginCheck        -> pdl/members/smslogincheck
//   smsLogin             -> pdl/members/smslogin
//   updatePassword       -> pdl/passwords/update
//   getMessageDetail     -> contents/messages/detail
//   getMemberInfo        -> pdl/members/memberinfo
//   registerQuavoVel     -> pdl/members/birthdayregist
//   smsAuth              -> pdl/members/smsauthsend
//   smsConfirm           -> pdl/members/smsauth
//   getMyStore           -> contents/mystores/store
//   getStoreInformation  -> contents/stores/information
//   getNotificationNews  -> contents/notifications/news
//   getTimeline          -> contents/timelines/information
//   getCautionStatement  -> contents/cooperation/warning-message/action/{id}
//   getExternalConnectorInfo -> connect/external/information
//   MaintenanceApiService: getMoneyChargeWebInfo -> majica/moneycharge/webinfo,
//                          getPassInformation    -> pdl/pass/information
// The access token travels in the X-App-AccessToken header; an auth token (authtoken) in the
// body, or else in an "authtoken" header or X-App-AccessToken.
//
// The seed's web links (pages, images, the card's barcode) point at this server: see Web.
// Instagram's sign-in for the SNS link is stood in here too: see Instagram.
//
// Test read-outs (GET): /_stub/code?tel=|email=|authtoken=  -> {"code":..} last code made for it
//                       /_stub/member?tel=|email=|card=     -> the member as the server holds it
//                       /_stub/card?no=                     -> a card (balance, points, owner)
//                       /_stub/maintenance?on=true|false    -> switch maintenance answers (90001001)
//                       /_stub/forceupdate?status=Required|Optional|None -> the config's force-update status
//                       /_stub/delay?ms=N                   -> answer the app's calls N ms late (a slow network; 0: at once)
// Start: StubServer.start(0) in a test, or java -cp ... stubserver.StubServer 18080

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** An error answer: the code the app compares, and the text it shows. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code) { this(code, null); }
        Fail(String code, String message) { super(message); this.code = code; }
    }

    interface Handler { Object handle(J.Req r) throws IOException; }

    final Store st;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stubserver");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, Handler> prefixes = new LinkedHashMap<>();
    private final Instagram instagram;
    private volatile int delayMs;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        st = new Store(Store.loadSeed(baseUrl()));
        new AuthApi(this);
        new ShopApi(this);
        new MoneyApi(this);
        instagram = new Instagram(st);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stubserver listening on " + s.baseUrl());
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    void prefix(String path, Handler h) {
        prefixes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        if (path.startsWith("v1/")) path = path.substring(3);
        try {
            J.Req r = new J.Req(ex, path);
            if (Instagram.serves(path)) {
                instagram.serve(ex, r);
                return;
            }
            if (Web.serves(path)) {
                Web.serve(ex, r, st);
                return;
            }
            if (path.startsWith("_stub/")) {
                synchronized (st) { send(ex, 200, J.v(readout(r))); }
                return;
            }
            Handler h = routes.get(path);
            for (var e : prefixes.entrySet()) {
                if (h == null && path.startsWith(e.getKey())) {
                    h = e.getValue();
                    r.tail = path.substring(e.getKey().length());
                }
            }
            if (h == null) {
                System.err.println("stubserver: no handler for " + ex.getRequestMethod() + " /" + path);
                send(ex, 200, envelope(new Fail("40400001", "no such endpoint: " + path)));
                return;
            }
            if (delayMs > 0) try { Thread.sleep(delayMs); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            Object result;
            synchronized (st) {
                try {
                    if (st.maintenance && !path.equals("pdl/pass/information") && !path.equals("majica/moneycharge/webinfo")) throw new Fail("90001001");
                    result = h.handle(r);
                } catch (Fail f) {
                    result = f;
                }
            }
            send(ex, 200, envelope(result));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, envelope(new Fail("40999999", "stubserver: " + e)));
        }
    }

    private JsonObject envelope(Object result) {
        if (result instanceof Fail f) {
            JsonObject text = st.seed.getAsJsonObject("errors").getAsJsonObject(f.code);
            String title = text == null ? "エラー" : J.s(text, "title");
            String message = f.getMessage() != null ? f.getMessage() : text == null ? "エラーが発生しました" : J.s(text, "message");
            JsonObject err = J.o("code", f.code, "message", message, "messages", J.o("popup", 1, "title", title, "description", message));
            return J.o("resultSet", J.o("return", false, "error", J.a(err)));
        }
        JsonElement e = J.v(result);
        JsonArray list = e.isJsonArray() ? e.getAsJsonArray() : J.a(e);
        return J.o("resultSet", J.o("return", true, "result", list));
    }

    static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] b = J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    private Object readout(J.Req r) {
        switch (r.path) {
            case "_stub/code": {
                String key = r.s("tel") != null ? "tel:" + r.s("tel") : r.s("email") != null ? "email:" + r.s("email").toLowerCase() : "authtoken:" + r.s("authtoken");
                return J.o("code", st.lastCodes.get(key));
            }
            case "_stub/member": {
                Store.Member m = r.s("tel") != null ? st.byTel(r.s("tel")) : r.s("email") != null ? st.byEmail(r.s("email"))
                        : st.members.values().stream().filter(x -> x.cardNo != null && x.cardNo.equals(r.s("card"))).findFirst().orElse(null);
                return m == null ? J.o("member", null) : st.dump(m);
            }
            case "_stub/card": {
                Store.Card c = st.cards.get(r.s("no"));
                return c == null ? J.o("card", null) : J.GSON.toJsonTree(c);
            }
            case "_stub/maintenance":
                if (r.s("on") != null) st.maintenance = Boolean.parseBoolean(r.s("on"));
                return J.o("maintenance", st.maintenance);
            case "_stub/delay":
                if (r.s("ms") != null) delayMs = Integer.parseInt(r.s("ms"));
                return J.o("ms", delayMs);
            case "_stub/forceupdate": {
                JsonObject fu = st.seed.getAsJsonObject("config").getAsJsonObject("forceUpdate");
                if (r.s("status") != null) fu.addProperty("status", r.s("status"));
                return fu;
            }
            default:
                return J.o("error", "unknown read-out " + r.path);
        }
    }

    // ---- who is asking

    /** Every token the request carries: authtoken fields and headers, X-App-AccessToken values, the User-Agent's token. */
    List<String> tokens(J.Req r) {
        List<String> t = new ArrayList<>();
        if (r.s("authtoken") != null) t.add(r.s("authtoken"));
        t.addAll(r.headers("authtoken"));
        t.addAll(r.headers("X-App-AccessToken"));
        for (String a : r.headers("Authorization")) t.add(a.replaceFirst("(?i)^bearer ", ""));
        for (String ua : r.headers("User-Agent")) if (ua.startsWith("majica/")) t.add(ua.substring(ua.lastIndexOf('/') + 1));
        return t;
    }

    /** The live auth session the request names, or a 10002001 error when required. */
    Store.Session session(J.Req r, boolean required) {
        for (String t : tokens(r)) {
            Store.Session s = st.sessions.get(t);
            if (s != null && s.expires > System.currentTimeMillis()) return s;
        }
        if (required) throw new Fail("10002001");
        return null;
    }

    /**
     * The signed-in member: by access token, or by a verified auth session of a member. A suspended member's
     * calls are refused (70027001) but for the home information, which answers the status.
     */
    Store.Member member(J.Req r, boolean required) {
        Store.Member m = null;
        for (String t : tokens(r)) {
            Store.Access a = st.access.get(t);
            Store.Session s = st.sessions.get(t);
            if (a != null && a.memberId != null) m = st.members.get(a.memberId);
            else if (s != null && s.verified && s.memberId != null && s.expires > System.currentTimeMillis()) m = st.members.get(s.memberId);
            if (m != null) break;
        }
        if (m != null && "Suspended".equals(m.status) && !r.path.equals("pdl/homes/information")) throw new Fail("70027001");
        if (m == null && required) throw new Fail("10001001");
        return m;
    }

    /** The card behind the request's access token (a cardless card before sign-up), if any. */
    Store.Card accessCard(J.Req r) {
        for (String t : r.headers("X-App-AccessToken")) {
            Store.Access a = st.access.get(t);
            if (a != null) return st.cards.get(a.cardNo);
        }
        return null;
    }

    /** Signs the member in on every access token the session gathered and the request carries. */
    void bind(Store.Session s, J.Req r, Store.Member m) {
        List<String> all = new ArrayList<>(s.accessTokens);
        all.addAll(r.headers("X-App-AccessToken"));
        for (String t : all) {
            Store.Access a = st.access.get(t);
            if (a != null) {
                a.memberId = m.id;
                a.cardNo = m.cardNo;
            }
        }
    }

    static JsonObject note(String title, String description) {
        return J.o("title", title, "description", description, "links", J.a());
    }

    static JsonObject ack() {
        return new JsonObject();
    }
}
