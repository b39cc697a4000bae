/*
 * Builds a new InvalidUri error naming URLScheme's TabParameter on each call.
 */
package com.torronor.majica.deeplink_handler

import app.message2.UriError

internal val TabError: () -> UriError.InvalidUri =
    {
        UriError.InvalidUri("invalid ${URLScheme.QueryParameterName.TabParameter}")
    }
