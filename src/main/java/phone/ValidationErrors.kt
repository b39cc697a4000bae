package phone

import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberUIState

/**
 * The change-phone screen's "show the validation errors" result; the accessor is read when the
 * screen handles it, so it reports the errors of that moment.
 */
class ValidationErrors(
    val validationErrors: () -> Set<ChangePhoneNumberUIState.ChangePhoneNumberValidationError>
)
