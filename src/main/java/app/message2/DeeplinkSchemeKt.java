/*
 * Reads one query parameter from the Uri behind a URLScheme, keyed by the name's raw value. It
 * returns null when the parameter is absent, and android.net.Uri throws
 * UnsupportedOperationException for a non-hierarchical URI.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;

import com.torronor.majica.deeplink_handler.URLScheme;

public final class DeeplinkSchemeKt {
    public static final String getSchemeQueryParameter(URLScheme urlScheme, URLScheme.QueryParameterName queryParameterName)
            throws UnsupportedOperationException, NullPointerException {
        Intrinsics.checkNotNullParameter(urlScheme, "<this>");
        return urlScheme.getUri().getQueryParameter(queryParameterName.getRawValue());
    }
}
