package com.torronor.majica.features.auth.sms

import app.auth.sms.SmsAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Stores the pop info id of each GetPopInfoId action in the screen state; other actions pass by.
 */
class PopInfoIdCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: SmsViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SmsAction.GetPopInfoId) {
            viewModel.uiState.update { it.copy(popInfoId = value.popInfoId) }
            downstream.emit(Unit)
        }
    }
}
