package stubserver;

// Part of the stand-in for the app's own backend server (not available here): what the server
// holds in memory (members, cards, access tokens, auth sessions with their SMS/email codes,
// coupon holds, messages, e-gift codes), loaded from seed.json, plus the JSON views of it that
// several endpoints share.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    static final class Member {
        String id, uid, tel, email, password, birthday, sex, firstName, lastName, firstNameKana, lastNameKana;
        String zip1, zip2, pref, city, town, cardNo, hospital, secretToken, deviceToken, ucsCard;
        String status = "Registered";
        int authType = 1;
        boolean directMail, credit; // credit: a credit card registered for top-ups
        Integer myStore;
        final Set<Integer> followed = new LinkedHashSet<>();
        final Map<Integer, JsonObject> sns = new LinkedHashMap<>();
        final Map<String, String> mdc = new LinkedHashMap<>(); // MDC links: label -> pcode
        final Set<String> agreed = new LinkedHashSet<>();
        final Map<String, Hold> holds = new LinkedHashMap<>();
        final List<JsonObject> messages = new ArrayList<>();
        final Set<Integer> read = new LinkedHashSet<>(), deleted = new LinkedHashSet<>();
    }

    static final class Card {
        String no, pin, memberId;
        int balance, points, proceeds;
        boolean virtual, closed;
        JsonObject holder; // card holder's data known from the shop, for cards not yet in the app
    }

    static final class Access { String token, cardNo, memberId; }

    /** One authentication in progress (authtoken): what it is for, its code and its state. */
    static final class Session {
        String token, purpose, tel, email, password, code, memberId, cardNo;
        long expires, codeExpires;
        boolean verified;
        final Set<String> accessTokens = new LinkedHashSet<>();
    }

    static final class Hold { String reservedId, usedAt; int state; } // state 1 held, 2 used

    final JsonObject seed, settings;
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Card> cards = new LinkedHashMap<>();
    final Map<String, Access> access = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, String> creditKeys = new HashMap<>(); // key of a member's card registration page -> member id
    final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    final Map<Integer, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final SecureRandom rnd = new SecureRandom();
    boolean maintenance;
    int nextMessageId = 100001;

    Store(JsonObject seed) {
        this.seed = seed;
        settings = seed.getAsJsonObject("settings");
        maintenance = settings.get("maintenance").getAsBoolean();
        for (JsonObject s : J.objects(seed.getAsJsonArray("stores"))) stores.put(s.get("serialStoreId").getAsInt(), s);
        for (JsonObject c : J.objects(seed.getAsJsonArray("coupons"))) coupons.put(J.s(c, "couponId"), c);
        for (JsonObject g : J.objects(seed.getAsJsonArray("egifts"))) gifts.put(J.s(g, "code"), J.copy(g));
        for (JsonObject c : J.objects(seed.getAsJsonArray("cards"))) {
            Card card = new Card();
            card.no = J.s(c, "cardno");
            card.pin = J.s(c, "pinno");
            card.balance = J.i(c, "balance", 0);
            card.points = J.i(c, "points", 0);
            card.proceeds = J.i(c, "proceeds", 0);
            card.holder = c.has("holder") ? c.getAsJsonObject("holder") : null;
            cards.put(card.no, card);
        }
        JsonArray seeded = seed.getAsJsonArray("members");
        for (JsonObject o : seeded == null ? List.<JsonObject>of() : J.objects(seeded)) {
            Member m = newMember();
            m.tel = J.s(o, "tel");
            m.email = J.s(o, "email");
            m.password = J.s(o, "password");
            m.birthday = J.s(o, "birthday");
            m.sex = J.s(o, "sex");
            m.firstName = J.s(o, "firstName");
            m.lastName = J.s(o, "lastName");
            m.firstNameKana = J.s(o, "firstNameKana");
            m.lastNameKana = J.s(o, "lastNameKana");
            m.myStore = o.has("myStore") ? o.get("myStore").getAsInt() : null;
            if (m.myStore != null) m.followed.add(m.myStore);
            m.cardNo = J.s(o, "cardno");
            cards.get(m.cardNo).memberId = m.id;
        }
    }

    /**
     * seed.json from the path in -Dstubserver.seed, from stubs/stubserver/ under the working directory or a parent, or from the class path,
     * with its web links moved to base (the server's own address).
     */
    static JsonObject loadSeed(String base) throws IOException {
        String prop = System.getProperty("stubserver.seed");
        if (prop != null) return read(Files.readString(Path.of(prop)), base);
        for (Path d = Path.of("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path p = d.resolve("stubs/stubserver/seed.json");
            if (Files.isRegularFile(p)) return read(Files.readString(p), base);
        }
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver: seed.json not found (stubs/stubserver/seed.json)");
            return read(new String(in.readAllBytes(), StandardCharsets.UTF_8), base);
        }
    }

    private static JsonObject read(String s, String base) {
        return JsonParser.parseString(Web.rebase(s, base)).getAsJsonObject();
    }

    // ---- making things

    String token() {
        byte[] b = new byte[24];
        rnd.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    Card newVirtualCard() {
        Card c = new Card();
        do c.no = "29" + digits(14); while (cards.containsKey(c.no));
        c.pin = digits(4);
        c.virtual = true;
        cards.put(c.no, c);
        return c;
    }

    Access newAccess(String cardNo, String memberId) {
        Access a = new Access();
        a.token = token();
        a.cardNo = cardNo;
        a.memberId = memberId;
        access.put(a.token, a);
        return a;
    }

    Session newSession(String purpose) {
        Session s = new Session();
        s.token = token();
        s.purpose = purpose;
        s.expires = System.currentTimeMillis() + settings.get("sessionMinutes").getAsLong() * 60_000;
        sessions.put(s.token, s);
        return s;
    }

    /** A new random code for the session, kept for its phone number or email (the "sent" SMS or mail). */
    void sendCode(Session s) {
        s.code = digits(6);
        s.codeExpires = System.currentTimeMillis() + settings.get("codeMinutes").getAsLong() * 60_000;
        s.verified = false;
        if (s.tel != null) lastCodes.put("tel:" + s.tel, s.code);
        if (s.email != null) lastCodes.put("email:" + s.email.toLowerCase(), s.code);
        lastCodes.put("authtoken:" + s.token, s.code);
    }

    Member newMember() {
        Member m = new Member();
        m.id = String.valueOf(members.size() + 1);
        m.uid = "U" + digits(10);
        members.put(m.id, m);
        return m;
    }

    Member byTel(String tel) {
        if (tel == null) return null;
        return members.values().stream().filter(m -> tel.equals(m.tel) && !"Withdrawal".equals(m.status)).findFirst().orElse(null);
    }

    Member byEmail(String email) {
        if (email == null) return null;
        return members.values().stream().filter(m -> email.equalsIgnoreCase(m.email)).findFirst().orElse(null);
    }

    Card card(Member m) {
        return cards.get(m.cardNo);
    }

    /** Adds a message to the member's box, newest first. */
    void message(Member m, String tag, String title) {
        m.messages.add(0, J.o("messageId", nextMessageId++, "title", title, "tagName", tag, "messagetype", 1,
                "imageUrl", J.s(settings, "messageImageUrl"), "customUrl", "", "receivedDateTime", J.now(),
                "pointFlg", false, "thankYouFlg", false, "favoriteFlg", false));
    }

    // ---- shared views

    int rank(Card c) {
        JsonArray t = settings.getAsJsonArray("rankThresholds");
        int r = 1;
        for (int i = 0; i < t.size(); i++) if (c.proceeds >= t.get(i).getAsInt()) r = i + 1;
        return r;
    }

    /** need and progressRate toward the next rank; the top rank needs nothing. */
    int[] next(Card c) {
        JsonArray t = settings.getAsJsonArray("rankThresholds");
        int r = rank(c);
        if (r >= t.size()) return new int[]{r, r, 0, 100};
        int from = t.get(r - 1).getAsInt(), to = t.get(r).getAsInt();
        return new int[]{r, r + 1, to - c.proceeds, (c.proceeds - from) * 100 / (to - from)};
    }

    String hashId(Member m) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(m.uid.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    JsonObject cardView(Card c) {
        JsonObject v = J.copy(seed.getAsJsonObject("cardDesign"));
        v.addProperty("currentDateTime", J.now());
        v.addProperty("title", c == null ? "" : "No." + c.no);
        // The barcode and card number images are the card's own (see Web).
        if (c != null) v.addProperty("barcodeImageUrl", J.s(v, "barcodeImageUrl") + "?cardno=" + c.no);
        if (c != null) v.addProperty("cardnoImageUrl", J.s(v, "cardnoImageUrl") + "?cardno=" + c.no);
        return v;
    }

    /** The nested majica shape (home, pass, member information). */
    JsonObject majica1(Card c) {
        int[] n = next(c);
        return J.o("card", J.o("buttonViewFlg", true),
                "money", J.o("balance", c.balance, "expireType", "none", "expireDate", null),
                "pointTotal", c.points,
                "point", J.o("balance", c.points, "notice", J.o("title", "ポイントについて", "path_or_link", J.s(settings, "pointInfoUrl")), "expireDate", null),
                "currentRank", n[0],
                "next", J.o("currentRank", n[0], "nextRank", n[1], "need", n[2], "progressRate", n[3]),
                "aggregate", J.o("startDate", J.s(settings, "aggregateStart"), "endDate", J.s(settings, "aggregateEnd")),
                "displayChargeFlg", true, "totalProceeds", c.proceeds,
                "expirePoint", J.o("total", 0, "latestDate", null), "status", "Success");
    }

    /** The flat majica shape (registration, card info, charge information). */
    JsonObject majicaFlat(Card c) {
        int[] n = next(c);
        return J.o("card", cardView(c), "currentRank", String.valueOf(n[0]), "currentRankText", J.s(seed.getAsJsonObject("rankNames"), String.valueOf(n[0])),
                "aggregate", J.o("startDate", J.s(settings, "aggregateStart"), "endDate", J.s(settings, "aggregateEnd")),
                "displayChargeFlg", true,
                "next", J.o("currentRank", n[0], "need", n[2], "nextRank", n[1], "progressRate", n[3], "rank", n[1]),
                "point", c.points, "pointTotal", c.points, "totalProceeds", c.proceeds,
                "nextRank", J.o("rank", n[1], "need", n[2], "progressRate", n[3]),
                "money", c.balance, "moneyExpireType", "none");
    }

    JsonObject profile(Member m) {
        int age = m.birthday == null ? 0 : java.time.Period.between(java.time.LocalDate.parse(m.birthday, java.time.format.DateTimeFormatter.BASIC_ISO_DATE), java.time.LocalDate.now()).getYears();
        return J.o("age", age, "birthday", m.birthday, "hashId", hashId(m), "prefName", m.pref, "sex", m.sex,
                "useServiceInfoList", J.o("majicapp", J.o("deleted_at", "", "registered_at", J.now().substring(0, 8), "service_code", "majicapp", "service_name", "majica app")),
                "zipcode", (m.zip1 == null ? "" : m.zip1) + (m.zip2 == null ? "" : m.zip2), "contact_lens_member", m.hospital == null ? 0 : 1,
                "sns", m.sns.values().stream().anyMatch(x -> x.get("status").getAsInt() == 1) ? "1" : "0",
                "used_store", m.myStore == null ? 0 : m.myStore);
    }

    /** Every personal field under the several names the responses use for them. */
    JsonObject personal(Member m, String authToken) {
        JsonArray my = new JsonArray();
        int i = 0;
        for (int id : m.followed) {
            JsonObject st = stores.get(id);
            if (st == null) continue;
            my.add(J.o("index", i++, "groupId", st.get("groupId"), "storeId", st.get("storeId"), "serialStoreId", id, "name", st.get("name"),
                    "shortName", st.get("shortName"), "businessCategory", st.get("businessCategory"), "businessGroupId", st.get("businessGroupId"),
                    "favoriteFlg", Integer.valueOf(id).equals(m.myStore), "memberId", Long.parseLong(m.id), "title", st.get("name"),
                    "zipcode", st.get("zipcode"), "address", st.get("address"), "prefId", st.get("prefId"),
                    "isMyStore", true, "useLocalImage", st.get("useLocalImage"), "iconPathM", st.get("iconPathM"), "iconPathH", st.get("iconPathH"), "url", st.get("url")));
        }
        return J.o("authToken", authToken, "authType", m.authType, "loginId", m.tel != null ? m.tel : m.email, "tel", m.tel, "logintel", m.tel, "loginTel", m.tel,
                "email", m.email == null ? "" : m.email, "sex", m.sex, "birthday", m.birthday, "firstName", m.firstName, "lastName", m.lastName,
                "firstNameKana", m.firstNameKana, "lastNameKana", m.lastNameKana, "zipCode1", m.zip1, "zipCode2", m.zip2, "prefName", m.pref,
                "city", m.city, "town", m.town, "nickname", null, "mystore", my, "contactFlg", m.hospital != null, "hospitalName", m.hospital,
                "anniversary1ModifyFlg", false, "anniversary2ModifyFlg", false, "anniversary3ModifyFlg", false, "cdmMemberFlg", false,
                "directmailFlg", m.directMail ? "1" : "0", "directmailFlgDefault", "0",
                "useServiceInfoList", J.o("majicapp", J.o("deleted_at", "", "registered_at", "", "service_code", "majicapp", "service_name", "majica app")));
    }

    /** A store in the shape of the store lists; distance in whole metres when a position is given. */
    JsonObject storeView(JsonObject st, int index, Member m, Double lat, Double lng) {
        int id = st.get("serialStoreId").getAsInt();
        Integer dist = null;
        if (lat != null && lng != null) dist = (int) Math.round(distance(lat, lng, st.get("latitude").getAsDouble(), st.get("longitude").getAsDouble()));
        boolean mine = m != null && m.followed.contains(id);
        JsonObject v = J.copy(st);
        v.add("index", J.v(index));
        v.add("isMyStore", J.v(mine));
        v.add("favoriteFlg", J.v(m != null && Integer.valueOf(id).equals(m.myStore)));
        v.add("distance", J.v(dist));
        return v;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6_371_000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    /** A member for the /_stub/member read-out. */
    JsonObject dump(Member m) {
        JsonObject v = J.GSON.toJsonTree(m).getAsJsonObject();
        Card c = card(m);
        v.add("card", c == null ? null : J.o("cardno", c.no, "pinno", c.pin, "balance", c.balance, "points", c.points, "proceeds", c.proceeds, "rank", rank(c)));
        return v;
    }
}
