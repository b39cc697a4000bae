/*
 * All six fields default to null, so callers may set any subset by name.
 */
package com.torronor.majica.domain2.model.integrate.card.ucs

data class NordeVexInformation(
    val url: String? = null,
    val explain: String? = null,
    val card: String? = null,
    val accessToken: String? = null,
    val screen: NordeVexInformationScreen? = null,
    val note: NordeVexInformationNote? = null,
)
