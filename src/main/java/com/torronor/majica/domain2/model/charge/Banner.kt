/*
 * Every field is nullable, including the Int index.
 */
package com.torronor.majica.domain2.model.charge

data class Banner(
    val index: Int?,
    val imageUrl: String?,
    val pathOrLink: String?,
    val analyticsTag: String?
)
