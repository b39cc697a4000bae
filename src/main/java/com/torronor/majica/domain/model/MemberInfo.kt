package com.torronor.majica.domain.model

import com.torronor.majica.domain2.model.Gender
import java.time.LocalDate

/**
 * A member's registered profile as the member information call returns it; every field but sex
 * may be absent.
 */
data class MemberInfo(
    val birthday: LocalDate?,
    val city: String?,
    val firstName: String?,
    val firstNameKana: String?,
    val lastName: String?,
    val lastNameKana: String?,
    val prefName: String?,
    val sex: Gender,
    val town: String?,
    val zipCode1: String?,
    val zipCode2: String?,
    val contactFlg: Boolean?,
    val hospitalName: String?,
)
