package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mypage2.MyPageAction

// Flow of the PasswordConfirmationSuccess actions of the source flow
internal class PasswordConfirmationSuccessFlow<T>(
    private val source: Flow<MyPageAction>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Every collect starts a fresh collection of source; nothing is shared between collectors.
        source.collect(PasswordConfirmationSuccessFilter(collector))
    }
}
