/*
 * Lets the user pick an area tab and toggle prefectures in it, then moves to a store screen once
 * store information comes back. setupViews builds one tab per Area.VALUES entry, restores or sets
 * the selected area, and wires the prefecture list, the Clear and Next buttons and the analytics
 * screen. bindData collects AreaSelectionViewModel state to fill the list and enable Next, and
 * collects one-shot effects to navigate or show an error dialog. Choices are mirrored into the
 * shared AuthViewModel: deselecting a prefecture drops its followed stores, and each state with a
 * prefecture map pushes the followed stores' prefIds back to the view model.
 */
package com.torronor.majica.features.auth.area

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.areaselection.AreaSelectionEvent
import app.auth.areaselection.AreaTabSelectedListener
import app.auth.areaselection.HiltAreaSelectionFragment
import app.auth.areaselection.ScrollToTabRunnable
import app.auth.areaselection.StoreInformationEvent
import app.auth.areaselection.StoreInformationEvent.FetchFailure
import app.auth.areaselection.StoreInformationEvent.GetStoreInformationFailure
import app.auth.areaselection.StoreInformationEvent.GetStoreInformationSuccess
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.Area
import com.torronor.majica.domain.model.Area.CENTER
import com.torronor.majica.domain.model.Area.CHINA_SHIKOKU
import com.torronor.majica.domain.model.Area.HOKKAIDO_TOHOKU
import com.torronor.majica.domain.model.Area.KANSAI
import com.torronor.majica.domain.model.Area.KANTO
import com.torronor.majica.domain.model.Area.KYUSHU_OKINAWA
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.BusinessGroupUi
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.AreaSelectionBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.store.follow.StoreInformationUi
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.DividerDecoration
import app.dialog.renderLoadingUI
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toReadableError
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.navigation.NavigationConfiguration

/**
 * Hilt injects the two lateinit fields before the fragment uses them, so they must not be read
 * before injection.
 */
@AndroidEntryPoint
internal class AreaSelectionFragment : HiltAreaSelectionFragment(R.layout.fragment_area_selection) {
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    
    /**
     * areaSelectionViewModel is scoped to this fragment by viewModels(). authViewModel carries
     * followedStores, followedStoreCategories, storeInformation and the prefectures that this
     * screen reads and overwrites.
     */
    val areaSelectionViewModel: AreaSelectionViewModel by viewModels()
    private val authViewModel: AuthViewModel by authViewModelLazy

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()
    private val authNavigator: AuthNavigator by authNavigatorLazy()

    /**
     * The adapter is created without locking because it is only touched from the main thread, and
     * it lives as long as the fragment rather than one view.
     */
    private val prefectureAdapter: AreaSelectionAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        AreaSelectionAdapter { prefectureUiItem ->
            areaSelectionViewModel.dispatch(
                AreaSelectionEvent.TogglePrefectureSelection(
                    prefectureUiItem
                )
            )

            // isSelected is read from the clicked item as the adapter passed it, after the toggle
            // has been dispatched. When it is true, followed stores in that prefecture are
            // removed.
            val shouldClearSelectedPrefectures = prefectureUiItem.isSelected

            if (shouldClearSelectedPrefectures) {
                // For example, followed stores with prefIds 13, 13 and 27 become just the 27 store
                // when prefecture 13 is the clicked item.
                val storeUiList = authViewModel.followedStores
                    .filter { it.prefId != prefectureUiItem.prefectureUi.id }
                    .toMutableList()

                authViewModel.followedStores = ArrayList(storeUiList)

                // Keeps only the categories whose businessGroupId is still used by a remaining
                // store. The remaining ids are rebuilt for each category, and null categories stay
                // null.
                val storeGroupUiList = authViewModel.followedStoreCategories?.filter {
                    storeUiList.map { store ->
                        store.businessGroupId
                    }.contains(it.businessGroupId)
                }
                authViewModel.followedStoreCategories = storeGroupUiList?.let { ArrayList(it) }
            }
        }
    }
    /**
     * The lambda detaches the adapter from rvPrefecture, because the lazy adapter outlives the
     * view that holds it.
     */
    val binding: AreaSelectionBinding by FragmentViewBindingDelegate(
        this,
        AreaSelectionBinding::class.java
    ) { it.rvPrefecture.adapter = null }
    override val navigationManager
        get() = mainNavigationManager

    /**
     * Built afresh on every read and reads binding.toolbar, so it is only valid while the view
     * exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            this::class.java.simpleName,
            binding.toolbar,
            null,
        )

    override fun setupViews() {
        // Tabs are added in Area.VALUES order, so a tab's index equals Area.VALUES.indexOf(area),
        // which the restore step below relies on. The exhaustive when needs a string for every
        // Area.
        Area.VALUES.forEach { area ->
            binding.tabLayout.newTab().apply {
                setText(
                    when (area) {
                        HOKKAIDO_TOHOKU -> R.string.auth_area_selection_hokkaido_tohoku
                        KANTO -> R.string.auth_area_selection_kanto
                        CENTER -> R.string.auth_area_selection_center
                        KANSAI -> R.string.auth_area_selection_kansai
                        CHINA_SHIKOKU -> R.string.auth_area_selection_china_shikoku
                        KYUSHU_OKINAWA -> R.string.auth_area_selection_kyushu_okinawa
                    }
                )
                id = area.id
                binding.tabLayout.addTab(this)
            }

        }

        // The value is read synchronously. A surviving view model restores its earlier area;
        // otherwise the first entry of Area.VALUES is dispatched as the starting area.
        val selectedArea = areaSelectionViewModel.state.value.selectedArea
        if (
            selectedArea != null
        ) {
            val selectedAreaIndex = Area.VALUES.indexOf(selectedArea)
            val tab = binding.tabLayout.getTabAt(selectedAreaIndex)
            // This selection happens before AreaTabSelectedListener is added further down, so
            // restoring the tab does not reach that listener.
            binding.tabLayout.selectTab(tab, true)

            // Scrolling waits for the pre-draw pass, because tab positions are not laid out yet at
            // this point.
            val scrollToCurrentTab = ScrollToTabRunnable(
                binding.tabLayout,
                this,
                selectedAreaIndex
            )

            // Scroll to the selected tab once the tab layout is about to be drawn
            OneShotPreDrawListener.add(binding.tabLayout, scrollToCurrentTab)
        } else {
            areaSelectionViewModel.dispatch(
                AreaSelectionEvent.AreaChanged(
                    Area.VALUES[0]
                )
            )
        }

        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size,
        // so submitting a list skips a relayout of the parent.
        val layoutManger = LinearLayoutManager(context)
        binding.rvPrefecture.apply {
            setHasFixedSize(true)
            layoutManager = layoutManger
            adapter = prefectureAdapter
            val customDecoration = DividerDecoration(requireContext())
            addItemDecoration(customDecoration)
        }

        binding.tabLayout.addOnTabSelectedListener(AreaTabSelectedListener(this))

        // Clearing also empties followed stores and nulls categories, so the pruning done on
        // deselect is not needed here.
        binding.btnClear.setThrottledClickListener {
            areaSelectionViewModel.dispatch(AreaSelectionEvent.ClearSelection.INSTANCE)
            // Clearing also resets followed stores (to an empty list) and categories (to null).
            authViewModel.followedStores = arrayListOf()
            authViewModel.followedStoreCategories = null
        }

        binding.buttonNext.setThrottledClickListener {
            areaSelectionViewModel.dispatch(AreaSelectionEvent.Dismiss.INSTANCE)
        }

        // A null memberRegistrationMethodType or one with selected false falls to the MCL screen
        // id.
        val screenId = if (authViewModel.memberRegistrationMethodType?.selected == true) {
            FirebaseAnalyticsScreenId.REG_STORE_SEARCH_PREF
        } else {
            FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH_PREF
        }

        firebaseAnalyticsTracker.trackScreen(screenId)
    }

    /**
     * This runs when the fragment itself is destroyed, not just its view, so the shared values
     * survive view recreation but are cleared when leaving this screen.
     */
    override fun onDestroy() {
        super.onDestroy()

        authViewModel.setPrefectures(null)
        authViewModel.storeInformation = null
    }

    override fun bindData() {
        val state = areaSelectionViewModel.state

        val prefectureMapFlow = state
            .map { it.prefecturesByArea }
            .distinctUntilChanged()

        // Next is enabled when any prefecture in any area is selected, not only in the visible
        // area. A null map gives false, and distinctUntilChanged skips repeated values.
        val hasSelectedFlow = prefectureMapFlow
            .map { prefByArea ->
                val any = prefByArea
                    ?.any { entry -> entry.value.any { it.isSelected } } == true
                any
            }
            .distinctUntilChanged()

        // receiveAsFlow hands each effect to one collector once, so an effect sent while
        // collection is stopped waits in the channel instead of being replayed.
        val eventFlow = areaSelectionViewModel.effectChannel.receiveAsFlow()

        // repeatOnLifecycle cancels collection below STARTED and restarts it when the view starts
        // again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                hasSelectedFlow.collect {
                    binding.buttonNext.isEnabled = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { areaSelectionUiState ->
                    val selectedArea: Area? = areaSelectionUiState.selectedArea

                    // An unselected area, a null map or an area missing from the map all give an
                    // empty list.
                    val prefectureUiItemList: List<PrefectureUiItem> =
                        if (selectedArea != null) {
                            areaSelectionUiState
                                .prefecturesByArea
                                ?.get(selectedArea)
                                .orEmpty()
                        } else {
                            emptyList()
                        }

                    prefectureAdapter.submitList(prefectureUiItemList)

                    // Runs on every emission once the map exists, re-sending the followed stores'
                    // prefIds each time.
                    if (areaSelectionUiState.prefecturesByArea != null) {
                        pushSelectedStoreIds()
                    }

                    renderLoadingUI(areaSelectionUiState.isGettingStoreInformation)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect { event: StoreInformationEvent ->
                    when (event) {
                        is GetStoreInformationSuccess -> {
                            // Store information and prefectures are saved before navigating, so
                            // the next screen can read them from AuthViewModel.
                            authViewModel.storeInformation = applySelectedStores(event.storeInformation)
                            authViewModel.setPrefectures(
                                event.selectedPrefectures
                            )

                            authNavigator.navigate(
                                this@AreaSelectionFragment,
                                AuthNavigator.AuthAction.AreaSelectionToMelroRex.INSTANCE,
                            )
                        }
                        is GetStoreInformationFailure -> {
                            // Both failure kinds show the same non-cancelable dialog, whose Close
                            // button only dismisses it.
                            showErrorAlertDialog {
                                setError(event.appError.toReadableError(requireContext()))
                                setPositiveButton(this@AreaSelectionFragment.getString(R.string.auth_close)) {}
                                cancelable = false
                            }
                        }
                        is FetchFailure -> {
                            showErrorAlertDialog {
                                setError(event.appError.toReadableError(requireContext()))
                                setPositiveButton(this@AreaSelectionFragment.getString(R.string.auth_close)) {}
                                cancelable = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The list has one prefId per followed store, so it repeats when several followed stores share
     * a prefecture.
     */
    private fun pushSelectedStoreIds() {
        val followedStoreList = authViewModel.followedStores
        val selectedStoreIds = followedStoreList.map { it.prefId }
        areaSelectionViewModel.dispatch(
            AreaSelectionEvent.AreaSelected(selectedStoreIds)
        )
    }

    /**
     * Declared as an extension on the fragment so it can read authViewModel while living in the
     * private companion.
     */
    private companion object {
        // Marks the stores the user already follows as followed in the fetched store list
        private fun AreaSelectionFragment.applySelectedStores(
            storeInformation: StoreInformationUi,
        ): StoreInformationUi {
            val businessGroupList: List<BusinessGroupUi> = storeInformation.businessGroups.toMutableList()
            val storeList: MutableList<StoreUi> = storeInformation.stores.toMutableList()
            val followedStoreList: List<StoreUi> = authViewModel.followedStores.toMutableList()

            // For example, fetched stores A, B, C and followed store B give A, then the followed B
            // copy with isSelected true, then C. The followed copy replaces the fetched entry, and
            // followed stores absent from the fetched list are not added.
            followedStoreList.forEach { selectedStore ->
                val alreadyInList = storeList.run {
                    map { it.storeId }.contains(selectedStore.storeId)
                }

                if (alreadyInList) {
                    val indexToUpdate = storeList.run {
                        indexOfFirst { it.storeId == selectedStore.storeId }
                    }

                    storeList[indexToUpdate] = selectedStore.copy(isSelected = true)
                }
            }

            // Business groups pass through unchanged; only the store list is altered.
            return StoreInformationUi(businessGroupList, storeList)
        }
    }
}
