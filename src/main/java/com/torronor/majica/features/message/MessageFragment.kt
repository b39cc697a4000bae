/*
 * Links a ViewPager2 of message pages with a TabLayout in both directions, and drives a delete
 * button whose look and click both depend on whether the current tab's list is empty. setupViews
 * wires the pager, the tab listeners, the badge on tab 1 and the setupTabDone signal.
 * bindViewModel then turns the email and alnovan view-model state into badge, loading and button
 * updates. Every listener is registered inside a callbackFlow launched in the view lifecycle
 * scope, so awaitClose removes it when the view is destroyed. Message info events are handled only
 * after the tab layout's first pre-draw.
 */
package com.torronor.majica.features.message

import analytics.FirebaseAnalyticsTracker
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.torronor.majica.R
import app.message.MessageHiltFragment
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.flatMapLatest
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.message.MessageTab
import app.binding2.FragmentMessageBinding
import email.EmailAction
import com.torronor.majica.features.message.email.EmailViewModel
import com.torronor.majica.features.message.alnovan.AlnovanViewModel
import app.message.navigator.MessageNavigator
import com.torronor.majica.features.message.navigator.messageDetailsProvider
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import app.action.Event2
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.dialog.renderLoadingUI
import app.message.MessageTabsAdapter
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import timber.log.Timber

@AndroidEntryPoint
class MessageFragment : MessageHiltFragment(R.layout.fragment_message) {

    val binding by FragmentViewBindingDelegate(this, FragmentMessageBinding::class.java, null)
    val emailViewModel: EmailViewModel by viewModels()
    val alnovanViewModel: AlnovanViewModel by viewModels()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    val messageNavigator: MessageNavigator by messageDetailsProvider()

    var needsRefresh = true
    var isViewCreated = false

    // Completed once the tab layout has been laid out.
    lateinit var setupTabDone: CompletableDeferred<Unit>

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager


    /**
     * The bound reference setupTabDone::await reads the lateinit field as soon as this runs, so
     * setupViews must already have run for the current view, or an
     * UninitializedPropertyAccessException is thrown. The deferred-backed flow emits once, after
     * the first pre-draw, and flatMapLatest then switches to the UpdateMessageInfo event stream.
     */
    override fun bindViewModel() {
        // Because of distinctUntilChanged, the badge on tab 1 is touched only when the email list
        // flips between empty and non-empty, not on every state emission.
        emailViewModel.uiState
            .map { it.items.isNotEmpty() }
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { badgeVisibility ->
                Timber.tag(logTag)
                Timber.d("badgeVisibility=$badgeVisibility")
                // The !! requires at least two tabs to exist. The badge was styled in setupViews,
                // and only its visibility changes here.
                binding.tabLayout.getTabAt(1)!!.orCreateBadge.isVisible = badgeVisibility
            }

        emailViewModel.uiState
            .map { it.isRefreshing }
            .distinctUntilChanged()
            .collectInViewLifecycle(this) { loading ->
                renderLoadingUI(loading)
            }

        // Both list-emptiness streams only trigger a recompute of the delete button's alpha.
        // updateDeleteAlpha reads the current values itself, so the emitted boolean is not used.
        emailViewModel.uiState
            .map { it.items.isEmpty() }
            .distinctUntilChanged()
            .collectInViewLifecycle(this) {
                updateDeleteAlpha()
            }

        alnovanViewModel.state
            .map { it.items.isEmpty() }
            .distinctUntilChanged()
            .collectInViewLifecycle(this) {
                updateDeleteAlpha()
            }

        // Waits until the tabs are set up, then follows message info updates while resumed.
        (setupTabDone::await).asFlow()
            .flatMapLatest { mainViewModel.observeEvent(Event2.UpdateMessageInfo.KEY) }
            .collectInViewLifecycle(this, Lifecycle.State.RESUMED) {
                // Each event first dispatches ClearSelection to the email view model, and only
                // then is handed to MessageInfoTabSelector.
                emailViewModel.dispatch(EmailAction.ClearSelection.instance)
                // The tab that the update names (a link's tab) is selected.
                MessageInfoTabSelector(this).emit(it)
            }
    }

    /**
     * A new configuration is built on each read and reads binding.toolbar, so it is usable only
     * while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.APPBAR_CONFIGURATION,
            "MessageFragment",
            binding.toolbar,
            null
        )

    override fun setupViews() {
        binding.viewPager.adapter = MessageTabsAdapter(this)
        // The tabs follow the pager through its TabLayoutMediator, attached while the view lives.
        callbackFlow<Any?> { TabMediatorAttacher(this@MessageFragment).attach(this) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Keeps every page other than the visible one alive. For example, with two tabs the limit
        // is 1, so switching tabs does not recreate the other page.
        binding.viewPager.offscreenPageLimit = MessageTab.VALUES.size - 1

        // Pushes tab selections to the pager. conflate keeps only the latest position if several
        // arrive before the collector runs. The directions do not loop: the pager callback's
        // selectTab on an already-selected tab only fires reselect, which is ignored here.
        callbackFlow<Int> {
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    trySend(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) = Unit

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            }
            binding.tabLayout.addOnTabSelectedListener(listener)
            awaitClose { binding.tabLayout.removeOnTabSelectedListener(listener) }
        }
            .conflate()
            .onEach { position ->
                binding.viewPager.currentItem = position
                // selectedTabPosition already holds the new tab when onTabSelected fires, so the
                // alpha matches the tab just chosen.
                updateDeleteAlpha()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        callbackFlow<Unit> {
            val callback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
            }
            binding.viewPager.registerOnPageChangeCallback(callback)
            awaitClose { binding.viewPager.unregisterOnPageChangeCallback(callback) }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Selecting a tab bolds its title and refreshes its list (mail: the tap time is recorded;
        // news: reloaded and its badge cleared); unselecting only un-bolds it.
        val tabSelectionStateHandler = TabSelectionStateHandler(this)
        // TabLayout dispatches unselect before select, so the handler receives (old tab, false)
        // before (new tab, true). With no conflate here, every pair is handled in order.
        callbackFlow<Pair<TabLayout.Tab, Boolean>> {
            val listener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    trySend(tab to true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    trySend(tab to false)
                }

                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            }
            binding.tabLayout.addOnTabSelectedListener(listener)
            awaitClose { binding.tabLayout.removeOnTabSelectedListener(listener) }
        }
            .onEach { tabSelectionStateHandler.handle(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A new deferred is created for each view, so a recreated view waits for its own first
        // pre-draw instead of reusing an already completed signal.
        setupTabDone = CompletableDeferred()

        binding.tabLayout.apply {
            doOnPreDraw {
                // doOnPreDraw runs once, just before the tab layout is first drawn, after it has
                // been measured and laid out.
                setupTabDone.complete(Unit)
            }
        }

        // Badge for the email tab (index 1)
        binding.tabLayout.getTabAt(1)!!.orCreateBadge.apply {
            // The offsets are in pixels and are applied together with TOP_END gravity.
            horizontalOffset = -10
            verticalOffset = -10
            badgeGravity = BadgeDrawable.TOP_END
            backgroundColor = requireContext().getColor(R.color.md_primary_50)
        }

        setupListeners()
        // Sets the initial alpha before any tab selection or state emission arrives.
        updateDeleteAlpha()
    }



    private fun setupListeners() {
        // The click applies the same emptiness checks as updateDeleteAlpha, so pressing a dimmed
        // button (alpha 0.1) does nothing.
        binding.btnDelete.setThrottledClickListener {
            // Tab 1 deletes the selected emails and tab 0 deletes all alnovan items. Any other
            // position does nothing.
            when (binding.tabLayout.selectedTabPosition) {
                1 -> {
                    if (emailViewModel.uiState.value.items.isEmpty()) return@setThrottledClickListener
                    messageNavigator.navigate(this, MessageNavigator.Action.BackAction.instance)
                }
                0 -> {
                    if (alnovanViewModel.state.value.items.isEmpty()) return@setThrottledClickListener
                    messageNavigator.navigate(this, MessageNavigator.Action.HomeAction.instance)
                }
            }
        }
    }

    /**
     * The button is fully opaque only when the selected tab's list has items. For example, tab 1
     * with three emails gives 1f, an empty alnovan list on tab 0 gives 0.1f, and no selected tab
     * (position -1) also gives 0.1f.
     */
    fun updateDeleteAlpha() {

        binding.btnDelete.alpha = when (binding.tabLayout.selectedTabPosition) {
            0 -> if (!alnovanViewModel.state.value.items.isEmpty()) 1f else 0.1f
            1 -> if (!emailViewModel.uiState.value.items.isEmpty()) 1f else 0.1f
            else -> 0.1f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
    }

}
