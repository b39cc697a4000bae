package com.torronor.majica.features.home

import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector

class HomeTabCollector<T>(private val fragment: HomeFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The emitted value is ignored; any emission just selects the home tab.
        fragment.binding.bottomNavigation.selectedItemId = R.id.tab_home_nav
    }
}
