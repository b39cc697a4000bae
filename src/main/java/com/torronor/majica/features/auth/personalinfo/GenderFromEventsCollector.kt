/*
 * Emits the gender carried by each GenderChanged event, null included. An event of any other type
 * makes the cast throw.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.FlowCollector

class GenderFromEventsCollector<T>(
    private val collector: FlowCollector<Gender?>
) : FlowCollector<T> {

    override suspend fun emit(
        value: T
    ) = collector.emit(
        (value as PersonalInfoEvent.GenderChanged).value
    )
}
