package app.storeselection2

import com.google.android.gms.maps.GoogleMap
import android.view.View
import logging.Logger2
import com.torronor.majica.features.auth.store.StoreSelectionFragment

class ClearMapListenersAction(
    private val fragment: StoreSelectionFragment,
    private val pair: Pair<GoogleMap, View>
) : () -> Unit {

    override fun invoke() {
        // Clears the map's click, camera-move and marker-click listeners, then logs the map under
        // the fragment's tag.
        pair.first.run {
            setOnMapClickListener(null)
            setOnCameraMoveStartedListener(null)
            setOnMarkerClickListener(null)

            Logger2.apply {
                tag = fragment.logTag
                log("clearMapListeners ${this@run}")
            }
        }
    }
}
