/*
 * Collects the auth-token flow for SecurityFragment, and the flag chooses between lifecycle-bound
 * collection and collection that runs once.
 */
package com.torronor.majica.features.security.listmethod

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.Flow

internal suspend fun collectAuthTokens(
    repeatOnLifecycleStart: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    authTokenFlow: Flow<AuthToken>,
    fragment: SecurityFragment,
) {
    if (repeatOnLifecycleStart) {
        // Collection is cancelled when the view drops below state and restarted when it comes
        // back, and this call suspends until the owner is destroyed.
        viewLifecycleOwner.repeatOnLifecycle(state) {
            authTokenFlow
                .collect(AuthTokenEmitter(fragment))
        }
    } else {
        authTokenFlow.collect(AuthTokenCollector(fragment))
    }
}
