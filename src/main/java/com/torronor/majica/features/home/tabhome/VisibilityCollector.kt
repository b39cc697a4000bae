/*
 * Shows the empty layout only when the emitted value is exactly 0f and the view model reports an
 * empty state.
 */
package com.torronor.majica.features.home.tabhome

import android.view.View
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalCoroutinesApi::class)
internal class VisibilityCollector(
    private val fragment: TabHomeFragment,
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // emptyState is read on each emission, not observed. A value such as 0.5f hides the layout
        // even when the state is empty.
        fragment.binding.layoutEmpty.visibility =
            if (value == 0f && fragment.tabHomeViewModel.emptyState.value)
                View.VISIBLE
            else
                View.INVISIBLE
    }

}
