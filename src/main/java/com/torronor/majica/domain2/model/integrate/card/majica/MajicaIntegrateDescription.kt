/*
 * Optional texts plus agreement entries; every field defaults to null, so any may be absent.
 */
package com.torronor.majica.domain2.model.integrate.card.majica

data class MajicaIntegrateDescription(
    val title: String? = null,
    val description: String? = null,
    val button: String? = null,
    val agreements: List<MajicaIntegrateDescriptionAgreement>? = null
)
