package com.torronor.majica.util

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Whether a biometric can be used now (hardware present and one enrolled). Written from its caller
 * (SettingMethodAuthFragment).
 */
object BiometricUtil {
    fun isAvailable(context: Context?): Boolean = context != null &&
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) ==
        BiometricManager.BIOMETRIC_SUCCESS
}
