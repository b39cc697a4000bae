/*
 * Sends the resume action to the tab payment view model; it must be called from a coroutine.
 */
package com.torronor.majica.features.home.tabpayment

import tabpayment.TabPaymentAction

suspend fun sendResumeAction(fragment: TabPaymentFragment) {
    fragment.tabPaymentViewModel.dispatch(TabPaymentAction.ResumeAction.INSTANCE)
}
