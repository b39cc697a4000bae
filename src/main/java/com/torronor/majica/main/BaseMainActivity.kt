/*
 * Hosts the app's navigation and turns links, pushes, broadcasts, view model events and Firestore
 * data into navigation, dialogs and analytics. onCreate sets the order: it holds the splash
 * screen, ties each NavController and toolbar to the action bar, and subscribes to every view
 * model event stream at STARTED or RESUMED. It then dispatches MainAction.Initialize, starts the
 * Popinfo SDK, fetches mail-count content and starts Firestore listening. Links from intents,
 * handleAlnovanUri and view model events all meet in a single buffered collector that tracks and
 * then navigates. Firestore lists are buffered in the pending lists until onPopupQueueUpdated sets
 * popupsDeferred. After that they go straight to the show methods.
 */
package com.torronor.majica.main

import analytics.FirebaseAnalyticsTracker
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import appstate.BackgroundTimeHolder
import appstate.LoaderContent
import appstate.PopupConfig
import autherror.AuthErrorDialogFragment
import com.torronor.majica.R
import app.main.HiltMainActivityBase
import com.torronor.majica.core.dialog.FlushDialogFragment
import com.torronor.majica.core.dialog.FlushMessageManager
import com.torronor.majica.core.extensions.collectIn
import com.torronor.majica.core.extensions.onEachSafely
import com.torronor.majica.core.extensions.throttleTime
import com.torronor.majica.domain2.model.FlushMessage
import com.torronor.majica.domain.model.PopupScreen
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.domain2.bus.AuthErrorEvent
import com.torronor.majica.domain2.bus.CouponExpireEvent
import com.torronor.majica.domain2.bus.IEventBus
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.home.mail.MailCountViewModel
import com.torronor.majica.features.homepopup.args.ForceUpdateArgs
import com.torronor.majica.features.homepopup.args.ListAgreementArgs
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyFragment
import com.torronor.majica.features.homepopup.forceupdate.ForceUpdateAlertDialogFragment
import com.torronor.majica.features.homepopup.webview.PopupWebViewErrorSystemDialogFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.main.api.FireStoreViewModel
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.ButtonArgs
import com.torronor.majica.navigator.args.PopupScreenArgs
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import com.torronor.majica.popinfo.sdk.AlnovanUtils
import com.torronor.majica.splash.SplashViewModel
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import deeplink.BindingHelper
import deeplink.DeepLink
import deeplink.SplashScreenHelper
import alnovan.AlnovanMessageReceiver
import popinfo.ui.PopinfoDataSource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import jp.iridge.popinfo.sdk.Popinfo
import jp.iridge.popinfo.sdk.PopinfoSettingUtils
import jp.iridge.popinfo.sdk.manager.f_2
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import loader.LoaderUiStateHolder
import app.action.ActivityResultSource
import mainstate.FireStoreEvent
import mainstate.MainAction
import mainstate.MainEvent
import mapper.toAgreementArgs
import navigation.MainNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import record.RecordManager
import timber.log.Timber
import tracking.trackEvent
import util.isNotificationEnabled
import util.toForceUpdateDataItem

/**
 * Abstract so that a subclass supplies getNavHostContainer. Hilt fills the lateinit fields during
 * super.onCreate, so no injected field may be read before that call.
 */
@AndroidEntryPoint
abstract class BaseMainActivity : HiltMainActivityBase() {

    /**
     * Helpers that take the activity explicitly and reach into its public view models and tracker.
     * Callers are mostly the collectors that onCreate sets up.
     */
    companion object {
        val SPLASH_TIMEOUT = 5000.toDuration(DurationUnit.MILLISECONDS)
        /**
         * Used as the throttle window for both Firestore flows in onCreate, so at most one list is
         * taken per 30 seconds from each of them.
         */
        val DEFAULT_TIMEOUT = 30.toDuration(DurationUnit.SECONDS)

        /**
         * Sends a popup's button action back into MainViewModel. HandlePopupAction events are
         * routed here, so the action re-enters the view model as a MainAction.
         */
        fun dispatchPopupAction(
            activity: BaseMainActivity,
            actionUrl: String,
            name: String,
            caption: String,
        ) {
            activity.mainViewModel.dispatch(MainAction.PopupAction(actionUrl, name, caption))
        }


        /**
         * Maps a popup id to (popup screen id, error popup screen id, prompt flag). For example
         * ("mdc_integrate", true) gives the INTE pair and true, while ("other", true) gives (null,
         * null, false). An unknown id therefore tracks nothing and never prompts. The biometric
         * channel uses the first and third parts; the Failed collector uses only the second.
         */
        fun buildBiometricPopupIds(
            activity: BaseMainActivity,
            biometricPopupId: String,
            biometricFlag: Boolean
        ): Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Boolean> {
            return when (biometricPopupId) {
                "mdc_entry" -> Triple(
                    FirebaseAnalyticsScreenId.UCSMDC_INFOLINKAGE_AND_BIOMETRIC_AUTH_POPUP,
                    FirebaseAnalyticsScreenId.UCSMDC_INFOLINKAGE_AND_BIOMETRIC_AUTH_ERROR_POPUP,
                    biometricFlag
                )

                "mdc_integrate" -> Triple(
                    FirebaseAnalyticsScreenId.UCSMDC_INTE_AND_BIOMETRIC_AUTH_POPUP,
                    FirebaseAnalyticsScreenId.UCSMDC_INTE_AND_BIOMETRIC_AUTH_ERROR_POPUP,
                    biometricFlag
                )

                else -> Triple(null, null, false)
            }

        }

        /**
         * Throws when the loader state has no content. ReloadContent calls this only away from the
         * popup, splash and offline destinations, so content must be set by the time those screens
         * are left.
         */
        fun getLoaderContent(activity: BaseMainActivity): LoaderContent {
            return activity.mainViewModel.loaderUiStateFlow.value.content
                ?: throw IllegalStateException("viewModel.loaderUiStateFlow.value.content is null!")
        }

        /**
         * Runs two independent checks on one news response, so both popups can be added from the
         * same content. A non-empty agreement list shows the policy popup, and dismissing it
         * re-dispatches Initialize. Any force-update status other than exactly "None" may show the
         * update dialog. A null config, forceUpdate or status shows nothing.
         */
        fun handlePopup(
            activity: BaseMainActivity,
            response: ContentNotificationNews,
        ) {
            run {
                if (
                    response.agreement.isNullOrEmpty().not()
                ) {
                    response.agreement?.let { agreements ->
                        PopupChangePolicyFragment.newInstance(
                            agreements.map { it.toAgreementArgs() }
                                .let { ListAgreementArgs(it) }
                        ).apply {
                            setOnDismiss { activity.mainViewModel.dispatch(MainAction.Initialize) }
                        }.also {
                            activity.addAndShowBasePopup(it)
                        }
                    }
                }
                response.config?.forceUpdate?.status?.let { status ->
                    if (status != "None") {
                        // Lazily created singleton holding whether the force update popup may still be shown
                        if (PopupConfig.instance == null) {
                            PopupConfig.instance = PopupConfig()
                        }
                        // The flag is cleared right after the dialog is added. Later content with
                        // the same status therefore adds no second update dialog while this
                        // PopupConfig instance lives.
                        if (PopupConfig.instance?.isEnabled == true) {
                            ForceUpdateAlertDialogFragment.newInstance(
                                ForceUpdateArgs(
                                    response.config?.forceUpdate!!.toForceUpdateDataItem()
                                )
                            ).apply {
                                // Dismissing the force update dialog finishes the activity instead
                                // of returning to the app.
                                this.setOnDismiss { activity.finish() }
                            }.also {
                                activity.addAndShowBasePopup(it)
                            }
                            if (PopupConfig.instance == null) {
                                PopupConfig.instance = PopupConfig()
                            }
                            PopupConfig.instance?.isEnabled = false
                        }
                    }
                }
            }
        }

        /**
         * Only logs analytics and never navigates. Both path checks are independent substring
         * tests on the encoded path, so a path holding both fragments logs two events. A null path
         * logs nothing.
         */
        fun handleMembercardDeeplink(
            activity: BaseMainActivity,
            deepLink: DeepLink
        ) {
            val path = deepLink.uri.encodedPath
            if (path?.contains("mdcentry/relationagreement") == true) {
                activity.trackEvent(
                    "membercard.charge.apply.screen",
                    mapOf(
                        "stars_campaign_info" to "ucsmdc_infolinkage_password_auth"
                    )
                )
            }
            if (path?.contains("ucs_cp/202206_6000") == true) {
                activity.trackEvent(
                    "membercard.charge.banner",
                    mapOf("campaign_info" to "tap_banner_mcharge_ucs_mdc")
                )
            }
        }

        /**
         * Campaign and source both go to trackCampaign, so a link that carries both values makes
         * two calls and a link with neither makes none.
         */
        fun trackUrlParams(activity: BaseMainActivity, deepLink: DeepLink) {
            deepLink.utmCampaign?.let {
                activity.firebaseAnalyticsTracker.trackCampaign(it)
            }
            deepLink.utmSource?.let {
                activity.firebaseAnalyticsTracker.trackCampaign(it)
            }
        }

        /**
         * Reads the live NavController's current destination. A null destination compares unequal
         * to all three ids and gives false.
         */
        fun isOnPopupOrSplashOrOffline(activity: BaseMainActivity): Boolean {
            return activity.getNavHostContainer()
                .getFragment<NavHostFragment>().navController.currentDestination?.id
                .let { id ->
                    id == R.id.popupScreenFragment
                            || id == R.id.splashFragment
                            || id == R.id.offlineErrorFragment
                }
        }
    }

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    @Inject
    lateinit var mainNavigator: MainNavigator
    /**
     * The route of the newest back stack entry, written by the collector in onCreate. It is null
     * when that destination has no route.
     */
    var lastNavigationUrl: String? = null
    @Inject
    lateinit var flushMessageManager: FlushMessageManager
    @Inject
    lateinit var bindingHelper: BindingHelper
    var popupPending = false
    /**
     * False until the first onPopupQueueUpdated. While false, Firestore lists are appended to the
     * pending lists; after that they are shown as they arrive.
     */
    var popupsDeferred = false

    /** Firestore flush messages and popup screens that arrived before the first queue update. */
    private val pendingFlushMessages = mutableListOf<FlushMessage>()
    private val pendingPopupScreens = mutableListOf<PopupScreen>()
    @Inject
    lateinit var recordManager: RecordManager
    @Inject
    lateinit var loaderUiStateHolder: LoaderUiStateHolder

    @Inject
    lateinit var activityResultHandler: ActivityResultSource
    @Inject
    lateinit var splashScreenHelper: SplashScreenHelper

    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * Public because the companion helpers dispatch to it and read its loader state through the
     * activity.
     */
    val mainViewModel: MainViewModel by viewModels()
    val mailCountViewModel: MailCountViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Carries true for start and false for cancel into handleBiometricAuth. UNLIMITED capacity
     * lets trySend from a collector succeed without suspending while the channel is open.
     */
    private val authEventChannel = Channel<Boolean>(Channel.UNLIMITED)

    /**
     * Holds buildBiometricPopupIds results on their way from the Biometric event collectors to the
     * prompt pipeline.
     */
    private val biometricEventChannel =
        Channel<Triple<FirebaseAnalyticsScreenId?, FirebaseAnalyticsScreenId?, Boolean>>(Channel.UNLIMITED)

    val fireStoreViewModel: FireStoreViewModel by viewModels()

    /**
     * Must return the container holding the NavHostFragment. isOnPopupOrSplashOrOffline and the
     * destination logger both read their NavController from it.
     */
    abstract fun getNavHostContainer(): FragmentContainerView

    /**
     * Navigates up with the NavController and AppBarConfiguration held by MainNavigationManager,
     * not with the container's controller. With no navigation state it returns false and never
     * calls super.
     */
    override fun onSupportNavigateUp(): Boolean {
        return mainNavigationManager.navigationState.value?.let { state ->
            val (navController, appBarConfig, destination) = state

            val result = navController.navigateUp(appBarConfig)

            Timber.tag("MainActivity")
                .d("${System.identityHashCode(this)} onSupportNavigateUp $destination -> $result")
            result
        } ?: false
    }

    @Inject
    lateinit var alnovanSingleton: PopinfoDataSource
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * The show calls must run before the clear calls because they read these same lists. Setting
     * popupsDeferred makes later Firestore emissions skip the buffer. On a repeated call the lists
     * are empty, and both show methods then show and mark nothing.
     */
    override fun onPopupQueueUpdated() {
        showFlushMessageFireStore(pendingFlushMessages)
        showPopupScreenFireStore(pendingPopupScreens)
        popupsDeferred = true
        pendingFlushMessages.clear()
        pendingPopupScreens.clear()
    }

    /**
     * An emptied popup queue adds the web view error dialog as a popup.
     */
    override fun onPopupQueueEmptied() {
        addAndShowBasePopup(PopupWebViewErrorSystemDialogFragment())
    }

    /**
     * Parses time limits in the yyyy-MM-dd HH:mm:ss pattern. A null limit becomes an empty string,
     * which throws ParseException, and the callers treat that as not in the future.
     */
    private val timeLimitFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault(Locale.Category.FORMAT))

    /**
     * Fed by handleIntent and handleAlnovanUri and drained by the merged deep link collector. With
     * UNLIMITED capacity, trySend fails only once the channel is closed, and getOrThrow then
     * throws.
     */
    private val deeplinkChannel = Channel<Uri>(Channel.UNLIMITED)
    /**
     * Completed outside this class. Together with navigationReady it gates the reset of
     * isOpenedFromDeeplink.
     */
    val deeplinkHandlerReady = CompletableDeferred<Unit>()
    /**
     * The deep link message collection waits on it, and the isOpenedFromDeeplink reset waits on it
     * after deeplinkHandlerReady.
     */
    val navigationReady = CompletableDeferred<Unit>()

    /**
     * Non-null exactly while the receiver from onResume is registered. onDestroy unregisters it
     * and sets it back to null.
     */
    private var alnovanMessageReceiver: AlnovanMessageReceiver? = null

    /**
     * A non-empty url queues the link, and an id above zero then logs the detail appearance,
     * tracks it and marks the message read. Without a url, an id above zero opens the message
     * detail instead. Example: a url with id 7 gives navigation plus tracking, while no url and no
     * id gives nothing.
     */
    fun handleIntentAlnovan(intent: Intent?) {
        val url = intent?.getStringExtra("alnovan_url_navigation")
        // getLongExtra falls back to -1 when the extra is absent. id is therefore null only for a
        // null intent, and -1 fails both id > 0 checks.
        val id: Long? = intent?.getLongExtra("alnovan_id_navigation", -1L)
        Timber.d("Alnovan handleIntentAlnovan::URL=$url ID=$id")
        if (url != null && url.isNotEmpty()) {
            handleAlnovanUri(url)
            if (id == null) {
                return
            }
            if (id > 0L) {
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.MSG_DETAIL_APPEAR,
                    mapOf(FirebaseAnalyticsScreenParam.MESSAGE_ID to id.toString())
                )
                AlnovanTracking.trackDetailAppear(this, id.toString())
                alnovanSingleton.markAsRead(listOf(id))
            }
            return
        }
        if (id == null) {
            return
        }
        if (id > 0L) {
            // The navigation to the message detail is passed as the body of a DataUpdateCallback
            // bound to this activity's lifecycle.
            f_2.a(this, "listBaseUi", AlnovanUtils.DataUpdateCallback(lifecycle) {
                mainNavigator.navigateToMessageDetail(id)
            })
        }
    }

    /**
     * Null or empty urls are ignored. Anything else is parsed to a Uri and joins the merged deep
     * link collector, so it is tracked and navigated like every other link.
     */
    fun handleAlnovanUri(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        deeplinkChannel.trySend(url.toUri()).getOrThrow()
        Timber.d("Alnovan handleUri: $url")
    }

    /**
     * Shows at most one dialog, picked in priority order. The first message with afterNow true
     * wins; otherwise the first required one; otherwise the last whose time limit is still in the
     * future; otherwise none. afterNow or required being null counts as false. The branch taken
     * decides which other messages are marked read.
     */
    fun showFlushMessageFireStore(list: List<FlushMessage>) {
        Timber.tag("POPUP").d("showFlushMessageFireStore ${list.size}")
        // In this branch only the shown message is marked read, and the rest of the list stays
        // untouched.
        list.firstOrNull { it.afterNow == true }?.let { message ->
            Timber.tag("POPUP").d("flushMessageManager.showFlushMessage")
            addAndShowBasePopup(FlushDialogFragment.create(message.title, message.body), null)
            fireStoreViewModel.onEvent(FireStoreEvent.MarkFlushMessageRead(message))
            // The analytics screen comes from the first test that matches: template id, then the
            // title against a resource string, then the body against fixed texts, with REG_POINT
            // as the fallback. Only the payment template also runs trackFlashMessageImpression.
            if (message.templateId == "payment/notification") {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PAY_COMPLETED_FLASHMESSAGE)
                trackFlashMessageImpression(message.title)
            } else if (message.templateId == "preferential/pointGet") {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_CODE_POINT_ASSIGNMENT_COMP_POPUP)
            } else if ((message.title ?: "").contains(getString(R.string.flash_message_input_coupon_code_register_success))) {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REFERRAL_CODE_COMPLETED_FLASHMESSAGE)
            } else if (message.body?.contains("\u7d39\u4ecb\u30b3\u30fc\u30c9\u306e\u5165\u529b\u3092\u53d7\u4ed8\u307e\u3057\u305f") == true) {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REFERRAL_CODE_COMPLETED_FLASHMESSAGE)
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "prCode")
                )
            } else if (message.body?.contains("\u30af\u30fc\u30dd\u30f3\u30b3\u30fc\u30c9\u3092\u53d7\u4ed8\u307e\u3057\u305f\u3002") == true) {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_CODE_COMPLETED_FLASHMESSAGE)
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "couponCode")
                )
            } else {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_POINT_ASSIGNMENT_COMP_POPUP)
            }
        } ?: list.firstOrNull { it.required == true }?.let { message ->
            addAndShowBasePopup(FlushDialogFragment.create(message.title, message.body), null)
            // Example: with none after now and the list [A optional, B required, C optional], B is
            // shown and marked, A is marked, and C stays unread because it is last.
            fireStoreViewModel.onEvent(FireStoreEvent.MarkFlushMessageRead(message))
            if (message.templateId == "payment/notification") {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PAY_COMPLETED_FLASHMESSAGE)
                trackFlashMessageImpression(message.title)
            } else if (message.templateId == "preferential/pointGet") {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_CODE_POINT_ASSIGNMENT_COMP_POPUP)
            } else if ((message.title ?: "").contains(getString(R.string.flash_message_input_coupon_code_register_success))) {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REFERRAL_CODE_COMPLETED_FLASHMESSAGE)
            } else if (message.body?.contains("\u7d39\u4ecb\u30b3\u30fc\u30c9\u306e\u5165\u529b\u3092\u53d7\u4ed8\u307e\u3057\u305f") == true) {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REFERRAL_CODE_COMPLETED_FLASHMESSAGE)
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "prCode")
                )
            } else if (message.body?.contains("\u30af\u30fc\u30dd\u30f3\u30b3\u30fc\u30c9\u3092\u53d7\u4ed8\u307e\u3057\u305f\u3002") == true) {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_CODE_COMPLETED_FLASHMESSAGE)
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "couponCode")
                )
            } else {
                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_POINT_ASSIGNMENT_COMP_POPUP)
            }
            // Every optional message except the last one is marked as read
            list.forEachIndexed { index, other ->
                if (other.required == false && index != list.size - 1) {
                    fireStoreViewModel.onEvent(FireStoreEvent.MarkFlushMessageRead(other))
                }
            }
        } ?: list.lastOrNull { message ->
            try {
                // Picks the last message in list order whose time limit is after now. An
                // unparseable limit counts as expired.
                timeLimitFormat.parse(message.timeLimit ?: "")?.after(Date()) == true
            } catch (e: ParseException) {
                false
            }
        }?.let { message ->
            addAndShowBasePopup(FlushDialogFragment.create(message.title, message.body), null)
            // No message here has required true, or the branch before would have taken it. This
            // therefore marks every message with required false, the shown one included; messages
            // with required null stay unread.
            list.forEach { other ->
                if (other.required == false) {
                    fireStoreViewModel.onEvent(FireStoreEvent.MarkFlushMessageRead(other))
                }
            }
        } ?: run {
            // With nothing shown, the optional messages are still marked read. Required-null
            // messages again stay unread.
            list.forEach { other ->
                if (other.required == false) {
                    fireStoreViewModel.onEvent(FireStoreEvent.MarkFlushMessageRead(other))
                }
            }
        }
    }

    /**
     * Uses the same priority and mark-read rules as showFlushMessageFireStore, but opens the
     * chosen screen through navigation instead of a dialog. Nothing is shown for an empty list.
     */
    fun showPopupScreenFireStore(list: List<PopupScreen>) {
        // The afterNow screen is marked read before the navigation is launched, and it is the only
        // one marked in this branch.
        val screen = list.firstOrNull { it.afterNow == true }?.also {
            fireStoreViewModel.onEvent(FireStoreEvent.MarkPopupScreenRead(it))
        } ?: list.firstOrNull { it.required == true }?.also {
            fireStoreViewModel.onEvent(FireStoreEvent.MarkPopupScreenRead(it))
            // Every optional screen except the last one is marked as read
            list.forEachIndexed { index, other ->
                if (other.required == false && index != list.size - 1) {
                    fireStoreViewModel.onEvent(FireStoreEvent.MarkPopupScreenRead(other))
                }
            }
        } ?: list.lastOrNull { popupScreen ->
            try {
                timeLimitFormat.parse(popupScreen.timeLimit ?: "")?.after(Date()) == true
            } catch (e: ParseException) {
                false
            }
        }?.also {
            list.forEach { other ->
                if (other.required == false) {
                    fireStoreViewModel.onEvent(FireStoreEvent.MarkPopupScreenRead(other))
                }
            }
        }
        // This runs only when every branch found nothing, so no screen is marked twice by it.
        if (screen == null) {
            list.forEach { other ->
                if (other.required == false) {
                    fireStoreViewModel.onEvent(FireStoreEvent.MarkPopupScreenRead(other))
                }
            }
        }
        screen?.let {
            // A null button list stays null in the args. Otherwise each button is copied as a
            // caption and url pair.
            val args = PopupScreenArgs(
                it.title,
                it.body,
                it.img,
                it.button?.map { button -> ButtonArgs(button.caption, button.url) }
            )
            // Launched in lifecycleScope, so the navigation is cancelled if the activity is
            // destroyed first.
            lifecycleScope.launch {
                mainNavigator.navigateToPopupScreen(args)
            }
        }
    }

    /**
     * Three independent checks: the first two need an exact title match and the payment check
     * needs only containment. One title can therefore log more than one impression, and a null
     * title logs none.
     */
    fun trackFlashMessageImpression(title: String?) {
        if (title != null) {
            if (getString(R.string.add_coupon_success_flash_msg) == title) {
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "couponCode")
                )
            }
            if (getString(R.string.pr_code_success_flash_msg) == title) {
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "prCode")
                )
            }
            if (title.contains(getString(R.string.flash_message_payment))) {
                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.IMPRESSIONS,
                    mapOf(FirebaseAnalyticsScreenParam.FLASHMSG_INFO to "paymentCompleted")
                )
            }
        }
    }

    /**
     * Republishes every result, after super, as an ActivityResultEvent on the injected
     * ActivityResultSource.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultHandler.sendActivityResult(ActivityResultSource.ActivityResultEvent(requestCode, resultCode, data))
    }

    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("MainActivity").d("${System.identityHashCode(this)} onCreate $savedInstanceState")
        // Each creation resets the shared background time to zero.
        if (BackgroundTimeHolder.instance == null) {
            BackgroundTimeHolder.instance = BackgroundTimeHolder()
        }
        BackgroundTimeHolder.instance?.backgroundTime = 0L

        // Keep the splash screen until the loader has finished
        val splashScreen = installSplashScreen()
        // The splash stays up while loading and SPLASH_TIMEOUT (5 s) after it, at most DEFAULT_TIMEOUT
        // (30 s) in all, so a signed-in splash has gone on to home (after its 3 s) before the end opens
        // the deep link handler and the links' navigation. The wait starts undispatched, so it is
        // running before the keep condition below is installed.
        val keepSplashScreen = Ref.BooleanRef().apply { element = mainViewModel.loaderUiStateFlow.value.isLoading }
        lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) {
            KeepSplashScreenTimeout(keepSplashScreen, this@BaseMainActivity).run()
        }
        splashScreen.setKeepOnScreenCondition { keepSplashScreen.element }
        setContentView(R.layout.activity_main)

        // Navigation and app bar
        var configuredNavController: NavController? = null
        var configuredToolbar: androidx.appcompat.widget.Toolbar? = null
        // The action bar is set up for each new NavController and each new toolbar that becomes
        // it (a screen's toolbar can arrive after its destination change).
        mainNavigationManager.navigationState
            .map { state ->
                // The theme has no action bar of its own: the screen's toolbar becomes it.
                state?.toolbar?.let { setSupportActionBar(it) }
                // Example: the same controller with a new toolbar instance sets up again. The same
                // controller with a null toolbar does not. A null supportActionBar (no toolbar set
                // yet) skips setup.
                if (state != null && supportActionBar != null && (state.navController != configuredNavController ||
                        (state.toolbar != null && state.toolbar !== configuredToolbar))) {
                    setupActionBarWithNavController(state.navController, state.appBarConfiguration)
                    configuredNavController = state.navController
                    configuredToolbar = state.toolbar
                }
                state
            }
            .distinctUntilChanged { old, new -> old?.navController == new?.navController }
            .flatMapLatest { state ->
                state?.navController?.currentBackStackEntryFlow?.onEach {
                    lastNavigationUrl = it.destination.route
                } ?: emptyFlow()
            }
            .collectIn(this, Lifecycle.State.STARTED)

        // True exactly when the launching intent carries data. The collector below sets it back to
        // false once both deferreds complete and the activity is resumed.
        intent.data?.let {
            mainViewModel.isOpenedFromDeeplink = true
        } ?: run {
            mainViewModel.isOpenedFromDeeplink = false
        }

        // Deep link handler
        suspend { deeplinkHandlerReady.await() }.asFlow()
            .onEachSafely { navigationReady.await() }
            .collectIn(this, Lifecycle.State.RESUMED) {
                mainViewModel.isOpenedFromDeeplink = false
            }
        // Move-page links that DeeplinkIntentHandlerImpl turned into messages open their pages,
        // once navigation is ready (the messages wait in their channel until then).
        lifecycleScope.launch {
            navigationReady.await()
            collectDeeplinkIntents(true, this@BaseMainActivity, Lifecycle.State.RESUMED, deeplinkMessageFlow())
        }
        // Any launch link is sent into deeplinkChannel here and waits there until the merged
        // collector runs at RESUMED.
        handleIntent(intent)
        // This listener only logs destination labels and does not affect navigation.
        getNavHostContainer().getFragment<NavHostFragment>().navController
            .addOnDestinationChangedListener { _, destination, _ ->
                Timber.tag("MainActivity")
                    .d("${System.identityHashCode(this)} destination ${destination.label}")
            }

        // eGift events
        mainViewModel.observeEvent(MainEvent.OpenEGift)
            .collectIn(this, Lifecycle.State.RESUMED) { mainNavigator.handle(it) }
        mainViewModel.observeEvent(MainEvent.ShowEGiftError)
            .collectIn(this, Lifecycle.State.RESUMED) { mainNavigator.handle(it) }
        mainViewModel.observeEvent(MainEvent.ReceiveEGift)
            .collectIn(this, Lifecycle.State.STARTED) { mainNavigator.handle(it) }
        mainViewModel.observeEvent(MainEvent.RefreshEGift)
            .collectIn(this, Lifecycle.State.STARTED)

        // The push token is registered only when the fetch succeeds. A failed task is dropped
        // without a retry.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                mainViewModel.dispatch(MainAction.RegisterPushToken(task.result))
            }
        }

        // Biometric authentication
        biometricEventChannel.receiveAsFlow()
            .onEachSafely { (popupId, _, _) ->
                popupId?.let { firebaseAnalyticsTracker.trackScreen(it) }
            }
            .onEach { (_, _, enabled) ->
                if (enabled) {
                    mainNavigator.showBiometricPrompt()
                }
            }
            .launchIn(lifecycleScope)
        authEventChannel.receiveAsFlow()
            .onEachSafely { mainNavigator.handleBiometricAuth(it) }
            .launchIn(lifecycleScope)

        // View model events
        merge(
            mainViewModel.observeEvent(MainEvent.OpenDeepLink).map { DeepLink(it.uri) },
            mainViewModel.observeEvent(MainEvent.OpenWebView).map { it.url }.map { DeepLink(it.toUri()) },
            mainViewModel.observeEvent(MainEvent.OpenBrowser).map { it.url }.map { DeepLink(it.toUri()) },
            mainViewModel.observeEvent(MainEvent.OpenCouponDetail).map { it.url }.filterNotNull()
                .map { DeepLink(it.toUri()) },
            mainViewModel.observeEvent(MainEvent.OpenNotification).map { it.url }.filterNotNull()
                .map { DeepLink(it.toUri()) },
            mainViewModel.observeEvent(MainEvent.OpenCampaign).map { it.url }.filterNotNull()
                .map { DeepLink(it.toUri()) },
            deeplinkChannel.consumeAsFlow().map { DeepLink(it) },
            // The pages that the externalconnect, message_get and MDC information links looked up.
            ExternalConnectorUriFlow(mainViewModel.observeEvent(app.action.Event2.ExternalConnectorSuccess.KEY)).map { DeepLink(it) },
            MessageGetUriFlow(mainViewModel.observeEvent(app.action.Event2.MessageGetSuccess.KEY)).map { DeepLink(it) },
            BindViewModelUriFlow(mainViewModel.observeEvent(app.action.Event2.PathOfLinkMdcInformationSuccess.KEY)).filterNotNull().map { DeepLink(it) },
        ).buffer(Channel.UNLIMITED).produceIn(lifecycleScope).receiveAsFlow()
            .collectIn(this, Lifecycle.State.RESUMED) { deepLink ->
                handleMembercardDeeplink(this, deepLink)
                trackUrlParams(this, deepLink)
                mainNavigator.navigate(deepLink)
            }
        // The failed MDC, integration and biometric look-ups show their error.
        merge(
            MdcInformationErrorFlow(mainViewModel.observeEvent(app.action.Event2.PathOfLinkMdcInformationFailure.KEY)),
            DonPenIntegrateErrorFlow(mainViewModel.observeEvent(app.action.Event2.GetDonPenIntegrateFailure.KEY)),
            MdcAuthInfoErrorFlow(mainViewModel.observeEvent(app.action.Event2.GetMDCAuthInfoFailed.KEY)),
            BiometricErrorFlow(mainViewModel.observeEvent(app.action.Event2.GetBiometricFailure.KEY)),
        ).collectIn(this, Lifecycle.State.STARTED) { error ->
            showErrorAlertDialog(javaClass.simpleName, BindViewModelErrorDialog(error, this))
        }
        // An event that arrives while the navigation state is null waits until a state exists.
        // Each later non-null state re-emits the same event, and distinctUntilChanged drops the
        // repeat. A new event equal to the last one handled is dropped too.
        mainViewModel.observeEvent(MainEvent.NavigateWhenReady)
            .flatMapLatest { event ->
                mainNavigationManager.navigationState.filterNotNull().map { event }
            }
            .distinctUntilChanged()
            .collectIn(this, Lifecycle.State.STARTED) { mainNavigator.handle(it) }
        mainViewModel.observeEvent(MainEvent.ShowFlushMessage)
            .collectIn(this, Lifecycle.State.STARTED) { event ->
                addAndShowBasePopup(FlushDialogFragment.create(event.title, event.body), null)
            }
        // A call that found the server unreachable opens the common offline error screen.
        mainViewModel.observeEvent(MainEvent.ShowOffline).mapNotNull { it.error }
            .collectIn(this, Lifecycle.State.RESUMED) { OfflineErrorCollectorInner(this).emit(it) }
        // A call reporting to the barcode offline handler opens the offline payment screen (OfflineErrorCollector).
        lifecycleScope.launch {
            mainViewModel.observeEvent(app.action.Event2.BarcodeOfflineError.KEY)
                .collectOfflineErrors(true, this@BaseMainActivity, Lifecycle.State.RESUMED, this@BaseMainActivity)
        }
        // Maintenance opens its notice or payment screen (MaintenanceErrorCollector).
        mainViewModel.observeEvent(MainEvent.ShowMaintenance).mapNotNull { it.error }
            .collectIn(this, Lifecycle.State.RESUMED) { MaintenanceErrorCollector(this).emit(it) }
        // A suspended member opens the suspended screen.
        mainViewModel.observeEvent(MainEvent.ShowSuspendedAccount)
            .collectIn(this, Lifecycle.State.RESUMED) { mainNavigator.navigate(app.navigation.AppNavigator.NavDirection.EnabledDirection()) }
        // The MDC password, once right, opens the MDC completion screen (MdcCompleteNavCollector).
        lifecycleScope.launch {
            collectInDefault(
                true, this@BaseMainActivity, Lifecycle.State.RESUMED,
                mainViewModel.observeEvent(app.action.Event2.MdcAuthPasswordToMdcAuthComplete.KEY), this@BaseMainActivity
            )
        }
        // General, network and server errors all show their message as an untitled flush dialog.
        merge(
            mainViewModel.observeEvent(MainEvent.ShowError).map { it.message },
            mainViewModel.observeEvent(MainEvent.ShowNetworkError).map { it.message },
            mainViewModel.observeEvent(MainEvent.ShowServerError).map { it.message },
        ).collectIn(this, Lifecycle.State.RESUMED) { message ->
            addAndShowBasePopup(FlushDialogFragment.create(null, message), null)
        }
        // Start maps to true and cancel to false before entering authEventChannel.
        merge(
            mainViewModel.observeEvent(MainEvent.StartBiometricAuth).map { true },
            mainViewModel.observeEvent(MainEvent.CancelBiometricAuth).map { false },
        ).collectIn(this, Lifecycle.State.RESUMED) { authEventChannel.trySend(it) }
        merge(
            mainViewModel.observeEvent(MainEvent.Biometric.MdcEntry)
                .map { buildBiometricPopupIds(this, it.popupType, it.isEnabled) },
            mainViewModel.observeEvent(MainEvent.Biometric.MdcIntegrate)
                .map { buildBiometricPopupIds(this, it.popupType, it.isEnabled) },
        ).collectIn(this, Lifecycle.State.RESUMED) { biometricEventChannel.trySend(it) }
        mainViewModel.observeEvent(MainEvent.ShowLoginRequired)
            .collectIn(this, Lifecycle.State.RESUMED) { mainNavigator.handle(it) }
        // Only the error popup id is tracked, with the flag forced false. An unknown popup type
        // tracks nothing.
        mainViewModel.observeEvent(MainEvent.Biometric.Failed)
            .collectIn(this, Lifecycle.State.RESUMED) { event ->
                buildBiometricPopupIds(this, event.popupType, false).second?.let {
                    firebaseAnalyticsTracker.trackScreen(it)
                }
            }
        mainViewModel.observeEvent(MainEvent.ShowWebViewError)
            .collectIn(this, Lifecycle.State.RESUMED) {
                addAndShowBasePopup(PopupWebViewErrorSystemDialogFragment())
            }
        mainViewModel.observeEvent(MainEvent.ShowAuthError)
            .collectIn(this, Lifecycle.State.RESUMED) {
                addAndShowBasePopup(AuthErrorDialogFragment())
            }
        // Reloads only away from popup, splash and offline screens. getLoaderContent throws if the
        // loader has no content at that point.
        mainViewModel.observeEvent(MainEvent.ReloadContent)
            .collectIn(this, Lifecycle.State.STARTED) {
                if (!isOnPopupOrSplashOrOffline(this)) {
                    mainNavigator.navigate(getLoaderContent(this))
                }
            }
        // The popup action goes back to MainViewModel as a MainAction through dispatchPopupAction.
        mainViewModel.observeEvent(MainEvent.HandlePopupAction)
            .collectIn(this, Lifecycle.State.STARTED) { event ->
                dispatchPopupAction(this, event.actionUrl, event.name, event.caption)
            }
        // This dispatch comes after every collector above is set up. The agreement popup's dismiss
        // sends the same action again.
        mainViewModel.dispatch(MainAction.Initialize)

        // Alnovan
        Popinfo.start(this)
        val isEnabledNotification = isNotificationEnabled(this)
        Timber.d(
            "Alnovan isEnabledNotification:$isEnabledNotification   PopinfoSettingUtils.isPushEnabled(context)=="
                    + PopinfoSettingUtils.isPushEnabled(this)
        )
        // The app's notification state is written only while the SDK's push setting is off.
        // onResume separately turns it on whenever notifications are enabled.
        if (!PopinfoSettingUtils.isPushEnabled(this)) {
            AlnovanUtils.setAlnovanEnabled(this, isEnabledNotification)
        }
        // The launch intent's url and id extras are handled here, after handleIntent has already
        // queued its data.
        handleIntentAlnovan(intent)

        // Notification news popups
        // The news the mail-count view model loaded; each new content is checked for popups.
        mailCountViewModel.uiStateFlow
            .mapNotNull { it.content }
            .distinctUntilChanged()
            .collectIn(this, Lifecycle.State.RESUMED, false) { handlePopup(this, it) }
        // Fetched at start too (its config carries the server's force-update status), not only after a link.
        mailCountViewModel.retry()

        // FireStore
        fireStoreViewModel.startListening()
        // A null flow means that source is never collected. Each throttled list is shown right
        // away once popupsDeferred is set; before that it is appended to the pending list, so
        // several early emissions are merged into one list for onPopupQueueUpdated.
        fireStoreViewModel.flushMessagesFlow?.let { flow ->
            flow.throttleTime(true, false) { DEFAULT_TIMEOUT }
                .collectIn(this, Lifecycle.State.RESUMED) { messages ->
                    if (popupsDeferred) showFlushMessageFireStore(messages) else pendingFlushMessages.addAll(messages)
                }
        }
        fireStoreViewModel.popupScreensFlow?.let { flow ->
            flow.throttleTime(true, false) { DEFAULT_TIMEOUT }
                .collectIn(this, Lifecycle.State.RESUMED) { screens ->
                    if (popupsDeferred) showPopupScreenFireStore(screens) else pendingPopupScreens.addAll(screens)
                }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so EventBus events reach this activity only while it
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on an EventBus background thread, and the two type checks are independent. A coupon
     * expiry dispatches its data, with a null onceInHours sent as an empty string, and then sends
     * CouponExpired. An auth error moves to the UI thread before adding its dialog.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun registerEvenBusInBackground(bus: IEventBus) {
        if (bus is CouponExpireEvent) {
            mainViewModel.dispatch(
                MainAction.CouponExpire(bus.onceInHours ?: "", bus.title, bus.message, bus.buttonText)
            )
            mainViewModel.sendEvent(MainEvent.CouponExpired)
        }
        if (bus is AuthErrorEvent) {
            runOnUiThread { addAndShowBasePopup(AuthErrorDialogFragment()) }
        }
    }

    /**
     * Called for the launch intent and for each new intent. A null intent only logs. Data is
     * queued as a link, and the push data extra, when present, is dispatched as SolrelorPushData.
     */
    fun handleIntent(intent: Intent?) {
        Timber.tag("MainActivity").d(
            "${System.identityHashCode(this)} [handleIntent] uri=${intent?.data}, intent=$intent"
        )
        if (intent == null) {
            return
        }
        intent.data?.let {
            deeplinkChannel.trySend(it).getOrThrow()
        }
        intent.getStringExtra("com.solrelor.mbaas.Data")?.let {
            mainViewModel.dispatch(MainAction.SolrelorPushData(it))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the channel ends the deep link collector. Any later send through handleIntent or
        // handleAlnovanUri throws.
        deeplinkChannel.close()
        // Unregisters the receiver that onResume registered, so a later creation starts without
        // one.
        alnovanMessageReceiver?.let {
            unregisterReceiver(it)
            alnovanMessageReceiver = null
        }
        Timber.tag("MainActivity").d("${System.identityHashCode(this)} onDestroy")
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.tag("MainActivity").d("${System.identityHashCode(this)} onNewIntent $intent")
        // The new intent is handed straight to both handlers; this method does not replace the
        // activity's intent property.
        handleIntent(intent)
        handleIntentAlnovan(intent)
    }

    override fun onPause() {
        super.onPause()
        Timber.tag("MainActivity").d("${System.identityHashCode(this)} onPause")
    }

    override fun onResume() {
        super.onResume()
        Timber.tag("MainActivity").d("${System.identityHashCode(this)} onResume")
        // This only turns the SDK setting on when notifications are enabled; it never turns it off
        // here.
        if (isNotificationEnabled(this)) {
            AlnovanUtils.setAlnovanEnabled(this, isNotificationEnabled(this))
        }
        // Registered on the first resume and kept across pauses until onDestroy.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts from this app, and each broadcast intent
        // goes through handleIntentAlnovan.
        if (alnovanMessageReceiver == null) {
            ContextCompat.registerReceiver(
                this,
                AlnovanMessageReceiver { handleIntentAlnovan(it) }.also { alnovanMessageReceiver = it },
                IntentFilter("alnovan_action_navigation"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }

}
