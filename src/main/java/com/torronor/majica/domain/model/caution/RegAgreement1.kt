/*
 * Holds a title, a description and one privacy Terms entry, all required.
 */
package com.torronor.majica.domain.model.caution

data class RegAgreement1(
    val description: String,
    val regPrivacyTerms: Terms,
    val title: String
)
