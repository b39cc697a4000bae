/*
 * Shows the user's followed stores in a list, sends store taps and the Next button to
 * UpdateMyStoreViewModel as actions, and renders what the view model reports back. setupViews
 * attaches the adapter and dividers. setupListeners starts three collectors bound to the view
 * lifecycle: one for one-off results, one for the loading flag and one for the store list. A
 * Failure result opens a non-cancelable error dialog, and a Success result moves to the completion
 * screen. Selection is kept in view-model state; the fragment only renders it and derives whether
 * Next is enabled.
 */
package com.torronor.majica.features.homepopup.update.mystore

import analytics.FirebaseAnalyticsTracker
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.torronor.majica.R
import app.binding.UpdateMyStoreBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import decoration.InsetDividerItemDecoration
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import util.errorMessageFor
import app.extensions.onClick
import melrorex.UpdateMyStoreAction
import melrorex.UpdateMyStoreResult
import melrorex.UpdateMyStoreHiltFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import navigation.MainNavigator
import app.navigation.NavigationConfiguration

@AndroidEntryPoint
class UpdateMyStoreFragment : UpdateMyStoreHiltFragment(
    R.layout.fragment_update_my_store,
) {
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    private val viewModel: UpdateMyStoreViewModel by viewModels()

    /**
     * The lambda clears storeList's adapter so the RecyclerView stops referencing myStoreAdapter,
     * which is created once per fragment instance and can outlive the view.
     */
    val binding by FragmentViewBindingDelegate(this, UpdateMyStoreBinding::class.java) {
        it.storeList.adapter = null
    }

    private val mainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, relying on access from the main thread,
     * where setupViews and the lifecycleScope collectors run.
     */
    private val myStoreAdapter by lazy(LazyThreadSafetyMode.NONE) {
        UpdateMyStoreAdapter(Glide.with(this)) {
            viewModel.dispatch(UpdateMyStoreAction.StoreClicked(it))
        }
    }

    override fun setupListeners() {
        val eventFlow = viewModel.effect()
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so no dialog or navigation is started while the fragment is stopped.
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { event ->
                    when (event) {
                        is UpdateMyStoreResult.Failure -> showErrorAlertDialog {
                            copyFrom(event.error.errorMessageFor(requireContext()))
                            setButton(getString(R.string.close)) {}
                            cancelable = false
                        }

                        is UpdateMyStoreResult.Success ->
                            findNavController().navigate(R.id.action_updateMyStoreFragment_to_fennelixStoreCompleteFragment)
                    }
                }
            }
        }

        val stateFlow = viewModel.state()
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    renderLoadingUI(state.isLoading)
                }
            }
        }

        // distinctUntilChanged stops a change in isLoading alone from resubmitting an identical
        // list and recomputing the button state.
        val storesFlow = viewModel.state().map { it.followingStore }.distinctUntilChanged()
        val storesOwner = viewLifecycleOwner
        storesOwner.lifecycleScope.launch {
            storesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                storesFlow.collect { stores ->
                    myStoreAdapter.submitList(stores)
                    // Next is allowed once a store is selected, or when there is only one store
                    binding.nextButton.isEnabled = stores.any { it.isSelected } || stores.size == 1
                }
            }
        }
    }

    override fun setupViews() {
        val recyclerView = binding.storeList
        // This tells the RecyclerView that adapter changes do not alter its own size, so list
        // updates avoid a full relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = myStoreAdapter
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_item_decoration_update_follow_store,
        )
        val dividerInset = recyclerView.resources.getDimensionPixelOffset(R.dimen.exv_dp_16)
        // getDrawable can return null; in that case the list is shown without dividers instead of
        // failing.
        if (drawable != null) {
            recyclerView.addItemDecoration(InsetDividerItemDecoration(drawable, dividerInset))
        }
        setupNextButton()
    }

    private fun setupNextButton() {
        binding.nextButton.onClick {
            // Next sends Dismissed; the screen leaves only when the effect flow later emits
            // Success, and a Failure keeps the user here behind the error dialog.
            viewModel.dispatch(UpdateMyStoreAction.Dismissed.instance)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logging in onResume rather than onCreate counts every return to this screen as a view,
        // including coming back from another screen or app.
        firebaseAnalyticsTracker.logScreenView(FirebaseAnalyticsScreenId.REREG_CONF_USER_STORE)
    }

    override fun getDestination(): NavigationConfiguration {
        return NavigationConfiguration(
            findNavController(),
            MainNavigationManager.getDestinations(),
            "UpdateMyStoreFragment",
            binding.toolbar,
            null,
        )
    }
}
