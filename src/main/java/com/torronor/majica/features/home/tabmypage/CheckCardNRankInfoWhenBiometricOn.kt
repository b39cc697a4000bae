package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.flowOf

/**
 * One card and rank check: the profile gates and the biometric availability decide whether the
 * biometric prompt or the password screen follows. The outcome, or a failure, goes to uiEvents.
 */
internal suspend fun checkCardNRankInfoWhenBiometricOn(model: TabMyPageViewModel) {
    val forwarder = BiometricResultForwarder(model)
    BiometricResultFlow(flowOf(BiometricProfileLoader(model)())).collect { forwarder(it) }
}
