/*
 * Holds a caption and URL like BannerLink, plus replaceKey; all three strings are required.
 */
package com.torronor.majica.domain.model.caution

data class Link(
    val replaceKey: String,
    val caption: String,
    val url: String
)
