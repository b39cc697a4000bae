/*
 * Collects the text and app details for a cooperation popup parsed from JSON: titles, description
 * and notes text, button labels, the app name, its icon path and the developer name.
 */
package com.torronor.majica.dataremote.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Every property is a nullable String that defaults to null, so any key the JSON leaves out leaves
 * that property null.
 */
@Keep
data class CooperationpopupResponse(
    @JsonFieldName(name = "agreementButtonText")
    val agreementButtonText: String? = null,
    @JsonFieldName(name = "appIconPath")
    val appIconPath: String? = null,
    @JsonFieldName(name = "appName")
    val appName: String? = null,
    @JsonFieldName(name = "cancelButtonText")
    val cancelButtonText: String? = null,
    @JsonFieldName(name = "cooperationTitle")
    val cooperationTitle: String? = null,
    @JsonFieldName(name = "descriptionText")
    val descriptionText: String? = null,
    @JsonFieldName(name = "developerName")
    val developerName: String? = null,
    @JsonFieldName(name = "notesDescriptionText")
    val notesDescriptionText: String? = null,
    @JsonFieldName(name = "notesTitle")
    val notesTitle: String? = null,
    @JsonFieldName(name = "title")
    val title: String? = null,
)
