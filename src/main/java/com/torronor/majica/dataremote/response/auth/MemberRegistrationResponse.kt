/*
 * Moshi-mapped result of member registration, bundling appsflyer data, campaign points, majica and
 * profile data, notes, a top block, a uid and a list of unavailable entries.
 */
package com.torronor.majica.dataremote.response.auth

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.MajicaResponse
import com.torronor.majica.dataremote.response.ProfileResponse
import com.squareup.moshi.Json as f_2

@Keep
data class MemberRegistrationResponse(
    @f_2(name = "appsflyer") val appsflyer: AppsflyerResponse,
    @f_2(name = "campaignPoint") val campaignPoint: Int,
    @f_2(name = "majica") val majica: MajicaResponse,
    @f_2(name = "member") val member: MemberResponse?,
    @f_2(name = "notes") val notes: NoteResponse,
    @f_2(name = "profile") val profile: ProfileResponse,
    @f_2(name = "topBlock") val topBlock: TopBlockResponse,
    @f_2(name = "uid") val uid: String,
    @f_2(name = "unavailable") val unavailable: List<UnavailableResponse>
)
