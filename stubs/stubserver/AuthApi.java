package stubserver;

// Part of the stand-in for the app's own backend server (not available here): sign-up, sign-in,
// SMS and email codes, card and birthday checks, access/auth/secret tokens, passwords, the
// member's personal data and settings (direct mail, contact-lens clinic, SNS links, suspension).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import stubserver.StubServer.Fail;
import stubserver.Store.Card;
import stubserver.Store.Member;
import stubserver.Store.Session;

final class AuthApi {
    private final StubServer s;
    private final Store st;

    AuthApi(StubServer server) {
        s = server;
        st = server.st;
        s.route("majica/cardless/issue", this::cardless);
        s.route("pdl/auth/tel", this::authTel);
        s.route("pdl/auth/email", this::authEmail);
        s.route("pdl/members/authuserexist", this::userExist);
        s.route("pdl/members/smsauthsend", this::userExist);
        s.route("pdl/members/smslogin", r -> loginStart(r));
        s.route("pdl/auth/authcodecheck", this::codeCheck);
        s.route("pdl/members/smsauth", this::codeCheck);
        s.route("pdl/members/smslogincheck", this::codeCheck);
        s.route("pdl/members/smsupdate", this::smsUpdate);
        s.route("pdl/members/loginprocessing", this::loginProcessing);
        s.route("pdl/members/cardauth", this::cardAuth);
        s.route("pdl/auth/birthday", this::birthday);
        s.route("pdl/members/birthdayregist", this::birthday);
        s.route("pdl/members/memberinfo", this::cardHolderInfo);
        s.route("pdl/members/registration", this::register);
        s.route("pdl/auth/password", this::checkPassword);
        s.route("pdl/members/getsecrettoken", this::secretToken);
        s.route("pdl/auth/device", this::device);
        s.route("pdl/members/personalauth", this::personalAuth);
        s.route("pdl/members/passwordauth", this::passwordAuth);
        s.route("pdl/members/auth", this::mdcAuth);
        s.route("pdl/members/userauth", this::userAuth);
        s.route("pdl/members/information", this::userAuth);
        s.route("pdl/members/cardinfoauth", this::cardInfo);
        s.route("pdl/members/loginid", r -> J.o("member", st.personal(verifiedMember(r), s.session(r, true).token)));
        s.route("pdl/members/passwordupdate", this::newPassword);
        s.route("pdl/passwords/update", this::newPassword);
        s.route("pdl/reminders/authupdate", this::newPassword);
        s.route("pdl/members/update", this::update);
        s.route("majica/members/pinauth", r -> J.o("authentication", st.card(s.member(r, true)).pin.equals(r.need("pinno"))));
        s.route("pdl/directmails/update", this::directMail);
        s.route("pdl/directmails/setting", r -> J.o("directmailflg", s.member(r, true).directMail));
        s.route("pdl/hospitals/information", r -> { Member m = s.member(r, true); return J.o("contactFlg", m.hospital != null, "hospitalName", m.hospital); });
        s.route("pdl/hospitals/update", this::hospital);
        s.route("pdl/sns/information", r -> J.o("sns", st.seed.get("sns"), "snsinfo", snsList(s.member(r, true))));
        s.route("pdl/sns/management", this::snsUpdate);
        s.route("majica/members/status", r -> J.o("status", s.member(r, true).status));
        s.route("majica/members/suspend", this::suspend);
        s.route("contents/mobilebackend/update", this::deviceToken);
    }

    /** A new cardless (virtual) card and an access token for it: what a device gets before sign-up. */
    private Object cardless(J.Req r) {
        Card c = st.newVirtualCard();
        Store.Access a = st.newAccess(c.no, null);
        return J.o("accessToken", a.token, "cardno", c.no, "pinno", c.pin);
    }

    private static String day(String v) {
        return v == null ? null : v.replaceAll("[^0-9]", "");
    }

    /**
     * Starts an authentication that sends a code to a phone number or an email address.
     * purpose: login (needs the password), reset (needs the birthday), register (the number must
     * be free), update (changes the signed-in member's number or address).
     */
    private Session start(J.Req r, String tel, String email, String purpose, String password, String birthday) {
        if (tel == null && email == null) throw new Fail("40000001", "必須項目がありません: logintel");
        Member owner = tel != null ? st.byTel(tel) : st.byEmail(email);
        Member me = s.member(r, false);
        Session old = s.session(r, false);
        if (me == null && old != null && old.memberId != null && old.verified) me = st.members.get(old.memberId);
        switch (purpose) {
            case "login" -> {
                if (owner == null) throw new Fail("70025011");
                if (password == null || !password.equals(owner.password)) throw new Fail("30012003");
            }
            case "reset" -> {
                if (owner == null || (birthday != null && !birthday.isEmpty() && !birthday.equals(owner.birthday))) throw new Fail("70025011");
            }
            case "register" -> {
                if (owner != null) throw new Fail(tel != null ? "70024001" : "70024002");
            }
            default -> {
                if (me == null) throw new Fail("10001001");
                if (owner != null && owner != me) throw new Fail(tel != null ? "70024001" : "70024002");
                owner = me;
            }
        }
        Session x = st.newSession(purpose);
        x.memberId = owner == null ? null : owner.id;
        x.tel = tel;
        x.email = email;
        x.password = password;
        Card c = s.accessCard(r);
        if (c != null) x.cardNo = c.no;
        if (old != null && old.cardNo != null && "card-register".equals(old.purpose)) x.cardNo = old.cardNo;
        x.accessTokens.addAll(r.headers("X-App-AccessToken"));
        if (old != null) x.accessTokens.addAll(old.accessTokens);
        st.sendCode(x);
        return x;
    }

    private static JsonObject codeSent(Session x) {
        return J.o("authToken", x.token, "authcodeExpired", J.stamp(x.codeExpires), "notes", StubServer.note("認証コードを送信しました", ""));
    }

    /** pdl/auth/tel: updatedflg 0 = password reset (with birthday), otherwise sign-up or a new number. */
    private Object authTel(J.Req r) {
        Integer flg = r.i("updatedflg");
        String purpose = flg != null && flg == 0 ? "reset" : s.member(r, false) != null ? "update" : "register";
        return codeSent(start(r, r.need("tel", "logintel"), null, purpose, null, day(r.s("birthday"))));
    }

    /** pdl/auth/email: with a password it is an email sign-in; updatedflg 0 = reset; else a new address. */
    private Object authEmail(J.Req r) {
        String pw = r.s("password");
        Integer flg = r.i("updatedflg");
        String purpose = pw != null && !pw.isEmpty() ? "login" : flg != null && flg == 0 ? "reset" : s.member(r, false) != null ? "update" : "register";
        return codeSent(start(r, null, r.need("email"), purpose, pw, day(r.s("birthday"))));
    }

    /** pdl/members/authuserexist(/) and smsauthsend: status/loginstatus 1 login, 0 reset, 2 register, 3 update. */
    private Object userExist(J.Req r) {
        String tel = r.s("logintel", "tel"), email = r.s("email"), pw = r.s("password"), birthday = day(r.s("birthday"));
        String status = r.s("status", "loginstatus");
        String purpose = switch (status == null ? "" : status) {
            case "0" -> "reset";
            case "1" -> "login";
            case "2" -> "register";
            case "3" -> "update";
            default -> birthday != null && !birthday.isEmpty() ? "reset"
                    : pw != null && (tel != null ? st.byTel(tel) : st.byEmail(email)) != null ? "login"
                    : s.member(r, false) != null ? "update" : "register";
        };
        if ("login".equals(purpose)) return loginStart(r);
        Session x = start(r, tel, email, purpose, pw, birthday);
        JsonObject out = codeSent(x);
        out.add("accessToken", J.v(r.headers("X-App-AccessToken").stream().findFirst().orElse(null)));
        out.add("member", J.o("authToken", x.token, "authType", 1, "loginId", tel != null ? tel : email, "tel", tel));
        return out;
    }

    /** Sign-in with phone or email and password: checks it, sends a code, and issues the access token that the code confirms. */
    private Object loginStart(J.Req r) {
        String tel = r.s("logintel", "tel");
        Session x = start(r, tel, tel == null ? r.s("email") : null, "login", r.s("password"), null);
        Member m = st.members.get(x.memberId);
        Store.Access a = st.newAccess(m.cardNo, null);
        x.accessTokens.add(a.token);
        JsonObject out = codeSent(x);
        out.add("accessToken", J.v(a.token));
        out.add("member", J.o("authToken", x.token, "authType", m.authType, "loginId", tel != null ? tel : m.email, "tel", m.tel));
        return out;
    }

    private void checkCode(Session x, String code) {
        if (x.code == null) throw new Fail("70021001");
        if (System.currentTimeMillis() > x.codeExpires) throw new Fail("70021002");
        if (!x.code.equals(code.trim())) throw new Fail("70021001");
        x.code = null;
        x.verified = true;
    }

    /** pdl/auth/authcodecheck, pdl/members/smsauth, smslogincheck: confirms the code, then does what it was for. */
    private Object codeCheck(J.Req r) {
        Session x = s.session(r, true);
        checkCode(x, r.need("authcode", "authnumber"));
        Member m = x.memberId == null ? null : st.members.get(x.memberId);
        if ("login".equals(x.purpose)) s.bind(x, r, m);
        if ("update".equals(x.purpose)) {
            if (x.tel != null) m.tel = x.tel;
            if (x.email != null) m.email = x.email;
        }
        JsonObject out = J.o("authToken", x.token, "authcodeExpired", J.stamp(x.codeExpires),
                "accessToken", x.accessTokens.stream().reduce((a, b) -> b).orElse(null), "notes", StubServer.note("", ""));
        if (m != null) {
            Card c = st.card(m);
            out.add("member", J.o("cardno", c.no, "pinno", c.pin, "serialstoreid", m.myStore, "authToken", x.token, "authType", m.authType,
                    "loginId", m.tel != null ? m.tel : m.email, "tel", m.tel));
        }
        return out;
    }

    private Object smsUpdate(J.Req r) {
        Session x = s.session(r, true);
        if (!x.verified || !"update".equals(x.purpose)) throw new Fail("10002001");
        return StubServer.ack();
    }

    /** A verified session's member (code, birthday or password confirmed), else 10002001. */
    private Member verifiedMember(J.Req r) {
        Session x = s.session(r, true);
        if (!x.verified || x.memberId == null) throw new Fail("10002001");
        return st.members.get(x.memberId);
    }

    /** The last step of a sign-in: signs the member in on the access tokens and keeps the device token. */
    private Object loginProcessing(J.Req r) {
        Member m = verifiedMember(r);
        s.bind(s.session(r, true), r, m);
        if (r.s("devicetoken") != null) m.deviceToken = r.s("devicetoken");
        return J.o("appsflyer", J.o("cuid", m.uid, "events", J.a()));
    }

    /** pdl/members/cardauth: type 1 = sign-up with this card, type 2 = sign-in with it. */
    private Object cardAuth(J.Req r) {
        Card c = st.cards.get(r.need("cardno"));
        if (c == null || c.closed || !c.pin.equals(r.s("pinno", "password"))) throw new Fail("70025001");
        Integer type = r.i("type");
        Member owner = c.memberId == null ? null : st.members.get(c.memberId);
        Session x;
        if (type != null && type == 2) {
            if (owner == null) throw new Fail("70025012");
            x = st.newSession("card-login");
            x.memberId = owner.id;
        } else {
            if (owner != null) throw new Fail("70025017");
            x = st.newSession("card-register");
        }
        x.cardNo = c.no;
        Store.Access a = st.newAccess(c.no, null);
        x.accessTokens.add(a.token);
        boolean registered = owner != null || c.holder != null;
        return J.o("accessToken", a.token, "authToken", x.token, "isAppMember", owner != null, "registered", registered, "authentication", true,
                "member", J.o("authToken", x.token, "authType", owner == null ? 1 : owner.authType, "loginId", owner == null ? null : owner.tel, "tel", owner == null ? null : owner.tel),
                "notes", StubServer.note("", ""));
    }

    /** pdl/auth/birthday and birthdayregist: the birthday of the card's member (sign-in) or holder (sign-up). */
    private Object birthday(J.Req r) {
        Session x = s.session(r, false);
        String b = day(r.need("birthday"));
        // A signed-in member without an auth session (the settings' forgotten password): a re-authentication.
        if (x == null) {
            Member m = s.member(r, true);
            if (!b.equals(m.birthday)) throw new Fail("70025013");
            return J.o("authToken", verifiedSession(m, "reauth").token);
        }
        String expected;
        if (x.memberId != null) expected = st.members.get(x.memberId).birthday;
        else {
            Card c = x.cardNo == null ? null : st.cards.get(x.cardNo);
            expected = c == null || c.holder == null ? null : J.s(c.holder, "birthday");
        }
        if (expected == null || !expected.equals(b)) throw new Fail("70025013");
        x.verified = true;
        if ("card-login".equals(x.purpose)) s.bind(x, r, st.members.get(x.memberId));
        return J.o("authToken", x.token);
    }

    /** pdl/members/memberinfo: after the birthday check, what the shop knows of the card holder, to prefill sign-up. */
    private Object cardHolderInfo(J.Req r) {
        Session x = s.session(r, true);
        if (!x.verified) throw new Fail("10002001");
        if (x.memberId != null) return J.o("authToken", x.token, "isAppMember", true, "member", st.personal(st.members.get(x.memberId), x.token));
        Card c = st.cards.get(x.cardNo);
        JsonObject h = c == null || c.holder == null ? new JsonObject() : J.copy(c.holder);
        h.add("mystore", J.a());
        h.add("contactFlg", J.v(false));
        return J.o("authToken", x.token, "isAppMember", false, "member", h);
    }

    /** pdl/members/registration: creates the member on a confirmed phone number, with the card of the sign-up. */
    private Object register(J.Req r) {
        Session x = s.session(r, true);
        if (!x.verified || !(x.purpose.equals("register") || x.purpose.equals("card-register"))) throw new Fail("10002001");
        String tel = r.s("logintel", "tel");
        if (tel == null || tel.isEmpty()) tel = x.tel;
        if (x.tel != null && !x.tel.equals(tel)) throw new Fail("70021003");
        if (tel != null && st.byTel(tel) != null) throw new Fail("70024001");
        String pw = r.s("password");
        if (pw == null || pw.isEmpty()) pw = x.password;
        if (pw == null || pw.isEmpty()) throw new Fail("40000001", "必須項目がありません: password");
        String cardNo = r.s("cardno");
        if (cardNo == null || cardNo.isEmpty()) cardNo = x.cardNo;
        Card c = cardNo == null ? null : st.cards.get(cardNo);
        if (c == null) c = st.newVirtualCard();
        if (c.memberId != null) throw new Fail("70025017");
        String pin = r.s("pinno");
        if (!c.virtual && pin != null && !pin.isEmpty() && !pin.equals(c.pin)) throw new Fail("70025001");
        Member m = st.newMember();
        m.tel = tel;
        m.email = x.email;
        m.password = pw;
        profile(m, r);
        Integer type = r.i("type");
        m.authType = type != null ? type : c.virtual ? 4 : 1;
        m.directMail = truthy(r.s("directmailflg"));
        m.deviceToken = r.s("devicetoken");
        stores(m, r.raw("stores"));
        c.memberId = m.id;
        m.cardNo = c.no;
        c.points += st.settings.get("campaignPoint").getAsInt();
        s.bind(x, r, m);
        x.purpose = "done";
        x.memberId = m.id;
        st.message(m, "お知らせ", "会員登録ありがとうございます");
        JsonObject text = st.seed.getAsJsonObject("registration");
        return J.o("appsflyer", J.o("cuid", m.uid, "events", J.a()), "campaignPoint", st.settings.get("campaignPoint"),
                "majica", st.majicaFlat(c), "member", J.o("cardno", c.no, "pinno", c.pin, "serialstoreid", m.myStore),
                "notes", text.get("notes"), "profile", st.profile(m), "topBlock", text.get("topBlock"), "uid", m.uid, "unavailable", J.a());
    }

    static boolean truthy(String v) {
        return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
    }

    /** Copies the personal fields the request carries onto the member. */
    static void profile(Member m, J.Req r) {
        if (r.s("sex") != null) m.sex = r.s("sex");
        if (r.s("birthday") != null) m.birthday = day(r.s("birthday"));
        if (r.s("firstname") != null) m.firstName = r.s("firstname");
        if (r.s("lastname") != null) m.lastName = r.s("lastname");
        if (r.s("firstnamekana") != null) m.firstNameKana = r.s("firstnamekana");
        if (r.s("lastnamekana") != null) m.lastNameKana = r.s("lastnamekana");
        if (r.s("zipcode1") != null) m.zip1 = r.s("zipcode1");
        if (r.s("zipcode2") != null) m.zip2 = r.s("zipcode2");
        if (r.s("prefname") != null) m.pref = r.s("prefname");
        if (r.s("city") != null) m.city = r.s("city");
        if (r.s("town") != null) m.town = r.s("town");
    }

    /** stores: a JSON list [{"serialstoreid":"12","favoriteflg":"1"},...] (as text or as JSON), or ids separated by commas. */
    static void stores(Member m, JsonElement e) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonPrimitive()) {
            String t = e.getAsString().trim();
            if (t.startsWith("[")) e = JsonParser.parseString(t);
            else {
                m.followed.clear();
                for (String id : t.split(",")) if (!id.isBlank()) m.followed.add(Integer.parseInt(id.trim()));
                return;
            }
        }
        m.followed.clear();
        for (JsonElement x : e.getAsJsonArray()) {
            if (x.isJsonPrimitive()) { m.followed.add(x.getAsInt()); continue; }
            JsonObject o = x.getAsJsonObject();
            int id = Integer.parseInt(J.s(o, o.has("serialstoreid") ? "serialstoreid" : "serialStoreId"));
            m.followed.add(id);
            if (truthy(J.s(o, "favoriteflg"))) m.myStore = id;
        }
    }

    /** pdl/auth/password: re-authentication of the signed-in member with the password. */
    private Object checkPassword(J.Req r) {
        Member m = s.member(r, true);
        if (!r.need("password").equals(m.password)) throw new Fail("30012003");
        return J.o("authToken", verifiedSession(m, "reauth").token);
    }

    private Session verifiedSession(Member m, String purpose) {
        Session x = st.newSession(purpose);
        x.memberId = m.id;
        x.verified = true;
        return x;
    }

    private Object secretToken(J.Req r) {
        Member m = verifiedMember(r);
        m.secretToken = st.token();
        return J.o("secretToken", m.secretToken);
    }

    /** pdl/auth/device: re-authentication with the device's secret token (biometrics). */
    private Object device(J.Req r) {
        String t = r.need("secrettoken");
        Member m = st.members.values().stream().filter(x -> t.equals(x.secretToken)).findFirst().orElseThrow(() -> new Fail("70025040"));
        return J.o("authToken", verifiedSession(m, "reauth").token);
    }

    /** pdl/members/personalauth: re-authentication with the birthday. */
    private Object personalAuth(J.Req r) {
        Member m = s.member(r, true);
        if (!day(r.need("birthday")).equals(m.birthday)) throw new Fail("70025013");
        Session x = verifiedSession(m, "reauth");
        return J.o("member", J.o("authToken", x.token, "authType", String.valueOf(m.authType), "loginId", m.tel), "notes", StubServer.note("", ""), "note", StubServer.note("", ""));
    }

    /**
     * pdl/members/passwordauth and pdl/members/auth: the member's password (password, or authkey
     * with authtype 1) or birthday (authkey with authtype 2); with neither, the auth token.
     */
    private Object passwordAuth(J.Req r) {
        String pw = r.s("password"), key = r.s("authkey"), type = r.s("authtype");
        Member m;
        Session x;
        if ((pw == null || pw.isEmpty()) && (key == null || key.isEmpty())) {
            m = verifiedMember(r);
            x = s.session(r, true);
        } else {
            m = s.member(r, true);
            String given = pw != null && !pw.isEmpty() ? pw : key;
            boolean ok = "2".equals(type) ? day(given).equals(m.birthday) : given.equals(m.password);
            if (!ok) throw new Fail("2".equals(type) ? "70025013" : "30012003");
            x = verifiedSession(m, "reauth");
        }
        String label = r.s("label");
        return J.o("authentication", true, "isAuthTokenExpired", false, "member", st.personal(m, x.token), "notes", StubServer.note("", ""),
                "path_or_link", label == null ? null : J.s(st.settings, "mdcUrl") + "&label=" + label, "screen1", null);
    }

    /**
     * pdl/members/auth: the password or auth token as passwordauth checks them, then the MDC link
     * that the label names, with its pcode. A label of the seed's mdc section is linked for the
     * member under that pcode and answers its completion screen (screen1, the pcode in its notice);
     * without a pcode nothing is linked and the answer is not authenticated. Any other label answers
     * its MDC page (path_or_link).
     */
    private Object mdcAuth(J.Req r) {
        JsonObject o = (JsonObject) passwordAuth(r);
        String label = r.s("label"), pcode = r.s("pcode");
        JsonObject screen = label == null ? null : st.seed.getAsJsonObject("mdc").getAsJsonObject(label);
        if (screen == null) return o;
        Member m = s.member(r, true);
        o.add("path_or_link", null);
        if (pcode == null || pcode.isEmpty()) {
            o.addProperty("authentication", false);
            return o;
        }
        m.mdc.put(label, pcode);
        JsonObject notice = J.copy(screen.getAsJsonObject("notice"));
        notice.addProperty("description", J.s(notice, "description").replace("{pcode}", pcode));
        o.add("screen1", J.o("title", J.s(screen, "title"), "description", J.s(screen, "description"), "link", J.a(), "notice", notice));
        return o;
    }

    /** pdl/members/userauth and pdl/members/information: the member's data for an auth token (and birthday, when sent). */
    private Object userAuth(J.Req r) {
        Session x = s.session(r, true);
        Member m = x.memberId == null ? null : st.members.get(x.memberId);
        if (m == null) throw new Fail("10002001");
        String b = day(r.s("birthday"));
        if (b != null && !b.isEmpty()) {
            if (!b.equals(m.birthday)) throw new Fail("70025013");
            x.verified = true;
        }
        if (!x.verified) throw new Fail("10002001");
        JsonObject p = st.personal(m, x.token);
        return J.o("needUserAuth", false, "authentication", true, "authToken", x.token, "isAppMember", true, "contactFlg", m.hospital != null,
                "member", p, "hospitalName", m.hospital, "cdmMemberFlg", false, "directmailFlg", m.directMail ? "1" : "0", "directmailFlgDefault", false);
    }

    /** pdl/members/cardinfoauth: the card number and PIN, after a re-authentication. */
    private Object cardInfo(J.Req r) {
        Member m = verifiedMember(r);
        Card c = st.card(m);
        return J.o("member", J.o("cardno", c.no, "pinno", c.pin, "serialstoreid", m.myStore), "majica", st.majicaFlat(c), "notes", StubServer.note("カード情報", ""));
    }

    /** New password: with oldpassword (change while signed in), or with a verified auth token (reset, or after re-authentication). */
    private Object newPassword(J.Req r) {
        String pw = r.need("newpassword");
        String old = r.s("oldpassword");
        Member m;
        if (old != null) {
            m = s.member(r, true);
            if (!old.equals(m.password)) throw new Fail("30012003");
        } else {
            m = verifiedMember(r);
            String b = day(r.s("birthday"));
            if (b != null && !b.isEmpty() && !b.equals(m.birthday)) throw new Fail("70025013");
        }
        m.password = pw;
        return J.o("appsflyer", J.o("cuid", m.uid, "events", J.a()), "authentication", true, "member", J.o("authToken", null, "memberId", m.id));
    }

    /** pdl/members/update: personal data, with an auth token or the password. */
    private Object update(J.Req r) {
        String pw = r.s("password");
        Member m;
        if (pw != null && !pw.isEmpty()) {
            m = s.member(r, true);
            if (!pw.equals(m.password)) throw new Fail("30012003");
        } else m = verifiedMember(r);
        profile(m, r);
        String tel = r.s("tel");
        if (tel != null && !tel.isEmpty() && !tel.equals(m.tel)) {
            if (st.byTel(tel) != null) throw new Fail("70024001");
            m.tel = tel;
        }
        return J.o("authentication", true);
    }

    private Object directMail(J.Req r) {
        s.member(r, true).directMail = truthy(r.need("directmailflg"));
        return StubServer.ack();
    }

    private Object hospital(J.Req r) {
        String h = r.s("hospitalname");
        s.member(r, true).hospital = h == null || h.isBlank() ? null : h;
        return StubServer.ack();
    }

    private JsonArray snsList(Member m) {
        JsonArray a = new JsonArray();
        for (int id = 0; id <= 1; id++) {
            JsonObject o = m.sns.get(id);
            a.add(o != null ? o : J.o("snsId", id, "userId", null, "status", 0, "userName", null, "noProcess", 0, "actionNumber", 0));
        }
        return a;
    }

    /** pdl/sns/management: links (status 1) or unlinks (status 0) the SNS account snsId (0 Twitter, 1 Instagram). */
    private Object snsUpdate(J.Req r) {
        Member m = s.member(r, true);
        int id = r.i("snsId") == null ? 0 : r.i("snsId");
        boolean on = truthy(r.s("status"));
        m.sns.put(id, J.o("snsId", id, "userId", on ? r.s("userId") : null, "status", on ? 1 : 0, "userName", on ? r.s("userName") : null,
                "authToken", null, "authTokenExpired", null, "authTokenSecret", null, "noProcess", 0,
                "actionNumber", r.i("actionNumber") == null ? 0 : r.i("actionNumber")));
        return J.o("snsinfo", snsList(m));
    }

    /** majica/members/suspend: status Suspended/1 suspends the card, anything else resumes it. */
    private Object suspend(J.Req r) {
        Member m = s.member(r, true);
        String v = r.need("status");
        m.status = v.equalsIgnoreCase("Suspended") || truthy(v) ? "Suspended" : "Registered";
        return StubServer.ack();
    }

    private Object deviceToken(J.Req r) {
        Member m = s.member(r, false);
        if (m != null) m.deviceToken = r.s("devicetoken");
        return StubServer.ack();
    }
}
