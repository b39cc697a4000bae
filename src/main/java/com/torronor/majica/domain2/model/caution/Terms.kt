/*
 * Immutable value whose links default to an empty list when no list is passed.
 */
package com.torronor.majica.domain2.model.caution

data class Terms(
    val agreementCode: String,
    val caption: String,
    val description: String,
    val links: List<AgreementLink> = listOf()
)
