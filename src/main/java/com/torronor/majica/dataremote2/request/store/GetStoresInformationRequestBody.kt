/*
 * Moshi request body with a required getmystores integer and optional latitude and longitude that
 * default to null.
 */
package com.torronor.majica.dataremote2.request.store

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class GetStoresInformationRequestBody(
    @JsonFieldName(name = "getmystores") val getMyStores: Int,
    @JsonFieldName(name = "latitude") val lat: Double? = null,
    @JsonFieldName(name = "longitude") val long: Double? = null
) {
    companion object {
        /**
         * Ready-made value for getMyStores.
         */
        const val NOT_GET_MY_STORE = 1

    }
}
