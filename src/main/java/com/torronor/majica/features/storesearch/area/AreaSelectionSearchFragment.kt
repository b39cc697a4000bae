/*
 * This fragment lets the user pick prefectures area by area for the store search. setupViews
 * builds the toolbar, one tab per Area.VALUES entry and the prefecture list, and sends every user
 * input to the view model as an AreaSelectionAction. bindData collects the view model's state to
 * show the prefectures of the selected area, the loading dialog and the enabled state of "next".
 * It also collects one-shot effects: a successful lookup hands its results to the container view
 * model and navigates on, and an error is shown as a toast. Tab positions are mapped back to areas
 * by index into Area.VALUES.
 */
package com.torronor.majica.features.storesearch.area

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.FirebaseAnalyticsTracker
import app.dialog.LoadingDialogs
import app.navigation.NavigationConfiguration
import app.storeselection.FragmentAreaSelectionSearchBinding
import app.storesearch.area.HiltAreaSelectionSearchFragment
import areaselection.AreaSelectionAction
import areaselection.AreaSelectionEffect
import com.google.android.material.tabs.TabLayout
import com.torronor.majica.R
import com.torronor.majica.domain.model.Area
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator
import com.torronor.majica.features.storesearch.navigator.storeSearchNavigatorLazy
import com.torronor.majica.features.storesearch.storeSearchContainerViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Store search by prefecture: one tab per area, the prefectures of the selected area to toggle,
 * and "next", which looks up the stores of every selected prefecture and opens the results.
 */
@AndroidEntryPoint
class AreaSelectionSearchFragment : HiltAreaSelectionSearchFragment(R.layout.fragment_area_selection_search) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val binding by FragmentViewBindingDelegate(this, FragmentAreaSelectionSearchBinding::class.java, null)
    /**
     * This view model is scoped to this fragment. containerViewModel, below, is where results are
     * placed for the following screen.
     */
    private val viewModel by viewModels<AreaSelectionSearchViewModel>()
    private val containerViewModel by storeSearchContainerViewModelLazy()
    private val storeSearchNavigator: StoreSearchNavigator by storeSearchNavigatorLazy()

    /**
     * The adapter is created on first use and kept for the fragment's life. Each row click
     * dispatches a toggle, and the list is redrawn only when the view model emits new state.
     */
    private val prefectureAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AreaSelectionAdapter { item -> viewModel.dispatch(AreaSelectionAction.TogglePrefectureSelection(item)) }
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override val navState: NavigationConfiguration?
        get() = null

    override fun setupViews() {
        binding.toolbar.title = getString(R.string.store_search_area_list)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The toolbar's up arrow pops the store search navigation back stack, not the activity's.
        binding.toolbar.setNavigationOnClickListener { storeSearchNavigator.findNavController(this).popBackStack() }

        // Tabs are added in Area.VALUES order, and onTabSelected maps tab.position back through
        // Area.VALUES, so the two orders must stay the same.
        Area.VALUES.forEach { area ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(areaName(area)).setId(area.id))
        }
        // A previously chosen area is re-selected before the listener is attached, so restoring
        // the tab does not dispatch AreaChanged again.
        viewModel.uiStateFlow.value.selectedArea?.let { selected ->
            binding.tabLayout.getTabAt(Area.VALUES.indexOf(selected))?.select()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // For example, position 1 becomes Area.VALUES[1], the second tab added.
                viewModel.dispatch(AreaSelectionAction.AreaChanged(Area.VALUES[tab.position]))
            }

            // Reselecting the current tab dispatches nothing, so the area's selection is not
            // reset.
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        binding.prefectureList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = prefectureAdapter
        }
        binding.clearButton.setOnClickListener { viewModel.dispatch(AreaSelectionAction.ClearSelection) }
        binding.nextButton.setOnClickListener { viewModel.dispatch(AreaSelectionAction.GetStoreInformation) }
    }

    override fun bindData() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, reading
            // the current state first.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    val selectedArea = state.selectedArea
                    // With no area selected, or an area missing from the map, the list is emptied
                    // rather than left showing another area's prefectures.
                    prefectureAdapter.submitList(
                        if (selectedArea != null) state.prefecturesByArea?.get(selectedArea).orEmpty() else emptyList()
                    )
                    // The loading dialog follows isGettingStoreInformation, shown while the store
                    // lookup started by "next" is running.
                    LoadingDialogs.renderLoadingUI(this@AreaSelectionSearchFragment, state.isGettingStoreInformation)
                }
            }
        }
        // "next" is enabled only with a prefecture selected in some area.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // All areas are checked, not only the visible one: a prefecture picked under one
                // area keeps "next" enabled after switching tabs. A null map counts as nothing
                // selected.
                viewModel.uiStateFlow
                    .map { state -> state.prefecturesByArea?.values?.any { list -> list.any { it.isSelected } } == true }
                    .distinctUntilChanged()
                    .collect { binding.nextButton.isEnabled = it }
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each effect to one collector and consumes it, so a
                // navigation or toast is not repeated when the view restarts.
                viewModel.actionChannel.receiveAsFlow().collect { effect ->
                    when (effect) {
                        is AreaSelectionEffect.StoreInformationLoaded -> {
                            // The results screen reads both from the container's state.
                            containerViewModel.setStoreInformation(effect.storeInformationUi)
                            // The selected prefectures are copied into a new ArrayList before
                            // being stored.
                            containerViewModel.setPrefectures(ArrayList(effect.selectedPrefectures))
                            // Navigation happens only after both values are stored, so the results
                            // screen finds them when it opens.
                            storeSearchNavigator.navigate(this@AreaSelectionSearchFragment, StoreSearchNavigator.Destination.MelroRexSearch)
                        }
                        is AreaSelectionEffect.StoreInformationError -> showError(effect.appError.toString())
                        is AreaSelectionEffect.PrefectureError -> showError(effect.appError.toString())
                    }
                }
            }
        }
    }

    /**
     * The message is the error's toString(), shown as-is.
     */
    private fun showError(message: String) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_LONG).show()
    }

    /**
     * The when has no else branch, so adding an Area constant will not compile until it is given a
     * name here.
     */
    private fun areaName(area: Area): Int = when (area) {
        Area.HOKKAIDO_TOHOKU -> R.string.auth_area_selection_hokkaido_tohoku
        Area.KANTO -> R.string.auth_area_selection_kanto
        Area.CENTER -> R.string.auth_area_selection_center
        Area.KANSAI -> R.string.auth_area_selection_kansai
        Area.CHINA_SHIKOKU -> R.string.auth_area_selection_china_shikoku
        Area.KYUSHU_OKINAWA -> R.string.auth_area_selection_kyushu_okinawa
    }
}
