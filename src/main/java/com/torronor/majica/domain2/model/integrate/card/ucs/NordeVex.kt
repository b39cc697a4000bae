package com.torronor.majica.domain2.model.integrate.card.ucs

/**
 * Every field defaults to null, so NordeVex() builds a valid empty value.
 */
data class NordeVex(
    val note: NordeVexNote? = null,
    val member: NordeVexMember? = null,
)
