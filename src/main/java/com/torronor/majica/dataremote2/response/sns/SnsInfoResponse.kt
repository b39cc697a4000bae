/*
 * Holds one SNS account record that Moshi decodes from JSON; each property is bound by @Json
 * (imported as f_2) to its key and defaults to null.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsInfoResponse(

    @f_2(name = "snsId")
    val snsId : Int? = null,
    @f_2(name = "userId")
    val userId : String? = null,
    @f_2(name = "status")
    val status : Int? = null,
    @f_2(name = "authToken")
    val authToken : String? = null,
    @f_2(name = "authTokenExpired")
    val authTokenExpired : String? = null,
    @f_2(name = "authTokenSecret")
    val authTokenSecret : String? = null,
    @f_2(name = "userName")
    val userName : String? = null,
    @f_2(name = "noProcess")
    val noProcess : Int? = null,
    @f_2(name = "actionNumber")
    val actionNumber : Int? = null
)
