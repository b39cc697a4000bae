/*
 * Immutable value holder pairing an image path with its link URL and description.
 */
package me.prilarel.domain.pojo

data class ImageData(
        val path: String,
        val linkUrl: String,
        val description: String
)
