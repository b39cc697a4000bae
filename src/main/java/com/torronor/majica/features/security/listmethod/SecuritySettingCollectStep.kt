/*
 * Collects setting states for the fragment argument, either inside repeatOnLifecycle, restarting
 * on each return to state, or once directly.
 */
package com.torronor.majica.features.security.listmethod

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun SecurityFragment.SecuritySettingCollectStep(
    collectWithLifecycle: Boolean,
    viewLifecycleOwner: LifecycleOwner,
    state: Lifecycle.State,
    settingStateFlow: Flow<SecuritySettingState>,
    fragment: SecurityFragment
) {
    if (collectWithLifecycle) {
        viewLifecycleOwner.repeatOnLifecycle(state) {

            SecuritySettingCollectLambda(settingStateFlow, fragment)
        }
    } else {
        // Without the lifecycle, SecuritySettingStateCollectorOuter is used instead of the
        // collector that the lifecycle path reaches through SecuritySettingCollectLambda.
        settingStateFlow.collect(SecuritySettingStateCollectorOuter(fragment))
    }
}
