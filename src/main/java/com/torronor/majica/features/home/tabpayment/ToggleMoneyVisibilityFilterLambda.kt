/*
 * Flips the visibility flag: true yields false and false yields true, whatever the action.
 */
package com.torronor.majica.features.home.tabpayment

import tabpayment.TabPaymentAction

class ToggleMoneyVisibilityFilterLambda {
    suspend operator fun invoke(visible: Boolean, action: TabPaymentAction.ResumeAction): Boolean = !visible
}
