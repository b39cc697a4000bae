package com.torronor.majica.dataremote.request.auth

import androidx.annotation.Keep

import com.torronor.majica.dataremote.response.auth.AppsflyerResponse

import com.squareup.moshi.Json as f_2

/**
 * Request body for updating the password.
 *
 * @property newPassword the new password.
 * @property authToken the auth token for the update.
 * @property appsflyer optional AppsFlyer data.
 */
@Keep
class UpdatePasswordRequestBody(
    @f_2(name = "newpassword")
    val newPassword: String,
    @f_2(name = "authtoken")
    val authToken: String,
    @f_2(name = "appsflyer")
    val appsflyer: AppsflyerResponse? = null ,
)
