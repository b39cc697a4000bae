/*
 * Holds the payment tab's screen state; @Parcelize generates the Parcelable code so an instance
 * can be stored in a Bundle, and INITIAL is the starting value.
 */
package com.torronor.majica.features.home.tabpayment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentUiState(
    val isMoneyLayoutVisible: Boolean,
    val isLoading: Boolean
): Parcelable {

    companion object {
        val INITIAL = PaymentUiState(
            isMoneyLayoutVisible = true,
            isLoading = false
        )
    }

}
