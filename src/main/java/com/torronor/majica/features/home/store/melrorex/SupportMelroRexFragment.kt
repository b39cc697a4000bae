package com.torronor.majica.features.home.store.melrorex

import analytics.FirebaseAnalyticsTracker
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.navigation.store.MelroRexEntryPoint
import app.navigation.store.HiltSupportMelroRexFragment
import app.navigation.store.StoreFailure
import app.navigation.store.StoreIdle
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import app.ui.binding2.SupportMelroRexBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.SearchStoreArgs
import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.error2.DividerItemDecoration
import deeplink.UriResolver
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toErrorUi
import flows.asFlowNonShared
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration

@AndroidEntryPoint
class SupportMelroRexFragment : HiltSupportMelroRexFragment(R.layout.fragment_support_follow_store) {

    private val binding by FragmentViewBindingDelegate(this, SupportMelroRexBinding::class.java) {}
    private val viewModel: SupportMelroRexViewModel by viewModels()

    /**
     * Created on first use and then reused; NONE assumes access only from the main thread.
     */
    private val melroRexAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SupportMelroRexAdapter(Glide.with(this), ::onStoreItemClicked)
    }

    @Inject lateinit var mainNavigator: AppNavigator
    @Inject override lateinit var mainNavigationManager: MainNavigationManager
    @Inject lateinit var helper: UriResolver
    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun bindViewModel() {
        bindState()
        bindEffects()
    }

    private fun bindState() {
        val stateFlow = viewModel.stateFlow
        // Captured once so the launch and repeatOnLifecycle both use the same view lifecycle
        // owner.
        val lifecycleOwner = viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch {
            // Collection runs only between STARTED and STOPPED of the view lifecycle and restarts
            // on each start, so binding is touched only while the view exists.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // The tag is set before every log because the effect collector switches the
                    // same Logger to "Event".
                    Logger.setTag(TAG)
                    Logger.log("actionSharedFlow - isLoading = ${state.isLoading}")

                    // Loading is checked first so the empty layout never shows while a request is
                    // in flight; a null list and an empty list both count as empty.
                    when {
                        state.isLoading -> {
                            binding.rvStore.visibility = View.GONE
                            binding.layoutEmpty.visibility = View.GONE
                        }
                        state.myFollowStores.isNullOrEmpty() -> {
                            binding.rvStore.visibility = View.GONE
                            binding.layoutEmpty.visibility = View.VISIBLE
                        }
                        else -> {
                            melroRexAdapter.submitList(state.myFollowStores)
                            binding.rvStore.visibility = View.VISIBLE
                            binding.layoutEmpty.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun bindEffects() {
        val effectFlow = viewModel.effects.asFlowNonShared()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectFlow.collect { effect ->
                    Logger.setTag("Event")
                    Logger.log(effect.toString())

                    when (effect) {
                        is StoreFailure -> showErrorDialog(effect.error)
                        is StoreIdle -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }

    private fun showErrorDialog(error: AppError) {
        showErrorAlertDialog {
            setError(error.toErrorUi(requireContext()))
            // The close button runs no action of its own.
            setPositiveButton(getString(R.string.my_page_close)) {}
            cancelable = true
        }
    }

    override fun setupRecyclerView() {
        binding.rvStore.apply {
            adapter = melroRexAdapter
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_decoration_my_page)
            val padding = resources.getDimensionPixelOffset(R.dimen.my_page_padding_item_divider)
            // getDrawable can return null, in which case the list is shown without dividers.
            if (drawable != null) addItemDecoration(DividerItemDecoration(drawable, padding))
        }
    }

    override fun onResume() {
        super.onResume()
        // Recorded on every resume, not only on first display.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.STORES)
        // Dispatched on every resume, so the followed-store list is reloaded each time the screen
        // comes back into view.
        lifecycleScope.launchWhenResumed {
            viewModel.dispatch(MelroRexEntryPoint.MelroRexEntryPointImpl.INSTANCE)
        }
    }

    override fun createTrackingConfig(): NavigationConfiguration? {
        return NavigationConfiguration(
            findNavController(),
            MainNavigationManager.getDestinations(),
            "SupportMelroRexFragment",
            binding.toolbarLayout.toolbar,
            null
        )
    }

    private fun onStoreItemClicked(myMelroRexUi: SupportMelroRexUi.MyMelroRexUi) {
        // Arguments are positional and must follow the SearchStoreArgs constructor order. Null tag
        // id 2 and copy-URL type fall back to -1, and a null store source falls back to 1.
        val storeSearchArgs = SearchStoreArgs(
            myMelroRexUi.storeCode,
            myMelroRexUi.contentTagId1,
            myMelroRexUi.contentTagName1,
            myMelroRexUi.contentTagId2 ?: -1,
            myMelroRexUi.contentTagName2,
            myMelroRexUi.contentTagId3,
            myMelroRexUi.contentTagName3,
            false,
            myMelroRexUi.storeName,
            myMelroRexUi.storeAddress,
            myMelroRexUi.beaconId,
            myMelroRexUi.storeSource ?: 1,
            myMelroRexUi.typeCopyUrl ?: -1,
            myMelroRexUi.latLngLink,
            myMelroRexUi.beacon,
            myMelroRexUi.longContentTagId1,
            myMelroRexUi.banner,
            false
        )
        mainNavigator.navigate(
            AppNavigator.NavDirection.SupportMelroRexToStoreInfoDirection(
                StoreSearchContainerArgs(storeSearchArgs)
            )
        )
    }
}
