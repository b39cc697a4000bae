/*
 * Emits Loading, then asks the repository to change the direct-mail setting and emits Error with
 * the repository's error or Content with the requested value.
 */
package com.torronor.majica.features.home.talbelia

import talbelia.TalbeLiaAction
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import talbelia.TalbeLiaAction.SwitchDirectMailAction

internal suspend fun FlowCollector<Result2<Boolean>>.emitDirectMailSwitchResult(
    viewModel: TalbeLiaViewModel,
    event: SwitchDirectMailAction
) {
    emit(Result2.Loading)
    emit(
        when (val response = viewModel.settingRepository.changeDirectMailSetting(event.isEnable)) {
            is Err -> Result2.Error(response.error)
            is Ok -> {
                // Only a successful call writes the requested value to savedStateHandle under this
                // key, before Content is emitted; a failure leaves the stored value as it was.
                viewModel.savedStateHandle["com.torronor.majica.features.home.talbelia.TalbeLiaViewModel.state.mailSetting"] = event.isEnable
                Result2.Content(event.isEnable)
            }
        }
    )
}
