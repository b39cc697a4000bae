/*
 * Pairs a prefecture name with its numeric id and area id.
 */
package com.torronor.majica.domain.model

data class Prefecture(
    val id: Int,
    val areaId: Int,
    val name: String
)
