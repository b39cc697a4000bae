/*
 * Moshi response with four indexed string slots, a list of other strings, and over-charge message,
 * URL, amounts and charge text, all nullable and defaulting to null.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.squareup.moshi.Json as JsonFieldName

/**
 * overMoney is read as an Int but othersOverMoney as a String, so callers must handle them
 * differently.
 */
@Keep
data class AmountListResponse(
    @JsonFieldName(name = "idx_1") val idx1: String? = null,
    @JsonFieldName(name = "idx_2") val idx2: String? = null,
    @JsonFieldName(name = "idx_3") val idx3: String? = null,
    @JsonFieldName(name = "idx_4") val idx4: String? = null,
    @JsonFieldName(name = "other") val other: List<String>? = null,
    @JsonFieldName(name = "overChargeMsg") val overChargeMsg: String? = null,
    @JsonFieldName(name = "url") val url: String? = null,
    @JsonFieldName(name = "others_overmoney") val othersOverMoney: String? = null,
    @JsonFieldName(name = "overmoney") val overMoney: Int? = null,
    @JsonFieldName(name = "chargeText") val chargeText: String? = null,
)
