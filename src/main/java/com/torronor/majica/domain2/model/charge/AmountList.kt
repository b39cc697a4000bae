/*
 * Immutable value where every field is nullable, so each one may be null, including the other list
 * and the Int overMoney.
 */
package com.torronor.majica.domain2.model.charge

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
