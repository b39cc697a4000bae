/*
 * A title and body pair, both nullable and null by default.
 */
package com.torronor.majica.domain2.model.integrate.card.majica

data class MajicaIntegrateFinishPushData(
    val title: String? = null,
    val body: String? = null
)
