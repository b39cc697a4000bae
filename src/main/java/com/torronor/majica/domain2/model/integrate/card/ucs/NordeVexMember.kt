/*
 * Carries an optional auth token that is null when omitted.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexMember(
    val authToken: String? = null,
)
