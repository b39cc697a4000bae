/*
 * Holds a rank with its need and progressRate values, each nullable.
 */
package com.torronor.majica.domain.model.charge

data class NextRank(
    val rank: Int?,
    val need: Int?,
    val progressRate: Int?
)
