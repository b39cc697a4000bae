/*
 * Moshi request body with three optional integer ids, groupid, storeid and serialstoreid, each
 * defaulting to null when omitted.
 */
package com.torronor.majica.dataremote2.request.store

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class UpdateMyStoreFavoriteBody(
    @JsonFieldName(name = "groupid") val groupId: Int? = null,
    @JsonFieldName(name = "storeid") val storeId: Int? = null,
    @JsonFieldName(name = "serialstoreid") val serialStoreId: Int? = null,
)
