package com.torronor.majica.features.integrate.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.torronor.majica.R
import com.torronor.majica.navigator.checkNavigationState
import com.torronor.majica.navigator.safeNavigate
import app.integrate.confirm.ToCompleteNavAction
import app.calveren.ToCardVerifyAction
import app.integrate3.IntegrateNavigator
import app.integrate3.IntegrateNavigator.IntegrateDestination
import features.integrate.verify.ActionMajicaCalveRenVerifyFragmentToMajicaCalveRenConfirmFragment

/**
 * The integrate flow's [IntegrateNavigator] over Jetpack Navigation's [NavController].
 */
class NavControllerCalveRenNavigator : IntegrateNavigator {

    /**
     * Initializes the class and asserts that navigation is allowed.
     */
    init {
        // Checked at construction and again before every pop or navigate call.
        checkNavigationState()
    }

    /**
     * Returns the [NavController] of this fragment, which must run the integrate card navigation graph.
     *
     * @return The [NavController] for the integrate card navigation graph.
     * @throws IllegalStateException If the controller's graph is not the integrate card navigation graph.
     */
    fun Fragment.requireNavController(): NavController {
        // Walks up from this fragment to the nearest NavHost's controller.
        val parentFragment = findNavController()

        // Throws IllegalStateException unless the nearest controller runs the integrate card
        // graph, so this graph's action ids are never resolved against another graph.
        check(parentFragment.graph.id == R.id.integrate_card_nav)

        return parentFragment
    }

    /**
     * Pops the back stack of the integrate card navigation graph.
     */
    override fun navigateUp(fragment: Fragment) {
        checkNavigationState()

        // The graph check runs before the block, so a wrong controller fails before any back stack
        // change.
        fragment.requireNavController().safeNavigate {
            popBackStack()
        }
    }

    /**
     * Navigates to a destination in the navigation graph.
     *
     * @param destination The destination to navigate to.
     */
    override fun navigateTo(
        fragment: Fragment,
        destination: IntegrateDestination
    ) {
        checkNavigationState()

        fragment.requireNavController().safeNavigate {
            val directions: NavDirections = when (destination) {
                // The method list opens the majica card description (exit) or the UCS
                // description (home); the description's next goes on to the card input (retry).
                is IntegrateDestination.ExitDestination -> ActionOnlyNavDirections(
                    R.id.action_listMethodIntegrateFragment_to_integrateDescriptionFragment
                )
                is IntegrateDestination.HomeDestination -> ActionOnlyNavDirections(
                    R.id.action_listMethodIntegrateFragment_to_nordeVexDescriptionFragment
                )
                is IntegrateDestination.RetryDestination -> ActionOnlyNavDirections(
                    R.id.action_integrateDescriptionFragment_to_majicaCalveRenFragment
                )

                is IntegrateDestination.IntegrateToVerify -> ToCardVerifyAction(
                    destination.args
                )

                is IntegrateDestination.VerifyToConfirm ->
                    ActionMajicaCalveRenVerifyFragmentToMajicaCalveRenConfirmFragment(destination.args)

                is IntegrateDestination.ConfirmToComplete -> ToCompleteNavAction(
                    destination.message,
                    destination.screenTitle,
                )

                else -> error("Unknown destination: $destination")
            }
            navigate(directions)
        }
    }
}
