/*
 * Builds a new InvalidUri error with the fixed message "uri is invalid".
 */
package com.torronor.majica.deeplink_handler

import app.message2.UriError

internal val UriInvalidError: () -> UriError.InvalidUri =
    {
        UriError.InvalidUri("uri is invalid")
    }
