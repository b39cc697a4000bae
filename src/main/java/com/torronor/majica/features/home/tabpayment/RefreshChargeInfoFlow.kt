/*
 * Builds a cold flow that runs collectChargeInfo once each time it is collected, emitting Loading,
 * then Content or Error.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import tabpayment.TabPaymentAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.shared.Result2

internal fun TabPaymentViewModel.refreshChargeInfo(action: TabPaymentAction.RefreshAction): Flow<Result2<MoneyChargeInformation>> = flow {
    collectChargeInfo(this)
}
