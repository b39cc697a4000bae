package com.torronor.majica.dataremote2.request.store

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName
import mapping.FieldKey

/**
 * Each key appears in both annotations, so rename both together.
 */
@Keep
data class RegistStoreParamBody(
    @JsonFieldName(name = "serialstoreid") @field:FieldKey("serialstoreid") val serialstoreid: String,
    @JsonFieldName(name = "favoriteflg") @field:FieldKey("favoriteflg") val favoriteFlg: String?,
)
