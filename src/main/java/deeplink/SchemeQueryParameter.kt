package deeplink

import com.torronor.majica.deeplink_handler.URLScheme

/** The value of one known query parameter of the link, or null when it is absent. */
fun URLScheme.getSchemeQueryParameter(name: URLScheme.QueryParameterName): String? =
    uri.getQueryParameter(name.rawValue)
