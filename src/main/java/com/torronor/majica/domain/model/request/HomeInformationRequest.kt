/*
 * Holds one reference string; as a data class, equality compares that string.
 */
package com.torronor.majica.domain.model.request

data class HomeInformationRequest(
    val lastReference: String
)
