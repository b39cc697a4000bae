/*
 * Shows a store-follow screen in the auth flow: a horizontal list of business categories sits
 * above a vertical list of stores grouped under category headers, and both lists are derived from
 * StoreViewModel's uiState. Tapping a store toggles it in the view model and mirrors the change
 * into AuthViewModel.followedStores, while tapping a category scrolls the store list to that
 * category's header. The Next button dispatches ReloadStores. Events from the view model's channel
 * then either show a limit dialog or save the selection and navigate on. onDestroyView writes the
 * selection back, so it survives leaving the screen.
 */
package com.torronor.majica.features.auth.store.follow

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.FirebaseAnalyticsTracker
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.PrefectureUi
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentMelroRexBinding
import navigator.AuthNavigator
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.navigation.NavigationConfiguration
import app.store.ui.Hilt_MelroRexFragment
import app.store.ui.ScrollToPosition
import app.store.ui.SelectionEvent
import app.store.ui.StoreAction
import app.store.ui.StrokeDividerDecoration
import app.ui.helpers.ToolbarElevationListener
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

@AndroidEntryPoint
class MelroRexFragment :
  Hilt_MelroRexFragment(
    R.layout.fragment_follow_store,
  ) {
  @set:Inject
  lateinit var mainNavigationManager: MainNavigationManager

  @set:Inject
  lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
  /**
   * The cleanup lambda detaches both adapters when the binding is released, because the lazy
   * adapters live as long as the fragment while the RecyclerViews go away with each view.
   */
  private val binding by FragmentViewBindingDelegate(this, FragmentMelroRexBinding::class.java) {
    it.recyclerBusinessCategoryStore.adapter = null
    it.rvBusinessCategory.adapter = null
  }
  private val storeViewModel: StoreViewModel by viewModels()
  private val authViewModel by authViewModelLazy
  private val appBarConfiguration by authAppBarConfigLazy()
  private val authNavigator by authNavigatorLazy()

  /**
   * NONE is used because the adapter is only built on the main thread. One instance is reused
   * across view recreations.
   */
  private val businessCategoryStoreAdapter by lazy(LazyThreadSafetyMode.NONE) {
    app.store.ui.BusinessGroupAdapter(Glide.with(this)) { item ->
      storeViewModel.dispatch(StoreAction.ToggleStoreItem(item))
      // Keep the followed stores of the auth flow in step with the toggled item
      val followedStores = if (item.isSelected) {
        // The item reflects its state before the toggle. A previously selected store is removed by
        // storeId, and an unselected one is appended. apply edits the existing list in place.
        authViewModel.followedStores.apply {
          removeIf { store -> store.storeId == item.storeUi.storeId }
        }
      } else {
        authViewModel.followedStores.apply {
          add(item.storeUi)
        }
      }
      // The same list object is assigned back, so followedStores' setter runs with the updated
      // contents.
      authViewModel.followedStores = followedStores
    }
  }

  private val businessCategoryAdapter: BusinessGroupAdapter by lazy(LazyThreadSafetyMode.NONE) {
    // Category taps only scroll the store list. They don't change any selection.
    BusinessGroupAdapter(Glide.with(this), this::eventScrollToViewBusinessCategory)
  }

  override fun bindData() {
    storeViewModel.apply {
      // A null map means stores were never loaded. Because the view model outlives the view, this
      // guard stops a reload when the view is recreated. The value 10 is passed to SetMaxOptions
      // as is.
      if (uiState.value.storeItemByBusinessCategory == null) {
        dispatch(StoreAction.SetMaxOptions(10))
        dispatch(StoreAction.GetStoresInformation(authViewModel.storeInformation))
      }
      // The first distinctUntilChanged skips state changes that leave the map alone. The second
      // skips cases where the category keys are unchanged, such as a selection toggle, so the
      // category list isn't resubmitted.
      val businessCategories = uiState.map {
        it.storeItemByBusinessCategory
      }
        .distinctUntilChanged()
        .map {
          it?.keys?.toList() ?: emptyList()
        }
        .distinctUntilChanged()
      viewLifecycleOwner.let { owner ->
        owner.lifecycleScope.launch {
          // Collection starts on each STARTED and is cancelled on stop. Because it is scoped to
          // viewLifecycleOwner, the adapters and binding are never touched after the view is
          // destroyed.
          owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            businessCategories.collect {
              businessCategoryAdapter.submitList(it)
            }
          }
        }
      }

      val storeItems = uiState.map {
        it.storeItemByBusinessCategory
      }.distinctUntilChanged()
        .map {
          // This flattens the map into a header followed by its stores. For example, {A:[s1,s2],
          // B:[s3]} becomes [A,s1,s2,B,s3]. An entry with a null key is dropped together with its
          // stores. The capacity is the store count plus one for the header.
          it?.flatMap { item ->
            buildList<BusinessGroupStoreItem>(item.value.size + 1) {
              item.key?.let { key ->
                add(key)
                addAll(item.value)
              }
            }
          } ?: emptyList()
        }
        .distinctUntilChanged()
      viewLifecycleOwner.let { owner ->
        owner.lifecycleScope.launch {
          owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            storeItems.collect { item ->
              businessCategoryStoreAdapter.submitList(item)
              // Next is enabled only while at least one StoreItem is selected. Headers are
              // ignored, so an empty list disables the button.
              binding.buttonNext.isEnabled = item.any {
                it is BusinessGroupStoreItem.StoreItem && it.isSelected
              }
            }
          }
        }
      }

      // receiveAsFlow hands each event to a single collector exactly once, so no event is replayed
      // after a restart.
      val events = channel.receiveAsFlow()
      viewLifecycleOwner.let { owner ->
        owner.lifecycleScope.launch {
          owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            events.collect { event ->
              when (event) {
                SelectionEvent.Cancel.INSTANCE -> {
                  showLimitDialog()
                  // A null registration method type counts as non-member and selects the MCL
                  // screen id.
                  val isMember = authViewModel.memberRegistrationMethodType?.selected ?: false
                  when (isMember) {
                    true -> firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_STORE_SEARCH_PREF_LIST_FOLLOWLIMIT_ERROR_POPUP)
                    false -> firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH_PREF_LIST_FOLLOWLIMIT_ERROR_POPUP)
                  }
                }
                is SelectionEvent.Next -> {
                  // Both auth lists are replaced with fresh ArrayLists built from the event before
                  // navigating.
                  authViewModel.followedStores = event.selectedItems.mapTo(ArrayList()) { item -> item.storeUi }
                  authViewModel.followedStoreCategories = event.selectedBusinessGroup.mapTo(ArrayList()) { item -> item.businessGroupUi }
                  authNavigator.navigate(this@MelroRexFragment, AuthNavigator.AuthAction.MelroRexToMyStore.INSTANCE)
                }
                else -> Unit
              }
            }
          }
        }
      }
    }
  }

  override val navState: NavigationConfiguration
      get() = with(binding) {
      NavigationConfiguration(
          authNavigator.findNavController(this@MelroRexFragment),
          appBarConfiguration,
          "MelroRexFragment",
          toolbar,
          collapsingToolbar,
      )
    }

  override fun setupViews() {
    with(binding) {
      binding.appBarLayout.addOnOffsetChangedListener(
        ToolbarElevationListener(
          toolbar
        )
      )
    }
    // Setup RecyclerView for Business Categories
    binding.rvBusinessCategory.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      adapter = businessCategoryAdapter
    }

    // Setup RecyclerView for Stores
    binding.recyclerBusinessCategoryStore.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      adapter = businessCategoryStoreAdapter
      addItemDecoration(StrokeDividerDecoration(context))
    }
    binding.buttonNext.setThrottledClickListener {
      // Analytics are logged only when the selected id converts to a positive Int. ReloadStores is
      // dispatched on every click.
      if (storeViewModel.selectedStoreId().toInt() > 0) {
        firebaseAnalyticsTracker.logEvent(
          FirebaseAnalyticsEvent.TAP_FOLLOW_STORE,
          mapOf(FirebaseAnalyticsScreenParam.STORE_ID to storeViewModel.selectedStoreId()),
        )
      }
      storeViewModel.dispatch(StoreAction.ReloadStores.INSTANCE)
    }

    binding.apply {
      // Shows how many stores storeInformation holds, or 0 when it is null.
      tvCount.text = (authViewModel.storeInformation?.stores ?: emptyList()).size.toString()
      // The prefectures are read from savedStateHandle under a fixed key, and their names are
      // joined with "、". If the key is absent, the text is set to null.
      tvSelectedPrefecture.text = authViewModel.savedStateHandle
        .get<ArrayList<PrefectureUi>>("com.torronor.majica.features.auth.AuthViewModel.prefectures")
        ?.joinToString("、") { it.name }
    }
    // setupViews runs again whenever the view is recreated, and each run tracks the screen once
    // more.
    val isMember =
      authViewModel.memberRegistrationMethodType?.selected ?: false
    when(isMember) {
      true -> {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_STORE_SEARCH_PREF_LIST)
      }
      false -> {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH_PREF_LIST)
      }
    }
  }

  override fun onDestroyView() {
    // The parent's teardown runs first, and then the auth flow's lists are overwritten with the
    // current selection, so it is kept when the screen is left (back included).
    super.onDestroyView()
    // This overwrites any in-place edits made by the store click handler with the view model's own
    // selection.
    authViewModel.followedStores = storeViewModel.selectedStores().mapTo(ArrayList()) { storeItemModel ->
      storeItemModel.storeUi }
    authViewModel.followedStoreCategories = storeViewModel.selectedBusinessGroups().mapTo(ArrayList()) { businessGroupStoreItemModel -> businessGroupStoreItemModel.businessGroupUi }
  }

  override val navigationManager: MainNavigationManager
      get() = mainNavigationManager
  private fun eventScrollToViewBusinessCategory(item: BusinessGroupStoreItem.BusinessGroupItem) {
    lifecycleScope.launch {
      binding.recyclerBusinessCategoryStore.apply {
        // Any fling still running is stopped first, so it can't carry the list away from the
        // scroll target.
        binding.recyclerBusinessCategoryStore.stopScroll()
        val listItem = businessCategoryStoreAdapter.currentList
        // The header is found by equality. If it is no longer in the submitted list, index is -1
        // and nothing scrolls.
        val index = listItem.indexOfFirst { it == item }
        if (index != -1) {
          // Posting defers the scroll until after the current layout pass.
          post(ScrollToPosition(this, index))
        }
      }
      // Collapsing the app bar leaves more room for the list below.
      binding.appBarLayout.setExpanded(false)
    }
  }

  private fun showLimitDialog() {
    showErrorAlertDialog {
      messageText = getString(R.string.auth_follow_store_reached_limit_content)
      setNegativeButton(getString(R.string.auth_close)) {}
      // Back and outside taps can't dismiss the dialog, so only the close button, whose action is
      // empty, ends it.
      cancelable = false
      setErrorIcon()
    }
  }
}
