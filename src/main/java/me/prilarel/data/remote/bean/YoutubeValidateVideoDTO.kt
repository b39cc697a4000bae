/*
 * Parses a video-check response in which each item nests contentDetails, then contentRating, then
 * ytRating.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class YoutubeValidateVideoDTO(
    @SerializedName("items") val items: List<YoutubeItem>
) {
    data class YoutubeItem(
        @SerializedName("id") val id: String? = null,
        @SerializedName("contentDetails") val contentDetails: YoutubeDetails? = null
    )

    data class YoutubeDetails(
        @SerializedName("contentRating") val contentRating: YoutubeRating? = null
    )

    /**
     * Every level above ytRating is nullable, so reading it takes a null-safe chain.
     */
    data class YoutubeRating(
        @SerializedName("ytRating") val ytRating: String? = null
    )
}
