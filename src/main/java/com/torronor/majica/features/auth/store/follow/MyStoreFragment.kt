/*
 * A registration-flow screen where the user picks one store from their followed stores, which are
 * grouped under business categories. bindData seeds StoreViewModel once from AuthViewModel's
 * followed categories and stores. Three coroutines, each running while the view is STARTED, then
 * do the work: one shows the loading state, one feeds the flattened list to the adapter and
 * enables the button, and one saves the chosen store and navigates on each selection event. Item
 * taps and button presses go back to the ViewModel as actions, while setupViews wires the list,
 * the toolbar and the click handler and records the screen view.
 */
package com.torronor.majica.features.auth.store.follow

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.helpers.ToolbarElevationListener
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.MyStoreBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.ConfirmationArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.dialog.renderLoadingUI
import app.util.TextHelpers
import com.bumptech.glide.Glide
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger2
import app.navigation.NavigationConfiguration
import app.store.ui.BusinessGroupAdapter
import app.store.ui.Hilt_MyStoreFragment
import app.store.ui.SelectionEvent
import app.store.ui.StoreAction
import app.store.ui.StrokeDividerDecoration

class MyStoreFragment : Hilt_MyStoreFragment(R.layout.fragment_my_store) {
    @Inject
    lateinit var mainNavigationManager : MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val authViewModel : AuthViewModel by authViewModelLazy
    private val storeViewModel : StoreViewModel by viewModels()


    /**
     * The delegate's callback detaches the fragment-held adapter from the list view, so the view
     * does not keep a reference to it.
     */
    private val binding : MyStoreBinding by FragmentViewBindingDelegate(this, MyStoreBinding::class.java) {
        it.recyclerView.adapter = null
    }
    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    private val authNavigator: AuthNavigator by authNavigatorLazy()


    /**
     * Created on first use; every tap on an item dispatches ToggleStoreItem with the tapped item,
     * so the selection state lives in the ViewModel rather than in the adapter.
     */
    private val businessCategoryStoreAdapter : BusinessGroupAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        BusinessGroupAdapter(Glide.with(this@MyStoreFragment)) {
            storeViewModel.dispatch(StoreAction.ToggleStoreItem(it))
        }
    }

    override fun bindData() {
        // Seeds the ViewModel only when no grouping exists yet, so a recreated view keeps the
        // user's current selection. Copying every store with isSelected false means nothing starts
        // out selected, and SetMaxOptions(1) is dispatched before the stores are loaded.
        if(storeViewModel.uiState.value.storeItemByBusinessCategory == null){
            storeViewModel.dispatch(StoreAction.SetMaxOptions(1))
            storeViewModel.dispatch(StoreAction.GetStoresInformation(
                StoreInformationUi(
                    businessGroups = authViewModel.followedStoreCategories.orEmpty(),
                    stores = authViewModel.followedStores.map { it.copy(isSelected = false) }
                )
            ))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                storeViewModel.uiState.map { it.isRegistering }.distinctUntilChanged().collect{
                    renderLoadingUI(it)
                }
            }
        }

        // Flattens each (group, stores) pair into the group header followed by its stores, and
        // drops any pair whose group is null together with its stores. For example, [(A,[s1,s2]),
        // (null,[s3])] becomes [A, s1, s2], and a null map becomes an empty list. The first
        // distinctUntilChanged ignores changes to other state fields, and the second skips
        // resubmitting an equal list.
        val storeItems = storeViewModel.uiState.map { it.storeItemByBusinessCategory }.distinctUntilChanged().map { storeCategories ->
            storeCategories?.flatMap { (businessGroup , stores) ->
                businessGroup?.let {
                    listOf(it) + stores
                } ?: emptyList()
            } ?: emptyList()
        }.distinctUntilChanged()


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                storeItems.collect { storeCategories ->
                    Logger2.log(">>> ${storeCategories.count()}")
                    businessCategoryStoreAdapter.submitList(storeCategories)

                    // Category headers never count here, so an empty list or a list with no
                    // selected store disables the button.
                    binding.button.isEnabled = storeCategories.any {
                        it is BusinessGroupStoreItem.StoreItem && it.isSelected
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                // The channel is read as a flow, so each event is delivered once; a Cancel event
                // does nothing on this screen.
                storeViewModel.channel.receiveAsFlow().collect { selectionEvent ->
                    when(selectionEvent) {
                        SelectionEvent.Cancel.INSTANCE -> {}
                        is SelectionEvent.Next -> {
                            // Only the first selected item is kept; with no selection, the stored
                            // store is set to null.
                            val store = selectionEvent.selectedItems.firstOrNull()
                            authViewModel.setMyStore(store?.storeUi)

                            // The flag must be exactly true, so missing personal information
                            // routes to Lens. A missing memo is passed on as an empty string.
                            val action = if(authViewModel.authPersonalInformation?.isMailMagazineSubscribed == true){
                                val confirmationArgs = ConfirmationArgs(authViewModel.authPersonalInformation?.memo ?: "")
                                AuthNavigator.AuthAction.MyStoreToRegistrationConfirmation(confirmationArgs)
                            }else{
                                AuthNavigator.AuthAction.MyStoreToLens.INSTANCE
                            }

                            authNavigator.navigate(this@MyStoreFragment, action)
                        }
                    }
                }
            }
        }
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Built fresh on each read from the current binding and nav controller, so it can only be read
     * while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(authNavigator.findNavController(this@MyStoreFragment) , appBarConfiguration ,  "MyStoreFragment" , binding.toolbar , binding.collapsingToolbar  )

    override fun setupViews() {
        with(binding.recyclerView){
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = businessCategoryStoreAdapter
            addItemDecoration(StrokeDividerDecoration(context))
        }

        with(binding){
            appBar.addOnOffsetChangedListener(ToolbarElevationListener(toolbar))
        }

        binding.button.setThrottledClickListener {
            // The analytics event is sent only when the index text parses to a value above zero,
            // but ReloadStores is dispatched on every press.
            if(storeViewModel.currentIndexText().toInt() > 0){
                TextHelpers.sendAnalyticsEvent(
                    FirebaseAnalyticsScreenParam.STORE_ID,
                    storeViewModel.currentIndexText(),
                    firebaseAnalyticsTracker,
                    FirebaseAnalyticsEvent.TAP_FOLLOW_STORE
                )
            }

            storeViewModel.dispatch(StoreAction.ReloadStores.INSTANCE)
        }

        // A null registration method type, or one that is not selected, falls through to the MCL
        // screen id.
        val screen = if(authViewModel.memberRegistrationMethodType?.selected == true){
            FirebaseAnalyticsScreenId.REG_CONF_USER_STORE
        }else{
            FirebaseAnalyticsScreenId.MCL_REG_CONF_USER_STORE
        }

        firebaseAnalyticsTracker.trackScreen(screen)

    }


    override fun onDestroy() {
        super.onDestroy()
        // The chosen store is cleared when this screen is removed, so a selection does not
        // outlive the screen.
        if (isRemoving) {
            authViewModel.setMyStore(null)
        }
    }
}
