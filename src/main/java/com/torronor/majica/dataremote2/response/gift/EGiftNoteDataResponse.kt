/*
 * Models the "egiftnotes" block of EGiftResponse: display texts, a cancel URL and a card number as
 * nullable strings, plus the gift amount.
 */
package com.torronor.majica.dataremote2.response.gift

import com.squareup.moshi.Json as JsonFieldName

/**
 * With Moshi's Kotlin support, a missing "giftmoney" key leaves giftMoney at 0, so zero and absent
 * look the same.
 */
data class EGiftNoteDataResponse(
    @JsonFieldName(name = "explanation")
    val explanation: String? = null,

    @JsonFieldName(name = "majica_title")
    val majicaTitle: String? = null,

    @JsonFieldName(name = "remain_title")
    val remainTitle: String? = null,

    @JsonFieldName(name = "giftmoney")
    val giftMoney: Int = 0,

    @JsonFieldName(name = "cancel_url")
    val cancelUrl: String? = null,

    @JsonFieldName(name = "majica_cardno")
    val majicaCardno: String? = null,
)
