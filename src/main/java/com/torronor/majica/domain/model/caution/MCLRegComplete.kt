/*
 * Holds an ordered list of banner links; the list may be empty.
 */
package com.torronor.majica.domain.model.caution

data class MCLRegComplete(
    val links: List<BannerLink>
)
