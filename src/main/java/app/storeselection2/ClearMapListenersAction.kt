package app.storeselection2

import com.google.android.gms.maps.GoogleMap
import android.view.View
import co.Logger2

class ClearMapListenersAction(
    private val fragment: StoreSelectionFragment,
    private val pair: Pair<GoogleMap, View>
) : () -> Unit {

    override fun invoke() {
        // Passes null to f, d and c on the map, then logs the map under the fragment's tag.
        pair.first.run {
            f(null)
            d(null)
            c(null)

            Logger2.logger.apply {
                tag = fragment.logTag
                log("clearMapListeners ${this@run}")
            }
        }
    }
}
