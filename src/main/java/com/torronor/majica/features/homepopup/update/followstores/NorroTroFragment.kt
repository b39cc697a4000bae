/*
 * Shows a selectable list of stores and moves on to the update-my-store screen. Taps on list items
 * and on the next button are sent to NorroTroViewModel as events. The fragment collects three
 * flows, each only while its view is at least STARTED. Side effects show a blocking dialog or
 * navigate with the selected stores converted to navigation args. uiState drives the loading
 * overlay. Its followingStore list decides whether the empty layout, the list and the next button
 * are shown and enabled.
 */
package com.torronor.majica.features.homepopup.update.followstores

import analytics.FirebaseAnalyticsTracker
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.onClick
import com.bumptech.glide.Glide
import com.torronor.majica.R
import app.binding.NorroTroBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.UpdateMyStoreArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import decoration.InsetDividerItemDecoration
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import util.errorMessageFor
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import androidx.navigation.fragment.findNavController
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import norrotro.NorroTroSideEffect
import norrotro.NorroTroEvent
import norrotro.NorroTroBaseFragment

@AndroidEntryPoint
class NorroTroFragment :
    NorroTroBaseFragment(R.layout.fragment_update_follow_stores) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    private val viewModel: NorroTroViewModel by viewModels()

    private val mainViewModel by mainViewModelLazy()

    /**
     * The block receives the binding and detaches the adapter from storeList. myStoreAdapter
     * belongs to the fragment and is reused by each new view, so the old RecyclerView must not
     * stay registered with it.
     */
    private val binding by FragmentViewBindingDelegate(this, NorroTroBinding::class.java) {
        it.storeList.adapter = null
    }

    /**
     * NONE skips locking, because the adapter is only touched from main-thread lifecycle
     * callbacks. It is built once per fragment instance, and each click sends the clicked item to
     * the view model as StoreSelected.
     */
    private val myStoreAdapter: NorroTroAdapter by lazy(LazyThreadSafetyMode.NONE) {
        NorroTroAdapter(Glide.with(this)) {
            viewModel.dispatch(NorroTroEvent.StoreSelected(it))
        }
    }

    override fun setupListeners() {

        // Each flow is collected while the view lifecycle is at least STARTED
        val sideEffects = viewModel.sideEffects.receiveAsFlow()
        val sideEffectOwner = viewLifecycleOwner
        sideEffectOwner.lifecycleScope.launch {
            sideEffectOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sideEffects.collect {
                    when (it) {
                        is NorroTroSideEffect.Failure -> {
                            showErrorAlertDialog {
                                copyFrom(it.error.errorMessageFor(requireContext()))
                                // The empty handler only closes the dialog. Because cancelable is
                                // false, this button is the only way to dismiss it.
                                setButton(getString(R.string.close)) { }
                                cancelable = false
                            }
                        }
                        is NorroTroSideEffect.Idle -> {
                            // The Idle side effect reuses the error dialog, showing the
                            // follow_store_reached_limit_content text instead of a mapped error.
                            showErrorAlertDialog {
                                message = getString(R.string.follow_store_reached_limit_content)
                                setButton(getString(R.string.close)) { }
                                cancelable = false
                            }
                        }
                        is NorroTroSideEffect.GotoUpdateMyStore -> {
                            // Each view model store item is copied field by field into the
                            // navigator's own StoreUi type, because UpdateMyStoreArgs holds that
                            // type.
                            val args = UpdateMyStoreArgs(
                                it.storeUis.map { ui ->
                                    com.torronor.majica.navigator.args.StoreUi(
                                        storeId = ui.storeId,
                                        businessGroupId = ui.businessGroupId,
                                        businessCategory = ui.businessCategory,
                                        name = ui.name,
                                        iconPathM = ui.iconPathM,
                                        isUseImageLocal = ui.isUseImageLocal,
                                        isItemLoadMore = ui.isItemLoadMore,
                                        isSelected = ui.isSelected,
                                    )
                                }
                            )
                            mainNavigator.navigate(
                                AppNavigator.NavDirection.NorroTroToUpdateMyStoreDirection(args),
                            )
                        }
                    }
                }
            }
        }

        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every state emission calls renderLoadingUI, including emissions where only the
                // store list changed.
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                }
            }
        }

        // distinctUntilChanged keeps loading-only state changes from resubmitting the list and
        // resetting the button state.
        val followingStores = viewModel.uiState.map { it.followingStore }.distinctUntilChanged()
        val storesOwner = viewLifecycleOwner
        storesOwner.lifecycleScope.launch {
            storesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                followingStores.collect { stores ->
                    when {
                        // For a null list, both the empty and list layouts end up hidden and next
                        // is disabled, because control falls through to the lines after the when.
                        stores == null -> {
                            binding.emptyLayout.isGone = true
                        }
                        // For an empty list, the empty layout is shown, while the list is hidden
                        // and next is disabled by the same fall-through.
                        stores.isEmpty() -> {
                            binding.emptyLayout.isVisible = true
                        }
                        else -> {
                            binding.emptyLayout.isGone = true
                            binding.listLayout.isVisible = true
                            myStoreAdapter.submitList(stores)
                            // The button wrapper appears only with two or more stores: a list of
                            // one store hides it, a list of three shows it.
                            binding.buttonWrapper.isVisible = stores.size > 1
                            // The next button is enabled when at least one store is selected, so
                            // it toggles as StoreSelected updates the list.
                            binding.nextButton.isEnabled = stores.any {
                                it.isSelected
                            }
                            // The early return skips the hide-and-disable lines below, which are
                            // meant only for the null and empty cases.
                            return@collect
                        }
                    }
                    binding.listLayout.isGone = true
                    binding.nextButton.isEnabled = false
                }
            }
        }
    }

    override fun setupViews() {
        firebaseAnalyticsTracker.logScreen(
            screenId = FirebaseAnalyticsScreenId.REREG_STORE
        )
        binding.storeList.apply {
            setHasFixedSize(true)
            adapter = myStoreAdapter
            val divider = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.divider_item_decoration_update_follow_store,
            )
            // If the divider drawable cannot be loaded, the list simply has no divider.
            val dividerInset = resources.getDimensionPixelOffset(R.dimen.exv_dp_16)
            if (divider != null) {
                addItemDecoration(InsetDividerItemDecoration(divider, dividerInset))
            }
        }

        binding.nextButton.onClick {
            // The click only sends DismissClicked. In this fragment, navigation happens only when
            // the GotoUpdateMyStore side effect arrives.
            viewModel.dispatch(NorroTroEvent.DismissClicked.INSTANCE)
        }
    }

    /**
     * This reads binding.toolbar, so it is valid only while the view exists.
     */
    override fun getDestination(): NavigationConfiguration =
        NavigationConfiguration(
            findNavController(),
            MainNavigationManager.destinations,
            "NorroTroFragment",
            binding.toolbar,
            null
        )

}
