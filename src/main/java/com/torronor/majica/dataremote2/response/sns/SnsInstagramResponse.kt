/*
 * Holds three nullable strings that Moshi reads from the JSON keys caption, placeholder and
 * accountname; the all-lowercase accountname maps to accountName.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsInstagramResponse (
    @f_2(name = "caption")
    val caption: String? = null,
    @f_2(name = "placeholder")
    val placeholder: String? = null,
    @f_2(name = "accountname")
    val accountName: String? = null
)
