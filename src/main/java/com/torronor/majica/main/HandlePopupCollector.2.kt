/*
 * Reacts to each loader result by handing successful news content to BaseMainActivity.handlePopup,
 * unless the payment tab is the current screen.
 */
package com.torronor.majica.main

import logging.Logger2
import app.loader.Result2
import app.loader.Success
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.R
import com.torronor.majica.features.home.tabpayment.TabPaymentFragment
import kotlinx.coroutines.flow.FlowCollector

internal class HandlePopupCollector(
    private val activity: BaseMainActivity,
) : FlowCollector<Result2<ContentNotificationNews?>> {
    override suspend fun emit(value: Result2<ContentNotificationNews?>) {
        Logger2.log("mailCountViewModel initiallyFetch === mailCountViewModel.loaderEventFlow result")
        val navHostFragment =
            activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        val currentFragment = navHostFragment?.childFragmentManager?.primaryNavigationFragment
        // Results that arrive while TabPaymentFragment is the primary navigation fragment are
        // dropped, not queued. A missing nav host makes currentFragment null and lets the result
        // through.
        if (currentFragment is TabPaymentFragment) return
        val result = value
        // Non-Success results are ignored, and so is a Success whose content is null or not a
        // ContentNotificationNews.
        if (result is Success<*>) {
            (result.content as? ContentNotificationNews)?.let { BaseMainActivity.handlePopup(activity, it) }
        }
    }
}
