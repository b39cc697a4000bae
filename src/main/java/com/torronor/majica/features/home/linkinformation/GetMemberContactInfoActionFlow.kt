/*
 * Runs one member contact-information load for the view model. It emits Result2.Empty first, then
 * awaits the use case, logs the outcome, and emits Result2.Error or Result2.Content.
 */
package com.torronor.majica.features.home.linkinformation

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.domain2.model.mypage.MemberContactInformation
import either.Failure
import either.Success
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import ui.Result2

internal class GetMemberContactInfoActionFlow(
    private val collector: FlowCollector<Result2<MemberContactInformation>>,
    private val viewModel: LinkInformationViewModel,
) {

    suspend fun invokeSuspend() {
        // Empty goes out before the suspending call, so the collector sees a pending state while
        // the request runs.
        collector.emit(Result2.Empty)
        val result = viewModel.memberContactUseCase.getMemberContactInfo()
        // The when covers both Err and Ok, so exactly one result follows the Empty.
        val result2 = when (result) {
            is Err -> {
                Logger2.debug("getMemberContactInfoAction Error")
                Result2.Error(result.error)
            }

            is Ok -> {
                Logger2.debug("getMemberContactInfoAction Success")
                Result2.Content(result.value)
            }
        }
        collector.emit(result2)
    }
}
