/*
 * Runs BiometricAuthFlatMap inside a coroutine scope and turns its outcome into a setup step for
 * the view model. An Ok dispatches SetupStarted. An error is logged, a Failure also logs the
 * second popup screen, and then SetupCompleted is dispatched. Errors bound inside the block arrive
 * as BindCancellationException and are turned back into a result through the shared Ref.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.BindCancellationException
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBindingImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import features.security.SecurityState
import timber.log.Timber

internal class BiometricRetryHandler(private val fragment: SecurityFragment) {
    suspend operator fun invoke(input: Result<BiometricAuthenticationResult, Throwable>) {
        val bindingRef = Ref.ObjectRef<SuspendableResultBindingImpl<Throwable>>()
        val result = try {
            coroutineScope {
                with(BiometricAuthFlatMap(bindingRef, input)) { invoke() }
            }
        } catch (_: BindCancellationException) {
            (bindingRef.element ?: throw UninitializedPropertyAccessException("receiver")).internalError
        }
        when (result) {
            is Ok -> {
                fragment.viewModel.dispatch(SecurityState.SetupStep.SetupStarted.INSTANCE)
            }

            is Err -> {
                val failure = result.error
                val tag = fragment.logTag
                Timber.tag(tag).e(failure, "BiometricPromptError: showBiometricPromptAndRetry")
                if (failure is BiometricAuthenticationResult.Failure) {
                    val screenTriple = SecurityFragment.getPopupScreens(fragment)
                    if (screenTriple != null) {
                        screenTriple.second?.let { fragment.firebaseAnalyticsTracker.logScreen(it) }
                    }
                }
                fragment.viewModel.dispatch(SecurityState.SetupStep.SetupCompleted.INSTANCE)
            }
        }
    }
}
