/*
 * Holds a member's profile as nullable fields with no defaults, so every constructor call must
 * pass each one, even as null.
 */
package com.torronor.majica.domain2.model.mypage.memberinfo

import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.domain2.model.register.UseServiceInfoList
import java.time.LocalDate

/**
 * Birthday is a LocalDate, a date with no time or zone.
 */
data class MemberInfoProfile(
    val sex: Gender?,
    val birthday: LocalDate?,
    val firstName: String?,
    val lastName: String?,
    val firstNameKana: String?,
    val lastNameKana: String?,
    val zipCode1: String?,
    val zipCode2: String?,
    val prefName: String?,
    val city: String?,
    val town: String?,
    val tel: String?,
    val useServiceInfoList: UseServiceInfoList?
)
