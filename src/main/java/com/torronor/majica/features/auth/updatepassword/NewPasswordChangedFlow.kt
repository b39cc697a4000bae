/*
 * Filters a stream of update-password events down to the NewPasswordChanged events, passing each
 * one on unchanged and silently dropping every other event type.
 */
package com.torronor.majica.features.auth.updatepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import maps.bitmap.UpdatePasswordEvent

internal class NewPasswordChangedFlow(
    private val upstream: Flow<UpdatePasswordEvent>
) : Flow<UpdatePasswordEvent.NewPasswordChanged> {

        override suspend fun collect(
            collector: FlowCollector<UpdatePasswordEvent.NewPasswordChanged>
        ) {
            // Each call to collect starts its own collection of upstream.
            upstream.collect { event ->
                if (event is UpdatePasswordEvent.NewPasswordChanged) {
                    collector.emit(event)
                }
            }
        }
    }
