/*
 * Holds four optional strings that each default to null, so empty construction works.
 */
package com.torronor.majica.domain2.model.integrate.card.majica

data class MajicaCalveRenAuthentication (

    val title: String? = null,
    val description: String? = null,
    val authWarning: String? = null,
    val button: String? = null
)
