/*
 * Models a video list as nested data classes: each item holds an id, a title and content details
 * with a duration and rating, and only items is required.
 */
package com.torronor.majica.domain2.model.sns

data class Youtube (
    val items: List<Items>
) {
    data class Items (
        val id: String? = null,
        val contentDetails: ContentDetails? = null,
        val title: String? = null
    )

    data class ContentDetails (
        val contentRating: ContentRating? = null,
        val duration: String? = null
    )

    data class ContentRating (
        val ytRating: String? = null
    )

}
