package repository

import com.torronor.majica.domain2.model.CreditCard

/** Credit card information behind a deep link. */
interface CreditCardRepository {
    suspend fun getCreditCard(cardId: String): CreditCard
}
