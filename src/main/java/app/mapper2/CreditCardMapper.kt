package app.mapper2

import com.torronor.majica.dataremote2.response.CreditCardResponse
import com.torronor.majica.domain2.model.CreditCard

/** Maps the credit card deep link answer: only the app view path. */
object CreditCardMapper {
    fun toCreditCard(response: CreditCardResponse): CreditCard = CreditCard(appViewPath = response.appViewPath)
}
