/*
 * A notification payload made of a data string, a page number and a push request id.
 */
package com.torronor.majica.domain2.model

data class NotificationData(
    val data: String,
    val page: Int,
    val pushRequestId: Int,
)
