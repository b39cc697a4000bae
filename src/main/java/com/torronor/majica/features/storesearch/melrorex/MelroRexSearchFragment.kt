/*
 * Shows stores grouped by business category in two linked lists: a horizontal strip of categories
 * and a vertical list where each category header is followed by its stores. Stores are loaded once
 * from a store-information object read from the container view model's saved state. Two flows then
 * map the view model's ui state into the two lists and are collected while the view is started.
 * Tapping a category jumps the vertical list to its header, and tapping a store opens its detail
 * screen. One-off effects can raise a follow-limit dialog, and stopping the fragment clears the
 * container's followed-store data.
 */
package com.torronor.majica.features.storesearch.melrorex

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.features.storesearch.PrefectureUi
import com.torronor.majica.features.storesearch.StoreSearchContainerViewModel
import app.storeselection.FragmentMelroRexSearchBinding
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator
import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs
import com.torronor.majica.features.storesearch.navigator.storeSearchAppBarConfigProvider
import com.torronor.majica.features.storesearch.navigator.storeSearchNavigatorProvider
import com.torronor.majica.features.storesearch.storeSearchContainerViewModelLazy
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.storesearch.melrorex.MelroRexAction
import app.storesearch.melrorex.MelroRexStep
import app.storesearch.melrorex.HiltMelroRexFragment
import app.storesearch.melrorex.StrokeItemDecoration
import app.navigation.NavigationConfiguration
import app.ui.helpers.ToolbarElevationListener
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

/**
 * Follow Step Store Search Fragment
 * ViewBinding: FragmentMelroRexSearchBinding
 */
@AndroidEntryPoint
class MelroRexSearchFragment :
    HiltMelroRexFragment(R.layout.fragment_follow_store_search) {

    /**
     * The block given to the binding delegate nulls both list adapters; the adapters themselves
     * are lazy fragment fields, so they outlive any one view.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentMelroRexSearchBinding::class.java) {
        it.storeCategoryList.adapter = null
        it.businessCategoryList.adapter = null
    }

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Hands the injected manager to the base class; being lateinit, it must not be read before
     * Hilt injection has run.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /** Follow Store Search ViewModel */
    private val viewModel: MelroRexSearchViewModel by viewModels()

    /** Store Search Navigation Container ViewModel */
    private val containerViewModel: StoreSearchContainerViewModel by storeSearchContainerViewModelLazy()

    /** Store Search Navigator */
    private val storeSearchNavigator: StoreSearchNavigator by storeSearchNavigatorProvider()

    /** Store Search AppBarConfig */
    private val storeSearchAppBarConfig: AppBarConfiguration by storeSearchAppBarConfigProvider()

    /**
     * Store Search Adapter for business category
     */
    private val businessCategoryStoreAdapter: BusinessStoreAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The clicked item is wrapped as-is in StoreDetailArgs, and navigation starts from this
        // fragment.
        BusinessStoreAdapter(
            requestManager = Glide.with(this),
            onItemClick = {
                storeSearchNavigator.navigate(
                    fragment = this,
                    direction = StoreSearchNavigator.Destination.StoreDetail(
                        args = StoreDetailArgs(it)
                    )
                )
            }
        )
    }

    /**
     * Business Adapter
     */
    private val businessCategoryAdapter: BusinessGroupAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Category taps go to eventScrollToViewBusinessCategory, which looks up the same item in
        // the vertical list.
        BusinessGroupAdapter(
            requestManager = Glide.with(this),
            onItemClick = ::eventScrollToViewBusinessCategory
        )
    }

    /**
     * Scrolls the store list to the given business category and collapses the app bar
     */
    private fun eventScrollToViewBusinessCategory(business: BusinessGroupStoreItem.BusinessGroupItem) {
        val target = binding.storeCategoryList
        // Stopping any ongoing fling first keeps it from carrying the list away after the jump.
        binding.storeCategoryList.stopScroll()
        // Works because the flattened store list contains the same category objects used as the
        // horizontal list's items, both taken from one map's keys. For example, with A (2 stores)
        // then B (3 stores), tapping B gives index 3.
        val index = businessCategoryStoreAdapter.currentList.indexOf(business)
        // indexOf returns -1 when the item is not found, which equals NO_POSITION, so a missing
        // category skips the scroll.
        if (index != RecyclerView.NO_POSITION) {
            // Posting defers the scroll until work already queued on the view has run.
            target.post { target.scrollToPosition(index) }
        }
        // The app bar collapses even when no matching header was found.
        binding.appBarLayout.setExpanded(false)
    }

    /**
     * Start bind View model to View
     */
    override fun bindViewModel() {
        // A non-null map means stores were already loaded by a surviving view model, for example
        // when the view is recreated, so both load actions are skipped.
        val hasLoadStore = viewModel.uiState.value.storeItemByBusinessCategory != null
        if (!hasLoadStore) {
            // SetMaxOptions is dispatched before the store load.
            viewModel.dispatch(MelroRexAction.SetMaxOptions())

            // Null when the key is absent; it is passed to GetStoresInformation unchanged.
            val storeInformationUi = containerViewModel.savedStateHandle
                .get<StoreInformationUi>("com.torronor.majica.features.storesearch.StoreViewModel.store_information")

            viewModel.dispatch(
                MelroRexAction.GetStoresInformation(
                    storeInformationUi
                )
            )
        }

        // Categories are the map's keys in iteration order. The first distinctUntilChanged ignores
        // state changes that leave the map untouched, and the second ignores equal key lists.
        val businessCategories = viewModel.uiState
            .map { uiState -> uiState.storeItemByBusinessCategory }
            .distinctUntilChanged()
            .map { businessCategoryStoreTypeList -> businessCategoryStoreTypeList?.keys?.toList() ?: emptyList() }
            .distinctUntilChanged()
        val businessCategoriesOwner = viewLifecycleOwner
        businessCategoriesOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // submitList only runs while the view exists.
            businessCategoriesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                businessCategories.collect { businessCategoryAdapter.submitList(it) }
            }
        }

        // Each entry becomes its header followed by its stores, with capacity for both. An entry
        // with a null key adds nothing, not even its stores. For example, {A: [s1, s2], null:
        // [s3]} yields [A, s1, s2].
        val businessCategoryStores = viewModel.uiState
            .map { uiState -> uiState.storeItemByBusinessCategory }
            .distinctUntilChanged()
            .map { businessCategoryStoreTypeList ->
                businessCategoryStoreTypeList
                    ?.flatMap { (businessCategory, stores) ->
                        buildList<BusinessGroupStoreItem>(stores.size + 1) {
                            if (businessCategory != null) {
                                add(businessCategory)
                                addAll(stores)
                            }
                        }
                    }
                    ?: emptyList()
            }
            .distinctUntilChanged()
        val businessCategoryStoresOwner = viewLifecycleOwner
        businessCategoryStoresOwner.lifecycleScope.launch {
            businessCategoryStoresOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                businessCategoryStores.collect { businessCategoryStoreAdapter.submitList(it) }
            }
        }

        // receiveAsFlow hands each effect to only one collector, one time.
        val effects = viewModel.effects.receiveAsFlow()
        val effectsOwner = viewLifecycleOwner
        effectsOwner.lifecycleScope.launch {
            effectsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effects.collect { followStepEffect ->
                    when (followStepEffect) {
                        // Empty is matched by equality with its single instance; effects not
                        // listed fall to else and are ignored.
                        MelroRexStep.Empty.INSTANCE -> showLimitDialog()

                        is MelroRexStep.Next2 -> {
                            containerViewModel
                            throw NullPointerException()
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Rebuilt on every read from the current nav controller and binding.toolbar, so it can only be
     * read while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            storeSearchNavigator.findNavController(this),
            storeSearchAppBarConfig,
            "AreaSelectionSearchFragment",
            binding.toolbar,
            null,
        )

    /**
     * Setup View
     */
    override fun setupViews() {
        // A local copy avoids going through the delegate on every access below.
        val binding = binding
        with(binding) {
            val appBar = appBarLayout
            toolbar.let { toolbar ->
                appBar.addOnOffsetChangedListener(ToolbarElevationListener(toolbar))
            }

            // The horizontal strip of categories.
            businessCategoryList.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.HORIZONTAL, false
                )

                adapter = businessCategoryAdapter
            }

            // The vertical list of headers and stores, with a stroke decoration between items.
            storeCategoryList.run {
                setHasFixedSize(true)
                // Uses the RecyclerView's own context for both the layout manager and the
                // decoration.
                val context = context
                layoutManager = LinearLayoutManager(
                    context, RecyclerView.VERTICAL, false
                )

                adapter = businessCategoryStoreAdapter

                addItemDecoration(StrokeItemDecoration(context))
            }

            // Shows the number of stores in the saved store information, or "0" when none is
            // stored.
            countText.text = (containerViewModel.savedStateHandle
                .get<StoreInformationUi>("com.torronor.majica.features.storesearch.StoreViewModel.store_information")
                ?.stores ?: emptyList())
                .size
                .toString()
            // Prefecture names are joined with the ideographic comma "、".
            selectedPrefectureText.text = containerViewModel.savedStateHandle
                .get<ArrayList<PrefectureUi>>("com.torronor.majica.features.storesearch.StoreViewModel.prefectures")
                ?.joinToString(separator = "\u3001") { it.name }
        }

        // The screen is tracked each time setupViews runs.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.STORE_SEARCH_PREF_LIST)
    }

    override fun onStop() {
        super.onStop()
        // Followed-store data is cleared on every stop, including when the app goes to the
        // background.
        containerViewModel.clearFollowedStore()
        containerViewModel.clearFollowedStoreCategories()
    }

    private fun showLimitDialog() {
        // The dialog cannot be dismissed by cancelling; its Close button has an empty handler.
        showErrorAlertDialog {
            messageText =
                getString(R.string.follow_store_reached_limit_content)
            setPositiveButton(getString(R.string.close)) {}
            cancelable = false
        }
        // The popup is logged as its own screen right after the dialog is shown.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.STORE_DETAIL_FOLLOWLIMIT_ERROR_POPUP)
    }
}
