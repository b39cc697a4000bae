/*
 * Gathers one response's status, majica, benefits, coupon and reserved parts into a single object.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * JSON "benefits" lands in benefit and "reserved" in reservedDTO; every field stays null when its
 * key is absent.
 */
data class ResultMajicaDataDTO(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("majica")
    val majica: Majica1DTO? = null,
    @SerializedName("benefits")
    val benefit: BenefitDTO? = null,
    @SerializedName("coupon")
    val coupon: HavingCouponDTO.Coupon? = null,
    @SerializedName("reserved")
    val reservedDTO: CouponInfoReservedDTO? = null)
