/*
 * Pulls sessionInfo out of the phoneResponseInfo object in a JSON response and returns itself, so
 * the caller reads the field afterwards.
 */
package app.auth.api;

import com.google.android.gms.internal.firebase_auth_api.zzpz;

import org.json.JSONException;
import org.json.JSONObject;

import text.TextUtil;

public final class PhoneResponseInfoParser implements ResponseParser {
    public String sessionInfo;

    @Override
    public final ResponseParser parse(String response) throws zzpz {
        try {
            // When phoneResponseInfo is absent, sessionInfo keeps whatever value it already had.
            JSONObject responseInfo = new JSONObject(response).optJSONObject("phoneResponseInfo");
            if (responseInfo != null) {
                this.sessionInfo = TextUtil.emptyToNull(responseInfo.optString("sessionInfo"));
            }
            return this;
        } catch (JSONException | NullPointerException e) {
            // Malformed JSON and NullPointerException are both rethrown as zzpz through
            // toParseException, with the tag bb and the raw response text.
            throw ClientParam.toParseException(e, "bb", response);
        }
    }
}
