package animation

import android.util.Property
import com.torronor.majica.widgets.fabmenus.CircleLayerView

/** CircleLayerView's circle radius, animated by its radius animator; each change redraws. */
class CurrentRadiusProperty : Property<CircleLayerView, Float>(Float::class.java, "currentRadius") {

    override fun get(view: CircleLayerView): Float = view.currentRadius

    override fun set(view: CircleLayerView, value: Float) {
        view.currentRadius = value
        view.invalidate()
    }
}
