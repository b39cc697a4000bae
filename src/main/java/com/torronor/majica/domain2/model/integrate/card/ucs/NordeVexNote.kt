/*
 * Carries an optional title and description, each null unless supplied.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexNote(
    val title: String? = null,
    val description: String? = null,
)
