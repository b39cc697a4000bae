/*
 * Combines a url, a description and card authentication texts, all nullable and defaulting to
 * null.
 */
package com.torronor.majica.domain2.model.integrate.card.majica

data class MajicaIntegrate (
    val url: String? = null,
    val description: MajicaIntegrateDescription? = null,
    val cardAuthentication: MajicaCalveRenAuthentication? = null
)
