/*
 * A title over a nullable list whose Selection entries may also be null.
 */
package com.torronor.majica.domain.model.charge

data class Type(
    val title: String?,
    val selections: List<Selection?>?
)
