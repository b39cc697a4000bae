/*
 * Carries one optional url string, which is null unless it is supplied.
 */
package com.torronor.majica.domain2.model.integrate.card.donpen

data class DonPenCardIntegrate (
    val url: String? = null
)
