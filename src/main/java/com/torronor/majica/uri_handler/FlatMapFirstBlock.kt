/*
 * Runs flat-map-first as a producer block. While an inner flow from transform is sending to the
 * channel, later upstream values go to action instead of starting another inner flow. An
 * AtomicBoolean shared by the collector and the launched coroutine records whether an inner flow
 * is active.
 */
package com.torronor.majica.uri_handler

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class FlatMapFirstBlock<T>(private val flow: Flow<T>, private val action: suspend (T) -> Unit, private val transform: (T) -> Flow<T>) : suspend (ProducerScope<T?>) -> Unit {
    override suspend operator fun invoke(receiver: ProducerScope<T?>) {
        val running = AtomicBoolean(false)
        flow.collect(object: FlowCollector<T> {

            override suspend fun emit(value: T) {
                if (running.compareAndSet(false, true)) {
                    // UNDISPATCHED starts the inner collection at once, within this emit call,
                    // until it first suspends.
                    receiver.launch(start = CoroutineStart.UNDISPATCHED) {
                        try {
                            transform(value).collect {
                                receiver.send(it)
                            }
                        } catch (e: CancellationException) {
                            // Do nothing
                        }
                        // The flag is cleared after the inner flow completes or is cancelled, so
                        // the next upstream value can start a new one.
                        running.set(false)
                    }
                } else {
                    action(value)
                }
            }
        })
    }
}
