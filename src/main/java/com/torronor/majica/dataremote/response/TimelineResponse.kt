/*
 * Holds the timeline response JSON as data classes: a top-level holder with optional contents,
 * payment banner and slide banner plus a store, where the contents nest a list of items. Each @f_2
 * annotation is Moshi's Json imported under another name, and it fixes the JSON key a property
 * reads from.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.auth.StoreResponse
import com.torronor.majica.dataremote.response.home.PaymentBannerResponse
import com.torronor.majica.dataremote.response.home.SlideBannerResponse
import com.squareup.moshi.Json as f_2

@Keep
data class TimelineResponse(
    @f_2(name = "contents") val contents: Contents?,
    @f_2(name = "banner") val banner: PaymentBannerResponse?,
    @f_2(name = "store") val store: StoreResponse,
    @f_2(name = "slideBanner") val slideBanner: SlideBannerResponse?
) {

    @Keep
    data class Contents(
        @f_2(name = "title") val title: String,
        @f_2(name = "onceInHours") val onceInHours: Int,
        @f_2(name = "slideTimeInMSeconds") val slideTimeInMSeconds: Int,
        @f_2(name = "data") val data: List<Data>,
        @f_2(name = "dividedCount") val dividedCount: Int
    ) {
        @Keep
        data class Data(
            @f_2(name = "id") val id: Int,
            @f_2(name = "title") val title: String,
            @f_2(name = "message") val message: String? = null,
            @f_2(name = "invisible_condition") val invisibleCondition: Boolean,
            @f_2(name = "isShowEnd") val isShowEnd: Boolean,
            @f_2(name = "url") val url: String?,
            @f_2(name = "thumbnailUrl") val thumbnailUrl: String,
            @f_2(name = "analyticsTag") val analyticsTag: String,
            @f_2(name = "index") val index: Int,
            @f_2(name = "isMovie") val isMovie: Boolean,
            @f_2(name = "movieThumbnailUrl") val movieThumbnailUrl: String? = null,
            @f_2(name = "movielUrl") val movielUrl: String? = null
        )
    }
}
