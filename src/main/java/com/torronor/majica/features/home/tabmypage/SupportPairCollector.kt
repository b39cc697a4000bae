/*
 * Records the support screen in analytics whenever an emitted pair lacks its first or second text
 * value.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import kotlinx.coroutines.flow.FlowCollector

class SupportPairCollector(
    private val fragment: TabMyPageFragment
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(pair: Pair<*, *>) {
        val (menuID, accessPath) = pair
        // Both halves must be CharSequence or null, or the cast throws; ("menuid_006", "") is
        // tracked, two non-empty strings are not.
        if ((menuID as CharSequence?).isNullOrEmpty() || (accessPath as CharSequence?).isNullOrEmpty()) {
            fragment.firebaseAnalyticsTracker.trackScreen(
                FirebaseAnalyticsScreenId.SUPPORT
            )
        }
    }
}
