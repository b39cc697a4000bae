/*
 * Describes one business group entry read by Moshi from JSON.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * Only the two icon paths are nullable, so they accept a JSON null, while the id, index, title and
 * useLocalImage flag are declared non-null.
 */
@Keep
data class BusinessGroupResponse(
    @JsonFieldName(name = "businessGroupId")
    val businessGroupId: Int,
    @JsonFieldName(name = "iconPathH")
    val iconPathH: String?,
    @JsonFieldName(name = "iconPathM")
    val iconPathM: String?,
    @JsonFieldName(name = "index")
    val index: Int,
    @JsonFieldName(name = "title")
    val title: String,
    @JsonFieldName(name = "useLocalImage")
    val useLocalImage: Boolean
)
