/*
 * Groups four nullable integers, where only currentRank may be left out at construction.
 */
package com.torronor.majica.domain2.model.home

data class Next (
    val rank:  Int?,
    val need: Int?,
    val progressRate: Int?,
    val currentRank:  Int? = null
)
