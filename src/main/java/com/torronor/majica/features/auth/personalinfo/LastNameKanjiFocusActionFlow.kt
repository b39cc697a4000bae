package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper para acciones de foco específicas del campo apellido en kanji.
 */
class LastNameKanjiFocusActionFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    /**
     * Each collection wraps the given collector, so only LastNameKanjiFocusChanged values reach it
     * and all others are dropped.
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(LastNameKanjiFocusActionCollector(collector))
    }
}
