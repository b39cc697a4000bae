/*
 * A cold flow: each collect runs the upstream through SubmitRequestCollector. It yields login
 * params only for submits made while the current UI state is valid and complete.
 */
package com.torronor.majica.features.auth.signup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import usecase.LoginPhoneUseCase

internal class SubmitRequestFlow(
    private val upstream: Flow<Any?>,
    private val model: SignUpViewModel,
) : Flow<LoginPhoneUseCase.LoginPhoneParams> {
    override suspend fun collect(
        collector: FlowCollector<LoginPhoneUseCase.LoginPhoneParams>
    ) {
        upstream.collect(
            SubmitRequestCollector(
                collector = collector,
                model = model
            )
        )
    }
}
