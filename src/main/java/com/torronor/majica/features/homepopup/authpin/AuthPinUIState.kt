package com.torronor.majica.features.homepopup.authpin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The PIN screen: the PIN typed so far, its validation errors (submit is enabled only without
 * any), and whether a check is running. Kept in the SavedStateHandle.
 */
@Parcelize
data class AuthPinUIState(
    val pin: String,
    val isLoading: Boolean,
    val errors: Set<PinValidationError>,
) : Parcelable {

    companion object {
        val initial = AuthPinUIState(pin = "", isLoading = false, errors = emptySet())
    }
}
