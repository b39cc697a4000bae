/*
 * Selects the home tab in the bottom navigation on every emitted value, ignoring the value itself.
 */
package com.torronor.majica.features.home

import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector

class HomeTabCollector<T>(val fragment: HomeFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.binding.bottomNavView.selectedItemId = R.id.tab_home_nav
    }
}
