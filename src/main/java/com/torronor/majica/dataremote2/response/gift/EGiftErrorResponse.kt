/*
 * Models the alert block that EGiftResponse reads from "alertnotes": explanation text plus an
 * optional link title and URL.
 */
package com.torronor.majica.dataremote2.response.gift

import com.squareup.moshi.Json as JsonFieldName

data class EGiftErrorResponse (
    @JsonFieldName(name = "explanation")
    val explanation: String? = null,

    @JsonFieldName(name = "link_title")
    val linkTitle: String? = null,

    @JsonFieldName(name = "link_url")
    val linkUrl: String? = null,
)
