/*
 * Makes the mini radial menu VISIBLE for true and GONE for false, so that when hidden it takes no
 * layout space.
 */
package com.torronor.majica.features.home

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class RadialMenuMiniCollector(
    private val fragment: HomeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.radialMenuMini.visibility = when (value) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }
}
