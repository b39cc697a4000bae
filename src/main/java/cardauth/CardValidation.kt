package cardauth

import app.calveren.CardNoValidationResult
import app.calveren.CardPinValidationResult
import com.torronor.majica.features.integrate.majica.card.CardAuthenticationUIState.AuthenticationValidateError

/**
 * The majica card number of the integrate screen: required, at least 16 digits. The empty check
 * comes first, as in CardNoValidationMapper.
 */
fun validateCardNo(cardNo: String) = CardNoValidationResult(
    cardNo,
    when {
        cardNo.isEmpty() -> AuthenticationValidateError.EMPTY_CARD_NO
        cardNo.length < 16 -> AuthenticationValidateError.INVALID_LENGTH_CARD_NO
        else -> null
    },
)

/**
 * The card PIN of the integrate screen: required, at least 4 digits, as in
 * CardPinValidationFlowCollector.
 */
fun validateCardPin(cardPin: String) = CardPinValidationResult(
    cardPin,
    when {
        cardPin.isEmpty() -> AuthenticationValidateError.EMPTY_CARD_PIN
        cardPin.length < 4 -> AuthenticationValidateError.INVALID_LENGTH_CARD_PIN
        else -> null
    },
)
