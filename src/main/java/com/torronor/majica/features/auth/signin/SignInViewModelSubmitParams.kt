/*
 * Maps submit events to login params through SignInViewModelSubmitParamsCollector, which reads the
 * current UI state at each submit and skips submits whose state is incomplete.
 */
package com.torronor.majica.features.auth.signin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.LoginUseCase

class SignInViewModelSubmitParams(
    private val upstream: Flow<Any>,
    private val model: SignInViewModel
) : Flow<LoginUseCase.LoginParams> {
    override suspend fun collect(collector: FlowCollector<LoginUseCase.LoginParams>) {
        upstream.collect(SignInViewModelSubmitParamsCollector(collector, model))
    }
}
