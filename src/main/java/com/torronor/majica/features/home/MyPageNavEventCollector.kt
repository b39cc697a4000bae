/*
 * This collector ignores the emitted value. It selects the my-page tab in the bottom navigation,
 * then pops the home nav host's back stack to that tab's graph.
 */
package com.torronor.majica.features.home

import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector
import navigation.popBackStackToGraph

class MyPageNavEventCollector<T>(private val fragment: HomeFragment) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        fragment.binding.bottomNavView.selectedItemId = R.id.tab_my_page_nav
        val navHostFragment =
            fragment.binding.navHostFragmentHome.getFragment<NavHostFragment>()
        val navController = navHostFragment.navController
        navController.popBackStackToGraph(R.id.tab_my_page_nav)
    }
}
