package app.message2;

import app.charge.Checks;

import com.torronor.majica.deeplink_handler.URLScheme;

public final class DeeplinkSchemeKt {
    /**
     * Returns null when the parameter is absent. Uri throws UnsupportedOperationException for a
     * non-hierarchical uri.
     */
    public static final String getSchemeQueryParameter(URLScheme urlScheme, URLScheme.QueryParameterName queryParameterName)
            throws UnsupportedOperationException, NullPointerException {
        Checks.checkParameterNotNull(urlScheme, "<this>");
        return urlScheme.getUri().getQueryParameter(queryParameterName.getRawValue());
    }
}
