/*
 * Wraps the member contact info fetch in a cold flow, so each collection runs the fetch again and
 * emits loading first, then either the content or the error.
 */
package com.torronor.majica.main.api

import com.github.michaelbull.result.Ok
import app.action.Action
import app.shared.Result2
import logging.Logger2
import com.github.michaelbull.result.Err
import result.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class MainViewModelHandleContactInformation1(
    private val viewModel: MainViewModel,
) {

    operator fun invoke(item: Action.HandleLogout): Flow<Result2<*>> = flow {

        // Emitted before the fetch so the collector can show progress while the call suspends.
        emit(Result2.Loading)
        when (val result = viewModel.egiftManager.fetchMemberContactInfo()) {
            is Ok -> {
                val data = result.data
                Logger2.log("getMemberContactInfoAction Success")
                emit(Result2.Content(data))
            }

            is Err -> {
                val err = result.error
                Logger2.log("getMemberContactInfoAction Error")
                emit(Result2.Error(err))
            }
        }
    }

}
