/*
 * Holds the texts and app icon path for a cooperation popup, each field mapped by Moshi from the
 * JSON key of the same name.
 */
package com.torronor.majica.dataremote2.response.home

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every field is a nullable String defaulting to null, so a popup can be built from any subset of
 * values and readers must null-check each one.
 */
@Keep
data class CooperationpopupResponse(

    @f_2(name = "agreementButtonText")
    val agreementButtonText: String? = null,

    @f_2(name = "appIconPath")
    val appIconPath: String? = null,

    @f_2(name = "appName")
    val appName: String? = null,

    @f_2(name = "cancelButtonText")
    val cancelButtonText: String? = null,

    @f_2(name = "cooperationTitle")
    val cooperationTitle: String? = null,

    @f_2(name = "descriptionText")
    val descriptionText: String? = null,

    @f_2(name = "developerName")
    val developerName: String? = null,

    @f_2(name = "notesDescriptionText")
    val notesDescriptionText: String? = null,

    @f_2(name = "notesTitle")
    val notesTitle: String? = null,

    @f_2(name = "title")
    val title: String? = null
)
