/*
 * Applies each payment result to the tab payment screen in a fixed order: message badge, banner
 * list, card info, popups, money expiration, a popup-queue refresh on the host activity, and the
 * special banner. It then sends a device-token registration action built from the preferences'
 * popInfoId, and finally passes Unit to loadingHomeDone.
 */
package com.torronor.majica.features.home.tabpayment

import app.util.checks.Preconditions
import com.torronor.majica.core.base.QueuePopupActivity
import kotlinx.coroutines.flow.FlowCollector
import app.loader.Result2
import logging.Logger2
import app.prefs.AppPreferences
import tabpayment.TabPaymentAction

internal class PaymentStateCollector(
    private val fragment: TabPaymentFragment,
) : FlowCollector<Result2<*>> {
    override suspend fun emit(value: Result2<*>) {
        fragment.handleMessageBadge(value)
        fragment.handleBannerList(value)
        fragment.checkCardInfoStatus()
        fragment.handlePopup(value)
        fragment.checkMoneyExpirationStatus()
        Logger2.tag("POPUP")
        Logger2.log("mailCountViewModel addFireStorePopup")
        (fragment.activity as QueuePopupActivity).onPopupQueueUpdated()
        Logger2.tag("POPUP")
        Logger2.log("mailCountViewModel renderPaymentSpecialBanner")
        fragment.handleShowSpecialPaymentBanner()
        fragment.tabPaymentViewModel.onAction(
            TabPaymentAction.RegisterDeviceTokenAction(
                AppPreferences(
                    Preconditions.getPreferences(
                        context = fragment.x0(),
                    ),
                ).popInfoId
                    ?: "",
            ),
        )
        fragment.loadingHomeDone.X(Unit)
    }
}
