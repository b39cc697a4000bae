/*
 * Sends each InfoEvent from the flow to the fragment's matching UI action. Token expiry logs out
 * through the main view model, a reissue event shows a notice, an error shows a message, and an
 * expired credit card shows a dialog. When repeatOnLifecycle is true, collection starts each time
 * the view lifecycle reaches the given state and is cancelled when it drops below it. Otherwise
 * the flow is collected once in the caller's coroutine.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun <T> Flow<T>.collectInViewLifecycleDefault7(
    repeatOnLifecycle: Boolean, viewLifecycleOwner: LifecycleOwner, state: Lifecycle.State, fragment: TabPaymentFragment
): Unit =
    if (repeatOnLifecycle) {
        viewLifecycleOwner.repeatOnLifecycle(state) {
            collect { effect ->
                when (effect) {
                    is InfoEvent.TokenExpired -> fragment.requireActivity().makeMajicaLogout(fragment.mainViewModel)
                    is InfoEvent.ShowPopupCardReissueFrame -> fragment.showDialogNotificationCardReissueFrame()
                    is InfoEvent.Error -> effect.error.showMajicaError(fragment.requireContext())
                    // This branch has no "is", so it matches by equality against the single
                    // ExpiredCreditCard value.
                    InfoEvent.ExpiredCreditCard -> fragment.showDialogCreditCardExpired()
                }
            }
        }
    }
    else {
        collect { effect ->
            when (effect) {
                is InfoEvent.TokenExpired -> fragment.requireActivity().makeMajicaLogout(fragment.mainViewModel)
                is InfoEvent.ShowPopupCardReissueFrame -> fragment.showDialogNotificationCardReissueFrame()
                is InfoEvent.Error -> effect.error.showMajicaError(fragment.requireContext())
                InfoEvent.ExpiredCreditCard -> fragment.showDialogCreditCardExpired()
            }
        }
    }
