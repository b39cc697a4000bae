/*
 * Turns an email-link credential into a JSON request body. The constructor copies the email and
 * link out of the credential, checking each with Validation.requireNonEmpty, and keeps an optional
 * ID token. toJson then parses the link on every call and writes the email plus whichever of the
 * link's code, its tenant and the ID token are present.
 */
package app.auth.api;

import android.util.Log;

import com.google.firebase.auth.EmailAuthCredential;

import org.json.JSONException;
import org.json.JSONObject;

import checks.Validation;
import logging.TagLogger;

public final class EmailLinkJsonBody implements JsonRequest {
    public final String email;
    public final String emailLink;
    public final String idToken;

    static {
        String simpleName = EmailLinkJsonBody.class.getSimpleName();
        int i = 0;
        String[] tags = new String[0];
        int length = tags.length;
        if (length != 0) {
            StringBuilder builder = new StringBuilder().append('[');
            for (; i < length; i++) {
                String tag = tags[i];
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(tag);
            }
            builder.append("] ");
        }
        new TagLogger(simpleName, 8);
        // Looks for the lowest loggable level; the result is not kept.
        for (int level = 2; level <= 7 && !Log.isLoggable(simpleName, level); level++) {}
    }

    /**
     * Reads the credential's v and x fields into email and emailLink; idToken may be null, and is
     * then left out of the JSON.
     */
    public EmailLinkJsonBody(EmailAuthCredential emailAuthCredential, String idToken) {
        String value = emailAuthCredential.v;
        Validation.requireNonEmpty(value);
        this.email = value;
        value = emailAuthCredential.x;
        Validation.requireNonEmpty(value);
        this.emailLink = value;
        this.idToken = idToken;
    }

    @Override
    public final String toJson() throws JSONException {
        String link = this.emailLink;
        int i = com.google.firebase.auth.a_2.c;
        Validation.requireNonEmpty(link);
        String tenantId = null;
        com.google.firebase.auth.a_2 parsedLink = null;
        // Only IllegalArgumentException is caught here; any other exception thrown while parsing
        // the link propagates out of toJson.
        try {
            parsedLink = new com.google.firebase.auth.a_2(link);
        } catch (IllegalArgumentException e) {
            // An unparsable link sends neither code nor tenant.
        }
        String oobCode;
        if (parsedLink != null) {
            // Field a of the parsed link is sent as oobCode and field b as tenantId; each may be
            // null on its own, and a null one is simply omitted.
            oobCode = parsedLink.a;
        } else {
            oobCode = null;
        }
        if (parsedLink != null) {
            tenantId = parsedLink.b;
        }
        // Example: a parsable link with a code but no tenant, together with a null idToken, gives
        // an object holding only email and oobCode.
        JSONObject json = new JSONObject();
        json.put("email", this.email);
        if (oobCode != null) {
            json.put("oobCode", oobCode);
        }
        if (tenantId != null) {
            json.put("tenantId", tenantId);
        }
        String token = this.idToken;
        if (token != null) {
            json.put("idToken", token);
        }
        return json.toString();
    }
}
