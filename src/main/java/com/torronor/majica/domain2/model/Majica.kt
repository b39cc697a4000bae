/*
 * Holds balance and rank fields, all nullable and defaulting to null, so a Majica can be built
 * with any subset of them.
 */
package com.torronor.majica.domain2.model

import com.torronor.majica.domain2.model.charge.NextRank
import com.torronor.majica.domain2.model.home.Money
import com.torronor.majica.domain2.model.home.Next
import com.torronor.majica.domain2.model.home.Point
import com.torronor.majica.domain2.model.register.Card

/**
 * Plain counts (money, point, pointTotal) sit beside typed values (moneyBalance, pointBalance),
 * and nothing here keeps the two in step.
 */
data class Majica(
    val moneyExpireType: String? = null,
    val nextRank: NextRank? = null,
    val displayChargeFlg: Boolean? = null,
    val card: Card? = null,
    val currentRank: String? = null,
    val currentRankText: String? = null,
    val money: Int? = null,
    val moneyBalance: Money? = null,
    val point: Int? = null,
    val pointBalance: Point? = null,
    val pointTotal: Int? = null,
    val next: Next? = null
)
