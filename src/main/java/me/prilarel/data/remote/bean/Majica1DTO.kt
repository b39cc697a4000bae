/*
 * Gson maps the rank, point total and proceeds, a charge-display flag, and nested aggregate, card,
 * money, next, point and expiring-point objects.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * A missing number reads 0 and a missing flag reads false, while an explicit JSON null stays null.
 */
data class Majica1DTO(
    @c_2("aggregate")
    val aggregate: AggregateDTO? = null,
    @c_2("card")
    val card: CardMajica1DTO? = null,
    @c_2("currentRank")
    val currentRank: Int? = 0,
    @c_2("displayChargeFlg")
    val displayChargeFlg: Boolean? = false,
    @c_2("money")
    val money: MoneyDTO? = null,
    @c_2("next")
    val next: NextDTO? = null,
    @c_2("point")
    val point: PointDTO? = null,
    @c_2("pointTotal")
    val pointTotal: Int? = 0,
    @c_2("expirePoint")
    val expirePoint: ExpirePointDTO? = null,
    @c_2("totalProceeds")
    val totalProceeds: Int? = 0
)
