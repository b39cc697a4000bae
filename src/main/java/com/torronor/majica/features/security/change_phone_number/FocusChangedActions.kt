/*
 * Narrows a stream of change-phone actions to just the phone-focus-changed events, passing them
 * through unchanged.
 */
package com.torronor.majica.features.security.change_phone_number

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import app.security.phone.ChangePhoneAction

internal val Flow<ChangePhoneAction>.focusChangedActions
    get() = this.filter { it is ChangePhoneAction.PhoneFocusChanged }
