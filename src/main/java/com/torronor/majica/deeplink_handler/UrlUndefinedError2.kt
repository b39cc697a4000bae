/*
 * Builds a new InvalidUri error with the same message that UrlUndefinedError produces.
 */
package com.torronor.majica.deeplink_handler

import app.message2.UriError

internal val UrlUndefinedError2: () -> UriError.InvalidUri =
    {
        UriError.InvalidUri("both ${URLScheme.QueryParameterName.UrlParameter} and ${URLScheme.QueryParameterName.LinkUrlParameter} are undefined")
    }
