/*
 * One agreement entry; require defaults to false, the other fields to null.
 */
package com.torronor.majica.domain2.model.integrate.card.majica

data class MajicaIntegrateDescriptionAgreement(
    val require: Boolean = false,
    val checkboxCaption: String? = null,
    val requireError: String? = null
)
