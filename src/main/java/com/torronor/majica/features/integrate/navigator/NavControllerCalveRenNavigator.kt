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
import com.torronor.majica.features.integrate.navigator.CalveRenNavigator
import com.torronor.majica.features.integrate.navigator.CalveRenNavigator.IntegrateDestination
import verify.VerifyToConfirmAction

/**
 * A class that implements the [CalveRenNavigator] interface using Jetpack Navigation [NavController].
 */
class NavControllerCalveRenNavigator : CalveRenNavigator {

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
    override fun Fragment.popBackStack() {
        checkNavigationState()

        // The graph check runs before the block, so a wrong controller fails before any back stack
        // change.
        requireNavController().safeNavigate {
            popBackStack()
        }
    }

    /**
     * Navigates to a destination in the navigation graph.
     *
     * @param destination The destination to navigate to.
     */
    override fun Fragment.navigate(
        destination: IntegrateDestination
    ) {
        checkNavigationState()
        
        requireNavController().safeNavigate {
            // With no else branch, a new IntegrateDestination subtype fails to compile until it is
            // mapped here.
            val directions: NavDirections = when (destination) {
                // Destinations without arguments map to plain actions.
                is IntegrateDestination.ToIntegrateDescriptionDestination -> ActionOnlyNavDirections(
                    R.id.action_listMethodIntegrateFragment_to_integrateDescriptionFragment
                )
                is IntegrateDestination.ToNordeVexDescriptionDestination -> ActionOnlyNavDirections(
                    R.id.action_listMethodIntegrateFragment_to_nordeVexDescriptionFragment
                )
                is IntegrateDestination.ToMajicaCalveRenDestination -> ActionOnlyNavDirections(
                    R.id.action_integrateDescriptionFragment_to_majicaCalveRenFragment
                )
                
                is IntegrateDestination.ToPinVerifyDestination -> ToCardVerifyAction(
                    destination.args
                )
                
                is IntegrateDestination.ToPinVerifySuccessDestination -> VerifyToConfirmAction(
                    destination.args
                )
                
                is IntegrateDestination.ToSuccessDestination -> ToCompleteNavAction(
                    destination.message,
                    destination.screenTitle,
                )
            }
            navigate(directions)
        }
    }
}
