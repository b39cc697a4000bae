/*
 * Maps a stream of personal info events to gender values by handing each event to a collector that
 * takes the gender from GenderChanged.
 */
package com.torronor.majica.features.auth.personalinfo

import app.personalinfo.model.PersonalInfoEvent
import com.torronor.majica.domain2.model.Gender
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GenderFromEvents(
    private val source: Flow<PersonalInfoEvent>
) : Flow<Gender?> {

    override suspend fun collect(
        collector: FlowCollector<Gender?>
    ) = source.collect(
        GenderFromEventsCollector(collector)
    )
}
