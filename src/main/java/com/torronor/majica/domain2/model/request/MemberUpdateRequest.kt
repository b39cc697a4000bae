/*
 * Holds member update fields; only authToken and password are nullable, and every other field is
 * required.
 */
package com.torronor.majica.domain2.model.request

import com.torronor.majica.domain2.model.Gender
import java.time.LocalDate

data class MemberUpdateRequest(
    val authToken: String?,
    val password: String?,
    val sex: Gender,
    val birthday: LocalDate,
    val firstname: String,
    val lastname: String,
    val firstnamekana: String,
    val lastnamekana: String,
    val prefname: String,
    val city: String,
    val town: String,
    val tel: String,
    val zipcode: String
)
