/*
 * Pairs an SNS model (key sns) with its info list (key snsinfo); both default to null.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsDataContentResponse(
    @f_2(name = "sns")
    val snsModel: SnsModelResponse? = null,
    @f_2(name = "snsinfo")
    val snsInfo: List<SnsInfoResponse>? = null,
)
