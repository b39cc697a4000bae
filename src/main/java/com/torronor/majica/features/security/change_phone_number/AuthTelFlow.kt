/*
 * Turns a phone-auth request into a cold flow that first emits Loading, then awaits the
 * repository's authTel call and emits either Content pairing the returned AuthTel with the
 * requested number, or Error carrying the failure.
 */
package com.torronor.majica.features.security.change_phone_number

import com.torronor.majica.domain.model.AuthTel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2
import app.usecase.TelAuthUseCase

/** Inner implementation of setupSubmitAction */
internal class AuthTelFlow(
    private val viewModel: ChangePhoneNumberViewModel
) : suspend (TelAuthUseCase.TelAuthParams) -> Flow<Result2<Pair<AuthTel, String>>> {
    override suspend fun invoke(input: TelAuthUseCase.TelAuthParams): Flow<Result2<Pair<AuthTel, String>>> {
        return flow {
            emit(Result2.Loading)
            val result = viewModel.dataSource.repository.authTel(input.tel, input.updatedFlg, input.authToken)
            when (result) {
                is Ok -> {
                    // The number comes from the input rather than the response, so the consumer
                    // can report which number was authenticated.
                    emit(Result2.Content(Pair(result.value, input.tel)))
                }
                is Err -> {
                    emit(Result2.Error(result.error))
                }
            }
        }
    }
}
