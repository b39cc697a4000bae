/*
 * Builds a new InvalidUri error naming URLScheme's StoreIdParameter on each call.
 */
package com.torronor.majica.deeplink_handler

import app.message2.UriError

internal val StoreIdError: () -> UriError.InvalidUri =
    {
        UriError.InvalidUri("invalid ${URLScheme.QueryParameterName.StoreIdParameter}")
    }
