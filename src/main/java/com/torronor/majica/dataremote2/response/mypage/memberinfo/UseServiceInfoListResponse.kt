/*
 * Wraps the required majicapp object of the service info reply.
 */
package com.torronor.majica.dataremote2.response.mypage.memberinfo

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class UseServiceInfoListResponse(
    @f_2(name = "majicapp") val majicapp: MajicappResponse
)
