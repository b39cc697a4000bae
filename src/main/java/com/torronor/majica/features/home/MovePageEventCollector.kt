/*
 * For every emitted value, whatever its content, this collector switches the fragment's bottom
 * navigation to the home tab.
 */
package com.torronor.majica.features.home

import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector

class MovePageEventCollector<T>(private val fragment: HomeFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        fragment.binding.bottomNavView.selectedItemId = R.id.tab_home_nav
    }
}
