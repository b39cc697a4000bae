/*
 * Sends AuthCleared on the view model's event channel, suspending while it is full.
 */
package features.security

import features.security.AuthState

suspend fun SecurityViewModel.sendAuthCleared() {
    eventChannel.send(AuthState.AuthCleared)
}
