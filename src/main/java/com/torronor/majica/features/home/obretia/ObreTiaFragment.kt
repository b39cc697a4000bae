/*
 * Drives a screen that lists menu entries of type SubCategoryItemUI and opens the link behind a
 * tapped entry. The view model's state flow feeds the loading indicator and the list adapter, and
 * collection runs only while the view is at least STARTED. setupViews attaches the adapter to the
 * recycler and records a screen view in analytics. setupListeners starts the state collection. A
 * tapped item's pathOrLink string is passed to the injected UriResolver.
 */
package com.torronor.majica.features.home.obretia

import analytics.FirebaseAnalyticsTracker
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.obretia.BaseObreTiaFragment
import com.torronor.majica.R
import com.torronor.majica.features.home.talbelia.SubCategoryItemUI
import app.ui.binding2.ObreTiaBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import app.navigation.NavigationConfiguration

@AndroidEntryPoint
class ObreTiaFragment : BaseObreTiaFragment(R.layout.fragment_terms_and_others) {

    private val viewModel by viewModels<ObreTiaViewModel>()

    @Inject
    lateinit var uriHandler: UriResolver

    /**
     * The cleanup lambda only detaches the recycler's adapter, because the adapter lives in a
     * fragment-level lazy field and is reused by later views.
     */
    private val binding by FragmentViewBindingDelegate(this, ObreTiaBinding::class.java) { binding ->
        binding.menuRecycler.adapter = null
    }

    private val obreTiaAdapter by lazy {
        // Built once per fragment instance, with item taps routed to onMenuItemClick.
        ObreTiaAdapter(Picasso.get(), ::onMenuItemClick)
    }

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun setupListeners() = bindViewModel()

    fun bindViewModel() {
        val state = viewModel.state
        val owner = viewLifecycleOwner
        // Collect the UI state only while the view lifecycle is at least STARTED.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { uiState ->
                    this@ObreTiaFragment.renderLoadingUI(uiState.isLoading)
                    // A null itemMenu is submitted as an empty list, so the recycler then shows no
                    // rows.
                    obreTiaAdapter.submitList(uiState.itemMenu ?: emptyList())
                }
            }
        }
    }

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.POLICY_LIST)
        binding.menuRecycler.apply {
            setHasFixedSize(true)
            itemAnimator = null
            adapter = obreTiaAdapter
        }
    }

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    /**
     * The toolbar from the current binding is wired to the nav controller with the shared app bar
     * configuration.
     */
    override fun getDestination(): NavigationConfiguration =
        NavigationConfiguration(
            findNavController(),
            MainNavigationManager.APPBAR_CONFIGURATION,
            "ObreTiaFragment",
            binding.toolbar,
            null
        )

    private fun onMenuItemClick(subCategoryItem: SubCategoryItemUI) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Items with an empty pathOrLink are ignored, and the launch is tied to the view
            // lifecycle.
            if (subCategoryItem.pathOrLink.isNotEmpty()) {
                uriHandler.resolve(subCategoryItem.pathOrLink.toUri())
            }
        }
    }
}
