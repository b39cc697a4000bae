/*
 * Groups nullable sections (majica1, profile, card, pass, paymentBanner) with an optional appTitle
 * and status, plus one elReceipt that must always be given.
 */
package com.torronor.majica.domain2.model

import com.torronor.majica.domain2.model.register.Card
import com.torronor.majica.domain2.model.register.Pass
import com.torronor.majica.domain2.model.register.Profile

data class HomeInformation(
    val appTitle: String? = null,
    val status: String? = null,
    val majica1: Majica1?,
    val profile: Profile?,
    val card: Card?,
    val pass: Pass?,
    val paymentBanner: Banner?,
    val elReceipt: ElReceipt
) {
    /**
     * Needs both url and screenName, and neither may be null.
     */
    data class ElReceipt(
        val url: String,
        val screenName: String
    )
}
