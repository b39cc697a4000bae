package com.torronor.majica.features.homepopup.authpin

/** Why the typed PIN can't be sent yet. */
enum class PinValidationError {
    EMPTY_PIN,
    INVALID_LENGTH_PIN,
}
