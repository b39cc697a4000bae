package com.torronor.majica.features.security.listmethod

import com.torronor.majica.domain.model.AuthToken
import ui.Result2

/** What the security settings view model tells its screen once. */
sealed interface SecurityEvent {

    /** Whether biometric authentication is set up on this device. */
    data class ShowBiometric(val canAuthenticate: Boolean) : SecurityEvent

    /** Whether the secret token (card number and rank) could be read. */
    data class OpenCheckCardNRank(val hasCardNRankInfo: Boolean) : SecurityEvent

    /** The biometric prompt succeeded: the stored secret token's exchange, null when none is stored. */
    data class BiometricAuthenticated(val result: Result2<AuthToken>?) : SecurityEvent
}
