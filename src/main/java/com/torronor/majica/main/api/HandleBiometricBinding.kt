/*
 * Runs BiometricBindingBlock inside a result binding. The first Err from any of its bind() calls
 * becomes the returned Err; otherwise the chosen Event comes back as Ok.
 */
package com.torronor.majica.main.api

import app.action.Action
import action.Event
import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.binding.binding

class HandleBiometricBinding(
    private val viewModel: MainViewModel,
    private val action: Action.CheckOnBiometricAction

) {
    suspend fun run(): Result<Event, AppError> {
        return binding(
            block = BiometricBindingBlock(
                viewModel = viewModel,
                action = action

            )
        )


    }
}
