package com.torronor.majica.features.account.password

import app.ui.password.PasswordState
import app.ui.password.SimpleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Returns true only if SUCCESS is the first SUCCESS or ERROR event. Other events are skipped, and
 * the call suspends until one of the two arrives.
 */
suspend fun CoroutineScope.awaitBiometricAuthenticationSuccessOrError(
    model: AccountPasswordViewModel,
    authToken: String
): Boolean {

    // CoroutineStart.UNDISPATCHEDは最初の中断まで呼び出しスレッド内でコルーチンを実行するため、
    // ShowBiometricStateを送信する前に結果の購読が開始される。
    val deferred = this.async(start = CoroutineStart.UNDISPATCHED) {
        model.biometricEvents
            .filter { it == SimpleEvent.SUCCESS || it == SimpleEvent.ERROR }
            .first() == SimpleEvent.SUCCESS
    }

    model.stateChannel.send(
        PasswordState.ShowBiometricState(
            authToken = authToken
        )
    )

    return deferred.await()
}
