package com.torronor.majica.features.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.ui.AppBarConfiguration
import app.action.Event2
import app.home.navigation.HomeDirections
import app.home.navigation.StoreSelection
import app.home.navigation.StoreSelectionFromCoupon
import app.home.navigation.StoreSelectionFromTimeline
import app.loader.Action
import app.loader.Loadable
import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.flow
import result.Result2
import com.torronor.majica.R
import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.domain.model.HomeInformation
import com.torronor.majica.domain.model.Store
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import repository.CardRepository
import result.dataOrNull

/**
 * Shared by HomeFragment and the tabs inside its NavHost (see homeViewModels()). Loads the home
 * information (card, balance, profile), relays the tabs' scroll events to the bottom navigation
 * and keeps the small cross-tab flags the tabs read when they are shown again.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: CardRepository,
) : BaseViewModelWithLoader<HomeInformation>() {

    /**
     * No replay: a tab that is not visible misses the events, and HomeFragment only collects the
     * current tab's scroll state. The buffer lets emit return at once.
     */
    private val scrollEvents = MutableSharedFlow<HomeScrollUIEvent>(extraBufferCapacity = 64)
    val scrollEventFlow: Flow<HomeScrollUIEvent?> = scrollEvents

    private val appBarOffsets = MutableSharedFlow<Int>(replay = 1, extraBufferCapacity = 16)

    /** True while the coupon tab's app bar is scrolled away from its expanded position. */
    val couponOwnerCollapsed: Flow<Boolean> = appBarOffsets.map { it != 0 }.distinctUntilChanged()

    private val cardImageRequests = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1)

    /**
     * The card image stored for offline use, read again on each loadCardInfo().
     */
    val cardImage: Flow<ByteArray> = cardImageRequests.mapNotNull {
        homeRepository.getOfflineHomeInfo().dataOrNull()?.cardnoImage
    }

    private val _homeEvents = MutableLiveData<Event2>()
    val homeEvents: LiveData<Event2> = _homeEvents

    /** The destination id of the tab NavHost, written on every destination change. */
    val currentDestinationId = MutableLiveData<Int>()

    /** Tabs at the top of the back stack: no up arrow is shown for them. */
    val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder(
        R.id.tabHomeFragment,
        R.id.tabCouponFragment,
        R.id.tabPaymentFragment,
        R.id.tabMyPageFragment,
        R.id.tabSearchFragment,
    ).build()

    /** Analytics screen names of the tab pages last shown; null before a page was shown. */
    var screenName: String? = null
    var timelineScreenName: String? = null
    var couponScreenName: String? = null
    var currentContent: String? = null

    /** Store chosen from the timeline or the coupon tab, cleared by a reset. */
    var timelineStore: Store? = null
        private set
    var couponStore: Store? = null
        private set

    var needRefreshCoupon: Boolean = false
    var needReloadFromDetail: Boolean = false
    var needReloadFromHold: Boolean = false
    var isCouponRefreshed: Boolean = false
    var isRefreshRequested: Boolean = false
    var isRefreshing: Boolean = false
    var storeChanged: Boolean = false
    var scrollToTop: Boolean = false

    override fun createLoaderConfig(): LoaderConfig<HomeInformation> = LoaderConfig(
        object : Loadable<HomeInformation> {
            override fun invoke(): Flow<Result2<HomeInformation, AppError>> =
                flow { emit(homeRepository.getHomeInformation()) }

            override fun asAction(): Action<HomeInformation> {
                val source = this
                return object : Action<HomeInformation> {
                    override fun invoke(): Flow<Result2<HomeInformation, AppError>> = source.invoke()
                }
            }
        }
    )

    fun emitScrollEvent(event: HomeScrollUIEvent) {
        scrollEvents.tryEmit(event)
    }

    /** Scrolling the timeline down hides the bottom navigation, scrolling up shows it. */
    fun onTimelineScrolled(isScrollingDown: Boolean) {
        emitScrollEvent(
            if (isScrollingDown) HomeScrollUIEvent.HIDE_BOTTOM_NAV else HomeScrollUIEvent.SHOW_BOTTOM_NAV
        )
    }

    fun onAppBarOffsetChanged(verticalOffset: Int) {
        appBarOffsets.tryEmit(verticalOffset)
    }

    fun dispatch(direction: HomeDirections) {
        when (direction) {
            is StoreSelectionFromTimeline -> timelineStore = direction.store
            is StoreSelectionFromCoupon -> couponStore = direction.store
            is StoreSelection -> {
                timelineStore = direction.store
                couponStore = direction.store
            }
        }
    }

    fun sendEvent(event: Event2) {
        _homeEvents.value = event
    }

    fun loadCardInfo() {
        viewModelScope.launch { cardImageRequests.emit(Unit) }
    }

    fun onReloadClicked() {
        getLoader().reset()
    }

    /** A charge went through: the home information (balance) is loaded again. */
    fun onChargeSuccess() {
        getLoader().reset()
    }
}
