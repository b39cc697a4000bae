/*
 * Registration request body that Moshi writes as one flat JSON object, with each property under
 * the lowercase key given in its annotation.
 */
package com.torronor.majica.dataremote2.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * Every field but directmailflg is a String, so birthday, sex, type and stores are sent as JSON
 * strings and only the flag as a JSON boolean; no property is nullable, so every key is always
 * written.
 */
@Keep
data class MemberRegistrationRequestBody(
    @f_2(name = "birthday")
    val birthday: String,
    @f_2(name = "cardno")
    val cardno: String,
    @f_2(name = "city")
    val city: String,
    @f_2(name = "devicetoken")
    val devicetoken: String,
    @f_2(name = "devicetype")
    val devicetype: String,
    @f_2(name = "directmailflg")
    val directmailflg: Boolean,
    @f_2(name = "firstname")
    val firstname: String,
    @f_2(name = "firstnamekana")
    val firstnamekana: String,
    @f_2(name = "lastname")
    val lastname: String,
    @f_2(name = "lastnamekana")
    val lastnamekana: String,
    @f_2(name = "logintel")
    val logintel: String,
    @f_2(name = "password")
    val password: String,
    @f_2(name = "prefname")
    val prefname: String,
    @f_2(name = "sex")
    val sex: String,
    @f_2(name = "stores")
    val stores: String,
    @f_2(name = "town")
    val town: String,
    @f_2(name = "type")
    val type: String,
    @f_2(name = "zipcode1")
    val zipcode1: String,
    @f_2(name = "zipcode2")
    val zipcode2: String
)
