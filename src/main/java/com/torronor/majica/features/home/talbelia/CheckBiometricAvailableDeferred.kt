/*
 * Suspends until the model's action flow yields its first BiometricStatus action, skipping any
 * other action types, and returns that action's isAvailable flag.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

internal suspend fun CoroutineScope.checkBiometricAvailableDeferred(
    model: TalbeLiaViewModel
): Boolean {
    return model.actionFlow
        .filterIsInstance<TalbeLiaAction.BiometricStatus>()
        .first()
        .isAvailable
}
