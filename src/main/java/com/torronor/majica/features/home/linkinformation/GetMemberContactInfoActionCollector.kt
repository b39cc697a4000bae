/*
 * Forwards a value to the downstream collector only when it is a
 * SnsUpdateState.GetMemberContactInfo, and silently drops every other value.
 */
package com.torronor.majica.features.home.linkinformation

import app.home.misc.SnsUpdateState
import kotlinx.coroutines.flow.FlowCollector

internal class GetMemberContactInfoActionCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is SnsUpdateState.GetMemberContactInfo) {
            downstream.emit(value)
        }
    }
}
