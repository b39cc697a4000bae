package com.torronor.majica.features.account.password

import app.ui.password.PasswordState
import app.ui.password.SimpleEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Returns true only if SUCCESS (SimpleEvent.INSTANCE) is the first SUCCESS or ERROR (SECOND_INSTANCE) event. Other events are skipped, and
 * the call suspends until one of the two arrives.
 */
suspend fun AccountPasswordViewModel.awaitBiometricAuthenticationSuccessOrError(
    authToken: String
): Boolean = coroutineScope {
    val model = this@awaitBiometricAuthenticationSuccessOrError

    // CoroutineStart.UNDISPATCHEDは最初の中断まで呼び出しスレッド内でコルーチンを実行するため、
    // ShowBiometricStateを送信する前に結果の購読が開始される。
    val deferred = async(start = CoroutineStart.UNDISPATCHED) {
        model.biometricEvents
            .filter { it === SimpleEvent.INSTANCE || it === SimpleEvent.SECOND_INSTANCE }
            .first() === SimpleEvent.INSTANCE
    }

    model.passwordStateFlow.send(
        PasswordState.ShowBiometricState(
            authToken
        )
    )

    deferred.await()
}
