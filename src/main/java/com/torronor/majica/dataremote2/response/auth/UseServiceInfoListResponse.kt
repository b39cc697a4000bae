/*
 * Moshi model whose one required, non-nullable property holds the majicapp object.
 */
package com.torronor.majica.dataremote2.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class UseServiceInfoListResponse(
    @Json(name = "majicapp") val majicapp: MajicappResponse
)
