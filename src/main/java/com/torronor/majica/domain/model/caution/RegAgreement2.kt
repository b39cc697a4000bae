/*
 * Holds a title, a description and two Terms entries, for app and Majica terms.
 */
package com.torronor.majica.domain.model.caution

data class RegAgreement2(
    val description: String,
    val regAppTerms: Terms,
    val regMajicaTerms: Terms,
    val title: String
)
