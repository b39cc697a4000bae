/*
 * Handles charge results when collection is not tied to the lifecycle, in the same way as
 * PaymentResultCollector. A success navigates from home to the charge screen with the result's
 * arguments, and a failure shows an error alert built by PaymentErrorDialogBuilder.
 */
package com.torronor.majica.features.home.tabpayment

import tabpayment.MoneyChargeResult
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import kotlinx.coroutines.flow.FlowCollector
import app.navigation.AppNavigator

class PaymentResultNestedCollector(private val fragment: TabPaymentFragment) :
  FlowCollector<MoneyChargeResult> {
  override suspend fun emit(value: MoneyChargeResult) {
    if (value is MoneyChargeResult.Success) {
      fragment.mainNavigator.navigate(
        AppNavigator.NavDirection.HomeToChargeDirection(value.moneyChargeInformationArgs)
      )
    } else if (value is MoneyChargeResult.Failure) {
      fragment.showErrorAlertDialog(PaymentErrorDialogBuilder(value, fragment))
    }
  }
}
