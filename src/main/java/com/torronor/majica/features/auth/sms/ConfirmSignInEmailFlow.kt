package com.torronor.majica.features.auth.sms

import app.shared.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Maps an entered code to the flow that performs the e-mail sign-in. */
internal class ConfirmSignInEmailFlow(
    private val model: SmsViewModel,
) {
    operator fun invoke(email: String): Flow<Result2<*>> {
        // Cold flow: the sign-in runs again on each collection, not at this call.
        return flow { ConfirmSignInEmailFlowBlock(model, email).invoke(this) }
    }
}
