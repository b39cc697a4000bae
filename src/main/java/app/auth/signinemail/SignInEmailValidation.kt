package app.auth.signinemail

import android.util.Patterns
import app.shared.PasswordValidator
import com.torronor.majica.features.auth.siginemail.SignInEmailUIState.SignInEmailValidationError

/**
 * The email of the email sign-in: required, at most 90 characters, an email address. The first
 * failing check is the one reported.
 */
fun validateEmail(email: String) = EmailValidationResult(
    email,
    when {
        email.isEmpty() -> SignInEmailValidationError.EMPTY_EMAIL
        email.length > 90 -> SignInEmailValidationError.INVALID_LENGTH_EMAIL
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> SignInEmailValidationError.INVALID_FORMAT_EMAIL
        else -> null
    },
)

/**
 * The password of the email sign-in: required, and in the shared password format.
 */
fun validatePassword(password: String) = PasswordValidationResult(
    password,
    when {
        password.isEmpty() -> SignInEmailValidationError.EMPTY_PASSWORD
        !PasswordValidator.passwordRegex.matches(password) -> SignInEmailValidationError.INVALID_FORMAT_PASSWORD
        else -> null
    },
)
