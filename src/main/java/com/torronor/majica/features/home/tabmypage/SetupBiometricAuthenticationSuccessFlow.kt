/*
 * Each collection collects the upstream through SetupBiometricAuthenticationSuccessCollector, so
 * the caller's collector sees only MyPageAction.DialogAction values, in upstream order.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//region SetupBiometricAuthenticationSuccess
class SetupBiometricAuthenticationSuccessFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(SetupBiometricAuthenticationSuccessCollector(downstream = collector))
    }
}
//endregion
