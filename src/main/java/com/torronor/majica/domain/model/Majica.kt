/*
 * Groups card, rank, money and point values into one immutable holder with no logic of its own.
 */
package com.torronor.majica.domain.model

import com.torronor.majica.domain.model.charge.NextRank
import com.torronor.majica.domain.model.home.Money
import com.torronor.majica.domain.model.home.Next
import com.torronor.majica.domain.model.home.Point
import com.torronor.majica.domain.model.register.Card

/**
 * Every property is nullable and defaults to null, so callers may pass any subset by name; the
 * generated equals and copy cover all twelve properties.
 */
data class Majica (
    val moneyExpireType: String ? = null,
    val nextRank: NextRank?= null,
    val displayChargeFlg: Boolean ? = null,
    val card: Card?= null,
    val currentRank: String ? = null,
    val currentRankText: String ? = null,
    val money: Int?= null,
    val moneyBalance: Money ? = null,
    val point: Int ? = null,
    val pointBalance: Point ? = null,
    val pointTotal: Int ? = null,
    val next: Next?= null
    )
