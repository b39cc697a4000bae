/*
 * Loads one timeline tab for the selected store and turns it into list rows for the UI. Callers
 * pass TimelineAction values to dispatch, which emits them into the actions flow. The init
 * collectors react by storing the store id and pushing Unit into loadChannel, and each Unit calls
 * retry() so the loader re-runs the fetcher built in createLoaderConfig. The fetcher waits until
 * selectedStoreId is set, then gets the timeline, checks the YouTube links it finds against the
 * YouTube API and blanks links that fail. It then trims the slide banners, announces them on
 * bannerStateChannel and builds TimelineUiState through toUiState, whose rows itemsStateFlow
 * exposes and empties when the selected store changes.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.github.michaelbull.result.Ok
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.local.store.BannerLocalSource
import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.core.extensions.action
import com.torronor.majica.core.extensions.pairwise
import com.torronor.majica.data.repository.TimelineRepositoryImpl
import repository.YoutubeRepository
import com.torronor.majica.domain.model.SlideBannerData
import com.torronor.majica.domain.model.timeline.Timeline
import com.torronor.majica.domain.model.timeline.TimelineTab
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.loader.Loadable
import app.loader.LoaderUiState
import logging.Logger2
import app.timeline2.TimelineUiItem
import app.timeline2.TimelineUiItem2
import com.torronor.majica.domain.model.SlideBanner
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.Flow
import repository.HiddenBannerRepository
import com.github.michaelbull.result.Err
import result.Result2
import result.Success
import app.timeline2.CombinedResultProvider
import app.timeline2.ListEvent
import app.timeline2.TimelineAction
import app.timeline2.TimelineUiState
import usecase.SecretUseCase
import util.getYoutubeVideoId
import media.YoutubeHandler

class TimelineViewModel(
    val repositories: SecretUseCase,
    val networkHelper: BannerLocalSource,
    private val savedStateHandle: SavedStateHandle,
    val youtubeRepositories: YoutubeRepository,
    private val visibilityConfig: HiddenBannerRepository,
    val youtubeHandler: YoutubeHandler,
) : BaseViewModelWithLoader<TimelineUiState>() {
    var pendingStoreId: Int? = null

    @Volatile
    var selectedStoreId: Int? = null
    private var initialized = false
    var isFirstLoad = false
    private var currentStoreId = 0
    var lastFetchTime = 0L
    var lastRequestTime = 0L

    /**
     * Built from the inherited logTag plus the tab, so reading it also reads tab and throws if the
     * tab argument is missing. PUBLICATION lets racing threads compute it more than once, but all
     * of them end up seeing one stored value. The logTag override below returns this value, and
     * using super.logTag here keeps that override from calling itself.
     */
    private val logTag3 by lazy(LazyThreadSafetyMode.PUBLICATION) { "${super.logTag} - $tab" }

    /**
     * Read on first use from the saved-state arguments under the fragment class name key. If
     * nothing is stored there, error() throws IllegalStateException at that first access, which
     * can be the first log line or the first fetch.
     */
    val tab: TimelineTab by lazy {
        savedStateHandle.get<TimelineTab>("com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment")
            ?: error("Require com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment")
    }

    /**
     * Every action goes through this flow. It has no replay, so an action emitted while nothing is
     * collecting is not delivered. The 64-slot buffer lets emit return without waiting for slow
     * collectors until the buffer fills.
     */
    val actions = MutableSharedFlow<TimelineAction>(extraBufferCapacity = 64)

    /**
     * Each Unit sent here triggers one retry() through the collector at the end of init. UNLIMITED
     * capacity means send never suspends, so the action collectors that send into it never block
     * on it. It is also added to the inherited channels list.
     */
    private val loadChannel = Channel<Unit>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * Carries ListEvent values out of the view model, and each successful fetch sends one
     * SlideBannerLoaded. Unlimited capacity keeps the fetcher from suspending when nothing is
     * receiving yet.
     */
    val bannerStateChannel = Channel<ListEvent>(Channel.UNLIMITED).also { channels.add(it) }

    /**
     * Whatever is emitted here is wrapped in Success and fed to the loader next to the fetcher
     * through CombinedResultProvider in createLoaderConfig.
     */
    val stateFlow: MutableSharedFlow<TimelineUiState> = MutableSharedFlow(extraBufferCapacity = 1)

    var maxSlideBanners = 5

    /** The most slide banners a page keeps (the fragment counts reload time blocks in maxSlideBanners). */
    val slideBannerLimit = 5

    /**
     * Two sources feed one StateFlow: the items of each loader state, and an empty list whenever
     * the selected store id differs from the previous one. It starts eagerly with null, holds null
     * until the loader first emits, and afterwards holds whichever source emitted last.
     */
    val itemsStateFlow: StateFlow<List<TimelineUiItem>?> =
        merge<List<TimelineUiItem>?>(
            uiStateFlow
                .map { it.content?.items }
                .onEach {
                    Logger2.tag(logTag3)
                    Logger2.debug("[TIMELINE_DEBUG] [itemsStateFlow] LOADER STATE size=${it?.size}")
                },
            actions
                .action<TimelineAction.StoreSelected>()
                .mapNotNull { it.serialStoreId }
                .distinctUntilChangedBy { it }
                .pairwise()
                .onEach {
                    // Reached only for a pair of consecutive distinct ids, such as store 3
                    // followed by store 7. Selecting store 3 twice in a row is dropped by
                    // distinctUntilChangedBy and resets nothing.
                    Logger2.tag(logTag3)
                    Logger2.debug(
                        "[TIMELINE_DEBUG] [itemsStateFlow] RESET STATE ${it.first} -> ${it.second}",
                    )
                }
                // A different store resets the list
                .map { emptyList<TimelineUiItem>() },
        ).onEach {
            // Logs every value leaving the merge, from either source, before it is stored in the
            // StateFlow.
            Logger2.tag(logTag3)
            Logger2.debug("[TIMELINE_DEBUG] [itemsStateFlow] ITEMS.SIZE ${it?.size}")
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    var refreshIntervalMs = 3000L
    var defaultPage = 1
    private val serialStoreIdFlow: StateFlow<Boolean>
    var isReady: Boolean

    init {
        // Logs every action of any type. Each collector in this block runs in viewModelScope for
        // the life of the view model.
        actions
            .onEach {
                Logger2.tag(logTag3)
                Logger2.debug("###@@@ -> Action=$it")
            }.launchIn(viewModelScope)

        // For each StoreSelected action with a non-null serialStoreId, a new
        // SetupStoreSelectedHandler is built for this view model and invoked with that id. A null
        // id is skipped by mapNotNull.
        actions
            .action<TimelineAction.StoreSelected>()
            .mapNotNull { it.serialStoreId }
            .onEach { SetupStoreSelectedHandler(this@TimelineViewModel)(it) }
            .launchIn(viewModelScope)

        // Only a Unit is sent, not the banner id, so the reload re-applies isBannerVisible to
        // every slide banner rather than to this one banner.
        actions
            .action<TimelineAction.ChangeBannerVisibility>()
            .map { it.banner.id }
            .onEach { loadChannel.send(Unit) }
            .launchIn(viewModelScope)

        // The id is stored before the load request is sent, so the fetch that the request triggers
        // reads the new id. The flow is false until the first ChangeStoreSerialId action and true
        // from then on. It is assigned here because the property has no initializer.
        serialStoreIdFlow =
            actions
                .action<TimelineAction.ChangeStoreSerialId>()
                .onEach { selectedStoreId = it.serialStoreId }
                .onEach { loadChannel.send(Unit) }
                .map { true }
                .stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // ResetStore only requests a reload and leaves selectedStoreId as it is, so the fetch uses
        // the last stored id.
        actions
            .action<TimelineAction.ResetStore>()
            .onEach { loadChannel.send(Unit) }
            .launchIn(viewModelScope)

        // Each load request restarts the fetch, which waits until a store is selected.
        loadChannel
            .receiveAsFlow()
            .onEach { retry() }
            .launchIn(viewModelScope)

        // isReady has no initializer, so this assignment is required before the constructor
        // finishes. The fetcher sets it to true again on each Ok result.
        isReady = true
    }

    /**
     * Builds the loader from two sources: the fetcher, which retry() re-runs, and stateFlow. The
     * initial state is LoaderUiState(false).
     */
    override fun createLoaderConfig(): BaseViewModelWithLoader.LoaderConfig<TimelineUiState> {
        val fetcher =
            Loadable.SuspendedLoadable<TimelineUiState>(
                fetch@{
                    Logger2.tag(logTag3)
                    Logger2.debug("###@@@ fetcher: hasStoreSelectedId=${selectedStoreId != null}")
                    // The id is copied once, so a store change during this fetch cannot mix two
                    // stores. The next load request picks up the new id.
                    val storeSelected = selectedStoreId
                    Logger2.tag(logTag3)
                    Logger2.debug("Get tab=$tab storeSelected=$storeSelected")
                    // Without a selected store the fetch never completes
                    if (storeSelected == null) {
                        // awaitCancellation returns Nothing, so past this if the compiler treats
                        // storeSelected as a non-null Int. The coroutine stays suspended here
                        // until it is cancelled.
                        awaitCancellation()
                    }
                    // The cast requires secretRepository to be a TimelineRepositoryImpl. Any other
                    // implementation throws ClassCastException here, outside the try below.
                    val result: Result2<Timeline, AppError> =
                        (repositories.secretRepository as TimelineRepositoryImpl).getTimeline(tab, storeSelected)

                    val timelineResult: Result2<Timeline, AppError> =
                        when (result) {
                            is Ok -> {
                                isReady = true
                                var timeline = result.value

                                // Collect the YouTube ids of every movie item
                                val movieIds = ArrayList<String>()
                                // Ids are collected in the order contents, banners, slide banners,
                                // and the same id can appear more than once in the list.
                                timeline.contents?.data?.map { data ->
                                    if (data.isMovie) {
                                        val movieId = data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""
                                        if (movieId.isNotEmpty()) {
                                            movieIds.add(movieId)
                                        }
                                    }
                                }
                                // Banner items compare isMovie with true, so a null isMovie on a
                                // banner counts as not a movie.
                                timeline.banner?.data?.map { data ->
                                    if (data.isMovie == true) {
                                        val movieId = data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""
                                        if (movieId.isNotEmpty()) {
                                            movieIds.add(movieId)
                                        }
                                    }
                                }
                                timeline.slideBanner?.data?.map { data ->
                                    if (data.isMovie) {
                                        val movieId = data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""
                                        if (movieId.isNotEmpty()) {
                                            movieIds.add(movieId)
                                        }
                                    }
                                }

                                // With no YouTube ids the API call is skipped and the timeline
                                // keeps its URLs unchanged.
                                if (movieIds.isEmpty()) {
                                    Success(timeline)
                                } else {
                                    try {
                                        // The ids are sent as one comma list: joinToString turns
                                        // ["abc", "xyz"] into "abc, xyz", and removing spaces
                                        // makes it "abc,xyz". The part argument asks for
                                        // contentDetails and snippet, which carry the rating,
                                        // duration and title read below.
                                        val youtube =
                                            youtubeRepositories.validateVideoYoutube(
                                                youtubeHandler.packageSignature.first,
                                                youtubeHandler.packageSignature.second,
                                                movieIds.joinToString().replace(" ", ""),
                                                youtubeHandler.apiKey,
                                                "contentDetails,snippet",
                                            )
                                        // If the response has no items, no video is playable and
                                        // every URL is cleared.
                                        run {
                                            // A video without a YouTube rating is playable
                                            val playableMap = HashMap<String, Boolean>()
                                            val titleMap = HashMap<String, String>()
                                            val durationMap = HashMap<String, String>()
                                            // Response items without an id are skipped. For an
                                            // item with ytRating set, playableMap holds false, so
                                            // its URL is cleared even though its title and
                                            // duration are stored.
                                            for (item in youtube.items) {
                                                val id = item.id
                                                if (id != null) {
                                                    val ytRating = item.contentDetails?.contentRating?.ytRating
                                                    playableMap[id] = ytRating == null
                                                    titleMap[id] = item.title ?: ""
                                                    // For example, "PT4M13S" becomes "4:13", which is 13
                                                    // + 4*60 = 253 seconds, returned as "252".
                                                    durationMap[id] = convertDuration(item.contentDetails?.duration ?: "")
                                                }
                                            }

                                            // Every item is rewritten, whether it is a movie or
                                            // not. Its YouTube id, or "" when movielUrl is null,
                                            // is the key into the three maps. A key with no true
                                            // entry in playableMap leaves movielUrl as "", and a
                                            // missing title or duration becomes "".
                                            val contents = timeline.contents
                                            val updatedContents =
                                                contents?.copy(
                                                    data =
                                                        contents.data.map { data ->
                                                            val playableUrl =
                                                                if (playableMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""] == true) {
                                                                    data.movielUrl
                                                                } else {
                                                                    ""
                                                                }
                                                            val title = titleMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""] ?: ""
                                                            val duration = durationMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""]
                                                            data.copy(
                                                                movielUrl = playableUrl,
                                                                titleYoutube = title,
                                                                duration = duration ?: "",
                                                            )
                                                        },
                                                )

                                            // Applies the same rewrite to the banner list.
                                            val banner = timeline.banner
                                            val updatedBanner =
                                                banner?.copy(
                                                    data =
                                                        banner.data.map { data ->
                                                            val playableUrl =
                                                                if (playableMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""] == true) {
                                                                    data.movielUrl
                                                                } else {
                                                                    ""
                                                                }
                                                            val title = titleMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""] ?: ""
                                                            val duration = durationMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""]
                                                            data.copy(
                                                                movielUrl = playableUrl,
                                                                titleYoutube = title,
                                                                duration = duration ?: "",
                                                            )
                                                        },
                                                )

                                            // Applies the same rewrite to slide banners, before
                                            // they are trimmed below.
                                            val slideBanner = timeline.slideBanner
                                            val updatedSlideBanner =
                                                slideBanner?.copy(
                                                    data =
                                                        slideBanner.data.map { data ->
                                                            val playableUrl =
                                                                if (playableMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""] == true) {
                                                                    data.movielUrl
                                                                } else {
                                                                    ""
                                                                }
                                                            val title = titleMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""] ?: ""
                                                            val duration = durationMap[data.movielUrl?.let { getYoutubeVideoId(it) } ?: ""]
                                                            data.copy(
                                                                movielUrl = playableUrl,
                                                                titleYoutube = title,
                                                                duration = duration ?: "",
                                                            )
                                                        },
                                                )

                                            // A null section stays null, because copy is only
                                            // called through ?.
                                            timeline =
                                                timeline.copy(
                                                    contents = updatedContents,
                                                    banner = updatedBanner,
                                                    slideBanner = updatedSlideBanner,
                                                )
                                        }
                                    } catch (e: CancellationException) {
                                        // Cancellation must pass through here, or the generic
                                        // catch below would swallow it and the fetch would
                                        // continue after being cancelled.
                                        throw e
                                    } catch (e: Exception) {
                                        // An unvalidated video is not shown.
                                        e.printStackTrace()
                                        // On any failure of the YouTube call or of the rewrite,
                                        // every movielUrl in all three sections is cleared. Titles
                                        // and durations are left as the repository returned them.
                                        timeline =
                                            timeline.copy(
                                                contents = timeline.contents?.let { c -> c.copy(data = c.data.map { it.copy(movielUrl = "") }) },
                                                banner = timeline.banner?.let { b -> b.copy(data = b.data.map { it.copy(movielUrl = "") }) },
                                                slideBanner = timeline.slideBanner?.let { s -> s.copy(data = s.data.map { it.copy(movielUrl = "") }) },
                                            )
                                    }
                                    // Both the validated path and the failed path end as Success,
                                    // so only a repository Err fails the fetch.
                                    Success(timeline)
                                }
                            }

                            is Err -> result
                        }

                    // An Err leaves the fetch lambda here, so no banner event is sent and no UI
                    // state is built for it.
                    val timeline =
                        when (timelineResult) {
                            is Ok -> timelineResult.value
                            is Err -> return@fetch timelineResult
                        }

                    // Keep at most slideBannerLimit visible slide banners, tagged with the store
                    var slideBanner = timeline.slideBanner
                    val visibleBanners = ArrayList<SlideBannerData>()
                    // count starts at 1 and rises only for kept banners. Hidden ones do not use up
                    // any of the slideBannerLimit slots.
                    var count = 1
                    // With slideBannerLimit 5 and seven banners where the second is hidden,
                    // banners 1, 3, 4, 5 and 6 are kept and banner 7 is dropped.
                    slideBanner?.data?.forEach { data ->
                        if (count <= slideBannerLimit && isBannerVisible(data.invisibleCondition, data.id)) {
                            // storeId on each kept banner is set to the store this fetch ran for.
                            visibleBanners.add(data.copy(storeId = storeSelected))
                            count++
                        }
                    }
                    slideBanner = slideBanner?.copy(data = visibleBanners)
                    // The event is sent before the UI state is returned. It carries the trimmed
                    // slide banners, which are null when the timeline has none.
                    bannerStateChannel.send(ListEvent.SlideBannerLoaded(slideBanner, timeline.store))
                    Success(toUiState(timeline, storeSelected, slideBanner))
                },
            )

        val refresherProvider =
            CombinedResultProvider(
                fetcher,
                stateFlow.map { Success(it) },
            )

        return BaseViewModelWithLoader.LoaderConfig(
            refresherProvider = refresherProvider,
            initialState = LoaderUiState(false),
        )
    }

    // Converts an ISO 8601 duration such as "PT1H2M3S" to seconds, minus one when above one
    private fun convertDuration(duration: String): String {
        // Returns "" for an empty duration, and also when parsing throws, for example when a part
        // is not a number.
        var result = ""
        try {
            if (duration.isNotEmpty()) {
                val parts =
                    duration
                        .replace("PT", "")
                        .replace("H", ":")
                        .replace("M", ":")
                        .replace("S", "")
                        .split(":")
                // Parts are read from the right, so the last part is seconds, then minutes, then
                // hours. "PT1H2M3S" becomes "1:2:3", which is 3 + 2*60 + 1*3600 = 3723, returned
                // as "3722".
                val multipliers = listOf(1, 60, 3600)
                var index = 0
                var total = 0
                for (i in parts.size - 1 downTo 0) {
                    total += parts[i].toInt() * multipliers[index]
                    index++
                }
                Logger2.tag("[YOUTUBE_GA]")
                Logger2.debug("YOUTUBE GA>>>>>>>>>>onVideoDuration total API2: $total  durationString=$duration")
                // A total of 0 or 1 is returned unchanged, so "PT1S" gives "1".
                result = if (total > 1) (total - 1).toString() else total.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The rows of the list: the slide banners first, then the timeline items with one banner after
     * every dividedCount items (the banners left over follow the items). The fragment adds the footer.
     */
    private fun toUiState(
        timeline: Timeline,
        storeId: Int?,
        slideBanner: SlideBanner?,
    ): TimelineUiState {
        val items = ArrayList<TimelineUiItem>()
        // A slide becomes a SlideVideoUiItem only when it is a movie and its URL survived
        // validation. A movie whose URL was cleared is shown as a SlideTimelineUiItem.
        val slides = slideBanner?.data.orEmpty().map { data ->
            if (data.isMovie && !data.movielUrl.isNullOrEmpty()) {
                TimelineUiItem2.SlideVideoUiItem(
                    data.id, data.url, data.thumbnailUrl, data.movieThumbnailUrl, data.movielUrl,
                    data.title, data.analyticsTag, storeId, data.titleYoutube, data.duration,
                )
            } else {
                TimelineUiItem2.SlideTimelineUiItem(
                    data.id, data.url, data.thumbnailUrl, data.movieThumbnailUrl, data.movielUrl,
                    data.analyticsTag, storeId, data.titleYoutube, data.duration,
                )
            }
        }
        // No slide banner row is added when there are no slides.
        if (slides.isNotEmpty()) items.add(TimelineUiItem.SlideBannerItem(slides))
        // Kept as an iterator so each banner is placed once: banners taken inside the loop are not
        // repeated by the forEach at the end.
        val banners = timeline.banner?.data.orEmpty().map { data ->
            TimelineUiItem.BannerItem(
                data.analyticsTag, data.id, data.index, data.invisibleCondition, data.message,
                data.thumbnailUrl, data.title, data.url, storeId, data.isMovie,
                data.movieThumbnailUrl, data.movielUrl, data.titleYoutube, data.duration,
            )
        }.iterator()
        val contents = timeline.contents
        val dividedCount = contents?.dividedCount ?: 0
        contents?.data.orEmpty().forEachIndexed { i, data ->
            items.add(
                TimelineUiItem.TimelineItem(
                    data.id, data.title, data.message, data.invisibleCondition, data.isShowEnd,
                    data.url, data.thumbnailUrl, data.analyticsTag, data.index, storeId, data.isMovie,
                    data.movieThumbnailUrl, data.movielUrl, data.titleYoutube, data.duration,
                ),
            )
            // For example, dividedCount 3 with seven items and four banners gives item1 item2
            // item3 banner1 item4 item5 item6 banner2 item7 banner3 banner4. A dividedCount of 0,
            // or null contents, places every banner after the items.
            if (dividedCount > 0 && (i + 1) % dividedCount == 0 && banners.hasNext()) {
                items.add(banners.next())
            }
        }
        banners.forEach { items.add(it) }
        return TimelineUiState(timeline, items)
    }

    /**
     * A banner is hidden only when invisibleCondition is true and its id is among the hidden ids.
     * With an empty hidden list every banner is visible. The hidden ids are read again on each
     * call, which is once per slide banner in the fetcher.
     */
    fun isBannerVisible(
        invisibleCondition: Boolean,
        id: Int,
    ): Boolean {
        if (invisibleCondition) {
            for (hiddenId in visibilityConfig.getHiddenBannerIds()) {
                if (hiddenId == id) {
                    return false
                }
            }
            return true
        }
        return true
    }

    override val logTag: String get() = logTag3

    /**
     * Returns right away, and the emit runs in a new coroutine in viewModelScope. A call made
     * after that scope is cancelled emits nothing.
     */
    fun dispatch(action: TimelineAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }
}
