/*
 * Sets the empty layout's visibility from each float received: exactly 0f shows it if the view
 * model's showEmptyLayout is true, and any other value hides it.
 */
package com.torronor.majica.features.home.tabhome

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class HorizontalMarginCollector(private val fragment: TabHomeFragment): FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        fragment.binding.layoutEmpty.apply {
            when(value) {
                0f -> visibility = if (fragment.tabHomeViewModel.showEmptyLayout.value) View.VISIBLE else View.INVISIBLE
                else -> visibility = View.INVISIBLE
            }
        }
    }
}
