package com.torronor.majica.features.home.talbelia.changepassword

/**
 * What is wrong with the current or the new password: empty, or not in the password format.
 */
enum class ChangePasswordValidationError {
    EMPTY_CURRENT_PASSWORD,
    INVALID_FORMAT_CURRENT_PASSWORD,
    EMPTY_NEW_PASSWORD,
    INVALID_FORMAT_NEW_PASSWORD,
}
