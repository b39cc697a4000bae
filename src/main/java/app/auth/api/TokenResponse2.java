/*
 * Parses a JSON token response into this object's fields and returns this same instance, so each
 * call overwrites the values from the previous one.
 */
package app.auth.api;

import com.google.android.gms.internal.firebase_auth_api.zzpz;

import org.json.JSONException;
import org.json.JSONObject;

import text.StringUtil;

public final class TokenResponse2 implements TokenResponseParser {
    public String idToken;
    public String refreshToken;
    public long expiresIn;

    public TokenResponse2() {

    }

    @Override
    public final TokenResponseParser parseTokenResponse(String json) throws zzpz {
        try {
            JSONObject jSONObject = new JSONObject(json);
            // Each string is read with a null fallback and passed through emptyToNull. displayName
            // and email are read the same way, but their values are discarded.
            this.idToken = StringUtil.emptyToNull(jSONObject.optString("idToken", null));
            StringUtil.emptyToNull(jSONObject.optString("displayName", null));
            StringUtil.emptyToNull(jSONObject.optString("email", null));
            this.refreshToken = StringUtil.emptyToNull(jSONObject.optString("refreshToken", null));
            // When the key is absent, expiresIn is 0. A numeric string such as "3600" is parsed to
            // 3600.
            this.expiresIn = jSONObject.optLong("expiresIn", 0);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ClientParam.wrapParseException(e, "xa", json);
        }
    }
}
