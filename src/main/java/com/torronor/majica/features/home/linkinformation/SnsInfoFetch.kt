package com.torronor.majica.features.home.linkinformation

import com.torronor.majica.domain2.model.mypage.MemberInformation
import kotlinx.coroutines.flow.FlowCollector
import outcome.Failure
import outcome.Success
import ui.Result

class SnsInfoFetch(
    private val viewModel: LinkInformationViewModel,
) {
    suspend fun fetch(collector: FlowCollector<Result<MemberInformation>>) {
        // Empty goes out first so collectors can show loading while the use case runs.
        collector.emit(Result.Empty)
        // Success becomes Content and Failure becomes Error.
        val result = when (val result = viewModel.snsInfoUseCase()) {
            is Success -> Result.Content(result.value)
            is Failure -> Result.Error(result.error)
        }
        collector.emit(result)
    }
}
