/*
 * Caption and URL pair; as a data class, it compares by value.
 */
package com.torronor.majica.domain.model.caution

data class BannerLink(
    val caption: String,
    val url: String
)
