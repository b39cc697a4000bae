/*
 * Request body that Moshi writes as a single JSON "stores" string.
 */
package com.torronor.majica.dataremote2.request.store

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class FennelixStoreBody(
    @JsonFieldName(name = "stores") val stores: String,
)
