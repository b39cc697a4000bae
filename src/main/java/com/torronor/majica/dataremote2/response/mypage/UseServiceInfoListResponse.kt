/*
 * Holds the single "majicapp" service entry that Moshi reads from JSON into a member profile's
 * use-service list.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.mypage.memberinfo.MajicappResponse
import com.squareup.moshi.Json as JsonFieldName

@Keep
data class UseServiceInfoListResponse(
    @JsonFieldName(name = "majicapp")
    val majicapp: MajicappResponse,
)
