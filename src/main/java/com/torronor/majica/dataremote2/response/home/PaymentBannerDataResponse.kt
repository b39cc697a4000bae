/*
 * Describes one payment banner from JSON. Unlike the other home responses here, every field except
 * message is non-null with no default, so Moshi's Kotlin adapter throws if any of those keys is
 * missing or null.
 */
package com.torronor.majica.dataremote2.response.home

import com.squareup.moshi.Json as JsonFieldName

data class PaymentBannerDataResponse(
    @JsonFieldName(name = "analyticsTag") val analyticsTag: String,
    @JsonFieldName(name = "id") val id: Int,
    @JsonFieldName(name = "index") val index: Int,
    @JsonFieldName(name = "invisible_condition") val invisibleCondition: Boolean,
    @JsonFieldName(name = "message") val message: String?,
    @JsonFieldName(name = "thumbnailUrl") val thumbnailUrl: String,
    @JsonFieldName(name = "title") val title: String,
    @JsonFieldName(name = "url") val url: String
)
