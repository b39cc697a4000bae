/*
 * Title and description strings, both nullable and defaulting to null.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexInformationNote(
    val title: String? = null,
    val description: String? = null,
)
