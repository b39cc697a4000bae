/*
 * A suspend function object that, when invoked with any scope, emits its stored action into the
 * view model's shared action flow.
 */
package com.torronor.majica.features.homepopup.changepolicy

import app.popup.AgreementUpdateAction
import kotlinx.coroutines.CoroutineScope

internal class DispatchEmitter(
    private val model: PopupChangePolicyContentViewModel,
    private val action: AgreementUpdateAction,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model._actionSharedFlow.emit(action)
    }
}
