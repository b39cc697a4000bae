package com.torronor.majica.features.security.listmethod

import features.security.SecurityState

/** What the security settings screen asks its view model to do (dispatched as SecurityState). */
sealed interface SecurityAction : SecurityState {

    /** A menu item (menuid_101 phone, menuid_102 email) was picked. */
    data class ChangeMenuSelectedId(val menuId: String?) : SecurityAction

    /** Check whether biometric authentication can be offered. */
    object CheckAndShowBiometric : SecurityAction

    /** Biometric is on: check that the secret token (card number and rank) is available. */
    object CheckCardNRankInfoWhenBiometricOn : SecurityAction

    /** The biometric prompt succeeded. */
    object BiometricAuthenticationSuccess : SecurityAction

    /** Biometric was set up for a menu item; the list is reloaded. */
    data class SetupBiometricSuccess(val menuId: String?) : SecurityAction
}
