/*
 * Pairs the confirm and finish step texts, and either one may be null.
 */
package com.torronor.majica.domain2.model.integrate.card.majica

data class MajicaCalveRenConfirm (
    val confirm: MajicaCalveRenConfirmDescription? = null,
    val finish: MajicaCalveRenConfirmFinish? = null
)
