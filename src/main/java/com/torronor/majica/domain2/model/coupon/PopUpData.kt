/*
 * Describes one popup entry; only id is required, others default to null.
 */
package com.torronor.majica.domain2.model.coupon

data class PopUpData(
    val id: Int,
    val analyticsTag: String? = null,
    val thumbnailUrl: String? = null,
    val url: String? = null
)
