/*
 * Builds a new InvalidUri error with the fixed message "uri is null".
 */
package com.torronor.majica.deeplink_handler

import app.message2.UriError

internal val UriNullError: () -> UriError.InvalidUri =
    {
        UriError.InvalidUri("uri is null")
    }
