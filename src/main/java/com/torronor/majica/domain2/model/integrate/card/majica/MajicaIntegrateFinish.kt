/*
 * Optional texts with integer money and point values and push entries, all defaulting to null.
 */
package com.torronor.majica.domain2.model.integrate.card.majica

data class MajicaIntegrateFinish(
    val title: String? = null,
    val description: String? = null,
    val money: Int? = null,
    val point: Int? = null,
    val pushData: List<MajicaIntegrateFinishPushData>? = null
)
