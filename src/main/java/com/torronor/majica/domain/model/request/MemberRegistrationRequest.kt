package com.torronor.majica.domain.model.request

import com.torronor.majica.domain2.model.Gender
import com.torronor.majica.domain.model.Store
import java.time.LocalDate

//fixme: CamelCase naming convention
data class MemberRegistrationRequest(
    val authToken: String,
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
    val directmailflg: Boolean,
    val type: Int,
    val pinno:String?
)
