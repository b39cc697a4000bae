/*
 * Shows the stores the user follows, switching between a loading state, an empty layout and the
 * store list as the view model's state changes. setupListeners starts two collectors on the view
 * lifecycle: one renders each state, the other turns one-off effects into an error dialog. On
 * every resume the screen view is tracked and the entry action is sent to the view model, and
 * tapping a row opens the store info screen for that store.
 */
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
import kotlinx.coroutines.flow.receiveAsFlow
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
     * Built on first use on the main thread; Glide is bound to this fragment so image loads follow
     * its lifecycle, and every row tap comes back to onStoreItemClicked.
     */
    private val melroRexAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SupportMelroRexAdapter(Glide.with(this), ::onStoreItemClicked)
    }

    @Inject lateinit var mainNavigator: AppNavigator
    @Inject lateinit var mainNavigationManager: MainNavigationManager
    @Inject lateinit var uriHandler: UriResolver
    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Both collectors use viewLifecycleOwner, so this must run after the view exists.
     */
    override fun setupListeners() {
        bindState()
        bindEffects()
    }

    private fun bindState() {
        val stateFlow = viewModel.stateFlow
        val lifecycleOwner = viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch {
            // Collection stops whenever the view drops below STARTED and starts again on each
            // start; being tied to the view lifecycle also ends it when the view is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    renderLoadingUI(state.isLoading)
                    Logger.setTag(logTag)
                    Logger.log("actionSharedFlow - isLoading = ${state.isLoading}")

                    // Loading is checked first, so a stale list is hidden during a reload. With
                    // isLoading false, a null list and an empty list both show only the empty
                    // layout.
                    when {
                        state.isLoading -> {
                            binding.storeRecycler.visibility = View.GONE
                            binding.emptyLayout.visibility = View.GONE
                        }
                        state.myFollowStores.isNullOrEmpty() -> {
                            binding.storeRecycler.visibility = View.GONE
                            binding.emptyLayout.visibility = View.VISIBLE
                        }
                        else -> {
                            // The list is submitted only in this branch, so while loading or empty
                            // the adapter keeps its previous rows hidden.
                            melroRexAdapter.submitList(state.myFollowStores)
                            binding.storeRecycler.visibility = View.VISIBLE
                            binding.emptyLayout.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun bindEffects() {
        // Effects are received from the channel, not replayed: each one taken here is consumed and
        // will not reach a later collector.
        val effectFlow = viewModel.effectChannel.receiveAsFlow()
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectFlow.collect { effect ->
                    Logger.setTag("Event")
                    Logger.log(effect.toString())

                    // StoreIdle needs no UI, so only StoreFailure leads to a visible reaction.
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

    /**
     * The close button has an empty handler and the dialog is cancelable, so either way it only
     * dismisses.
     */
    private fun showErrorDialog(error: AppError) {
        showErrorAlertDialog {
            setError(error.toErrorUi(requireContext()))
            setPositiveButton(getString(R.string.my_page_close)) {}
            cancelable = true
        }
    }

    /**
     * The divider is added only when the drawable resolves; the pixel offset from the dimension
     * resource is passed along with it.
     */
    override fun setupViews() {
        binding.storeRecycler.apply {
            adapter = melroRexAdapter
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_decoration_my_page)
            val padding = resources.getDimensionPixelOffset(R.dimen.my_page_padding_item_divider)
            if (drawable != null) addItemDecoration(DividerItemDecoration(drawable, padding))
        }
    }

    /**
     * Runs on every resume, so returning to this screen logs another screen view and asks the view
     * model for fresh data.
     */
    override fun onResume() {
        super.onResume()
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.STORES)
        lifecycleScope.launchWhenResumed {
            viewModel.dispatch(MelroRexEntryPoint.MelroRexEntryPointImpl.INSTANCE)
        }
    }

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    /**
     * Ties this screen to the main navigation setup with its own name as the key and its toolbar.
     */
    override fun getDestination(): NavigationConfiguration? {
        return NavigationConfiguration(
            findNavController(),
            MainNavigationManager.getDestinations(),
            "SupportMelroRexFragment",
            binding.toolbarLayout.toolbar,
            null
        )
    }

    private fun onStoreItemClicked(myMelroRexUi: SupportMelroRexUi.MyMelroRexUi) {
        // The store info screen gets the followed store as its search result; the row keeps only
        // the short name, which stands for the name too, and no favourite flag.
        val storeSearchArgs = SearchStoreArgs(
            address = myMelroRexUi.address,
            businessCategory = myMelroRexUi.businessCategory,
            businessGroupId = myMelroRexUi.businessGroupId,
            groupId = myMelroRexUi.groupIds,
            iconPathH = myMelroRexUi.iconPathH,
            iconPathM = myMelroRexUi.iconPathM,
            index = myMelroRexUi.index,
            isMyStore = myMelroRexUi.myStore,
            markType = myMelroRexUi.markType,
            name = myMelroRexUi.storeShortName,
            nameKana = myMelroRexUi.nameKana,
            prefId = myMelroRexUi.prefId,
            serialStoreId = myMelroRexUi.serialStoreId,
            shortName = myMelroRexUi.shortName,
            storeId = myMelroRexUi.storeId,
            useLocalImage = myMelroRexUi.useLocalImage,
            zipcode = myMelroRexUi.zipcode,
            favoriteFlg = null,
        )
        // The built arguments are wrapped with the value 3 and sent through the app navigator to
        // the store info screen.
        mainNavigator.navigate(
            AppNavigator.NavDirection.SupportMelroRexToStoreInfoDirection(
                StoreSearchContainerArgs(storeSearchArgs, 3)
            )
        )
    }
}
