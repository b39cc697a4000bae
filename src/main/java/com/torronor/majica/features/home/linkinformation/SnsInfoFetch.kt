package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.domain2.model.mypage.MemberInformation
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import ui.Result

class SnsInfoFetch(
    private val viewModel: LinkInformationViewModel,
) {
    suspend fun fetch(collector: FlowCollector<Result<MemberInformation>>) {
        // Empty goes out first so collectors can show loading while the use case runs.
        collector.emit(Result.Empty)
        // Success becomes Content and Failure becomes Error.
        val result = when (val result = viewModel.snsInfoUseCase()) {
            is Ok -> Result.Content(result.value)
            is Err -> Result.Error(result.error)
        }
        collector.emit(result)
    }
}
