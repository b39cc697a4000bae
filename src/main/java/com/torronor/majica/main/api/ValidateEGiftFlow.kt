package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector
import outcome.Failure
import outcome.Success
import state.Result2

internal suspend fun emitValidateEGift(model: MainViewModel, action: Action.ValidateEGiftWithCardNo, collector: FlowCollector<Any>) {
    // Loading goes out before the lookup suspends; exactly one Content or Error follows it.
    collector.emit(Result2.Loading)
    val result = model.getStoreUseCase(action.cardNo)
    collector.emit(
        when (result) {
            is Success -> Result2.Content(result.value)
            is Failure -> Result2.Error(result.error)
        }
    )
}
