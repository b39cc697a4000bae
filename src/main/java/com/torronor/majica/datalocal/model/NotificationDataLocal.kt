package com.torronor.majica.datalocal.model

import com.squareup.moshi.Json

/**
 * The notification data a push carries, read from its JSON: the data string, the page to open and
 * the push request id.
 */
data class NotificationDataLocal(
    @Json(name = "data") val data: String,
    @Json(name = "page") val page: Int,
    @Json(name = "pushRequestId") val pushRequestId: Int,
)
