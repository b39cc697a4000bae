/*
 * Maps each update-password event to the newPassword text carried by a confirm-change event.
 */
package com.torronor.majica.features.auth.updatepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import maps.bitmap.UpdatePasswordEvent

internal class NewPasswordConfirmFlow(
    private val upstream: Flow<UpdatePasswordEvent>
) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            // Upstream must carry only NewPasswordConfirmChanged events, such as the output of
            // NewPasswordConfirmChangedFlow, because this unchecked cast throws on any other type.
            upstream.collect { event ->
                collector.emit((event as UpdatePasswordEvent.NewPasswordConfirmChanged).newPassword)
            }
        }
    }
