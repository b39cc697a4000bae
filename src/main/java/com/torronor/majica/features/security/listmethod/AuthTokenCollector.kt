/*
 * Handles each auth token from a flow by clearing the container view model's state and asking the
 * security view model to update the selected menu.
 */
package com.torronor.majica.features.security.listmethod

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.FlowCollector
import features.security.SecurityState

class AuthTokenCollector(private val fragment: SecurityFragment) :
    FlowCollector<AuthToken> {
    override suspend fun emit(authTokenToBeProcessed: AuthToken) =
        authTokenToBeProcessed.run {
            fragment.containerViewModel.state = null
            fragment.viewModel.dispatch(
                SecurityState.UpdateMenuSelected()
            )
        }
}
