/*
 * Carries one card number, which Moshi writes under the JSON key giftcardno.
 */
package com.torronor.majica.dataremote2.request.egift

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class EGiftBody(
    @f_2(name = "giftcardno") val cardNumber: String
)
