/*
 * Value holder for an image path and link URL; both default to null.
 */
package me.prilarel.domain.pojo

data class ImageGPS(
        val path: String? = null,
        val linkUrl: String? = null
)
