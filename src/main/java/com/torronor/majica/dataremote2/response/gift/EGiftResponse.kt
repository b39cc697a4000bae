/*
 * Top-level e-gift payload decoded by Moshi. It holds a member status code, title and description,
 * with nested note and alert objects that stay null when their keys are absent.
 */
package com.torronor.majica.dataremote2.response.gift

import com.squareup.moshi.Json as JsonFieldName

/**
 * A missing "member_status" key leaves memberStatus at 0.
 */
data class EGiftResponse(
    @JsonFieldName(name = "member_status")
    val memberStatus: Int = 0,

    @JsonFieldName(name = "title")
    val title: String? = null,

    @JsonFieldName(name = "description")
    val description: String? = null,

    @JsonFieldName(name = "egiftnotes")
    val eGiftNotes: EGiftNoteDataResponse? = null,

    @JsonFieldName(name = "alertnotes")
    val eGiftErrorNotes: EGiftErrorResponse? = null,

    )
