/*
 * Immutable holder of nullable amount texts, extra amounts, an over-limit message, an Int
 * overMoney and a URL.
 */
package com.torronor.majica.domain.model.charge

data class AmountList(
    val idx1: String?,
    val idx2: String?,
    val idx3: String?,
    val idx4: String?,
    val other: List<String>?,
    val othersOverMoney: String?,
    val overChargeMsg: String?,
    val overMoney: Int?,
    val url: String?,
    val chargeText: String?
)
