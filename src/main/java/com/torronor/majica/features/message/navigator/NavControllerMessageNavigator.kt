package com.torronor.majica.features.message.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import com.torronor.majica.navigator.checkNavigationState
import com.torronor.majica.navigator.safeNavigate
import app.message.MessageDetailAction
import app.message.navigator.MessageNavigator

/**
 * Id of the [NavHostFragment] inside the message container fragment.
 */
internal const val NAV_HOST_FRAGMENT_ID = R.id.nav_host_fragment_message_fragment

/**
 * Nav Graph id referenced by Message Navigator.
 */
internal const val MESSAGE_NAV_GRAPH_ID = R.id.message_nav

/**
 * A navigator that uses [NavController] to perform navigation events.
 */
class NavControllerMessageNavigator : MessageNavigator {

    /**
     * Runs the same check the navigation calls use, but already when the navigator is built.
     */
    init {
        checkNavigationState()
    }

    /**
     * @return The [NavController] of the [NavHostFragment] with id [NAV_HOST_FRAGMENT_ID]
     * in the message container fragment's child fragment manager.
     */
    override fun findNavController(fragment: Fragment): NavController {
        // The cast throws if no fragment has this id or it is not a NavHostFragment.
        val navHostFragment =
            fragment.requireMessageContainerFragment().childFragmentManager.findFragmentById(NAV_HOST_FRAGMENT_ID) as NavHostFragment

        val navController = navHostFragment.navController
        // Throws IllegalStateException if the host holds a graph other than the message graph,
        // since the action ids below belong to it.
        check(navController.graph.id == MESSAGE_NAV_GRAPH_ID)

        return navController
    }

    override fun popBackStack(fragment: Fragment) {
        checkNavigationState()
        findNavController(fragment).safeNavigate { popBackStack() }
    }

    override fun navigate(fragment: Fragment, action: MessageNavigator.Action) {
        checkNavigationState()
        findNavController(fragment).safeNavigate {
            // Action is a Java interface, so the when needs an else branch; an unknown action does
            // not navigate.
            navigate(
                when (action) {
                    is MessageNavigator.Action.MessageToDetail ->
                        MessageDetailAction(action.args)

                    is MessageNavigator.Action.BackAction ->
                        ActionOnlyNavDirections(R.id.action_messageFragment_to_deleteMessage)
                    is MessageNavigator.Action.HomeAction ->
                        ActionOnlyNavDirections(R.id.action_messageFragment_to_deleteMessageAlnovan)

                    else -> return@safeNavigate
                }
            )
        }
    }
}
