package com.torronor.majica.domain2.model.integrate.card.majica

/**
 * This has the same shape as MajicaCalveRenConfirmDescription, but is a separate type used
 * for the finish step.
 */
data class MajicaCalveRenConfirmFinish (
    val title: String? = null,
    val description: String? = null,
    val confirmButton: String? = null,
    val cancelButton: String? = null
)
