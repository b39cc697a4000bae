package resetpassword

import app.resetpassword2.PasswordValidationResult
import com.torronor.majica.features.home.talbelia.resetPassword.ResetPasswordUiState

// Collects the errors of both results (confirm password first) into one UI state
internal fun buildSetPasswordUIState(newPassword: PasswordValidationResult, confirmPassword: PasswordValidationResult, isLoading: Boolean): ResetPasswordUiState = ResetPasswordUiState(
    isLoading = isLoading,
    newPassword = newPassword.password,
    confirmPassword = confirmPassword.password,
    errors = buildSet(2) {
        // Insertion order puts the confirm error first, and the set holds at most one error per
        // field.
        confirmPassword.error?.let { add(it) }
        newPassword.error?.let { add(it) }
    },
)
