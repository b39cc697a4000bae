/*
 * Immutable value holding a title and description, and two separate Terms values.
 */
package com.torronor.majica.domain2.model.caution

data class RegAgreement2(
    val description: String,
    val regAppTerms: Terms,
    val regMajicaTerms: Terms,
    val title: String
)
