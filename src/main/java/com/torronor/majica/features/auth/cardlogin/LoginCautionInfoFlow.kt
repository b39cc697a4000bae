/*
 * Turns a stream of caution-statement results into a stream of Unit signals, updating a card-login
 * view model along the way. An Ok result maps the login card note into UI form and stores it in
 * loginCautionNote. An Err sends a failure action through actionChannel. Either way, one Unit is
 * emitted per upstream item.
 */
package com.torronor.majica.features.auth.cardlogin

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.caution.CautionStatement
import com.torronor.majica.domain.model.caution.NoteDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.cardlogin.CardLoginResult
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

internal class LoginCautionInfoFlow(
    private val loginFlow: Flow<Result<CautionStatement?, AppError>>,
    private val viewModel: CardLoginViewModel
) : Flow<Unit> {
    /**
     * Each collection re-collects loginFlow, so nothing runs until a collector subscribes.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        loginFlow
            .collect { result ->
                when (result) {
                    is Ok -> {
                        // A null statement, notes or loginAuthCard sets the note to null, clearing
                        // any earlier one.
                        viewModel.loginCautionNote.value =
                            result.value?.notes?.loginAuthCard
                                ?.let { note: NoteDetail ->
                                    CardLoginNoteUI(
                                        title = note.title,
                                        description = note.description,
                                        links = note.links?.map {
                                            CardLoginNoteUI.LinkUI(
                                                it.replaceKey,
                                                it.caption,
                                                it.url
                                            )
                                        }
                                    )
                                }
                    }
                    is Err -> {
                        val error: AppError = result.error
                        // send suspends until the channel accepts the action, which also delays
                        // the emission below.
                        viewModel.actionChannel.send(CardLoginResult.CardLoginFailure(error))
                    }
                }

                // Emitted only after the view model is updated, so downstream sees the new state.
                collector.emit(Unit)
            }
    }
}
