/*
 * Validates an e-gift card number through the view model's store use case and reports the progress
 * and outcome to the given collector.
 */
package com.torronor.majica.main.api

import app.action.Action
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

internal suspend fun emitValidateEGift(model: MainViewModel, action: Action.ValidateEGiftWithCardNo, collector: FlowCollector<Any>) {
    // Loading goes out before the suspending lookup so collectors can show progress while it runs.
    collector.emit(Result2.Loading)
    val result = model.getStoreUseCase(action.cardNo)
    // Ok becomes Content and Err becomes Error; an exception from the use case is not caught here.
    collector.emit(
        when (result) {
            is Ok -> Result2.Content(result.value)
            is Err -> Result2.Error(result.error)
        }
    )
}
