/*
 * Login body that carries a birthday string and an auth token, sent as "birthday" and "authtoken".
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class LoginQuavoVelRequestBody(

    @f_2(name = "birthday") val birthday: String,

    @f_2(name = "authtoken") val authToken: String
)
