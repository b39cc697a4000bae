/*
 * Maps a submit result onto view-model state: Content or Error is sent through actionChannel as an
 * EmailChangeResult, and loadingState records whether the result is Loading.
 */
package com.torronor.majica.features.security.change_email

import app.changeemail.EmailChangeResult
import app.shared.Result2
import com.torronor.majica.domain.model.AuthTel

class ResultToEventCollector(private val viewModel: ChangeEmailViewModel) {
    suspend operator fun invoke(result: Result2<Pair<AuthTel, String>>) {
        val event = when (result) {
            is Result2.Content -> EmailChangeResult.Success(result.content.second, result.content.first.authToken)
            is Result2.Error -> EmailChangeResult.Failure(result.error)
            Result2.Loading -> null
        }
        if (event != null) viewModel.actionChannel.send(event)
        // Content and Error both clear the flag; only Loading sets it.
        viewModel.loadingState.value = (result == Result2.Loading)
    }
}
