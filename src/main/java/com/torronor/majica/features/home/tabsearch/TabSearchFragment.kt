/*
 * Hosts the search tab: Hilt injects both navigation objects, a view-binding delegate provides the
 * fragment_tab_search views, and navState gives the base class the nav controller, the home view
 * model's app-bar configuration, a tag and the toolbar.
 */
package com.torronor.majica.features.home.tabsearch

import com.torronor.majica.R
import com.torronor.majica.features.home.homeViewModels
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import ui.tabsearch.FragmentTabSearchBinding
import app.tabsearch.TabSearchHiltFragment
import javax.inject.Inject
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavigationConfiguration
import navigation.MainNavigator

@AndroidEntryPoint
internal class TabSearchFragment : TabSearchHiltFragment(R.layout.fragment_tab_search) {

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val binding by FragmentViewBindingDelegate(this, FragmentTabSearchBinding::class.java, null)
    private val homeViewModel by homeViewModels()

    /**
     * Valid only after Hilt injects the fragment on attach; reading it earlier throws for an
     * uninitialized lateinit.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override fun bindData() {
    }

    override fun setupViews() {
        binding.apply {

        }
    }


    /**
     * Rebuilt on every read; findNavController throws unless this fragment sits in a
     * NavHostFragment, and binding.toolbar needs the view to exist.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            NavHostFragment.findNavController(this),
            homeViewModel.appBarConfiguration,
            "TabSearchFragment",
            binding.toolbar,
            null
        )
}
