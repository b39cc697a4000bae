/*
 * Asks the store view model to reload stores around the point at the centre of the current map
 * view.
 */
package app.storeselection2

import android.os.RemoteException
import com.torronor.majica.features.map.AppMapFragment
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.storeselection2.StoreSelectionEvent
import com.torronor.majica.features.auth.store.StoreSelectionFragment

/**
 * If the map fragment provides no map and view, nothing is dispatched.
 */
suspend fun reloadStores(fragment: StoreSelectionFragment) {
    fragment.binding.mapContainerView.getFragment<AppMapFragment>()
        .awaitGoogleMapAndView()?.run {
            val cameraPosition = try {
                first.cameraPosition
            } catch (e: RemoteException) {
                // The checked RemoteException is rethrown wrapped in the Maps library's unchecked
                // RuntimeRemoteException.
                throw RuntimeRemoteException(e)
            }
            fragment.viewModel.dispatch(
                StoreSelectionEvent.ReloadStores(cameraPosition.target)
            )
        }
}
