package com.torronor.majica.domain2.model.integrate.card.majica

/**
 * This has the same fields as MajicaCalveRenConfirmFinish, but the two types are not
 * interchangeable or equal.
 */
data class MajicaCalveRenConfirmDescription (
    val title: String? = null,
    val description: String? = null,
    val confirmButton: String? = null,
    val cancelButton: String? = null
)
