/*
 * Turns a charge-info result and the summary visibility flag into a ChargeUiState, delegating the
 * whole mapping to Checks.fromChargeInfo.
 */
package com.torronor.majica.features.charge.container

import app.charge.Checks
import com.torronor.majica.features.charge.ChargeInfoResult
import app.charge.ChargeUiState

internal class BuildChargeUiState {

    suspend operator fun invoke(
        result: ChargeInfoResult,
        summaryVisible: Boolean
    ): ChargeUiState = Checks.fromChargeInfo(result, summaryVisible)
}
