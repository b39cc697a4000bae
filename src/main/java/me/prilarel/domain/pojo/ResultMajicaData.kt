/*
 * Groups a status string with optional majica, benefit, coupon and reservation data.
 */
package me.prilarel.domain.pojo

data class ResultMajicaData(
    val status: String? = null,
    val majica: Majica1? = null,
    val benefit: Benefit? = null,
    val coupon: HavingCoupon.Coupon? = null,
    val reserved: CouponInfoReserved? = null
)
