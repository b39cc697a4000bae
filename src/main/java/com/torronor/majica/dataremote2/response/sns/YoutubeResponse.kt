/*
 * Binds a YouTube video list response, keeping each item's id, title, duration and content rating.
 */
package com.torronor.majica.dataremote2.response.sns

import androidx.annotation.Keep
import com.squareup.moshi.Json as f_2

/**
 * items is non-null with no default, so the JSON must supply it, while every nested field may be
 * missing.
 */
@Keep
data class YoutubeResponse(
    @f_2(name = "items") val items: List<YoutubeItem>,
) {
    data class YoutubeItem(
        @f_2(name = "id") val id: String? = null,
        @f_2(name = "contentDetails") val contentDetails: YoutubeDetails? = null,
        @f_2(name = "snippet") val snippet: Snippet? = null
    )

    /**
     * duration is kept as the raw response string; nothing here parses it.
     */
    data class YoutubeDetails(
        @f_2(name = "contentRating") val contentRating: YoutubeRating? = null,
        @f_2(name = "duration") val duration: String? = null,
    )

    data class YoutubeRating(
        @f_2(name = "ytRating") val ytRating: String? = null
    )

    data class Snippet(
        @f_2(name = "title") val title: String? = null,
    )
}
