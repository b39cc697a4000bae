/*
 * Nests a tutorial's title, description and images inside a wrapper; each image pairs a path with
 * a link URL.
 */
package com.torronor.majica.domain.model.caution

/**
 * The tutorials property holds exactly one Tutorial, not a list.
 */
data class Tutorials(
    val tutorials: Tutorial
) {
    data class Tutorial(
        val title: String,
        val description: String,
        val image: List<Image>
    ) {
        data class Image(
            val path: String,
            val linkUrl: String
        )
    }
}
