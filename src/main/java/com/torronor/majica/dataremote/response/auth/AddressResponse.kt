package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

//住所
@Keep
data class AddressResponse(
    @f_2(name = "index") val index : Int,    //番号
    @f_2(name = "zipCode1") val zipCode1 : String,    //郵便番号１
    @f_2(name = "zipCode2") val zipCode2 : String,    //郵便番号２
    @f_2(name = "pref") val pref : String,    //都道府県
    @f_2(name = "city") val city : String,    //市区町村
    @f_2(name = "address") val address : String, //番地・建物名室番号など
    @f_2(name = "pref_code") val prefCode :Int
)
