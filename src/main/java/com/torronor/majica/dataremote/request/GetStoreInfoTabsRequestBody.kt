/*
 * Names one store for a tab request by three required integer IDs, each sent under its lowercase
 * JSON key.
 */
package com.torronor.majica.dataremote.request

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class GetStoreInfoTabsRequestBody(

    @f_2(name = "groupid") val groupid: Int,

    @f_2(name = "serialstoreid") val serialstoreid: Int,

    @f_2(name = "storeid") val storeid: Int
)
