/*
 * Collects authStateFlow into a SecurityEventCollector for the fragment argument; with
 * collectWithLifecycle, collection restarts whenever the view lifecycle reaches state and stops
 * below it, otherwise it runs once until the flow ends or the caller is cancelled.
 */
package com.torronor.majica.features.security.listmethod

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import features.security.AuthState
import kotlinx.coroutines.flow.Flow

internal suspend fun SecurityFragment.SecurityEventCollectStep(
    collectWithLifecycle: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    authStateFlow: Flow<AuthState>,
    fragment: SecurityFragment
) {
    if (collectWithLifecycle) {
        viewLifecycleOwner.repeatOnLifecycle(state) {

            authStateFlow.collect(SecurityEventCollector(fragment))
        }

    } else {
        authStateFlow.collect(SecurityEventCollector(fragment))
    }
}
