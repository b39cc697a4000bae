/*
 * Saves the followed stores and their categories into the auth view model, then moves on to the
 * next screen.
 */
package app.storeselection2

import com.torronor.majica.features.auth.store.follow.StoreInformationUi
import navigator.AuthNavigator.AuthAction
import com.torronor.majica.features.auth.store.StoreSelectionFragment

class ConfirmStoreSelectionAction(
    private val fragment: StoreSelectionFragment
) : () -> Unit {

    override fun invoke() {
        // Update AuthViewModel with current store information
        fragment.authViewModel.storeInformation = StoreInformationUi(
            businessGroups = ArrayList(fragment.authViewModel.followedStoreCategories.orEmpty()),
            stores = fragment.authViewModel.followedStores
        )

        // The store information is stored before navigating, so the destination can read it as
        // soon as it opens.
        fragment.authNavigator.navigate(fragment, AuthAction.StoreSelectionToMyStore.INSTANCE)
    }
}
