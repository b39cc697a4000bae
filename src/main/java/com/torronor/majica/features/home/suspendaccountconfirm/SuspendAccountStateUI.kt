/*
 * Parcelable screen state holding loading and suspended flags; initial starts both as false.
 */
package com.torronor.majica.features.home.suspendaccountconfirm

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuspendAccountStateUI(
    val isLoading: Boolean,
    val isSuspended: Boolean
) : Parcelable {
    companion object {
        val initial = SuspendAccountStateUI(false, false)
    }
}
