/*
 * Gathers the member registration fields, all required and non-null with no defaults, using
 * LocalDate for birthday and Gender for sex.
 */
package com.torronor.majica.domain2.model.request

import com.torronor.majica.domain.model.Store
import com.torronor.majica.domain2.model.Gender
import java.time.LocalDate

data class MemberRegistrationRequest(
    val birthday: LocalDate,
    val cardno: String,
    val city: String,
    val firstname: String,
    val firstnamekana: String,
    val lastname: String,
    val lastnamekana: String,
    val logintel: String,
    val password: String,
    val prefname: String,
    val sex: Gender,
    val stores: List<Store>,
    val myStore: Store,
    val town: String,
    val zipcode: String,
    val directmailflg: Boolean
)
