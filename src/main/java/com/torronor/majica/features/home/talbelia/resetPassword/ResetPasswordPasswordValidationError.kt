package com.torronor.majica.features.home.talbelia.resetPassword

/**
 * What is wrong with the new password or its confirmation.
 */
enum class ResetPasswordPasswordValidationError {
    EMPTY_NEW_PASSWORD,
    INVALID_FORMAT_NEW_PASSWORD,
    EMPTY_CONFIRM_PASSWORD,
    INVALID_FORMAT_CONFIRM_PASSWORD,
    INVALID_FORMAT_CONFIRM_PASSWORD_NOT_MATCH,
}
