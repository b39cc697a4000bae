/*
 * All fields default to null; a null require differs from false.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexInformationCheckbox(
    val require: Boolean? = null,
    val checkboxCaption: String? = null,
    val requireError: String? = null,
)
