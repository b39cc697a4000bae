/*
 * Drives the payment tab screen from two view models: HomeViewModel supplies the home information
 * and one-off events, and TabPaymentViewModel supplies money visibility, the loading flag and
 * action results. setupViews attaches the banner adapters and click actions. bindData then starts
 * collectors on the view lifecycle scope, and each one is restarted whenever the view reaches
 * STARTED. The render handlers read the current content of homeViewModel.uiStateFlow rather than
 * an emitted value, so handlers called from the event or result collectors always show the latest
 * loaded state. The sorted special-case banners are split into the first item for the upper list
 * and the rest for the lower list.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.torronor.majica.R
import app.databinding2.TabPaymentBinding
import app.dialog.LoadingDialogs
import app.loader.Failure
import app.loader.Result2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.domain.model.BannerData
import com.torronor.majica.domain.model.Data
import com.torronor.majica.domain.model.HomeInformation
import com.torronor.majica.domain.model.Majica1
import com.torronor.majica.features.home.HomeViewModel
import com.torronor.majica.features.home.homeViewModels
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import deeplink.UriResolver
import util.formatAmount
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.loader.LoaderUiState
import popinfo.ui.PopinfoDataSource
import app.prefs.AppPreferences
import com.torronor.majica.datalocal2.utils.PreferencesHolder
import com.torronor.majica.datalocal2.utils.PopupMoneyManager
import tabpayment.PaymentBannerItem
import tabpayment.TabPaymentAction
import tabpayment.TabPaymentFragmentBase

/**
 * The payment tab: the card image (tap for the barcode), balance and points (hidden or shown with
 * the toggle), the charge button, the message badge and the campaign banners. The home
 * information comes from HomeViewModel, the money visibility and the charge information from
 * TabPaymentViewModel.
 */
class TabPaymentFragment : TabPaymentFragmentBase(R.layout.fragment_tab_payment) {

    val binding: TabPaymentBinding by FragmentViewBindingDelegate(this, TabPaymentBinding::class.java, null)

    val tabPaymentViewModel: TabPaymentViewModel by viewModels()

    val homeViewModel: HomeViewModel by homeViewModels()

    val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var alnovanSingleton: PopinfoDataSource

    @Inject
    lateinit var localDataHelper: PreferencesHolder

    @Inject
    lateinit var balanceRepository: PopupMoneyManager

    @Inject
    lateinit var appDataStore: AppPreferences

    /**
     * Re-exposed as public; the value is still whatever the base class returns.
     */
    public override val logTag: String
        get() = super.logTag

    /** Collects the offline card image while the card image URL fails to load. */
    var imageLoadJob: Job? = null

    /** Completed once the first home information has been rendered. */
    val loadingHomeDone = CompletableDeferred<Unit>()

    /** Posted after the banner lists were updated, to run once they have been laid out. */
    var primaryListCallback: Runnable? = null
    /**
     * Run by handleBannerList once the lower list's new contents have been committed; null means
     * nothing runs.
     */
    var secondaryListCallback: Runnable? = null
    var pendingCallback: Runnable? = null

    /**
     * Created on first access, which is in setupViews. NONE skips locking, so this must only be
     * touched from the main thread, as setupViews and handleBannerList do.
     */
    private val upperBannerListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentBannerAdapter(Glide.with(this), PaymentBannerUpperClickListener(this))
    }

    private val bannerListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        PaymentBannerAdapter(Glide.with(this), PaymentBannerClickListener(this))
    }

    /**
     * Formats dates as year, zero-padded month and day, separated by slashes. Every expiry date on
     * this screen uses it.
     */
    private val dateFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("yyyy/MM/dd")
    }

    override val navigationManager: MainNavigationManager?
        get() = mainNavigationManager

    /**
     * No navigation configuration is supplied for this tab.
     */
    override val navState: NavigationConfiguration?
        get() = null

    override fun setupViews() {
        binding.rvPaymentBannerUpper.adapter = upperBannerListAdapter
        binding.rvPaymentBanner.adapter = bannerListAdapter
        // A new action object is built on every tap, so no state carries over between taps.
        binding.btnCharge.setOnClickListener { ChargeClickAction(this).invoke() }
        binding.imgMessage.setOnClickListener { MessageClickAction(this).invoke() }
        binding.imgReload.setOnClickListener { ReloadClickAction(this).invoke() }
        binding.imgMajicaCard.setOnClickListener {
            // The content is read at tap time, so a tap before the first load passes null content
            // to the navigation.
            BarcodeDetailNavigation6(homeViewModel.uiStateFlow.value.content, this).invoke()
        }
    }

    /**
     * Must run after setupViews so that the adapters exist when banner results arrive. Every
     * collector uses the view lifecycle owner, so all of them stop when the view is destroyed.
     */
    override fun bindData() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Each tap on the eye icon flips the money visibility in the view model.
            collectVoidInViewLifecycle(true, owner, Lifecycle.State.STARTED, callbackFlow<Unit> {
                handleToggleClicks(binding, this@TabPaymentFragment)
            }.map {
                // Each tap dispatches ResumeAction. The map yields null only to fit the
                // Flow<Void?> type that collectVoidInViewLifecycle expects.
                tabPaymentViewModel.dispatch(TabPaymentAction.ResumeAction.INSTANCE)
                null
            })
        }
        owner.lifecycleScope.launch {
            // The eye icon follows the visibility flag; distinctUntilChanged skips re-emissions of
            // the same value.
            collectPasswordIconInViewLifecycle(true, owner, Lifecycle.State.STARTED,
                tabPaymentViewModel.uiState.map { it.isMoneyLayoutVisible }.distinctUntilChanged())
        }
        owner.lifecycleScope.launch {
            // When visibility changes, flatMapLatest cancels the producer built for the old value
            // before starting one for the new value. The empty collect only keeps that chain
            // running.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabPaymentViewModel.uiState.map { it.isMoneyLayoutVisible }
                    .distinctUntilChanged()
                    .flatMapLatest { visible -> callbackFlow(bindViewModelProducer(visible)) }
                    .collect { }
            }
        }
        owner.lifecycleScope.launch {
            // The isLoading flag drives the loading dialog through EnabledCollector: true shows it
            // and false hides it.
            collectEnabledInViewLifecycle(true, owner, Lifecycle.State.STARTED,
                tabPaymentViewModel.uiState.map { it.isLoading }.distinctUntilChanged())
        }
        owner.lifecycleScope.launch {
            // Each home UI state is rendered through renderLoaderUiState while the view is at
            // least STARTED.
            collectStateInViewLifecycle(true, owner, Lifecycle.State.STARTED, homeViewModel.uiStateFlow)
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.eventFlow.collect(PaymentStateLifecycleCollector(this@TabPaymentFragment))
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // TabPaymentViewModel results go to PaymentResultCollector, which calls back into
                // the handle methods below.
                tabPaymentViewModel.resultFlow.collect(PaymentResultCollector(this@TabPaymentFragment))
            }
        }
        // Shown again (e.g. back from a top-up or an e-gift): the balance is read from the server again.
        if (homeViewModel.uiStateFlow.value.content == null) {
            // No content yet means a first load; otherwise the existing content stays on screen
            // while a reload runs.
            homeViewModel.start()
        } else {
            homeViewModel.onReloadClicked()
        }
    }

    /** Renders the loaded home information: card, balance, points, rank and expiry dates. */
    fun showTabPaymentUi() {
        // Returns without changing any view while nothing has been loaded.
        val information = homeViewModel.uiStateFlow.value.content ?: return
        renderHomeInformation(information)
    }

    private fun renderLoaderUiState(state: LoaderUiState<HomeInformation>) {
        // The dialog shows only for a first load. For example, isLoading true with content already
        // present gives false, so a reload keeps the current screen visible with no dialog.
        LoadingDialogs.renderLoadingUI(this, state.isLoading && state.content == null)
        state.content?.let { renderHomeInformation(it) }
    }

    private fun renderHomeInformation(information: HomeInformation) = with(binding) {
        // The horizontal image is preferred; the plain card image is the fallback.
        val cardImageUrl = information.pass?.card?.homeHorizontalImageUrl
            ?: information.pass?.card?.imageUrl
        Glide.with(this@TabPaymentFragment).load(cardImageUrl).into(CardInfoTarget(this@TabPaymentFragment))

        val majica = information.majica1
        // Without majica1 data, the toggle and reload buttons are hidden and the texts below are
        // set to null.
        imgToggleView.isVisible = majica != null
        imgReload.isVisible = majica != null
        // A null flag counts as allowed: null or true shows the charge button, and only false
        // hides it.
        btnCharge.isVisible = majica != null && majica.displayChargeFlg != false
        tvMoney.text = majica?.money?.balance?.let(::formatAmount)
        textPoint.text = majica?.pointTotal?.let(::formatAmount)
        textRank.text = majica?.currentRank?.let { rankText(it) }
        imageRank.setImageDrawable(majica?.currentRank?.let { rankIcon(it) })

        val moneyExpireDate = majica?.money?.expireDate
        // isInvisible keeps the view's space in the layout, so the other views do not shift when
        // there is no date.
        textMoneyExpireDate.isInvisible = moneyExpireDate == null
        textMoneyExpireDate.text = moneyExpireDate?.format(dateFormatter).orEmpty()

        // The point's own expiry date wins; the latest date of the expiring points is the
        // fallback.
        val pointExpireDate = majica?.point?.expireDate ?: majica?.expirePoint?.latestDate
        textPointExpireDate.isInvisible = pointExpireDate == null
        // The text is set even when there is no date, but the view is invisible in that case.
        textPointExpireDate.text = getString(R.string.maintenance_payment_point_expire_date, pointExpireDate?.format(dateFormatter).orEmpty())

        // The whole expiring-points block is gone, and takes no space, when expirePoint is null.
        textExpireLayout.isVisible = majica?.expirePoint != null
        textExpirePoint.text = getString(R.string.maintenance_payment_expire_point, majica?.expirePoint?.total?.let(::formatAmount).orEmpty())
        textExpirePointLatestDate.isVisible = majica?.expirePoint?.latestDate != null
        textExpirePointLatestDate.text = getString(R.string.maintenance_payment_expire_point_latest_date, majica?.expirePoint?.latestDate?.format(dateFormatter).orEmpty())
    }

    /**
     * The when is used as a value, so a new Rank constant needs a branch here and in rankIcon.
     */
    private fun rankText(rank: Majica1.Rank): String = getString(
        when (rank) {
            Majica1.Rank.REGULAR -> R.string.maintenance_payment_regular_rank
            Majica1.Rank.BRONZE -> R.string.maintenance_payment_bronze_rank
            Majica1.Rank.SILVER -> R.string.maintenance_payment_silver_rank
            Majica1.Rank.GOLD -> R.string.maintenance_payment_gold_rank
            Majica1.Rank.PLATINUM -> R.string.maintenance_payment_platinum_rank
        }
    )

    /**
     * requireContext throws if the fragment is detached, so this must only run while the view
     * exists.
     */
    private fun rankIcon(rank: Majica1.Rank): Drawable? = ContextCompat.getDrawable(
        requireContext(),
        when (rank) {
            Majica1.Rank.REGULAR -> R.drawable.ic_property_regular
            Majica1.Rank.BRONZE -> R.drawable.ic_property_bronze
            Majica1.Rank.SILVER -> R.drawable.ic_property_silver
            Majica1.Rank.GOLD -> R.drawable.ic_property_gold
            Majica1.Rank.PLATINUM -> R.drawable.ic_property_platina
        }
    )

    /** Shows the badge on the message button while the home information reports unread mail. */
    fun handleMessageBadge(result: Result2<*>) {
        val information = homeViewModel.uiStateFlow.value.content
        // Both conditions are required: a failed result hides the badge even if notificationBanner
        // is present.
        binding.viewBadge.isVisible = result !is Failure && (information?.notificationBanner != null)
    }

    /** Fills the two banner lists from the special-case banner of the home information. */
    fun handleBannerList(result: Result2<*>) {
        // On failure the lists keep their previous contents.
        if (result is Failure) return
        // Sorted by index ascending. For example, indexes 3, 1 and 2 give the upper list index 1,
        // and the lower list 2 then 3. A missing banner gives two empty lists.
        val banners = homeViewModel.uiStateFlow.value.content?.specialcaseBanner?.data.orEmpty()
            .sortedBy { it.index }
            .map { it.toPaymentBannerItem() }
        // The callback runs after the adapter commits the new list, so a Runnable set here sees
        // the updated items.
        upperBannerListAdapter.submitList(banners.take(1)) { primaryListCallback?.run() }
        bannerListAdapter.submitList(banners.drop(1)) { secondaryListCallback?.run() }
    }

    /**
     * Arguments are passed by position, so their order must match PaymentBannerItem's constructor
     * parameters.
     */
    private fun BannerData.toPaymentBannerItem() = PaymentBannerItem(
        analyticsTag, id, index, invisibleCondition, message, thumbnailUrl, title, url, isMovie,
        movieThumbnailUrl, movielUrl,
    )

    fun handlePopup(result: Result2<*>) {
        if (result is Failure) return
        // A successful popup result re-renders the whole home information.
        showTabPaymentUi()
    }

    fun handleErrorState(result: Result2<*>) {
        if (result is Failure) {
            // A failure only hides the loading dialog; every other view keeps its last state.
            LoadingDialogs.renderLoadingUI(this, false)
        }
    }

    fun handleShowAuthPin(result: Result2<*>) {
    }

    fun checkCardInfoStatus() {
        showTabPaymentUi()
    }

    fun checkMoneyExpirationStatus() {
        // The status shows only when the money has an expiry date; otherwise it is hidden and its
        // text is set to an empty value.
        val money = homeViewModel.uiStateFlow.value.content?.majica1?.money
        binding.tvMoneyExpirationStatus.isVisible = money?.expireDate != null
        binding.tvMoneyExpirationStatus.text = money?.expireDate?.format(dateFormatter).orEmpty()
    }

    fun handleShowSpecialPaymentBanner() {
        // The notice is shown whenever the banner object exists, even if its data list is empty.
        binding.importantNoticeContain.isVisible = homeViewModel.uiStateFlow.value.content?.specialcaseBanner != null
    }

    fun showDialogNotificationCardReissueFrame() {
        showTabPaymentUi()
    }

    fun showDialogCreditCardExpired() {
        showTabPaymentUi()
    }

    /** Opens the tapped banner's link; the upper list is the campaign banner. */
    fun upperBannerAdapter(item: PaymentBannerItem, isUpper: Boolean) {
        // The link opens in a coroutine tied to the view lifecycle, so destroying the view cancels
        // it. The launch returns at once, before the link has opened.
        viewLifecycleOwner.lifecycleScope.launch {
            NotificationUrlOpener(this@TabPaymentFragment, item).open()
        }
        // Banners marked with invisibleCondition ask the view model to change their visibility
        // right after the tap.
        if (item.invisibleCondition) {
            tabPaymentViewModel.dispatch(TabPaymentAction.ChangeBannerVisibility(item))
        }
    }

    suspend fun loadCampaignBanner(data: Data) {
        // Suspends until the opener returns.
        LoaderDataUrlOpener(this, data).open()
    }

    /** Shows the offline card image when the card image URL could not be loaded. */
    fun handleCardImageBytes(bytes: ByteArray) {
        // Loads the bytes straight into the card image view instead of going through
        // CardInfoTarget.
        Glide.with(this).load(bytes).into(binding.imgMajicaCard)
    }

    /**
     * Each call builds a new producer around the given flag. flatMapLatest uses it to start one
     * callbackFlow per visibility value.
     */
    private fun bindViewModelProducer(visible: Boolean): suspend ProducerScope<Boolean>.() -> Unit = {
        MoneyLayoutVisibilityProducer(this@TabPaymentFragment, visible).run(this)
    }

    companion object {
        @JvmStatic
        fun handleCardImageLoaded(fragment: TabPaymentFragment, drawable: Drawable) {
            // Static entry point that puts the loaded card drawable into the card view.
            fragment.binding.imgMajicaCard.setImageDrawable(drawable)
        }
    }

    /**
     * Passes each emitted flag on to the loading UI of the hosting fragment.
     *
     * @property fragment Hosting fragment.
     */
    private class EnabledCollector(private val fragment: TabPaymentFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            LoadingDialogs.renderLoadingUI(fragment, value)
        }
    }

    /**
     * With collectWhenStarted true, collection starts each time the owner reaches the given state
     * and is cancelled below it. repeatOnLifecycle then suspends until the owner is destroyed.
     * With false, the flow is collected once for the calling scope's lifetime. Every call in
     * bindData passes true.
     */
    private suspend fun collectVoidInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Void?>,
    ) {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                flow.collect { }
            }
        } else {
            flow.collect { }
        }
    }

    private suspend fun collectPasswordIconInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Boolean>,
    ) {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                // Each emitted visibility flag swaps the icon.
                flow.collect { updatePasswordIcon(it) }
            }
        } else {
            flow.collect { updatePasswordIcon(it) }
        }
    }

    private fun updatePasswordIcon(visible: Boolean) {
        // While the money is visible, the view-off icon is shown, so the icon offers the opposite
        // action.
        binding.icToggerView.setImageResource(
            if (visible) R.drawable.ic_view_off else R.drawable.ic_view
        )
    }

    // Transform of flatMapLatest: emits everything from a callback flow built for the latest value.
    private suspend fun flatMapLatestTransform(collector: FlowCollector<Boolean>, value: Boolean) {
        collector.emitAll(callbackFlow(bindViewModelProducer(value)))
    }

    /**
     * Same lifecycle pattern as collectVoidInViewLifecycle; each state goes to
     * renderLoaderUiState.
     */
    private suspend fun collectStateInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<LoaderUiState<HomeInformation>>,
    ) {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                flow.collect { renderLoaderUiState(it) }
            }
        } else {
            flow.collect { renderLoaderUiState(it) }
        }
    }

    /**
     * Same lifecycle pattern; a new EnabledCollector is passed the loading flags for this
     * fragment.
     */
    private suspend fun collectEnabledInViewLifecycle(
        collectWhenStarted: Boolean,
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Boolean>,
    ) {
        if (collectWhenStarted) {
            owner.repeatOnLifecycle(state) {
                flow.collect(EnabledCollector(this@TabPaymentFragment))
            }
        } else {
            flow.collect(EnabledCollector(this))
        }
    }
}
