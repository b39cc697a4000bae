/*
 * Immutable title and URL pair; as a data class, it compares by value.
 */
package com.torronor.majica.domain.model.caution

data class AgreementLink(
    val title: String,
    val url: String
)
