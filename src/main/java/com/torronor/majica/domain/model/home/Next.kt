/*
 * Holds rank progress values; only currentRank has a default, null.
 */
package com.torronor.majica.domain.model.home

data class Next(
    val rank: Int?,
    val need: Int?,
    val progressRate: Int?,
    val currentRank: Int? = null
)
