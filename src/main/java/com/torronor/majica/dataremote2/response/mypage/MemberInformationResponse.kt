/*
 * Models the member-information payload: a required status string plus optional sections that
 * Moshi fills by JSON key, with absent sections left null.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Five sections (security, linkage, application, integration and terms) share
 * MenuListSubCateResponse, so they decode alike and differ only by key. snsinfo is a nullable
 * list, so callers must handle both null and empty.
 */
@Keep
data class MemberInformationResponse(
    @f_2(name = "status")
    val status: String,

    @f_2(name = "majica")
    val majica: InfomationMajicaResponse?,

    @f_2(name = "benefits")
    val benefits: BenefitsResponse?,

    @f_2(name = "coupon")
    val coupon: CouponResponse?,

    @f_2(name = "reserved")
    val reserved: ReservedResponse?,

    @f_2(name = "menu")
    val menu: MenuResponse?,

    @f_2(name = "security")
    val security: MenuListSubCateResponse?,

    @f_2(name = "linkage")
    val linkage: MenuListSubCateResponse?,

    @f_2(name = "application")
    val application: MenuListSubCateResponse?,

    @f_2(name = "integration")
    val integration: MenuListSubCateResponse?,

    @f_2(name = "terms")
    val terms: MenuListSubCateResponse?,

    @f_2(name = "profile")
    val profile: ProfileResponse?,

    @f_2(name = "sns")
    val sns: SnsResponse?,

    @f_2(name = "snsinfo")
    val snsinfo: List<SnsInfoResponse>?
)
