/*
 * Models a video lookup response as nested data classes; each field below the item list is
 * nullable and defaults to null.
 */
package me.prilarel.domain.pojo

data class Youtube(
        val items: List<Items>
) {
    data class Items(
            val id: String? = null,
            val contentDetails: ContentDetails? = null
    )

    data class ContentDetails(
            val contentRating: ContentRating? = null
    )

    data class ContentRating(
            val ytRating: String? = null
    )
}
