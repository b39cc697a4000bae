/*
 * Shows one timeline tab as a two-column grid of banners, a slide-banner pager that can hold
 * YouTube players, and a footer, and decides when that tab must fetch again. Setup wires the grid
 * and pull-to-refresh, and binding collects the view model's state, items and events while the
 * view is resumed. Store choices flow both ways between the home tab and the timeline view model.
 * Each new piece of content runs updateTimeline, which stamps fetch times on the shared main view
 * model and the tab's view model. onResume compares those stamps in three-hour blocks to pick a
 * reload, and the tracking methods send banner and YouTube playback analytics.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.torronor.majica.R
import com.torronor.majica.core.utils.scrollEvents
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.timeline.TimelineTab
import com.torronor.majica.features.home.HomeViewModel
import com.torronor.majica.features.home.tabhome.TabHomeViewModel
import databinding.TimelineBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.decoration.SpacingDecoration
import deeplink.UriResolver
import dagger.hilt.android.AndroidEntryPoint
import mainstate.MainEvent
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.loader.Failure
import app.loader.Result2
import app.loader.Success
import kotlinx.coroutines.flow.mapNotNull
import app.tabhome.TabHomeEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import app.dialog.renderLoadingUI
import app.navigation.NavigationConfiguration
import navigation.MainNavigator
import timber.log.Timber
import app.timeline2.AutoSlideTimer
import app.timeline2.TimeLineFragmentBase
import app.timeline2.TimelineAction
import app.timeline2.TimelineAdapter
import app.timeline2.TimelineUiItem2
import app.timeline2.TimelineSpanSizeLookup
import app.timeline2.TimelineUiItem
import app.timeline2.YouTubeInitListener
import app.timeline2.YouTubeSlideListener
import app.timeline2.YouTubeTimelineListener
import javax.inject.Inject

@AndroidEntryPoint
class TimeLineFragment : TimeLineFragmentBase(), TimelineAdapter.VideoPlayerListener,
    TimelineSlideAdapter.TimelinePlayerCallback {

    /**
     * The release block detaches the slide and player listeners and the grid adapter, and pauses
     * each cached YouTube player so none keeps playing once the view is gone.
     */
    val binding by FragmentViewBindingDelegate(this, TimelineBinding::class.java) {
        // unbind view
        timelineSlideAdapter.slideListener = null
        bannerUiItemAdapter.playerListener = null
        it.rvTimeline.adapter = null
        for ((_, players) in youtubePlayers) {
            players.first.pause()
        }
    }

    /**
     * Scoped to this fragment, so each timeline tab page has its own state, tab, store and fetch
     * stamps.
     */
    val timelineViewModel: TimelineViewModel by viewModels()

    /**
     * Appends the fragment-key argument to the base tag so each tab's log lines can be told apart;
     * requireArguments throws if the fragment was created without arguments.
     */
    override val logTag: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        "${super.logTag} - ${requireArguments().get(ARG_FRAGMENT_KEY)}"
    }

    override val navigationManager: MainNavigationManager?
        get() = null

    override val navState: NavigationConfiguration?
        get() = null

    @Inject
    lateinit var mainNavigator: MainNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Shared across tabs; onResume and updateTimeline read and write its fetch, request and
     * refresh-check times, so one tab's stamps affect the reload checks of the others.
     */
    val mainViewModel: MainViewModel by mainViewModelLazy()
    /**
     * Stays -1 until resetToFirstPage sets it to 1.
     */
    var currentSlidePosition: Int = -1
    /**
     * Read by trackSlideBannerGa at the pager position minus one, so it must line up with the
     * slide pager's pages.
     */
    var slideItems: ArrayList<TimelineUiItem2> = ArrayList()
    private var initializedPositions: ArrayList<Int> = ArrayList()
    var loadedPositions: ArrayList<Int> = ArrayList()
    @JvmField
    val slidePositions: HashMap<Int, Int> = HashMap()
    /**
     * Players by position; the binding release block pauses every entry.
     */
    val youtubePlayers: HashMap<Int, Pair<YouTubePlayer, YouTubePlayerView>> = HashMap()
    /**
     * onPause pauses only the entry keyed by the slide pager's current item; a missing key pauses
     * nothing.
     */
    val activePlayers: HashMap<Int, Pair<YouTubePlayer, YouTubePlayerView>> = HashMap()
    /**
     * Replaced by startReloadTimer, and cancelled by pauseReloadTimer and onDestroyView.
     */
    var reloadTimer: AutoSlideTimer? = null
    /**
     * Last percentage logged per position by trackYoutubeGa, so a repeated percentage is not
     * logged twice.
     */
    private val timeGaPercents: HashMap<Int, String> = HashMap()
    @JvmField
    val timeGaPlayed: HashMap<Int, Int> = HashMap()
    /**
     * Same role as timeGaPercents but for trackYoutubeTimeGa, so the two methods deduplicate
     * independently.
     */
    private val percentGaReported: HashMap<Int, String> = HashMap()
    /**
     * Slide player views initialized by onYoutubeSlideInit; the list is emptied when the view is
     * destroyed.
     */
    private val playerViews: ArrayList<YouTubePlayerView> = ArrayList()

    /**
     * Built on first use on the main thread; a banner tap is tracked first and its URL opened
     * after, and the listener objects all take this fragment so they can call back into it.
     */
    val bannerUiItemAdapter: TimelineAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val tracker = firebaseAnalyticsTracker
        TimelineAdapter(
            Glide.with(this),
            TimelineItemClickListener(this),
            { banner: TimelineUiItem.BannerItem ->
                trackBannerTap(banner.analyticsTag, banner.storeId.toString())
                handleOpenScheme(banner.url)
            },
            tracker,
            SlideBannerUpdateListener(this),
            YoutubeSlideResumeListener(this),
            YoutubeSlideReleaseListener(this),
            BannerReadyListener(this)
        )
    }
    /**
     * Set to true by pauseReloadTimer and back to false by startReloadTimer.
     */
    @JvmField
    var isPaused = false
    /**
     * Unregistered from the slide pager and cleared in onDestroyView.
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Set only when a video starts initializing while a scroll to top is still pending.
     */
    var hasYoutubeInit: Boolean = false
    /**
     * Tag of the slide player view most recently initialized.
     */
    var positionSlideBanner = ""
    /**
     * trackSlideBannerGa reports nothing until this is true.
     */
    var isBannerReady = false

    /**
     * A slide tap opens its URL and reports a tap for the slide currently shown.
     */
    val timelineSlideAdapter: TimelineSlideAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TimelineSlideAdapter(
            Glide.with(this),
            { url: String -> handleOpenScheme(url) },
            { trackSlideBannerGa(true) }
        )
    }

    /**
     * Owned by the fragment three levels up, so this fragment must sit exactly that deep;
     * requireParentFragment throws if the chain is shorter.
     */
    val homeViewModel: HomeViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
                .requireParentFragment()
                .requireParentFragment()
        }
    )

    /**
     * Owned by the direct parent, which holds the per-tab channels read in bindViewModel.
     */
    val tabHomeViewModel: TabHomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    companion object {
        // Used only to read this fragment's argument for log tags.
        private const val ARG_FRAGMENT_KEY =
            "com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment"
        private const val TIMELINE_TAG = "[TIMELINE]"

        // 3 hours
        private const val RELOAD_BLOCK_TIME_MS = 10800000L
    }

    /**
     * Converts scroll events into a direction: zero dy is dropped, dy > 0 means down.
     */
    override fun setupViews() {
        val owner = viewLifecycleOwner

        // timeline scroll listener
        val scrollFlow = binding.rvTimeline.scrollEvents()
            .filter { it.dy != 0 }
            .map { it.dy > 0 }
            .onEach { isScrollingDown ->
                Timber.tag(logTag)
                Timber.d("scroll down: $isScrollingDown")
            }
        owner.lifecycleScope.launch {
            // Collected only while resumed, so a tab page that is not in front reports no
            // scrolling to the home view model.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scrollFlow.collect { homeViewModel.onTimelineScrolled(it) }
            }
        }

        // Set before the adapter is attached, so items bound on the first layout can already reach
        // the video callbacks.
        bannerUiItemAdapter.playerListener = this

        binding.rvTimeline.apply {
            adapter = bannerUiItemAdapter

            // slide banners hold YouTube players, so they are never recycled
            recycledViewPool.setMaxRecycledViews(R.layout.timeline_slide_layout, 0)

            // Two spans; TimelineSpanSizeLookup decides which items take one column and which take
            // both.
            val gridLayoutManager = GridLayoutManager(context, 2)
            gridLayoutManager.spanSizeLookup = TimelineSpanSizeLookup(this)
            layoutManager = gridLayoutManager
            // 8dp converted to pixels, e.g. 16 px at density 2.0.
            addItemDecoration(
                SpacingDecoration((8 * requireContext().resources.displayMetrics.density).toInt(), 1)
            )
        }

        // A pull goes to the tab home view model as a Reload event rather than refetching here
        // directly.
        binding.swipeRefreshLayout.setOnRefreshListener { requestRefresh() }
    }

    /**
     * Every collector is tied to the view lifecycle; most run only while resumed, so a tab page in
     * the background consumes no channel events.
     */
    override fun bindViewModel() {
        val owner = viewLifecycleOwner

        val uiState = timelineViewModel.uiStateFlow
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // collectLatest drops the handling of an older state as soon as a newer one
                // arrives.
                uiState.collectLatest { state ->
                    state.error?.let { showErrorDialog(it) }
                }
            }
        }

        // True while refreshing or loading; onCompletion hides the loader when collection stops,
        // e.g. when repeatOnLifecycle cancels it on pause, so a loader is never left on screen.
        val loadingFlow = combine(
            timelineViewModel.uiStateFlow.map { it.isRefreshing },
            timelineViewModel.uiStateFlow.map { it.isLoading }
        ) { isRefreshing, isLoading -> isRefreshing || isLoading }.onCompletion {
            Timber.tag(logTag)
            Timber.d("### renderLoadingUI: false")
            renderLoadingUI(false)
        }.distinctUntilChanged()
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A finished load also ends a pull's spinner.
                loadingFlow.collect { renderLoadingUI(it); if (!it) binding.swipeRefreshLayout.isRefreshing = false }
            }
        }

        // A non-empty list gets a footer whose index is the list size, e.g. 5 items put the footer
        // at 5; a null or empty list is submitted with no footer. Launched in lifecycleScope, so
        // updates arrive even while paused.
        timelineViewModel.itemsStateFlow.onEach { items ->
            var list = items
            if (!list.isNullOrEmpty()) {
                val footer = requireContext().getString(R.string.timeline_footer)
                list = list + TimelineUiItem.FooterItem(footer, list.size)
            }
            bannerUiItemAdapter.submitList(list)
        }.launchIn(owner.lifecycleScope)

        // The home tab's store (loaded or picked) selects this tab's store.
        owner.lifecycleScope.launch {
            // STARTED rather than RESUMED, so store changes reach a page that is visible but not
            // yet resumed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StoreSelectedMapper(tabHomeViewModel.storeState, this@TimeLineFragment)
                    .collect { timelineViewModel.dispatch(it) }
            }
        }

        // A loaded timeline's store becomes the home tab's store (the header follows).
        owner.lifecycleScope.launch {
            TimeLineReloadLaunch(true, owner, Lifecycle.State.RESUMED, timelineViewModel.bannerStateChannel.receiveAsFlow(), this@TimeLineFragment)
        }

        // The store of this tab, picked in the home tab header.
        val storeSerialIdFlow = tabHomeViewModel.tabChannels[timelineViewModel.tab]!!
            .receiveAsFlow()
        // The !! above throws if the tab home view model has no channel for this tab; only
        // ChangeStoreSerialId events act, and others are consumed and dropped.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                storeSerialIdFlow.collect { event ->
                    if (event is TabHomeEvent.ChangeStoreSerialId) {
                        timelineViewModel.dispatch(
                            TimelineAction.ChangeStoreSerialId(event.storeSerialId, event.tab, null),
                        )
                    }
                }
            }
        }

        // Each batch signal becomes whether the grid already shows items; the !! throws if there
        // is no batch channel for this tab.
        val reloadFlow = tabHomeViewModel.tabBatchChannels[timelineViewModel.tab]!!
            .receiveAsFlow()
            .map { bannerUiItemAdapter.itemCount > 0 }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // With items on screen, the slide banner is reset to its first page before the
                // fetch starts.
                reloadFlow.collect { hasItems ->
                    if (hasItems) resetToFirstPage()
                    // A fresh fetch, as a store change does: the loader's refresh keeps following
                    // its first run and is skipped after a failed load.
                    timelineViewModel.retry()
                }
            }
        }

        val loadResults = timelineViewModel.eventFlow
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadResults.collect { handleTimelineResult(it) }
            }
        }

        // lastContent lives outside repeatOnLifecycle, so it survives each pause; the
        // distinctUntilChanged state restarts with every re-collection, and the filter keeps the
        // same content from running updateTimeline again after a resume.
        val timelineUpdatedFlow = timelineViewModel.uiStateFlow.mapNotNull { it.content }.distinctUntilChanged()
        var lastContent: Any? = null
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                timelineUpdatedFlow.filter { it != lastContent }.collect {
                    lastContent = it
                    updateTimeline()
                }
            }
        }
    }

    /**
     * Restarts the reload timer with a fresh interval.
     */
    fun onRetry() {
        startReloadTimer()
    }

    /**
     * Marks the timer paused and cancels it; startReloadTimer undoes both.
     */
    fun pauseReloadTimer() {
        isPaused = true
        reloadTimer?.cancel()
    }

    fun requestRefresh() {
        tabHomeViewModel.dispatch(TabHomeEvent.Reload.INSTANCE)
    }

    /**
     * A failure shows the error dialog; a success scrolls the grid to the top and hands any
     * pending scroll-to-top from the main view model to the home view model. isReady is set for
     * every result kind.
     */
    fun handleTimelineResult(result: Result2<*>) {
        when (result) {
            is Failure -> showErrorDialog(result.error)
            is Success<*> -> {
                if (mainViewModel.isPendingScrollToTop) {
                    homeViewModel.scrollToTop = true
                    mainViewModel.isPendingScrollToTop = false
                }
                binding.rvTimeline.layoutManager?.scrollToPosition(0)
            }
            else -> {}
        }
        timelineViewModel.isReady = true
    }

    /**
     * Saves the slide pager's page as the page to restore, or 1 when no slide holder exists, then
     * pauses the current page's player and the timer before the base pause runs.
     */
    override fun onPause() {
        timelineViewModel.defaultPage = bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem ?: 1
        bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.selection
        val currentItem = bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.currentItem
        activePlayers[currentItem]?.first?.pause()
        pauseReloadTimer()
        super.onPause()
    }

    /**
     * The slide pager may outlive this view inside the adapter's holder, so its adapter and page
     * callback are detached here.
     */
    override fun onDestroyView() {

        bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.adapter = null

        // Clear callback to prevent memory leak
        val callback = pageChangeCallback
        if (callback != null) {
            bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.unregisterOnPageChangeCallback(callback)
            pageChangeCallback = null
        }

        reloadTimer?.cancel()
        playerViews.clear()
        super.onDestroyView()
    }

    /**
     * True only when a first fetch time exists and the clock is strictly past it; with
     * lastFetchTime 0 it is false.
     */
    fun isBlockTimeElapsed(): Boolean {
        return System.currentTimeMillis() - mainViewModel.lastFetchTime > 0L &&
            mainViewModel.lastFetchTime > 0L
    }

    /**
     * Runs three reload checks in order, stopping at the first that matches, then records the
     * store and visibility the next resume compares against.
     */
    override fun onResume() {
        super.onResume()

        Timber.tag(TIMELINE_TAG)
        Timber.d("TIMELINE reload>>>>>>>>>>onResume")
        val now = System.currentTimeMillis()
        // A resume time earlier than the last one means the clock went back; the fetch baseline
        // moves to now and the block counters reset, so block arithmetic never sees a negative
        // span.
        if (mainViewModel.lastFetchTime > 0L && now < mainViewModel.lastRequestTime) {
            mainViewModel.lastFetchTime = now
            mainViewModel.lastRefreshCheck = 0L
            timelineViewModel.lastFetchTime = 0L
            timelineViewModel.maxSlideBanners = 0
            Timber.tag(TIMELINE_TAG)
            Timber.d("TIMELINE reload>>>>>>>>>>resetReloadTimeline")
        }
        mainViewModel.lastRequestTime = now

        // A reload is considered only if this tab got content after the main view model's last
        // timeline update; otherwise the tab's fetch stamp and block count are cleared.
        val isReloadTimeline = if (timelineViewModel.lastRequestTime > 0L &&
            timelineViewModel.lastRequestTime > mainViewModel.lastTimelineUpdateTime
        ) {
            Timber.tag(TIMELINE_TAG)
            Timber.d("TIMELINE reload>>>>>>>>>>isReloadTimeline TRUE")
            true
        } else {
            Timber.tag(TIMELINE_TAG)
            Timber.d(
                "TIMELINE reload>>>>>>>>>>isReloadTimeline FALSE  " + timelineViewModel.lastRequestTime +
                    " -- " + mainViewModel.lastTimelineUpdateTime
            )
            timelineViewModel.lastFetchTime = 0L
            timelineViewModel.maxSlideBanners = 0
            false
        }

        if (isReloadTimeline) {
            // reload when a new block of time has started since the timeline was first shown
            val cacheTime = System.currentTimeMillis()
            var shouldReload = false
            // Example: 7 hours since the first fetch is 25,200,000 ms, giving block 2 with
            // 3,600,000 ms left over. With maxSlideBanners 1 it reloads and records 2; exactly 6
            // hours leaves no remainder and does not.
            if (isBlockTimeElapsed()) {
                val totalTime = cacheTime - mainViewModel.lastFetchTime
                val blockTimeReloadTimeline = (totalTime / RELOAD_BLOCK_TIME_MS).toInt()
                // The remainder is below 10,800,000 ms, so converting it to Int cannot overflow.
                val isTimeReloadTimeline = (totalTime % RELOAD_BLOCK_TIME_MS).toInt() > 0
                Timber.tag(TIMELINE_TAG)
                Timber.d(
                    "TIMELINE reload>>>>>>>>>>>>>>>TotalTime (MS):" + totalTime +
                        "  blockTimeReloadTimeline=" + blockTimeReloadTimeline +
                        " timeReloadTimelineOnBlockTime=" + timelineViewModel.maxSlideBanners +
                        " isTimeReloadTimeline=" + isTimeReloadTimeline +
                        "  isInitTimelineTab=" + timelineViewModel.isFirstLoad
                )
                if (blockTimeReloadTimeline > timelineViewModel.maxSlideBanners &&
                    isTimeReloadTimeline && timelineViewModel.isFirstLoad
                ) {
                    Timber.tag(TIMELINE_TAG)
                    Timber.d("TIMELINE reload>>>>>>>>>>reload Type:CACHE")
                    timelineViewModel.maxSlideBanners = blockTimeReloadTimeline
                    shouldReload = true
                }
            }

            // reload when coming back from another screen
            if (!shouldReload) {
                // Coming back while the timeline was marked not visible. The stamps set here make
                // this tab's refresh check newer, which other tabs then see in their sync check.
                val navigationTime = System.currentTimeMillis()
                if (mainViewModel.isTimelineVisible == false && isBlockTimeElapsed() &&
                    timelineViewModel.isFirstLoad
                ) {
                    Timber.tag(TIMELINE_TAG)
                    Timber.d("TIMELINE reload>>>>>>>>>>reload Type:Navigation")
                    if (isBlockTimeElapsed()) {
                        mainViewModel.lastRefreshCheck = navigationTime
                        timelineViewModel.lastFetchTime = navigationTime
                    }
                    shouldReload = true
                }
            }

            // reload when another tab was reloaded after this one
            if (!shouldReload) {
                val syncTime = System.currentTimeMillis()
                // The shared refresh check is newer than this tab's own fetch, so another tab
                // refreshed later; this tab catches up and stamps its fetch time.
                if (mainViewModel.lastRefreshCheck > timelineViewModel.lastFetchTime &&
                    timelineViewModel.isFirstLoad
                ) {
                    Timber.tag(TIMELINE_TAG)
                    Timber.d("TIMELINE reload>>>>>>>>>>reload Type:SyncAllTab")
                    timelineViewModel.lastFetchTime = syncTime
                    shouldReload = true
                }
            }

            // The refetch runs only when this tab's remembered store is set and matches the main
            // view model's current store; a null or different store skips it.
            if (shouldReload) {
                val storeId = timelineViewModel.selectedStoreId
                val currentStoreId = mainViewModel.selectedStoreId
                if (storeId != null && storeId == currentStoreId) {
                    resetToFirstPage()
                    mainViewModel.send(MainEvent.ReloadTimeline)
                    timelineViewModel.refetch()
                }
            }
        }
        // Saved after the checks so the next resume compares against this visit.
        timelineViewModel.selectedStoreId = mainViewModel.selectedStoreId
        mainViewModel.isTimelineVisible = true

        // Firebase Analytics: Track Timeline page screen view based on selected category
        when (timelineViewModel.tab) {
            TimelineTab.ALL ->
                firebaseAnalyticsTracker.logScreenView(FirebaseAnalyticsScreenId.TIMELINE_ALL)
            TimelineTab.STORE ->
                firebaseAnalyticsTracker.logScreenView(FirebaseAnalyticsScreenId.TIMELINE_STORE)
            TimelineTab.ITEM_INFORMATION ->
                firebaseAnalyticsTracker.logScreenView(FirebaseAnalyticsScreenId.TIMELINE_PRODUCT)
            TimelineTab.CAMPAIGN ->
                firebaseAnalyticsTracker.logScreenView(FirebaseAnalyticsScreenId.TIMELINE_CAMPAIGN)
            TimelineTab.NOTICE ->
                firebaseAnalyticsTracker.logScreenView(FirebaseAnalyticsScreenId.TIMELINE_NOTICE)
            else -> {}
        }

        timelineViewModel.tab
        // Posted: a page is resumed while the home pager lays it out.
        binding.rvTimeline.post { bannerUiItemAdapter.notifyDataSetChanged() }
        // Restarted on every resume, which also cancels any earlier timer.
        startReloadTimer()
    }

    /**
     * Runs in the view's scope, so resolving stops if the view is destroyed; viewLifecycleOwner
     * throws when called with no view.
     */
    fun handleOpenScheme(url: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            resolveOpenScheme(url)
        }
    }

    /**
     * Wires a grid video: the timeline listener follows playback and the init listener gets the
     * player once it is ready. The shared BooleanRef lets listeners read and change the autoplay
     * flag after this method returns.
     */
    override fun onPlayVideo(
        position: Int,
        ytb: YouTubePlayerView,
        videoId: String,
        ytbI: View,
        overLay: View,
        title: String?,
        item: String?
    ) {

        Timber.tag("[YOUTUBE]")
        Timber.d("YOUTUBE Timeline>>>> INIT")

        // Notes that a video began initializing while a scroll to top was still pending.
        if (mainViewModel.isPendingScrollToTop) hasYoutubeInit = true
        initializedPositions.add(position)
        val autoPlay = Ref.BooleanRef()
        autoPlay.element = true

        val listener = YouTubeTimelineListener(
            ytb,
            overLay,
            ytbI,
            this,
            position,
            title ?: "",
            item
        )

        val initListener = YouTubeInitListener(
            overLay,
            autoPlay,
            this,
            videoId,
            position
        )

        ytb.apply {
            // remove first so the player view is observed only once
            viewLifecycleOwner.lifecycle.removeObserver(this)
            // The player view observes the view lifecycle, so it follows the fragment view's
            // lifecycle events.
            viewLifecycleOwner.lifecycle.addObserver(this)
            addYouTubePlayerListener(listener)
            getYouTubePlayerWhenReady(initListener)
        }

    }

    /**
     * Initializes a slide video by hand: automatic initialization is turned off first, then the
     * view is initialized with the slide listener, network-event handling on, and player options
     * that hide controls and annotations and do not force captions.
     */
    override fun onYoutubeSlideInit(
        position: Int,
        ytb: YouTubePlayerView,
        videoId: String,
        ytbI: View,
        ytbH: View,
        title: String,
        item: View
    ) {
        positionSlideBanner = ytb.tag.toString()
        Timber.tag("[YOUTUBE_SLIDE]")
        Timber.d("${requireArguments().get(ARG_FRAGMENT_KEY)} positionSlideBanner=$positionSlideBanner   position==${ytb.tag}")

        val listener = YouTubeSlideListener(
            ytb,
            position,
            this,
            videoId,
            ytbI,
            ytbH,
            item,
            title
        )

        viewLifecycleOwner.lifecycle.addObserver(ytb)

        ytb.enableAutomaticInitialization = false

        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .ivLoadPolicy(3)
            .ccLoadPolicy(0)
            .build()

        // Any exception is printed and swallowed, and the view is still added to playerViews.
        try {
            if (ytb.enableAutomaticInitialization) {
                throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false")
            } else {
                ytb.initialize(
                    listener,
                    true,
                    iFramePlayerOptions
                )
            }
        }
        catch (e:Exception){
            e.printStackTrace()

        }

        playerViews.add(ytb)

    }

    /**
     * Page 1 becomes the page to restore, the indicator goes back to its first dot, and the
     * adapter drops its slide holder before the main view model is told to reset the slide banner.
     */
    fun resetToFirstPage() {

        val page = 1
        timelineViewModel.defaultPage = page

        currentSlidePosition = 1

        bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.setSelection(0)
        bannerUiItemAdapter.slideViewHolder = null
        bannerUiItemAdapter.slideViewHolder?.binding?.viewPager?.setAdapter(null)
        mainViewModel.send(MainEvent.ResetSlideBanner)

    }

    /**
     * Stamps times for each new piece of content. The shared baseline is set only once, on the
     * first content ever, e.g. content 4 hours later gives block 1 with time left over, raising
     * maxSlideBanners to 1 so onResume will not reload again for that block.
     */
    fun updateTimeline() {
        val now = System.currentTimeMillis()
        if (mainViewModel.lastFetchTime == 0L) {
            mainViewModel.lastFetchTime = now
        }
        timelineViewModel.isFirstLoad = true
        timelineViewModel.lastRequestTime = now
        val totalTime = now - mainViewModel.lastFetchTime
        val blockTimeReloadTimeline = (totalTime / RELOAD_BLOCK_TIME_MS).toInt()
        val isTimeReloadTimeline = (totalTime % RELOAD_BLOCK_TIME_MS).toInt() > 0
        if (blockTimeReloadTimeline > timelineViewModel.maxSlideBanners && isTimeReloadTimeline) {
            timelineViewModel.maxSlideBanners = blockTimeReloadTimeline
        }
        // Makes this tab's store the main view model's current store, which onResume later
        // compares against.
        mainViewModel.setStoreId(timelineViewModel.selectedStoreId)
        timelineViewModel.lastFetchTime = now
    }

    /**
     * Cancels any running timer first, so at most one timer runs, then starts one with the view
     * model's interval.
     */
    fun startReloadTimer() {

        isPaused = false
        reloadTimer?.cancel()

        reloadTimer =
            AutoSlideTimer(this, timelineViewModel.refreshIntervalMs).apply {
                start()
            }
    }

    /**
     * Track slide banner impressions and taps for the banner currently shown.
     */
    fun trackSlideBannerGa(isTapBanner: Boolean?) {
        try {
            if (!isBannerReady) {
                return
            }
            if (mainViewModel.isTimelineVisible == false && isBlockTimeElapsed() &&
                timelineViewModel.isFirstLoad
            ) {
                return
            }
            val viewPager = bannerUiItemAdapter.slideViewHolder?.binding?.viewPager
            if (viewPager != null) {
                var analyticsTag = ""
                val currentItem = viewPager.currentItem
                // The pager keeps an extra page in front, so page 3 maps to slideItems[2] and
                // pages 0 and 1 both map to the first item; an index beyond slideItems throws and
                // is logged by the catch below.
                val index = if (currentItem - 1 > 0) viewPager.currentItem - 1 else 0
                val item = slideItems[index]
                var storeId = if (item is TimelineUiItem2.SlideTimelineUiItem) {
                    analyticsTag = item.analyticsTag
                    item.storeId ?: -1
                } else {
                    -1
                }
                if (item is TimelineUiItem2.SlideVideoUiItem) {
                    analyticsTag = item.analyticsTag
                    storeId = item.storeId ?: -1
                }
                // Only slides with a positive store id are tracked; a missing store id becomes -1
                // and is skipped.
                if (storeId > 0) {
                    Timber.tag(logTag)
                    Timber.d(
                        "Timeline SlideBanner GA ===> currentItem: " + index + "  analyticsTag: " +
                            analyticsTag + " storeId: " + storeId + " isTapBanner: " + isTapBanner
                    )
                    if (isTapBanner == true) {
                        trackBannerTap(analyticsTag, storeId.toString())
                    } else {
                        trackBannerImpression(analyticsTag, storeId.toString())
                    }
                }
            }
        } catch (ex: Exception) {
            Timber.tag(logTag)
            Timber.e(ex.message)
        }
    }

    fun showErrorDialog(
        appErrorData: AppError,
    ) {
        // Skipped when the fragment is not attached, since the dialog needs its host.
        if (isAdded) {
            showErrorAlertDialog(ShowErrorDialogAction(appErrorData, this))
        }
    }

    /**
     * Firebase Analytics: Track campaign banner impressions.
     *
     * Also sends the 'campaign.detail' tracking event with campaign info.
     *
     * @param analyticsTag Campaign identifier from analytics_tag field
     * @param storeId Store identifier for the campaign
     */
    fun trackBannerImpression(
        analyticsTag: String,
        storeId: String
    ) {
        // Same campaign.detail event as trackBannerTap; only the last argument differs, false here
        // and true there.
        AlnovanTracking.trackEventWithMap(
            requireContext(),
            "campaign.detail",
            mapOf("campaign_info" to analyticsTag),
            false
        )

        firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.IMPRESSIONS,
            mapOf(
                FirebaseAnalyticsScreenParam.CAMPAIGN_INFO to analyticsTag,
                FirebaseAnalyticsScreenParam.STORE_ID to storeId
            )
        )
    }

    /**
     * Firebase Analytics: Track campaign banner taps.
     *
     * Also sends the 'campaign.detail' tracking event with campaign info.
     *
     * @param analyticsTag Campaign identifier from analytics_tag field
     * @param storeId Store identifier for the campaign
     */
    fun trackBannerTap(
        analyticsTag: String,
        storeId: String
    ) {
        AlnovanTracking.trackEventWithMap(
            requireContext(),
            "campaign.detail",
            mapOf("campaign_info" to analyticsTag),
            true
        )

        firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.TAP_BANNER,
            mapOf(
                FirebaseAnalyticsScreenParam.CAMPAIGN_INFO to analyticsTag,
                FirebaseAnalyticsScreenParam.STORE_ID to storeId
            )
        )
    }

    /**
     * Firebase Analytics: Track YouTube video playback progress.
     * Logs the PLAY_YOUTUBE event with video metadata.
     *
     * @param position Video slide position
     * @param timeGA Current playback time formatted
     * @param percentGA Playback percentage
     * @param title Video title
     */
    fun trackYoutubeGa(
        position: Int,
        timeGA: String,
        percentGA: String,
        title: String
    ) {
        // The first call for a position always logs, since the map holds no value yet; calls with
        // 25, 25, 50 log two events.
        if (timeGaPercents[position] != percentGA) {
            Timber.tag("[YOUTUBE_GA]")
            Timber.d("YOUTUBE GA>>>>>>>>>>position=$position timeGA=$timeGA percentGA=$percentGA title=$title")
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalyticsEvent.PLAY_YOUTUBE,
                mapOf(
                    FirebaseAnalyticsScreenParam.PLAY_VIDEO_TIME to timeGA,
                    FirebaseAnalyticsScreenParam.PLAY_VIDEO_PERCENTAGE to percentGA,
                    FirebaseAnalyticsScreenParam.PLAY_VIDEO_TITLE to title
                )
            )
            timeGaPercents[position] = percentGA
        }
    }

    /**
     * Firebase Analytics: Track YouTube video playback time progress.
     * Logs the PLAY_YOUTUBE event with video metadata.
     *
     * @param position Video slide position
     * @param timeGA Current playback time formatted
     * @param percentGA Playback percentage
     * @param title Video title
     */
    fun trackYoutubeTimeGa(
        position: Int,
        timeGA: String,
        percentGA: String,
        title: String
    ) {
        // Logs the same event as trackYoutubeGa but deduplicates against its own map, so one
        // percentage can be logged once by each method.
        if (percentGaReported[position] != percentGA) {
            Timber.tag("[YOUTUBE_GA]")
            Timber.d("YOUTUBE GA>>>>>>>>>>position=$position timeGA=$timeGA percentGA=$percentGA title=$title")
            firebaseAnalyticsTracker.logEvent(
                FirebaseAnalyticsEvent.PLAY_YOUTUBE,
                mapOf(
                    FirebaseAnalyticsScreenParam.PLAY_VIDEO_TIME to timeGA,
                    FirebaseAnalyticsScreenParam.PLAY_VIDEO_PERCENTAGE to percentGA,
                    FirebaseAnalyticsScreenParam.PLAY_VIDEO_TITLE to title
                )
            )
            percentGaReported[position] = percentGA
        }
    }

}
