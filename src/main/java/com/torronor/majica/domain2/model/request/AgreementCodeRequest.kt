/*
 * Carries one optional type value for an agreement code request, null unless given.
 */
package com.torronor.majica.domain2.model.request

data class AgreementCodeRequest(
    val type: String? = null
)
