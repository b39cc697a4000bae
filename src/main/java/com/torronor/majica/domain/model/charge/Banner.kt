/*
 * Describes one banner by index, image URL, path or link, and analytics tag.
 */
package com.torronor.majica.domain.model.charge

data class Banner(
    val index: Int?,
    val imageUrl: String?,
    val pathOrLink: String?,
    val analyticsTag: String?
)
