package com.torronor.majica.features.account.password

/**
 * What is wrong with the typed account password: nothing typed, or not matching the password
 * rules (PasswordValidator.passwordRegex).
 */
enum class AccountPasswordValidationError {
    EMPTY_PASSWORD,
    INVALID_FORMAT_PASSWORD,
}
