/*
 * Declares a deep link credit card call that returns the response directly, with no Result
 * wrapper.
 */
package com.torronor.majica.dataremote2.datasource

import com.torronor.majica.dataremote2.response.CreditCardResponse

interface CreditCardDataSource {
    suspend fun getDeepLinkCreditCard(request: String): CreditCardResponse
}
