/*
 * Three nullable strings defaulting to null; equality compares all three.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexInformationLink(
    val replaceKey: String? = null,
    val caption: String? = null,
    val url: String? = null,
)
