/*
 * Decodes the list under the JSON key snsinfo; its element type is the nested SnsInfoResponse,
 * which shadows the top-level class of that name inside this class.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsInformationsResponse(
    @f_2(name = "snsinfo")
    val snsInfo : List<SnsInfoResponse>? = null
) {
    /**
     * Unlike the top-level class, numeric fields default to 0, so a key that Moshi's Kotlin
     * adapter leaves out yields 0, while an explicit JSON null still yields null.
     */
    @Keep
    data class SnsInfoResponse(
        @f_2(name = "snsId")
        val snsId: Int? = Integer.valueOf(0),
        @f_2(name = "userId")
        val userId: String? = null,
        @f_2(name = "status")
        val status: Int? = Integer.valueOf(0),
        @f_2(name = "authToken")
        val authToken: String? = null,
        @f_2(name = "authTokenExpired")
        val authTokenExpired: String? = null,
        @f_2(name = "authTokenSecret")
        val authTokenSecret: String? = null,
        @f_2(name = "userName")
        val userName: String? = null,
        @f_2(name = "noProcess")
        val noProcess: Int? = Integer.valueOf(0),
        @f_2(name = "actionNumber")
        val actionNumber: Int? = Integer.valueOf(0)
    )

}
