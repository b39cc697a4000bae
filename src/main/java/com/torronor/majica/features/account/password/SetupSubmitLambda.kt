/*
 * Turns a submit event into a cold flow of Lce values. Nothing runs until the flow is collected,
 * and each collection runs SetupSubmitFlowBlock again with the event's isSetupBiometric flag.
 */
package com.torronor.majica.features.account.password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ui.Result2 as Lce
import app.ui.password.PasswordEvent
import app.ui.password.PasswordState

class SetupSubmitLambda(
        private val viewModel: AccountPasswordViewModel
) : suspend (PasswordEvent.SubmitEvent) -> Flow<Lce<PasswordState>?> {
    override suspend operator fun invoke(action: PasswordEvent.SubmitEvent): Flow<Lce<PasswordState>?> {
        val enabled = action.isSetupBiometric
        return flow {
            SetupSubmitFlowBlock(viewModel, enabled).invoke(this)
        }
    }
}
