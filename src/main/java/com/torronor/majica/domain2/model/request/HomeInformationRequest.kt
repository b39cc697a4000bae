/*
 * Carries one required lastReference string; it has no default, so callers must supply it.
 */
package com.torronor.majica.domain2.model.request

data class HomeInformationRequest(
    val lastReference: String
)
