/*
 * Login request body where authtoken, objectid and devicetoken are required, cardno, pinno and
 * serialstoreid default to null, and devicetype defaults to android.
 */
package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * popinfoid is nullable but has no default, so every caller must pass it, even as null.
 */
@Keep
data class LoginProcessingBody(
    @f_2(name = "authtoken")
    val authToken: String,

    @f_2(name = "cardno")
    val cardno: String? = null,

    @f_2(name = "pinno")
    val pinno: String? = null,

    @f_2(name ="serialstoreid")
    val serialStoreId: Int? = null,

    @f_2(name ="objectid")
    val objectId: String,

    @f_2(name ="devicetoken")
    val devicetoken: String,

    @f_2(name ="popinfoid")
    val popInfoId: String?,

    @f_2(name ="devicetype")
    val deviceType: String = "android"
)
