/*
 * On each marker event, shows the tab payment UI unless a blocking popup is present while the
 * popup queue is not empty.
 */
package com.torronor.majica.features.home.tabpayment

import app.action.Event2
import kotlinx.coroutines.flow.FlowCollector
import app.auth.signinemail.ModelMapper

internal class MarkerCollector(
    private val fragment: TabPaymentFragment,
) : FlowCollector<Event2.Marker> {
    override suspend fun emit(value: Event2.Marker) {
        if (!ModelMapper.hasBlockingPopup(fragment) || ModelMapper.isPopupQueueEmpty(fragment)) {
            fragment.showTabPaymentUi()
        }
    }
}
