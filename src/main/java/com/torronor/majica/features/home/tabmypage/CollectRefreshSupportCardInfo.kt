/*
 * Sends every value of the flow to RefreshSupportCardInfoCollector and suspends until collection
 * ends.
 */
package com.torronor.majica.features.home.tabmypage

import kotlinx.coroutines.flow.Flow

suspend fun collectRefreshSupportCardInfo(flow: Flow<*>, fragment: TabMyPageFragment) {
    flow.collect(RefreshSupportCardInfoCollector(fragment))
}
