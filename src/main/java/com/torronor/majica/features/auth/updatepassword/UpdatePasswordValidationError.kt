package com.torronor.majica.features.auth.updatepassword

/**
 * The checks of the new-password screen: the new password is required and in the password format;
 * its confirmation is required, in the format and equal to it.
 */
enum class UpdatePasswordValidationError {
    EMPTY_NEW_PASSWORD,
    INVALID_FORMAT_NEW_PASSWORD,
    EMPTY_NEW_PASSWORD_CONFIRM,
    INVALID_FORMAT_NEW_PASSWORD_CONFIRM,
    NOT_MATCH_NEW_PASSWORD_CONFIRM,
}
