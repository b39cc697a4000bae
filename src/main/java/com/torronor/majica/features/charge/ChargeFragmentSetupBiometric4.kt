/*
 * Turns the outcome of a biometric prompt into an auth result posted to the view model. The
 * incoming Result is first passed through flatMapBiometricAuthenticationResultSuccess. On Ok, the
 * device-passcode auth screen is tracked and BiometricEnabled is posted. On Err, the error is
 * logged and BiometricDisabled is posted.
 */
package com.torronor.majica.features.charge

import app.charge.AuthResult
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.flatMapBiometricAuthenticationResultSuccess
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import timber.log.Timber

internal suspend fun ChargeFragment.setupBiometric4(receiver: Result<Unit, Throwable>): Unit {
  when (val result = receiver.flatMapBiometricAuthenticationResultSuccess()) {
    is Ok -> {
      firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.CHARGE_DEVICEPASSCODE_AUTH)
      viewModel.postAuthResult(AuthResult.BiometricOutcome.BiometricEnabled.INSTANCE)
    }
    is Err -> {
      val error = result.error
      Timber.tag(logTag)
        .e(error, "BiometricPromptError: showBiometricPromptAndRetry")
      // Only a BiometricAuthenticationResult.Failure is tracked as the error popup. Other errors
      // are only logged, but BiometricDisabled is still posted for every error.
      if(error is BiometricAuthenticationResult.Failure){
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.CHARGE_AND_BIOMETRIC_AUTH_ERROR_POPUP)
      }
      viewModel.postAuthResult(AuthResult.BiometricOutcome.BiometricDisabled.INSTANCE)
    }
  }
}
