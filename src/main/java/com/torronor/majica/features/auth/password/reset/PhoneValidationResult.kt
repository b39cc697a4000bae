package com.torronor.majica.features.auth.password.reset

/**
 * A phone number as typed with its first failing check, or null when it passes.
 */
data class PhoneValidationResult(
    val phone: String,
    val error: ResetPasswordUIState.ResetPasswordValidationError?,
)
