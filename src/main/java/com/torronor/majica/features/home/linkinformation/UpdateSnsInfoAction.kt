/*
 * Sends an SNS link update to the repository and reports it as a flow of Result2 values: Empty
 * first, then Content or Error. On success the current UI content is copied and its Twitter and
 * Instagram link flags are set from the returned snsInfo list. On failure the repository error is
 * passed on. The flow is cold, so the request runs only when collected, once per collection.
 */
package com.torronor.majica.features.home.linkinformation

import com.github.michaelbull.result.Ok
import com.torronor.majica.domain2.model.sns.SnsUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger2
import app.home.misc.SnsUpdateState
import com.github.michaelbull.result.Err
import result.Success
import ui.Result2

internal class UpdateSnsInfoAction(
    private val viewModel: LinkInformationViewModel,
){

    operator fun invoke(
        updateData: SnsUpdateState.UpdateSnsInfo
    ): Flow<Result2<Pair<SnsDataContentUI?, String?>>> {
        return flow {
            // Emitted before the request so a collector can show loading while the call suspends.
            emit(Result2.Empty)
            val dataContent = when (val result = viewModel.repository.updateSnsInformation(
                SnsUpdate(
                    updateData.snsId,
                    updateData.status,
                    updateData.actionNumber,
                    updateData.accessToken,
                    updateData.tokenSecret,
                    updateData.userName,
                    updateData.userId,
                    updateData.msgParams
                )
            )) {
                is Ok -> {
                    Logger2.log("updateSnsInfoAction Success")
                    var newCaregory = viewModel.uiState.value.snsDataContentUI?.copy()
                    result.value.snsInfo?.let { menu ->
                        menu.firstOrNull { it.snsId ==  0}?.let {
                            newCaregory = newCaregory?.copy(isTwitterLinked = (it.status == 1))
                        }
                        menu.firstOrNull { it.snsId == 1 }?.let {
                            newCaregory = newCaregory?.copy(isInstagramLinked = (it.status == 1))
                        }
                    }
                    // The requested status travels with the content so the result handler can skip
                    // its follow-up action when it is "0".
                    Result2.Content(
                        content = Pair(
                            first = newCaregory,
                            second = updateData.status
                        ),
                    )
                }

                is Err -> {
                    Logger2.log("updateSnsInfoAction Error")
                    Result2.Error(
                        error = result.error
                    )
                }
            }

            emit(dataContent)
        }
    }

}
