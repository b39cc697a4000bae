package stubserver;

// Part of the stand-in server: Instagram's sign-in (a sign-in service, not available here) for the
// app's SNS link. The seed's authorize link (menuid_202) opens
//   GET  /oauth/authorize?client_id=&redirect_uri=&response_type=code -> 302 to redirect_uri?code=<new code>
// and the app's two calls come here when majica.instagram_url is set, under their host's name:
//   POST /api.instagram.com/oauth/access_token (client_id, client_secret, redirect_uri, code, grant_type)
//        -> {"access_token","user_id"}   (a code is good once, for the client and redirect it was made for)
//   GET  /graph.instagram.com/<user_id>?access_token=&fields=id,username -> {"id","username"}
// The account that signs in is the seed's "instagram" one. Refusals answer 400 {"error_type","code","error_message"}.

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Instagram {
    private final Store st;
    private final Map<String, String[]> codes = new HashMap<>(); // code -> client_id, redirect_uri
    private final Set<String> tokens = new HashSet<>();

    Instagram(Store st) { this.st = st; }

    static boolean serves(String path) {
        return path.equals("oauth/authorize") || path.startsWith("api.instagram.com/") || path.startsWith("graph.instagram.com/");
    }

    synchronized void serve(HttpExchange ex, J.Req r) throws IOException {
        JsonObject account = st.seed.getAsJsonObject("instagram");
        String id = J.s(account, "id");
        if (r.path.equals("oauth/authorize")) {
            String client = r.s("client_id"), redirect = r.s("redirect_uri");
            if (client == null || redirect == null || !"code".equals(r.s("response_type"))) { refuse(ex, "Invalid client_id or redirect_uri"); return; }
            String code = st.token();
            codes.put(code, new String[] {client, redirect});
            ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code);
            ex.sendResponseHeaders(302, -1);
            ex.close();
        } else if (r.path.equals("api.instagram.com/oauth/access_token")) {
            String[] made = codes.remove(String.valueOf(r.s("code")));
            if (made == null || !made[0].equals(r.s("client_id")) || !made[1].equals(r.s("redirect_uri"))
                    || !"authorization_code".equals(r.s("grant_type"))) { refuse(ex, "Invalid authorization code"); return; }
            String token = st.token();
            tokens.add(token);
            StubServer.send(ex, 200, J.o("access_token", token, "user_id", id));
        } else if (tokens.contains(r.s("access_token")) && r.path.equals("graph.instagram.com/" + id)) {
            StubServer.send(ex, 200, J.o("id", id, "username", J.s(account, "username")));
        } else {
            refuse(ex, "Invalid OAuth access token");
        }
    }

    private static void refuse(HttpExchange ex, String message) throws IOException {
        StubServer.send(ex, 400, J.o("error_type", "OAuthException", "code", 400, "error_message", message));
    }
}
