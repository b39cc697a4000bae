package stubserver;

// Part of the stand-in for the app's own backend server (not available here): the prepaid card's
// balance and top-ups, points and rank, the pass (barcode), e-gift codes, integrating another
// card into the member's, and digital coupons held, used and cancelled per member.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import stubserver.StubServer.Fail;
import stubserver.Store.Card;
import stubserver.Store.Hold;
import stubserver.Store.Member;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class MoneyApi {
    private static final DateTimeFormatter SLASHED = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private final StubServer s;
    private final Store st;

    MoneyApi(StubServer server) {
        s = server;
        st = server.st;
        s.route("majica/moneycharge/information", this::chargeInfo);
        s.route("majica/moneycharge/charge", this::charge);
        s.route("majica/moneycharge/webinfo", r -> J.o("url", J.s(st.settings, "webChargeUrl"), "descriptionText", "", "descriptionHtml", ""));
        s.route("majica/charge/information", r -> J.o("url", J.s(st.settings, "webChargeUrl"), "descriptionText", "", "descriptionHtml", ""));
        s.route("pdl/pass/information", this::pass);
        s.route("majica/members/information", this::memberInfo);
        s.route("majica/egift/confirm", r -> giftView(gift(r), s.member(r, false)));
        s.route("majica/egift/integration", this::giftUse);
        s.route("majica/integrated/information", r -> st.seed.get("integrate"));
        s.route("majica/integrate/cardauth", this::integrateCheck);
        s.route("majica/cardintegrate/cardauth", this::integrateCheck);
        s.route("majica/integrate/execute", this::integrate);
        s.route("majica/linkage/ucstransition", this::ucsInfo);
        s.route("majica/linkage/jalvonor", r -> { s.member(r, true).ucsCard = r.need("cardno");
            return J.o("notes", StubServer.note("連携完了", "UCSカードを連携しました")); });
        s.route("contents/digitalcoupons/information", this::coupons);
        s.route("contents/digitalcoupons/retained", this::held);
        s.route("contents/digitalcoupons/state", this::couponState);
        s.route("contents/digitalcoupons/stateupdate", this::couponUpdate);
        s.route("contents/digitalcoupons/cancel", this::couponCancel);
        s.route("contents/settlement/notices", r -> { Member m = s.member(r, true); return J.o("store", null, "notice", J.o("balance", st.card(m).balance)); });
    }

    private Object chargeInfo(J.Req r) {
        Member m = s.member(r, true);
        Card c = st.card(m);
        JsonObject simple = J.copy(st.seed.getAsJsonObject("chargeSimple"));
        if (!m.credit) {
            // No credit card yet: the registration pages carry a key that names the member.
            String key = st.token();
            st.creditKeys.put(key, m.id);
            simple.addProperty("status", "creditinfo_unregistered");
            JsonObject use = simple.getAsJsonObject("usedescription");
            use.addProperty("linkUrl", J.s(use, "linkUrl") + "?key=" + key);
            for (JsonObject sel : J.objects(simple.getAsJsonObject("types").getAsJsonArray("selections")))
                if ("credit".equals(J.s(sel, "code"))) sel.addProperty("path_or_link", J.s(sel, "path_or_link") + "?key=" + key);
        }
        JsonObject amounts = simple.getAsJsonObject("amount_list");
        int room = st.settings.get("balanceLimit").getAsInt() - c.balance;
        amounts.addProperty("overmoney", room);
        amounts.addProperty("others_overmoney", String.valueOf(room));
        return J.o("majica", st.majicaFlat(c), "moneycharge", J.o("simple", simple));
    }

    /** Adds money to the card, never above the balance limit; refuses amounts off the charge unit. */
    private void addMoney(Card c, int amount) {
        if (c.balance + amount > st.settings.get("balanceLimit").getAsInt()) throw new Fail("70030001");
        c.balance += amount;
    }

    /** majica/moneycharge/charge: a top-up of amount yen, after the password re-authentication when an authtoken is sent. */
    private Object charge(J.Req r) {
        Member m = s.member(r, true);
        if (r.s("authtoken") != null) {
            Store.Session x = s.session(r, true);
            if (!x.verified || !m.id.equals(x.memberId)) throw new Fail("10002001");
        }
        Integer amount = r.i("amount");
        int unit = st.settings.get("chargeUnit").getAsInt();
        if (amount == null || amount <= 0 || amount % unit != 0) throw new Fail("70030002");
        Card c = st.card(m);
        addMoney(c, amount);
        st.message(m, "チャージ", String.format("%,d円をチャージしました", amount));
        return J.o("balance", J.o("money", String.valueOf(c.balance), "point", String.valueOf(c.points)),
                "localpush", J.o("title", "チャージ完了", "description", String.format("%,d円をチャージしました。残高 %,d円", amount, c.balance), "url", null));
    }

    /** pdl/pass/information (maintenance host): the barcode and balance, answered during maintenance too. */
    private Object pass(J.Req r) {
        Member m = s.member(r, false);
        Card c = m != null ? st.card(m) : s.accessCard(r);
        if (c == null) throw new Fail("10001001");
        JsonObject pass = J.o("cacheExpire", J.now().replaceAll("^(\\d{4})(\\d{2})(\\d{2}).*", "$1/$2/$3") + " 23:59", "card", st.cardView(c), "couponlink", null,
                "qr", J.o("data", c.no, "title", "会員バーコード", "description", ""));
        return J.o("pass", pass, "majica", m == null ? null : st.majica1(c));
    }

    /** majica/members/information: the my-page summary (card, rank, coupons, menus, profile, SNS). */
    private Object memberInfo(J.Req r) {
        Member m = s.member(r, true);
        Card c = st.card(m);
        JsonObject out = J.copy(st.seed.getAsJsonObject("mypage"));
        List<JsonObject> mine = mine(m, 1);
        out.add("status", J.v(m.status));
        out.add("majica", st.majica1(c));
        out.add("reserved", reserved(m));
        out.add("coupon", J.o("discountPriceSum", sum(mine), "expiration", false, "expirationMsg", null, "expirationTermDate", null, "serialStoreId", 0,
                "pageNum", 1, "referenceDateTime", J.now(), "isLast", true, "count", mine.size(), "stores", J.a(), "pagesize", st.settings.get("pageSize")));
        out.add("profile", J.o("authType", String.valueOf(m.authType), "loginTel", m.tel, "contactFlg", m.hospital != null ? "1" : "0",
                "directmailFlg", m.directMail ? "1" : "0", "email", m.email, "pcrAgreementFlg", "0", "antigenAgreementFlg", "0"));
        JsonArray sns = new JsonArray();
        m.sns.values().forEach(x -> sns.add(J.o("snsId", x.get("snsId"), "status", x.get("status"))));
        out.add("snsinfo", sns);
        out.getAsJsonObject("sns").add("snsinfo", sns);
        return out;
    }

    // ---- e-gift

    private JsonObject gift(J.Req r) {
        JsonObject g = st.gifts.get(r.need("giftcardno", "code"));
        if (g == null) throw new Fail("70040001");
        if (g.has("usedBy")) throw new Fail("70040002");
        return g;
    }

    private Object giftView(JsonObject g, Member m) {
        int amount = g.get("amount").getAsInt();
        return J.o("member_status", m == null ? 0 : 1, "title", "eギフト", "description", String.format("%,d円分のeギフトです", amount),
                "egiftnotes", J.o("explanation", "残高に追加します", "majica_title", "カード", "remain_title", "残高", "giftmoney", amount,
                        "cancel_url", null, "majica_cardno", m == null ? null : m.cardNo), "alertnotes", null);
    }

    /** majica/egift/integration: adds the gift's amount to the member's balance, once. */
    private Object giftUse(J.Req r) {
        Member m = s.member(r, true);
        JsonObject g = gift(r);
        int amount = g.get("amount").getAsInt();
        addMoney(st.card(m), amount);
        g.addProperty("usedBy", m.id);
        st.message(m, "eギフト", String.format("eギフト %,d円を追加しました", amount));
        return J.o("success_push_text", String.format("%,d円を残高に追加しました", amount), "integrated_money", String.valueOf(amount));
    }

    // ---- card integration

    /** Another card of the member's, to be merged into the member's card: known, right PIN, nobody else's. */
    private Card other(J.Req r, Member m) {
        Card o = st.cards.get(r.need("cardno"));
        if (o == null || o.closed || !o.pin.equals(r.s("pinno"))) throw new Fail("70025001");
        if (o.no.equals(m.cardNo)) throw new Fail("70034001");
        if (o.memberId != null) throw new Fail("70025017");
        return o;
    }

    private Object integrateCheck(J.Req r) {
        Card o = other(r, s.member(r, true));
        String text = String.format("残高 %,d円、ポイント %,dポイントを移行します", o.balance, o.points);
        return J.o("screen1", J.o("title", "カード統合の確認", "description", text, "button", "次へ", "button2", "キャンセル"),
                "screen2", J.o("title", "カード統合の最終確認", "description", "統合すると、統合元のカードは使えなくなります", "button", "統合する", "button2", "キャンセル"));
    }

    /** majica/integrate/execute: moves the other card's money, points and purchases to the member's card and closes it. */
    private Object integrate(J.Req r) {
        Member m = s.member(r, true);
        Card o = other(r, m), c = st.card(m);
        addMoney(c, o.balance);
        c.points += o.points;
        c.proceeds += o.proceeds;
        int money = o.balance, points = o.points;
        o.balance = 0;
        o.points = 0;
        o.closed = true;
        st.message(m, "カード統合", "カードを統合しました");
        return J.o("title", "統合完了", "description", String.format("残高 %,d円、%,dポイントを移行しました", money, points),
                "integrated_money", money, "integrated_point", points, "push", J.a(J.o("title", "カード統合", "body", "カードを統合しました")));
    }

    private Object ucsInfo(J.Req r) {
        Member m = s.member(r, true);
        JsonObject v = J.copy(st.seed.getAsJsonObject("ucs"));
        v.addProperty("cardno", m.cardNo);
        v.add("accessToken", J.v(r.headers("X-App-AccessToken").stream().findFirst().orElse(null)));
        return v;
    }

    // ---- coupons

    private JsonObject coupon(J.Req r) {
        JsonObject c = st.coupons.get(r.need("couponid"));
        if (c == null) throw new Fail("70019004");
        return c;
    }

    private static boolean ended(JsonObject c) {
        return LocalDate.now().isAfter(LocalDate.parse(J.s(c, "end"), SLASHED));
    }

    /** A coupon as the lists show it, with this member's state: useStatus 1 can be held, 3 held, 2 used; reservedStatus 0 free, -1 none left, 1/2 held/used (the app's codes). */
    private JsonObject item(JsonObject c, Member m, int index) {
        Hold h = m == null ? null : m.holds.get(J.s(c, "couponId"));
        JsonObject store = st.stores.get(c.get("serialStoreId").getAsInt());
        JsonObject v = J.copy(c);
        v.remove("limit");
        v.addProperty("index", index);
        v.add("name", store.get("name"));
        v.add("shortName", store.get("shortName"));
        v.add("genres", J.a(J.s(c, "genre")));
        v.addProperty("couponKbn", 1);
        // Without pickCoupon a coupon is a pick coupon only in the genres the app lists pick coupons under (tenant, premium), so each one counted is listed.
        if (!c.has("pickCoupon")) v.addProperty("pickCoupon", "tenant".equals(J.s(c, "genre")) || "premium".equals(J.s(c, "genre")) ? 1 : 0);
        v.addProperty("digitalCoupon", 1);
        v.addProperty("reservedStatus", h == null ? (remaining(c) > 0 ? 0 : -1) : h.state);
        v.add("reservedId", J.v(h == null ? null : h.reservedId));
        v.addProperty("useStatus", h == null ? 1 : h.state == 1 ? 3 : 2);
        v.addProperty("endStatus", ended(c) ? 1 : 0);
        v.addProperty("couponRemnant", remaining(c));
        v.addProperty("startFull", J.s(c, "start").replace("/", "") + "000000");
        v.add("expirationDate", J.v(h != null && h.usedAt != null ? h.usedAt : J.s(c, "end").replace("/", "") + "235959"));
        v.addProperty("statusMsg", ended(c) ? "このクーポンは終了しました" : h == null ? "" : h.state == 1 ? "取得済み" : "利用済み");
        v.addProperty("referenceDateTime", J.now());
        v.add("labels", J.a());
        return v;
    }

    private int remaining(JsonObject c) {
        long taken = st.members.values().stream().filter(m -> m.holds.containsKey(J.s(c, "couponId"))).count();
        return (int) Math.max(0, c.get("limit").getAsInt() - taken);
    }

    /** The member's coupons in the given state (1 held, 2 used). */
    private List<JsonObject> mine(Member m, int state) {
        List<JsonObject> out = new ArrayList<>();
        m.holds.forEach((id, h) -> { if (h.state == state && st.coupons.containsKey(id)) out.add(st.coupons.get(id)); });
        return out;
    }

    private static int sum(List<JsonObject> cs) {
        return cs.stream().mapToInt(c -> c.get("discountValue").getAsInt()).sum();
    }

    /** The member's held coupons: every coupon here is one to use now (soon), none for later. */
    private JsonObject reserved(Member m) {
        int held = m == null ? 0 : mine(m, 1).size(), max = st.settings.get("maxHeldCoupons").getAsInt();
        return J.o("count", held, "remnant", max - held, "countPick", held, "countSoon", held, "remnantSoon", max - held, "countWelcome", 0,
                "countLater", 0, "remnantLater", 0, "bubblepopMessage", null);
    }

    private JsonObject couponStore(JsonObject store) {
        return J.o("index", 0, "groupId", store.get("groupId"), "storeId", store.get("storeId"), "serialStoreId", store.get("serialStoreId"), "name", store.get("name"),
                "shortName", store.get("shortName"), "businessCategory", store.get("businessCategory"), "businessGroupId", store.get("businessGroupId"),
                "favoriteFlg", false, "useLocalImage", store.get("useLocalImage"), "iconPathM", store.get("iconPathM"), "iconPathH", store.get("iconPathH"),
                "isMyStore", false, "couponStatus", 1, "address", store.get("address"), "prefId", store.get("prefId"), "zipcode", store.get("zipcode"),
                "url", store.get("url"), "tutorialPaths", J.a());
    }

    /**
     * contents/digitalcoupons/information: one page of coupons, by store (serialstoreid), genre and
     * categories (comma separated), sorted by sort ("price": the largest discount first). Without a
     * store the member's own store is listed, without a genre the first genre.
     */
    private Object coupons(J.Req r) {
        Member m = s.member(r, false);
        Integer store = r.i("serialstoreid");
        if ((store == null || store <= 0) && m != null) store = m.myStore;
        String genre = r.s("genre"), category = r.s("category");
        if (genre == null || genre.isEmpty()) genre = J.s(st.seed.getAsJsonArray("couponGenres").get(0).getAsJsonObject(), "code");
        List<String> categories = category == null || category.isEmpty() ? null : java.util.Arrays.asList(category.split(","));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : st.coupons.values()) {
            if (store != null && store > 0 && c.get("serialStoreId").getAsInt() != store) continue;
            if (!genre.equals(J.s(c, "genre"))) continue;
            if (categories != null && !categories.contains(J.s(c, "category"))) continue;
            all.add(c);
        }
        if ("price".equals(r.s("sort"))) all.sort((x, y) -> y.get("discountPrice").getAsInt() - x.get("discountPrice").getAsInt());
        int size = st.settings.get("pageSize").getAsInt();
        int page = r.i("pagenum") == null || r.i("pagenum") < 1 ? 1 : r.i("pagenum");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(item(all.get(i), m, i));
        JsonArray stores = new JsonArray();
        // The stores with coupons, then the store asked about and the member's own, with coupons or not.
        List<Integer> ids = new ArrayList<>();
        st.coupons.values().forEach(c -> ids.add(c.get("serialStoreId").getAsInt()));
        ids.add(store);
        if (m != null) { ids.add(m.myStore); ids.addAll(m.followed); }
        ids.stream().filter(st.stores::containsKey).distinct().forEach(id -> stores.add(couponStore(st.stores.get(id))));
        return J.o("stores", stores, "locationStores", J.a(), "genres", st.seed.get("couponGenres"), "categories", st.seed.get("couponCategories"),
                "reserved", reserved(m), "coupon", J.o("fipNotLinked", false, "fipNotLinkedMsg", null, "expirationTermDate", null, "tutorialPaths", J.a(),
                        "serialStoreId", store, "genre", genre, "category", category, "pageNum", String.valueOf(page), "referenceDateTime", J.now(),
                        "count", all.size(), "isLast", page * size >= all.size(), "items", items),
                "pageLinks", J.a(), "itemCategories", J.a(), "sortCategories", st.seed.get("couponSorts"), "couponPopUp", null);
    }

    /** contents/digitalcoupons/retained: the member's held coupons, grouped by store. */
    private Object held(J.Req r) {
        Member m = s.member(r, true);
        List<JsonObject> mine = mine(m, 1);
        JsonArray stores = new JsonArray();
        mine.stream().map(c -> c.get("serialStoreId").getAsInt()).distinct().forEach(id -> {
            JsonObject v = couponStore(st.stores.get(id));
            JsonArray items = new JsonArray();
            for (JsonObject c : mine) if (c.get("serialStoreId").getAsInt() == id) items.add(item(c, m, items.size()));
            v.addProperty("isAllCancel", false);
            v.add("items", items);
            stores.add(v);
        });
        return J.o("coupon", J.o("discountPriceSum", sum(mine), "isLast", true, "stores", stores, "serialStoreId", 0, "count", mine.size(),
                "pagesize", st.settings.get("pageSize"), "expiration", false, "expirationMsg", null, "expirationTermDate", null, "pageNum", 1), "reserved", reserved(m));
    }

    private Object couponAnswer(Member m, JsonObject c, boolean list) {
        JsonObject item = item(c, m, 0);
        return J.o("store", couponStore(st.stores.get(c.get("serialStoreId").getAsInt())), "reserved", reserved(m), "coupon", list ? J.a(item) : item);
    }

    /**
     * contents/digitalcoupons/state: the coupons named by couponid, one id or several comma-joined (as
     * the favourites list sends them); unknown ids are left out, none known is an error.
     */
    private Object couponState(J.Req r) {
        Member m = s.member(r, false);
        JsonArray items = new JsonArray();
        JsonObject first = null;
        for (String id : r.need("couponid").split(",")) {
            JsonObject c = st.coupons.get(id.trim());
            if (c == null) continue;
            if (first == null) first = c;
            items.add(item(c, m, items.size()));
        }
        if (first == null) throw new Fail("70019004");
        return J.o("store", couponStore(st.stores.get(first.get("serialStoreId").getAsInt())), "reserved", reserved(m), "coupon", items);
    }

    /** contents/digitalcoupons/stateupdate: state 1 holds the coupon, state 2 uses a held one (without state: the next step). */
    private Object couponUpdate(J.Req r) {
        Member m = s.member(r, true);
        JsonObject c = coupon(r);
        if (ended(c)) throw new Fail("70019005");
        String id = J.s(c, "couponId");
        Hold h = m.holds.get(id);
        Integer state = r.i("state");
        if (state == null) state = h == null ? 1 : 2;
        if (h != null && h.state == 2) throw new Fail("70020001");
        if (state == 1) {
            if (h == null) {
                if (remaining(c) <= 0) throw new Fail("70019004");
                if (mine(m, 1).size() >= st.settings.get("maxHeldCoupons").getAsInt()) throw new Fail("70023001");
                h = new Hold();
                h.reservedId = "R" + st.digits(10);
                h.state = 1;
                m.holds.put(id, h);
            }
        } else {
            // A pick coupon is used at the register straight away; any other must be held first.
            if (h == null && !Integer.valueOf(1).equals(r.i("pickcoupon"))) throw new Fail("70018001");
            if (h == null) {
                h = new Hold();
                h.reservedId = "R" + st.digits(10);
                m.holds.put(id, h);
            }
            h.state = 2;
            h.usedAt = J.now();
        }
        return couponAnswer(m, c, false);
    }

    /** contents/digitalcoupons/cancel: gives back a held coupon (by reservedid, or couponid), or with type 1 all of a store's. */
    private Object couponCancel(J.Req r) {
        Member m = s.member(r, true);
        String reserved = r.s("reservedid"), id = r.s("couponid");
        // type 1: every held coupon of the store (serialstoreid) at once.
        if (Integer.valueOf(1).equals(r.i("type"))) {
            Integer store = r.i("serialstoreid");
            List<String> ids = new ArrayList<>();
            m.holds.forEach((k, h) -> { if (h.state == 1 && st.coupons.containsKey(k) && st.coupons.get(k).get("serialStoreId").getAsInt() == (store == null ? -1 : store)) ids.add(k); });
            if (ids.isEmpty()) throw new Fail("70018001");
            ids.forEach(m.holds::remove);
            return couponAnswer(m, st.coupons.get(ids.get(0)), false);
        }
        String key = m.holds.entrySet().stream().filter(e -> e.getValue().reservedId.equals(reserved) || e.getKey().equals(id))
                .map(java.util.Map.Entry::getKey).findFirst().orElseThrow(() -> new Fail("70018001"));
        if (m.holds.get(key).state == 2) throw new Fail("70020001");
        m.holds.remove(key);
        return couponAnswer(m, st.coupons.get(key), false);
    }
}
