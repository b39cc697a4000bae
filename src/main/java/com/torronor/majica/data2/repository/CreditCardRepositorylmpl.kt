/*
 * Loads a credit card by id through the data source's deep-link lookup and maps it with
 * CreditCardMapper, with no result wrapping or dispatcher switch.
 */
package com.torronor.majica.data2.repository

import repository.CreditCardRepository
import app.mapper2.CreditCardMapper
import com.torronor.majica.dataremote2.datasource.CreditCardDataSource
import com.torronor.majica.domain2.model.CreditCard

class CreditCardRepositorylmpl(
    private val dataSource: CreditCardDataSource
) : CreditCardRepository {

    override suspend fun getCreditCard(cardId: String): CreditCard {
        return CreditCardMapper.toCreditCard(dataSource.getDeepLinkCreditCard(cardId))
    }
}
