/*
 * Passes only PersonalInfoEvent.DateChanged values to the downstream collector and drops every
 * other value without emitting anything.
 */
package com.torronor.majica.features.auth.personalinfo

import kotlinx.coroutines.flow.FlowCollector
import app.personalinfo.model.PersonalInfoEvent

internal class DateChangedCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is PersonalInfoEvent.DateChanged -> downstream.emit(value = value)
            else -> {}
        }
    }
}
