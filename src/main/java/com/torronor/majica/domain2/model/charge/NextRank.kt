/*
 * Holds three nullable integers, rank, need and progressRate, with no range checks.
 */
package com.torronor.majica.domain2.model.charge

data class NextRank(
    val rank: Int?,
    val need: Int?,
    val progressRate: Int?,
)
