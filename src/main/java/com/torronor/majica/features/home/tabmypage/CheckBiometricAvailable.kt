/*
 * Starts the biometric availability query right away, sends a Pending biometric event to the UI,
 * then suspends until the query's answer arrives.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import app.mypage2.MyPageResult

internal suspend fun CoroutineScope.checkBiometricAvailable(model: TabMyPageViewModel): Boolean {
    // UNDISPATCHED runs the query on the current thread up to its first suspension, so it starts
    // before the Pending event is sent.
    val availabilityDeferred = async(start = CoroutineStart.UNDISPATCHED) {
        BiometricAvailabilityQuery(model)()
    }
    model.uiEvents.send(MyPageResult.BiometricResult.Pending.INSTANCE)
    return availabilityDeferred.await()
}
