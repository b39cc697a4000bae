/*
 * Exception that holds the flow collector whose collection was stopped early.
 */
package com.torronor.majica.core.extensions

import kotlinx.coroutines.flow.FlowCollector

class ClosedException(
    @JvmField
    val owner: FlowCollector<*>
) : Exception("Flow was aborted, no more elements needed")
