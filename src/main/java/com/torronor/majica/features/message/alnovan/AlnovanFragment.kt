/*
 * Shows a paged list of messages from a view model shared with the parent fragment, with a loading
 * footer, an empty layout and pull-to-refresh. bindData renders state while the view is resumed
 * and handles one-shot screen events while it is started. Scrolling down near the end asks for
 * more, and pull-to-refresh and each onStart ask for a refresh. Tapping a message deletes it from
 * the data source by id, then either resolves its link or opens the detail screen. bindData casts
 * the list's layout manager, so setupViews must have installed the LinearLayoutManager before it
 * runs.
 */
package com.torronor.majica.features.message.alnovan

import kotlinx.coroutines.flow.receiveAsFlow
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.FirebaseAnalyticsTracker
import com.bumptech.glide.Glide
import com.torronor.majica.core.extensions.throttleTime
import com.torronor.majica.core.utils.scrollEvents
import app.binding2.FragmentAlnovanBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.CydeLiaArgs
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import com.torronor.majica.popinfo.sdk.AlnovanUtils
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import app.alnovan.AlnovanFragmentBase
import app.alnovan.AlnovanPaginationEvent
import app.alnovan.AlnovanScreenEvent
import app.alnovan.LoadingFooterAdapter
import app.alnovan.PaginationLoadingState
import javax.inject.Inject
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseList
import jp.iridge.popinfo.sdk.manager.f_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.Logger2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import popinfo.ui.PopinfoDataSource

@AndroidEntryPoint
class AlnovanFragment : AlnovanFragmentBase() {
    override val navigationManager: MainNavigationManager? get() = null

    override val navState: NavigationConfiguration? get() = null

    private val binding: FragmentAlnovanBinding by FragmentViewBindingDelegate(
        this,
        FragmentAlnovanBinding::class.java
    ) {
        // The adapters are fragment fields that outlive any one view, so the list's reference to
        // them is dropped here.
        it.rvAlnovan.adapter = null
    }

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigator: AppNavigator


    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var alnovanSingleton: PopinfoDataSource

    /**
     * Scoped to the parent fragment, so this view model and its state are shared with the parent
     * and survive this fragment's view.
     */
    private val viewModel : AlnovanViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Built once per fragment instance and reused by every view it creates.
     */
    private val alnovanAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AlnovanAdapter(
            requestManager = Glide.with(this),
            onItemClick = { info ->
                val params = mapOf(FirebaseAnalyticsScreenParam.MESSAGE_ID to info.messageId.toString())
                info.messageId?.let { alnovanSingleton.delete(it) }
                if (!info.url.isNullOrEmpty()) {
                    // When messageId is null, both the analytics parameter and the tracked id are
                    // the string "null".
                    firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.MSG_DETAIL_APPEAR, params)
                    AlnovanTracking.trackDetailAppear(requireContext(), info.messageId.toString())
                    navigationFromAlnovan(info.url)
                } else if (info.messageId != null) {
                    // Reached only when the url is null or empty and messageId is non-null; an
                    // item with neither does nothing beyond the delete step.
                    mainNavigator.navigate(
                        AppNavigator.NavDirection.GlobalToAlnovanDetailDirection(
                            CydeLiaArgs(info.messageId!!)
                        )
                    )
                }
            }
        )
    }
    private val alnovanFooterAdapter by lazy(LazyThreadSafetyMode.NONE) { LoadingFooterAdapter() }

    override fun bindData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect { state ->
                    binding.rvAlnovan.isVisible = state.items.isNotEmpty()
                    // The footer always holds exactly one row, so the concatenated list ends with
                    // it.
                    alnovanFooterAdapter.submitList(listOf(Unit))
                    alnovanAdapter.submitList(state.items)
                    binding.layoutEmpty.isVisible = state.items.isEmpty()
                    // Refresh is disabled only when both the first-page and next-page loads are
                    // non-idle.
                    binding.swipeRefreshLayout.isEnabled =
                        state.firstPageLoadingState == PaginationLoadingState.Idle.INSTANCE ||
                                state.loadingState == PaginationLoadingState.Idle.INSTANCE
                    Logger2.setTag(logTag)
                    Logger2.log("Alnovan >>> render state=${state.isRefreshing}")
                    when {
                        state.isRefreshing -> {
                            // Skips a second show while the spinner is already turning, which also
                            // skips the logging below it for this state.
                            if (binding.swipeRefreshLayout.isRefreshing) return@collect
                            // Posting defers the spinner change to the view's message queue
                            // instead of changing it in the middle of collection.
                            binding.swipeRefreshLayout.post(ShowRefreshRunnable(binding.swipeRefreshLayout))
                        }
                        else -> binding.swipeRefreshLayout.post(HideRefreshRunnable(binding.swipeRefreshLayout))
                    }
                }
            }
        }

        // Each event from the channel is delivered to one collector only.
        val screenEvents = viewModel.effectChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                screenEvents
                    .collect { event ->
                        when (event) {
                            is AlnovanScreenEvent.Started -> {
                                binding.swipeRefreshLayout.isRefreshing = false
                            }
                            is AlnovanScreenEvent.Stopped -> {
                                // Waits half a second before jumping back to the first item.
                                delay(500)
                                binding.rvAlnovan.layoutManager?.scrollToPosition(0)
                            }
                        }
                    }
            }
        }
        // This cast throws if the layout manager is missing or of another type.
        val layoutManager = binding.rvAlnovan.layoutManager as LinearLayoutManager
        // The chain is bound to the view lifecycle scope, so it stops when the view is destroyed.
        binding.rvAlnovan.scrollEvents()
            .throttleTime(true, true) { 200.toDuration(DurationUnit.MILLISECONDS) }
            .filter {
                // The item count includes the footer. With 20 messages and a footer, itemCount is
                // 21, so a downward scroll with position 19 visible gives 19 + 2 >= 21 and loads
                // more.
                it.dy > 0 && (layoutManager.findLastVisibleItemPosition() + 2) >= layoutManager.itemCount
            }
            .onEach {
                viewModel.dispatch(AlnovanPaginationEvent.LoadMore.INSTANCE)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.dispatch(AlnovanPaginationEvent.Refresh.INSTANCE)
        }
    }

    override fun setupViews() {
        binding.rvAlnovan.apply {
            // Item changes do not resize the RecyclerView itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // Message rows come first and the footer row comes last.
            adapter = ConcatAdapter(alnovanAdapter, alnovanFooterAdapter)
        }
    }

    override fun onPause() {
        // Both disappear events are sent before the superclass pause runs.
        PopinfoBaseList.trackEventListDisappear(requireContext())
        firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.MSG_LIST_DISAPPEAR, null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        f_2.a(
            requireContext(),
            "listBaseUi",
            AlnovanUtils.DataUpdateCallback(null, null)
        )
        // The screen is tracked on every resume, not only on the first one.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MESSAGE_NOTICE)
    }

    override fun onStart() {
        super.onStart()
        // Each return to the started state reloads the list from its first page.
        viewModel.dispatch(AlnovanPaginationEvent.Refresh.INSTANCE)
    }

    // Opens the message link through the URI handler; empty links are ignored.
    private fun navigationFromAlnovan(url: String?) {
        if (url.isNullOrEmpty()) return
        // This coroutine uses the fragment's scope, not the view's, so the resolve can still run
        // after the view is gone.
        lifecycleScope.launch {
            val uri = url.toUri()
            Logger2.log("Alnovan handleUri:$uri")
            uriHandler.resolve(uri)
        }
    }
    companion object

    /**
     * Turns the spinner on when posted to the layout's queue.
     */
    class ShowRefreshRunnable(private val swipeRefreshLayout: SwipeRefreshLayout) : Runnable {
        override fun run() {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Turns the spinner off. It is posted for every state that is not refreshing, even if the
     * spinner is already off.
     */
    class HideRefreshRunnable(private val swipeRefreshLayout: SwipeRefreshLayout) : Runnable {
        override fun run() {
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
