package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of the SetupBiometricSuccessUpdateMemberInfo actions of the source flow
internal class SetupBiometricSuccessUpdateMemberInfoFlow<T>(
    private val source: Flow<Any>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect runs the source again; values of any other type are dropped.
        source.collect(SetupBiometricSuccessUpdateMemberInfoFilter(collector))
    }
}
