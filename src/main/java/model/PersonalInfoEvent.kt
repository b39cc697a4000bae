package model

import com.torronor.majica.features.auth.personalinfo.PersonalInfoUiState.PersonalInfoValidationError

/**
 * What the personal info view model tells its screen: a field whose errors are to be shown, a
 * postcode error of the address search, or the token to go on with.
 */
sealed interface PersonalInfoEvent {

    data class TokenReceived(val token: String) : PersonalInfoEvent

    /**
     * A field was left or confirmed: the screen shows that field's errors among [errors], which is
     * read when the screen handles the event.
     */
    sealed class FieldValidation(val errors: () -> Set<PersonalInfoValidationError>) : PersonalInfoEvent {
        class Gender(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class DateOfBirth(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class LastNameKanji(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class FirstNameKanji(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class LastNameKatakana(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class FirstNameKatakana(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class PostalCode(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class Prefecture(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class Municipality(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
        class Address(errors: () -> Set<PersonalInfoValidationError>) : FieldValidation(errors)
    }

    data class ErrorOccurred(val error: PersonalInfoValidationError) : PersonalInfoEvent
}
