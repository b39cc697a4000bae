package stubserver;

// Part of the stand-in for the app's own backend server (not available here): stores, my store
// and followed stores, the home screen, messages and their deletion, notices and agreements,
// the timeline, addresses and prefectures, and the app's static texts (caution statement).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.Store.Card;
import stubserver.Store.Member;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class ShopApi {
    private final StubServer s;
    private final Store st;

    ShopApi(StubServer server) {
        s = server;
        st = server.st;
        for (String p : new String[]{"pdl/stores/positions", "contents/stores/positions", "contents/stores/information",
                "pdl/stores/prefectures", "contents/stores/prefectures", "contents/mystores/store"}) s.route(p, this::stores);
        s.route("contents/mystores/information", r -> followed(s.member(r, true), null, null));
        s.route("contents/stores/tabs", this::tabs);
        s.route("pdl/mystores/add", r -> follow(r, true));
        s.route("pdl/mystores/delete", r -> follow(r, false));
        s.route("pdl/mystores/favoriteupdate", this::favorite);
        s.route("pdl/mystores/fennelix", r -> { AuthApi.stores(s.member(r, true), r.raw("stores")); return StubServer.ack(); });
        s.route("pdl/homes/information", this::home);
        s.route("contents/messages/information", this::messages);
        s.route("contents/messages/detail", this::messageDetail);
        s.route("contents/messages/delete", this::deleteMessage);
        s.route("contents/notifications/news", this::news);
        s.route("contents/homes/popup", this::news);
        s.route("contents/agreement/update", this::agree);
        s.route("contents/timelines/information", this::timeline);
        s.prefix("contents/cooperation/warning-message/action/", r -> st.seed.get("cautionStatement"));
        s.route("contents/areas/address", this::address);
        s.route("contents/areas/prefectures", r -> st.seed.get("prefectures"));
        s.route("contents/items/information", this::item);
        s.route("contents/flyers/storeaddetl", this::flyer);
        s.route("connect/external/information", r -> J.o("path_or_link", J.s(st.settings, "externalUrl") + "?label=" + r.s("label") + "&rd=" + r.s("rd"), "service", r.s("label")));
        s.route("majica/mdc/information", r -> J.o("path_or_link", J.s(st.settings, "mdcUrl") + "&label=" + r.s("label")));
        s.route("majica/elreceipt/information", r -> { s.member(r, true); return J.o("url", J.s(st.settings, "elReceiptUrl"), "screenName", "elreceipt", "notice", null); });
        s.route("pdl/app/connect", r -> J.o("popup", st.seed.get("appConnectPopup")));
        s.route("pdl/app/auth", r -> { s.member(r, true); return J.o("path_or_link", r.s("rd") != null ? r.s("rd") : J.s(st.settings, "externalUrl")); });
    }

    private JsonObject store(J.Req r) {
        Integer id = r.i("serialstoreid");
        JsonObject found = id == null ? null : st.stores.get(id);
        if (found == null && r.i("storeid") != null) {
            found = st.stores.values().stream().filter(x -> x.get("storeId").getAsInt() == r.i("storeid")
                    && (r.i("groupid") == null || x.get("groupId").getAsInt() == r.i("groupid"))).findFirst().orElse(null);
        }
        if (found == null) throw new Fail("70031002");
        return found;
    }

    /** Store search: by prefectures (prefid, ids joined by commas), near a position (latitude/longitude, nearest first), or the member's stores (getmystores=1). */
    private Object stores(J.Req r) {
        Member m = s.member(r, false);
        Double lat = r.d("latitude"), lng = r.d("longitude");
        String pref = r.s("prefid");
        boolean mine = r.path.equals("contents/mystores/store") || "1".equals(r.s("getmystores")) || "1".equals(r.s("mystoreon"));
        List<JsonObject> all = new ArrayList<>(st.stores.values());
        if (pref != null && !pref.isBlank()) {
            List<String> prefs = Arrays.asList(pref.split(","));
            all.removeIf(x -> !prefs.contains(x.get("prefId").getAsString()));
        }
        if (mine && m != null) all.removeIf(x -> !m.followed.contains(x.get("serialStoreId").getAsInt()));
        // The member's my store first: the app shows the first of its stores as the member's own.
        if (mine && m != null && lat == null) all.sort(Comparator.comparing((JsonObject x) -> !Integer.valueOf(x.get("serialStoreId").getAsInt()).equals(m.myStore)));
        if (lat != null && lng != null) {
            all.sort(Comparator.comparingDouble(x -> Store.distance(lat, lng, x.get("latitude").getAsDouble(), x.get("longitude").getAsDouble())));
            if (!"1".equals(r.s("unlimitflg"))) {
                double km = st.settings.get("nearStoreKm").getAsDouble();
                all.removeIf(x -> Store.distance(lat, lng, x.get("latitude").getAsDouble(), x.get("longitude").getAsDouble()) > km * 1000);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = 0; i < all.size(); i++) list.add(st.storeView(all.get(i), i, m, lat, lng));
        if (r.path.endsWith("prefectures")) return list; // legacy: the stores themselves
        return J.o("businessGroups", st.seed.get("businessGroups"), "businessCategories", st.seed.get("businessCategories"),
                "locationStores", lat != null ? list : J.a(), "stores", list);
    }

    private JsonArray followed(Member m, Double lat, Double lng) {
        JsonArray a = new JsonArray();
        for (int id : m.followed) if (st.stores.containsKey(id)) a.add(st.storeView(st.stores.get(id), a.size(), m, lat, lng));
        return a;
    }

    private Object tabs(J.Req r) {
        JsonObject x = store(r);
        Member m = s.member(r, false);
        int id = x.get("serialStoreId").getAsInt();
        boolean mine = m != null && m.followed.contains(id);
        JsonArray tabs = new JsonArray();
        int i = 0;
        for (JsonElement t : st.seed.getAsJsonArray("storeTabs")) {
            JsonObject tab = J.copy(t.getAsJsonObject());
            tab.addProperty("index", i++);
            tabs.add(tab);
        }
        return J.o("businessCategory", x.get("businessCategory"), "groupId", x.get("groupId"), "storeId", x.get("storeId"), "serialStoreId", x.get("serialStoreId"),
                "name", x.get("name"), "shortName", x.get("shortName"), "iconPathH", x.get("iconPathH"), "useLocalImage", x.get("useLocalImage"),
                "myStoreAddFlg", m != null && !mine, "myStoreFlg", mine, "myStoreDeleteFlg", mine && !Integer.valueOf(id).equals(m.myStore), "tab", tabs);
    }

    /** pdl/mystores/add and delete: follows or unfollows a store, up to the limit in the seed. */
    private Object follow(J.Req r, boolean add) {
        Member m = s.member(r, true);
        int id = store(r).get("serialStoreId").getAsInt();
        if (add) {
            if (!m.followed.contains(id) && m.followed.size() >= st.settings.get("maxFollow").getAsInt()) throw new Fail("70031001");
            m.followed.add(id);
        } else {
            if (Integer.valueOf(id).equals(m.myStore)) throw new Fail("70031004"); // the member's own store stays
            if (!m.followed.remove(id)) throw new Fail("70031003");
        }
        return StubServer.ack();
    }

    /** pdl/mystores/favoriteupdate: makes the store the member's "my store" (following it too). */
    private Object favorite(J.Req r) {
        Member m = s.member(r, true);
        int id = store(r).get("serialStoreId").getAsInt();
        if (!m.followed.contains(id) && m.followed.size() >= st.settings.get("maxFollow").getAsInt()) throw new Fail("70031001");
        m.followed.add(id);
        m.myStore = id;
        return StubServer.ack();
    }

    private int unread(Member m) {
        return (int) visible(m).stream().filter(x -> !m.read.contains(x.get("messageId").getAsInt())).count();
    }

    /** The member's messages, newest first: the seed's messages for everyone plus the member's own, less the deleted ones. */
    private List<JsonObject> visible(Member m) {
        List<JsonObject> all = new ArrayList<>(m.messages);
        all.addAll(J.objects(st.seed.getAsJsonArray("messages")));
        all.removeIf(x -> m.deleted.contains(x.get("messageId").getAsInt()));
        all.sort(Comparator.comparing((JsonObject x) -> J.s(x, "receivedDateTime")).reversed());
        return all;
    }

    /** The home screen: the member's card, balance, points and rank, or the visitor's cardless card. */
    private Object home(J.Req r) {
        Member m = s.member(r, false);
        Card c = m != null ? st.card(m) : s.accessCard(r);
        JsonObject h = J.copy(st.seed.getAsJsonObject("home"));
        h.add("status", J.v(m == null ? "VisitorMember" : m.status));
        h.add("firstName", J.v(m == null ? null : m.firstName));
        h.add("lastName", J.v(m == null ? null : m.lastName));
        h.add("cardless", J.o("authType", m == null ? 4 : m.authType));
        if (c != null) {
            h.add("card", st.cardView(c));
            h.add("majica", st.majica1(c));
            h.add("pass", pass(c));
        }
        if (m != null) {
            h.add("profile", st.profile(m));
            h.add("appsflyer", J.o("cuid", m.uid, "events", J.a()));
            h.add("nmarks", J.a(J.o("label", "message", "type", "count", "value", unread(m))));
        }
        return h;
    }

    JsonObject pass(Card c) {
        return J.o("cacheExpire", J.now().replaceAll("^(\\d{4})(\\d{2})(\\d{2}).*", "$1/$2/$3") + " 23:59", "card", st.cardView(c), "couponlink", st.seed.getAsJsonObject("home").get("couponlink"),
                "qr", J.o("data", c.no, "title", "会員バーコード", "description", ""));
    }

    private JsonObject messageView(JsonObject x, Member m, int index) {
        JsonObject v = J.copy(x);
        v.addProperty("index", index);
        v.addProperty("unreadFlg", !m.read.contains(x.get("messageId").getAsInt()));
        v.addProperty("customUrlFlg", !J.s(x, "customUrl").isEmpty());
        v.add("replaceItems", null);
        return v;
    }

    /** contents/messages/information: one page of the member's messages (page from 1). */
    private Object messages(J.Req r) {
        Member m = s.member(r, true);
        List<JsonObject> all = visible(m);
        int size = st.settings.get("pageSize").getAsInt();
        int page = r.i("page") == null || r.i("page") < 1 ? 1 : r.i("page");
        // The app's mailbox pages by cursor: "page" is then the page size and lastmessageid the last id shown (0: from the top).
        Integer cursor = r.i("lastmessageid");
        int from = (page - 1) * size;
        if (cursor != null) {
            size = page;
            from = 0;
            for (int i = 0; cursor != 0 && i < all.size(); i++) if (all.get(i).get("messageId").getAsInt() == cursor) from = i + 1;
            page = (from + size - 1) / size + 1;
        }
        int last = Math.max(1, (all.size() + size - 1) / size);
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) items.add(messageView(all.get(i), m, i));
        return J.o("message", items, "pagination", J.o("last", last, "current", page, "hasNext", page < last, "totalItemCount", all.size()),
                "referenceDateTime", J.now(), "nmarks", J.a(J.o("label", "message", "type", "count", "value", unread(m))));
    }

    private JsonObject findMessage(Member m, String id) {
        return visible(m).stream().filter(x -> J.s(x, "messageId").equals(id)).findFirst().orElseThrow(() -> new Fail("70032001"));
    }

    private Object messageDetail(J.Req r) {
        Member m = s.member(r, true);
        JsonObject x = findMessage(m, r.need("messageid"));
        JsonObject v = messageView(x, m, 0);
        m.read.add(x.get("messageId").getAsInt());
        return J.o("message", v);
    }

    /** contents/messages/delete: messageid is a comma list of the ids to delete. */
    private Object deleteMessage(J.Req r) {
        Member m = s.member(r, true);
        List<JsonObject> found = new ArrayList<>();
        for (String id : r.need("messageid").split(",")) found.add(findMessage(m, id.trim()));
        for (JsonObject x : found) m.deleted.add(x.get("messageId").getAsInt());
        return StubServer.ack();
    }

    /** Notices for the home screen: unread messages since lastreferencemsg.m39, the config, and the agreements not yet accepted. */
    private Object news(J.Req r) {
        Member m = s.member(r, false);
        JsonElement last = r.raw("lastreferencemsg");
        String since = last != null && last.isJsonObject() ? J.s(last.getAsJsonObject(), "m39") : r.s("lastreferencemsg");
        JsonArray msgs = new JsonArray();
        JsonArray agreements = new JsonArray();
        if (m != null) {
            for (JsonObject x : visible(m)) {
                boolean fresh = since == null || since.isEmpty() || J.s(x, "receivedDateTime").compareTo(since) > 0;
                if (fresh && !m.read.contains(x.get("messageId").getAsInt()) && msgs.size() < 3)
                    msgs.add(J.o("index", msgs.size(), "messageId", J.s(x, "messageId"), "pointFlg", x.get("pointFlg"), "thankYouFlg", x.get("thankYouFlg"),
                            "receivedDateTime", x.get("receivedDateTime"), "title", x.get("title")));
            }
            for (JsonObject a : J.objects(st.seed.getAsJsonArray("agreements"))) if (!m.agreed.contains(J.s(a, "code"))) agreements.add(a);
        }
        return J.o("agreement", agreements, "config", st.seed.get("config"), "message", msgs, "messageCount", m == null ? 0 : unread(m),
                "referenceDateTimeMSG", J.now(), "notes", null);
    }

    /** contents/agreement/update: records the accepted agreement codes (a map code -> value, or the legacy fields). */
    private Object agree(J.Req r) {
        Member m = s.member(r, true);
        JsonElement codes = r.raw("agreement_code");
        if (codes != null && codes.isJsonObject()) codes.getAsJsonObject().keySet().forEach(m.agreed::add);
        else if (codes != null) m.agreed.add(codes.getAsString());
        for (String k : new String[]{"majica_agreement_code", "majica_app_agreement_code"}) if (r.s(k) != null) m.agreed.add(r.s(k));
        return StubServer.ack();
    }

    private Object timeline(J.Req r) {
        Integer id = r.i("serialstoreid");
        JsonObject x = id != null && st.stores.containsKey(id) ? st.stores.get(id) : st.stores.values().iterator().next();
        String tab = r.s("tab");
        // The seed's banners and slides come with the page of all items.
        boolean all = tab == null || tab.isEmpty() || tab.equals("all");
        JsonArray data = new JsonArray();
        for (JsonObject t : J.objects(st.seed.getAsJsonArray("timeline"))) {
            if ((all || tab.equals(J.s(t, "tab"))) && (!t.has("serialStoreId") || t.get("serialStoreId").getAsInt() == x.get("serialStoreId").getAsInt())) {
                JsonObject v = J.copy(t);
                v.addProperty("index", data.size() + 1);
                data.add(v);
            }
        }
        return J.o("contents", J.o("title", "お知らせ", "onceInHours", 24, "slideTimeInMSeconds", 5000, "data", data, "dividedCount", data.size()),
                "banner", all ? st.seed.get("timelineBanner") : null, "store", st.storeView(x, 0, s.member(r, false), null, null), "slideBanner", all ? st.seed.get("timelineSlideBanner") : null);
    }

    /** contents/areas/address: the addresses for a postcode (zipcode1 + zipcode2). */
    private Object address(J.Req r) {
        String zip = r.need("zipcode1") + (r.s("zipcode2") == null ? "" : r.s("zipcode2"));
        JsonArray out = new JsonArray();
        for (JsonObject a : J.objects(st.seed.getAsJsonArray("addresses"))) {
            if (J.s(a, "zip").equals(zip)) out.add(J.o("index", out.size(), "zipCode1", zip.substring(0, 3), "zipCode2", zip.substring(3), "pref", a.get("pref"),
                    "city", a.get("city"), "address", a.get("address"), "pref_code", a.get("prefCode")));
        }
        if (out.isEmpty()) throw new Fail("70033001");
        return out;
    }

    /** contents/items/information: the price-scan item for a JAN code. */
    private Object item(J.Req r) {
        String jan = r.need("jancode");
        for (JsonObject i : J.objects(st.seed.getAsJsonArray("items"))) if (jan.equals(J.s(i, "jancode"))) return i;
        throw new Fail("50008001");
    }

    private Object flyer(J.Req r) {
        JsonObject x = store(r);
        Member m = s.member(r, false);
        return J.o("mystores", m == null ? J.a() : followed(m, null, null), "selectedStore", st.storeView(x, 0, m, null, null),
                "flyerUrl", J.s(st.settings, "flyerUrl") + "?serialstoreid=" + x.get("serialStoreId"), "linkTitle", "チラシ", "notices", null, "message", null);
    }
}
