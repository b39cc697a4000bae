/*
 * Runs the email-update request as a flow body: it emits Loading first, then calls authEmail on
 * the view model's repository and emits Content pairing the returned AuthTel with the submitted
 * email, or Error with the failure.
 */
package com.torronor.majica.features.security.change_email

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import app.usecase.UpdateEmailAuthTokenUseCase
import com.torronor.majica.data2.repository.AccountInfoRepositoryImpl
import com.torronor.majica.domain.model.AuthTel
import kotlinx.coroutines.flow.FlowCollector

class SubmitEmailCollector(
    private val viewModel: ChangeEmailViewModel,
    private val input: UpdateEmailAuthTokenUseCase.UpdateEmailParams
) {
    suspend fun collect(collector: FlowCollector<Result2<Pair<AuthTel, String>>>) {
        collector.emit(Result2.Loading)
        // The cast throws if the repository is another implementation.
        val result = (viewModel.authService.repository as AccountInfoRepositoryImpl)
            .authEmail(input.email, input.updatedflg, input.authtoken)
        val pairedResult = when (result) {
            is Ok -> Result2.Content(Pair(result.value, input.email))
            is Err -> Result2.Error(result.error)
        }
        collector.emit(pairedResult)
    }
}
