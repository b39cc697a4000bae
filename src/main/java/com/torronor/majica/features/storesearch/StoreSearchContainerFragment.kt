/*
 * Hosts a nested navigation graph for store search and decides, from the navigation arguments it
 * was opened with, which screen that graph starts on. Once the fragment reaches STARTED, the
 * nested NavHostFragment's controller inflates the graph, a page index picks the start destination
 * and its argument bundle, and the graph is installed with both. The nested screens share
 * StoreSearchContainerViewModel, which they reach by walking up to this fragment.
 */
package com.torronor.majica.features.storesearch

import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.storeselection.StoreSearchContainerBinding
import app.storeinfo.ui.StoreInfoFragmentArgs
import app.storesearch2.StoreSearchFragmentArgs
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import com.torronor.majica.features.storesearch.melrorex.BusinessGroupStoreItem
import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs
import com.torronor.majica.features.storesearch.navigator.args.StoreSearchArgs
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import storesearch.StoreSearchContainerFragmentArgs
import storesearch.StoreSearchContainerFragmentBase
import javax.inject.Inject

class StoreSearchContainerFragment : StoreSearchContainerFragmentBase(R.layout.fragment_store_search_container) {

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val viewModel by viewModels<StoreSearchContainerViewModel>()
    private val binding by FragmentViewBindingDelegate(this, StoreSearchContainerBinding::class.java, null)

    /**
     * Read once and cached, and null when the container arguments carry no args. NONE skips
     * locking, so it should only be read on the main thread, as the coroutine in onCreate does.
     */
    private val args: StoreSearchContainerArgs? by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<StoreSearchContainerFragmentArgs>().value.args
    }

    override val navigationManager: MainNavigationManager? = null

    override val navState: NavigationConfiguration? = null

    override fun bindData() {
    }

    override fun setupViews() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the layout has no NavHostFragment with this id. Started: the view (and
        // with it the nested host) exists by then; at creation it does not yet.
        lifecycleScope.launchWhenStarted {
            val nestedNavHostFragment = childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_store_search_fragment) as NavHostFragment
            val navController = nestedNavHostFragment.navController
            val graph = navController.navInflater.inflate(R.navigation.store_search_nav)
            var startDestinationArgs: Bundle? = null
            // The requested page decides which screen the nested graph starts on
            val startDestinationId = when (args?.pageIndex) {
                // Page 1 opens the change-store screen with the passed search arguments and a
                // "changeStore.come" value that falls back to 0 when args or come is null.
                1 -> {
                    startDestinationArgs = Bundle().apply {
                        putParcelable("args", args?.searchStoreArgs)
                        putInt("changeStore.come", args?.come ?: 0)
                    }
                    R.id.changeStoreFragment
                }

                2 -> {
                    // Page 2 ignores the incoming arguments; this local args shadows the property
                    // and holds fresh StoreSearchArgs(true).
                    val args = StoreSearchFragmentArgs(StoreSearchArgs(true)).args
                    startDestinationArgs = Bundle().apply { putParcelable("args", args) }
                    R.id.storeSearchFragment
                }

                3 -> {
                    // Page 3 copies the search arguments into a StoreUi, renaming several fields
                    // on the way: index becomes id, groupId becomes businessGroupId and
                    // businessGroupId becomes businessGroupCd.
                    val storeUi = args?.searchStoreArgs?.run {
                        StoreUi(
                            address = address,
                            businessCategory = businessCategory,
                            businessGroupId = groupId,
                            iconPathH = iconPathH,
                            iconPathM = iconPathM,
                            id = index,
                            isMyStore = isMyStore,
                            markType = markType,
                            name = name,
                            nameKana = nameKana,
                            prefId = prefId,
                            serialStoreId = serialStoreId,
                            shortName = shortName,
                            storeId = storeId,
                            useLocalImage = useLocalImage,
                            zipcode = zipcode,
                            businessGroupCd = businessGroupId,
                            isFavoriteFlg = favoriteFlg,
                            tabSelected = tabSelected
                        )
                    }
                    // With no search arguments, the store info screen is still the start
                    // destination but receives a null argument bundle.
                    if (storeUi != null) {
                        val args = StoreInfoFragmentArgs(StoreDetailArgs(BusinessGroupStoreItem.StoreItem(storeUi))).args
                        startDestinationArgs = Bundle().apply { putParcelable("args", args) }
                    }
                    R.id.storeInfoFragment
                }

                else -> R.id.changeStoreFragment
            }
            // The start destination is set before setGraph because setGraph navigates to it
            // straight away with startDestinationArgs. Any page index other than 1 to 3, or null
            // args, lands on the change-store screen with a null bundle.
            graph.setStartDestination(startDestinationId)
            navController.setGraph(graph, startDestinationArgs)
        }
    }
}
