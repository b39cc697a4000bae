/*
 * Runs the body of a suspendable result binding over a biometric authentication result. Success
 * becomes Ok(Unit), while a Failure or an Err input aborts the binding. The binding scope is
 * stored in the shared Ref before any bind call, so the caller, BiometricRetryHandler, can read
 * the scope's internalError after catching BindCancellationException.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBindingImpl
import app.ui.helpers.ResultBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class BiometricAuthFlatMap(
    private val binding: Ref.ObjectRef<SuspendableResultBindingImpl<Throwable>>,
    private val input: Result<BiometricAuthenticationResult, Throwable>,
) {
    suspend operator fun CoroutineScope.invoke(): Result<Unit, Throwable> {
        val scope = SuspendableResultBindingImpl<Throwable>(coroutineContext)
        binding.element = scope
        // An Err input stops the block here, and its throwable becomes the binding error.
        val result = with(scope) { input.bind() }
        return Ok(
            when (result) {
                // Binding an error aborts the block with BindCancellationException
                is BiometricAuthenticationResult.Failure -> with(scope) { Err(result).bind() }
                BiometricAuthenticationResult.Success -> with(scope) { ResultBinding.UNIT_RESULT.bind() }
            },
        )
    }
}
