package resetpassword

import java.time.LocalDate

/**
 * What the password-reset-by-phone screen sends to its view model.
 */
sealed interface ResetPasswordUserAction {
    /** The phone number text changed. */
    data class PhoneChanged(val phone: String) : ResetPasswordUserAction

    /** The phone field gained (true) or lost (false) focus, or its editor action ran (true). */
    data class PhoneDone(val focused: Boolean) : ResetPasswordUserAction

    /** A birthdate was picked. */
    data class BirthdateChanged(val date: LocalDate) : ResetPasswordUserAction

    /** The send-code button. */
    object SendCode : ResetPasswordUserAction
}
