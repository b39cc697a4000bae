/*
 * Wraps an optional string-to-string map of agreement codes, null when omitted.
 */
package com.torronor.majica.domain2.model.request

data class AgreementUpdateRequest(
    val agreementCode: Map<String, String>? = null
)
