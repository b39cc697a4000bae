/*
 * Reacts to loader events by showing the activity's popup for each successful result, unless the
 * payment tab is the fragment currently shown in the main nav host.
 */
package com.torronor.majica.main

import androidx.fragment.app.Fragment
import com.torronor.majica.R
import com.torronor.majica.features.home.tabpayment.TabPaymentFragment
import kotlinx.coroutines.flow.FlowCollector
import loader.LoaderEvent
import app.loader.Success
import logging.Logger

class HandlePopupCollector(
    private val activity: BaseMainActivity
) : FlowCollector<LoaderEvent> {
    override suspend fun emit(result: LoaderEvent) {
        Logger.log("mailCountViewModel initiallyFetch === mailCountViewModel.loaderEventFlow result")
        val activeFragment = getCurrentFragment()
        if (activeFragment !is TabPaymentFragment && result is Success) {
            activity.handlePopup(result)
        }
    }

    /**
     * Returns the nav host's primary navigation fragment, which is the destination on screen, or
     * null when the host fragment is not found.
     */
    private fun getCurrentFragment(): Fragment? {
        return activity.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)?.run {
                if (childFragmentManager != null) {
                    return@run getChildFragmentManager().getPrimaryNavigationFragment()
                }
                return@run null
            }
    }
}
