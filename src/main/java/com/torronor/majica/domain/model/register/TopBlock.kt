/*
 * Bundles three required strings: caption, description and replaceKey, none optional.
 */
package com.torronor.majica.domain.model.register

data class TopBlock(
    val caption: String,
    val description: String,
    val replaceKey: String
)
