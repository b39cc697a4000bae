/*
 * Groups a banner, Twitter and Instagram details, notes and a snsinfo list from one JSON object;
 * only snsinfo is declared nullable.
 */
package com.torronor.majica.dataremote2.response.mypage

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

@Keep
data class SnsResponse(
    @f_2(name = "banner") val banner: SnsBannerResponse,
    @f_2(name = "twitter") val twitter: SocialInfoResponse,
    @f_2(name = "instagram") val instagram: SocialInfoResponse,
    @f_2(name = "notes") val notes: SnsNotesResponse,
    @f_2(name = "snsinfo") val snsinfo: List<SnsInfoResponse>?
)
