/*
 * Builds a cold flow that, on each collection, runs a new LoginEmailFlow with the given userId and
 * emits its Loading, Content or Error values.
 */
package com.torronor.majica.features.security.change_email

import com.torronor.majica.domain2.model.auth.PasswordAuth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.shared.Result2

class LoginEmailTransform(
    private val model: ChangeEmailViewModel
) {
    fun transform(
        userId: String
    ): Flow<Result2<PasswordAuth>> = flow {
        val flow = LoginEmailFlow(userId, model)
        flow.collectTo(this)
    }
}
