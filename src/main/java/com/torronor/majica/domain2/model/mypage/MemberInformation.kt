/*
 * Groups a member's status, profile, menus and other sections into one immutable value; every
 * field is nullable, so readers must handle any section being absent.
 */
package com.torronor.majica.domain2.model.mypage

data class MemberInformation(
    val status: String?,
    val majica: InformationMajica?,
    val benefits: Benefits?,
    val coupon: Coupon?,
    val reserved: Reserved?,
    val menu: Menu?,
    val security: MenuListSubCate?,
    val linkage: MenuListSubCate?,
    val application: MenuListSubCate?,
    val integration: MenuListSubCate?,
    val terms: MenuListSubCate?,
    val profile: Profile?,
    val sns: Sns?,
    val snsinfo: List<SnsInfo>?
)
