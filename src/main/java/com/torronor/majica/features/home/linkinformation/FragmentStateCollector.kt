/*
 * Turns each SNS update request event into an UpdateSnsStarted dispatch on the fragment's view
 * model, without reading the event's contents.
 */
package com.torronor.majica.features.home.linkinformation

import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector
import app.home.misc.SnsUpdateState

internal class FragmentStateCollector(private val fragment: LinkInformationFragment) : FlowCollector<Event2.SnsUpdateRequested> {
    public override suspend fun emit(value: Event2.SnsUpdateRequested) {
        fragment.viewModel.dispatch(SnsUpdateState.UpdateSnsStarted)
    }
}
