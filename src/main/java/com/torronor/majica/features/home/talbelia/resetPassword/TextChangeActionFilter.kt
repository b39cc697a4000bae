/*
 * Narrows an untyped flow to its NewPasswordChange items by wrapping each collector in a
 * TextChangeActionCollector; items stay typed Any?.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextChangeActionFilter(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        return upstream.collect(TextChangeActionCollector(collector))
    }
}
