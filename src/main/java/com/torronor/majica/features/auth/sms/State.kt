package com.torronor.majica.features.auth.sms

/**
 * Which code the SMS screen confirms. SmsFragment reads the ordinal: 0 sign-in, 1 sign-up,
 * 2 password reset.
 */
enum class State {
    SIGN_IN,
    SIGN_UP,
    RESET_PASSWORD,
}
