/*
 * Filters update-password events so that only NewPasswordConfirmChanged events reach the
 * collector, unchanged and in upstream order.
 */
package com.torronor.majica.features.auth.updatepassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import maps.bitmap.UpdatePasswordEvent

internal class NewPasswordConfirmChangedFlow(
    private val upstream: Flow<UpdatePasswordEvent>
) : Flow<UpdatePasswordEvent.NewPasswordConfirmChanged> {

        override suspend fun collect(
            collector: FlowCollector<UpdatePasswordEvent.NewPasswordConfirmChanged>
        ) {
            // Events of any other type are skipped, so the collector receives nothing until a
            // confirm change arrives.
            upstream.collect { event ->
                if (event is UpdatePasswordEvent.NewPasswordConfirmChanged) {
                    collector.emit(event)
                }
            }
        }
    }
