/*
 * Shows the followed stores from the view model's uiState as a checkable list and saves the chosen
 * one as the favourite. Each tap on a row goes to the view model as a StoreUiEvent, and the button
 * sends a ResetEvent. The view model answers with one ChangeStoreResult per save on its channel. A
 * failure opens an error dialog. A success posts the store to the shared MainViewModel and then
 * pops this screen.
 */
package com.torronor.majica.features.home.store.changestore

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.action.Event2
import app.changestore.ChangeStoreEvent
import app.changestore.ChangeStoreResult
import app.changestore.HiltChangeStoreFragment
import app.error2.DividerItemDecoration
import app.navigation.NavigationConfiguration
import app.navigation.AppNavigator
import analytics.FirebaseAnalyticsTracker
import app.ui.binding2.SupportChangeStoreBinding
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toErrorUi
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI

/**
 * The "my store" choice of the support menu: the followed stores with the current favourite
 * checked. Tapping a store checks it; the button saves it as the favourite store (POST
 * pdl/mystores/favoriteupdate) and goes back.
 */
class SupportChangeStoreFragment : HiltChangeStoreFragment(R.layout.fragment_support_change_store) {

    private val binding by FragmentViewBindingDelegate(this, SupportChangeStoreBinding::class.java) {}

    /**
     * Scoped to this fragment, so the checked store is kept only while this destination stays on
     * the back stack.
     */
    private val viewModel: SupportChangeStoreViewModel by viewModels()

    /**
     * Shared with other screens; a successful save reaches them through it as ChangeStoreUsual.
     */
    private val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /** Created on first use; NONE assumes access only from the main thread. */
    private val storeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The adapter only forwards the tapped row; which store ends up checked comes back through
        // uiState.
        SupportChangeStoreAdapter(Glide.with(this)) { storeUi ->
            viewModel.dispatch(ChangeStoreEvent.StoreUiEvent(storeUi))
        }
    }

    override fun setupViews() {
        binding.storeRecycler.apply {
            adapter = storeAdapter
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_decoration_my_page)
            val padding = resources.getDimensionPixelOffset(R.dimen.my_page_padding_item_divider)
            // If the drawable cannot be resolved, the list is shown without dividers rather than
            // failing.
            if (drawable != null) addItemDecoration(DividerItemDecoration(drawable, padding))
        }
        binding.buttonNext.setOnClickListener {
            // Only the event is sent here; the saved store or the error comes back on the channel.
            viewModel.dispatch(ChangeStoreEvent.ResetEvent.INSTANCE)
        }
    }

    override fun setupListeners() {
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and relaunched on return, so render runs only
            // while the view is visible.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state -> render(state) }
            }
        }
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each result to one receiver once, so the dialog or
                // navigation does not repeat when collection restarts.
                viewModel.channel.receiveAsFlow().collect { result ->
                    when (result) {
                        is ChangeStoreResult.FailureResult -> showErrorDialog(result.error)
                        // The favourite store is saved: home follows it, and back to the support menu.
                        is ChangeStoreResult.SuccessResult -> {
                            // Posted before popping, because popping ends this view's lifecycle
                            // and with it this collector.
                            mainViewModel.sendEvent(Event2.ChangeStoreUsual(result.store))
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
    }

    private fun render(state: SupportChangeStoreUiState) {
        renderLoadingUI(state.isLoading)
        val stores = state.followingStore
        // While loading neither the list nor the empty message is shown.
        binding.listLayout.visibility = if (!state.isLoading && !stores.isNullOrEmpty()) View.VISIBLE else View.GONE
        // For example, isLoading false with an empty or null list shows only the empty layout;
        // isLoading true hides both.
        binding.emptyLayout.visibility = if (!state.isLoading && stores.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Saving needs a chosen store.
        binding.buttonNext.isEnabled = state.myStore != null
        // A null list is submitted as empty, so the adapter clears instead of keeping old rows.
        storeAdapter.submitList(stores.orEmpty())
    }

    private fun showErrorDialog(error: AppError) {
        // The close button adds no action beyond dismissing, and the dialog can also be cancelled
        // by back or an outside tap.
        showErrorAlertDialog {
            setError(error.toErrorUi(requireContext()))
            setPositiveButton(getString(R.string.my_page_close)) {}
            cancelable = true
        }
    }

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    /**
     * Ties this destination, keyed by the class's simple name, to the nav controller and its
     * toolbar.
     */
    override fun getDestination(): NavigationConfiguration = NavigationConfiguration(
        findNavController(),
        MainNavigationManager.destinations,
        SupportChangeStoreFragment::class.java.simpleName,
        binding.toolbar,
        null,
    )
}
