/*
 * Request body whose fields carry both Moshi and Gson annotations, so either library writes the
 * same serialstoreid and favoriteflg keys.
 */
package com.torronor.majica.dataremote2.request.store

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName
import com.google.gson.annotations.SerializedName

@Keep
data class RegistStoreParamBody(
    @JsonFieldName(name = "serialstoreid") @field:SerializedName("serialstoreid") val serialstoreid: String,
    @JsonFieldName(name = "favoriteflg") @field:SerializedName("favoriteflg") val favoriteFlg: String?,
)
