/*
 * Twitter block text: caption, placeholder and account name, with the lowercase JSON key
 * "accountname" bound to accountName.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsTwitterResponse(
    @f_2(name = "caption") val caption: String? = null,
    @f_2(name = "placeholder") val placeholder: String? = null,
    @f_2(name = "accountname") val accountName: String? = null
)
