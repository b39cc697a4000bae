/*
 * Wraps the single majicapp object of this response as a required MajicappResponse.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UseServiceInfoListResponse(
    @f_2(name = "majicapp") val majicapp: MajicappResponse
)
