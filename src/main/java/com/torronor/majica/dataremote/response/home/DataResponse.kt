/*
 * Maps a JSON object onto nine fields, including two notification texts, a notification path, a
 * URL and an analytics tag.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * No field is nullable or has a default, so with Moshi's Kotlin adapters a missing or null key
 * makes the whole object fail to parse.
 */
@Keep
data class DataResponse(
    @JsonFieldName(name = "id")
    val id: Int,
    @JsonFieldName(name = "title")
    val title: String,
    @JsonFieldName(name = "notificationMethod")
    val notificationMethod: Int,
    @JsonFieldName(name = "notificationText1")
    val notificationText1: String,
    @JsonFieldName(name = "notificationText2")
    val notificationText2: String,
    @JsonFieldName(name = "notificationPath")
    val notificationPath: String,
    @JsonFieldName(name = "url")
    val url: String,
    @JsonFieldName(name = "analyticsTag")
    val analyticsTag: String,
    @JsonFieldName(name = "index")
    val index: String,
)
