/*
 * Groups two checkboxes with an error string; every field defaults to null.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexInformationAgreement(
    val firstCheckbox: NordeVexInformationCheckbox? = null,
    val secondCheckbox: NordeVexInformationCheckbox? = null,
    val requireError: String? = null,
)
