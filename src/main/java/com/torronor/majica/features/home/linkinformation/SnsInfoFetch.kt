/*
 * Runs the view model's member info request and reports it to a collector as Result2 values.
 */
package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.domain2.model.mypage.MemberInformation
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result2

class SnsInfoFetch(
    private val viewModel: LinkInformationViewModel,
) {
    suspend fun fetch(collector: FlowCollector<Result2<MemberInformation>>) {
        // Empty goes out before the request starts, so collectors see it while the call runs.
        collector.emit(Result2.Empty)
        // Ok becomes Content and Err becomes Error, each carrying its value unchanged.
        val result = when (val result = viewModel.snsInfoUseCase.getMembersInfo()) {
            is Ok -> Result2.Content(result.value)
            is Err -> Result2.Error(result.error)
        }
        collector.emit(result)
    }
}
