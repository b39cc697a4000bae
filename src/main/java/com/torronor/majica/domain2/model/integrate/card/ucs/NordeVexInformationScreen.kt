/*
 * All fields default to null; a null links list differs from an empty one.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexInformationScreen(
    val description: String? = null,
    val button: String? = null,
    val title: String? = null,
    val agreement: NordeVexInformationAgreement? = null,
    val links: List<NordeVexInformationLink>? = null,
)
