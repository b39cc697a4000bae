/*
 * Decides which biometric event to raise for a CheckOnBiometricAction, running as the block of a
 * result binding. Three checks run in order, and the first one that decides wins. Every event
 * carries the action's label, pCode and title.
 */
package com.torronor.majica.main.api

import app.action.Action
import action.Event
import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.coroutines.binding.SuspendableResultBinding
import kotlinx.coroutines.coroutineScope

class BiometricBindingBlock(
    private val viewModel: MainViewModel,
    private val action: Action.CheckOnBiometricAction

) : suspend SuspendableResultBinding<AppError>.() -> Event {

    override suspend fun invoke(binding: SuspendableResultBinding<AppError>): Event = with(binding) {

        // bind() unwraps the fetched Boolean; an Err ends the whole binding here, and no event is
        // built.
        if (!viewModel.mdcInformationRepository.fetch().bind()) {
            Event.Biometric.NoBiometric(
                lbl = action.label,
                pCode = action.pCode,
                title = action.title
            )
        } else if (!viewModel.storeRepository.fetch().bind()) {
            Event.Biometric.RequireSetup(
                lbl = action.label,
                pCode = action.pCode,
                title = action.title
            )
        } else if (coroutineScope { viewModel.isBiometricAvailable() }) {
            Event.Biometric.UseBiometric(
                lbl = action.label,
                pCode = action.pCode,
                title = action.title
            )

        } else {
            Event.Biometric.RequireSetup(
                lbl = action.label,
                pCode = action.pCode,
                title = action.title
            )

        }
    }


}
