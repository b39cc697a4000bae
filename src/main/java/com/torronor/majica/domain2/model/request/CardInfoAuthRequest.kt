/*
 * Carries one required, non-null authToken string for a card-info auth request.
 */
package com.torronor.majica.domain2.model.request

data class CardInfoAuthRequest(
    val authToken: String
)
