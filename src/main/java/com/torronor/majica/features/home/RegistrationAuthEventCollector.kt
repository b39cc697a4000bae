/*
 * Handles a support-page event by switching to the my-page tab and popping that tab's back stack.
 * It then sends a follow-up event to mainViewModel, chosen by the action string.
 */
package com.torronor.majica.features.home

import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import event.Event
import kotlinx.coroutines.flow.FlowCollector
import navigation.popBackStackToGraph

class RegistrationAuthEventCollector<T>(private val fragment: HomeFragment) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Throws ClassCastException for any other type; afterwards value is smart-cast, so action
        // can be read.
        value as Event.MovePageToSupportDoSomething
        fragment.binding.bottomNavView.selectedItemId = R.id.tab_my_page_nav

        val navHostFragment =
            fragment.binding.navHostFragmentHome.getFragment<NavHostFragment>()
        val navController = navHostFragment.navController
        navController.popBackStackToGraph(R.id.tab_my_page_nav)

        // An action matching neither string sends no event, though the tab switch and pop have
        // already run.
        if (value.action == "cardinfo_auth_password_auth") {
            fragment.mainViewModel.sendEvent(Event.CardInfoPasswordAuth)
        } else if (value.action == "conf_user_regist") {
            fragment.mainViewModel.sendEvent(Event.UserRegistration)
        }
    }
}
