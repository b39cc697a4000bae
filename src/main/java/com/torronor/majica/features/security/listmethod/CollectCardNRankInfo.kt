/*
 * Runs checkCardNRankInfo for this view model and feeds its results, converted to a flow, into the
 * given collector through AppUtils.collectOrThrow.
 */
package com.torronor.majica.features.security.listmethod

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import features.security.SecurityState
import app.util2.AppUtils

internal tailrec suspend fun SecurityViewModel.collectCardNRankInfo(
    collector: FlowCollector<Any?>,
    reset: SecurityState.Reset
) {
    AppUtils.collectOrThrow(
        collector,
        checkCardNRankInfo(this).asFlow()
    )
}
