/*
 * Narrows an untyped upstream flow to birth date selection events by collecting it through a
 * BirthDateSelectedCollector on each collection.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BirthDateSelectedFlow(private val upstream: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(BirthDateSelectedCollector(collector))
    }
}
