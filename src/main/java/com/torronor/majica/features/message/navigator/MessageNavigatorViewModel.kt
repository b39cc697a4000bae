/*
 * Builds one message navigator and one app bar configuration per ViewModel instance, each only on
 * first access, so both live as long as the ViewModel.
 */
package com.torronor.majica.features.message.navigator

import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.core.base.BaseViewModel
import app.message.navigator.MessageNavigator

/**
 * ViewModel that lazily creates the message [MessageNavigator] and its [AppBarConfiguration].
 */
class MessageNavigatorViewModel : BaseViewModel() {

    /**
     * LazyThreadSafetyMode.NONE uses no locking, so the first access should come from a single
     * thread; building the navigator runs checkNavigationState.
     */
    val messageNavigator: MessageNavigator by lazy(LazyThreadSafetyMode.NONE) { NavControllerMessageNavigator() }

    val appBarConfiguration: AppBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        // With messageFragment as the only top-level destination, the up button shows only on
        // other destinations, and the fallback reports an unhandled navigate-up as false.
        AppBarConfiguration(
            topLevelDestinationIds = setOf(R.id.messageFragment),
            fallbackOnNavigateUpListener = { false }
        )
    }
}
