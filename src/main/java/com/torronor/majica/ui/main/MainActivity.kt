/*
 * Hosts the main logged-in screen: a navigation host with a bottom tab bar, home popups, a notice
 * popup and flash payment messages, driven by viewModel observers set up in bindViewModel. Intents
 * arrive through onCreate and onNewIntent and are routed in order: alnovan push extras, in-app
 * message, maintenance link, then deep links, with activityNavigator doing the actual screen
 * changes. homeTabActive and alnovanFlowActive are shared between navigation, the alnovan flow and
 * the home badge observer. Lifecycle methods pair receiver registration with unregistration,
 * record granted permissions on stop and check them again on recreation, and keep push settings in
 * step with the device's notification setting.
 */
package com.torronor.majica.ui.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.App
import com.torronor.majica.R
import com.torronor.majica.constant.DefaultConstants
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.addCorner
import com.torronor.majica.extension.formatMoney
import com.torronor.majica.extension.hasPermission
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.isVisible
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.parseQuery
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setVisibility
import com.torronor.majica.extension.show
import com.torronor.majica.listener.FragmentResultCallback
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.push.PopinfoIdReceiver
import com.torronor.majica.push.PushIntentHelper
import com.torronor.majica.push.UpdateListReceiver
import com.torronor.majica.ui.base.activity.BaseApiActivity
import com.torronor.majica.ui.main.auth.AppAuthDialog
import com.torronor.majica.ui.main.home.popup.CardShowDialog
import com.torronor.majica.ui.main.home.popup.HomeNoticePopup
import com.torronor.majica.ui.main.home.popup.HomeRecommendPopup
import com.torronor.majica.ui.main.home.popup.TermAgreementDialog
import com.torronor.majica.ui.splash.SplashActivity
import com.torronor.majica.util.AnalyticsTracker
import util.isNotificationEnabled
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.link.DeepLinkUtil
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import me.prilarel.common.api.Notice
import me.prilarel.domain.pojo.AppAuthInfo
import me.prilarel.domain.pojo.HomeInformation
import me.prilarel.domain.pojo.HomePopup
import me.prilarel.domain.pojo.Message
import me.prilarel.domain.pojo.PaymentComplete
import me.prilarel.domain.pojo.PopupData
import me.prilarel.firebase.pojo.PaymentCompleteFS
import me.prilarel.common.livedata.observeNonNull

/**
 * Views are bound with ButterKnife through BaseApiActivity, so lateinit view fields are only
 * usable once binding has run; the helpers that may run earlier check isInitialized first.
 */
class MainActivity : BaseApiActivity<MainViewModel>() {

    companion object {
        /**
         * Keyboard height thresholds in dp for KeyboardVisibilityListener: 148 on API 21 and
         * newer, 100 below that.
         */
        private const val THRESHOLD_DP_LOLLIPOP = 148
        private const val THRESHOLD_DP_LEGACY = 100

        /**
         * Delay before the tab bar is shown again after the keyboard closes.
         */
        private const val POPUP_DELAY_MS = 100L
        private const val DEFAULT_FLAG = 1

        /**
         * "url" and "message" are the same keys that handleMaintenanceLink reads as literals, so
         * an intent from createIntent with a url is treated as a maintenance link.
         */
        private const val EXTRA_URL = "url"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_DATA_FCM = "data_fcm"
        const val EXTRA_ALNOVAN_FCM = "alnovan_fcm"
        const val EXTRA_ALNOVAN_URL = "alnovan_url"
        const val EXTRA_ALNOVAN_ID = "alnovan_id"
        const val EXTRA_ALNOVAN_INAPP_MESSAGE = "alnovan_inapp_message"

        /**
         * Set true in onStart and false in onStop, and readable from other classes through the
         * companion.
         */
        var isInForeground = false

        /**
         * Builds the launch intent. With the defaults, alnovanFcm is false and inappMessage is
         * empty, so onNewIntent skips both alnovan branches and falls through to maintenance or
         * deep link handling.
         */
        fun createIntent(
            context: Context,
            url: String? = null,
            message: String? = null,
            dataFcm: String? = null,
            alnovanFcm: Boolean? = false,
            alnovanUrl: String? = "",
            alnovanId: Long? = null,
            inappMessage: String? = ""
        ): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // The url key is stored only when url is given, because handleMaintenanceLink tests
            // only for the key. onNewIntent checks the alnovan and in-app message extras first.
            if (url != null) intent.putExtra(EXTRA_URL, url)
            // A null message or dataFcm is stored as a null extra; onNewIntent handles dataFcm
            // only when it reads back non-null.
            intent.putExtra(EXTRA_MESSAGE, message)
            intent.putExtra(EXTRA_DATA_FCM, dataFcm)
            intent.putExtra(EXTRA_ALNOVAN_FCM, alnovanFcm)
            intent.putExtra(EXTRA_ALNOVAN_URL, alnovanUrl)
            intent.putExtra(EXTRA_ALNOVAN_ID, alnovanId)
            intent.putExtra(EXTRA_ALNOVAN_INAPP_MESSAGE, inappMessage)
            // NEW_TASK lets callers outside an activity, such as push receivers, start this
            // screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }

    @BindView(R.id.tab_container)
    lateinit var vLayoutTab: View

    @Suppress("SpellCheckingInspection")
    @BindView(R.id.cl_tab_campaign)
    lateinit var clTabCampaign: ConstraintLayout
    @BindView(R.id.cl_tab_coupon)
    lateinit var clTabCoupon: ConstraintLayout
    @BindView(R.id.cl_tab_home)
    lateinit var clTabHome: ConstraintLayout
    @BindView(R.id.cl_tab_message)
    lateinit var clTabMessage: ConstraintLayout
    @BindView(R.id.cl_tab_store)
    lateinit var clTabStore: ConstraintLayout

    @BindView(R.id.container_bound_root)
    lateinit var vContainerBoundRoot: View
    @BindView(R.id.container_notice)
    lateinit var vContainerNotice: View
    @BindView(R.id.iv_close_notice)
    lateinit var ivCloseNotice: AppCompatImageView
    @BindView(R.id.rv_notice)
    lateinit var vRecyclerNotice: RecyclerView
    @BindView(R.id.iv_tab_message_badge)
    lateinit var vImageBadgeMessage: ImageView
    @BindView(R.id.container_popup_recommend)
    lateinit var vContainerPopupRecommend: View
    @BindView(R.id.iv_close_popup_recommend)
    lateinit var ivClosePopupRecommend: AppCompatImageView
    @BindView(R.id.iv_recommend)
    lateinit var vImagePopupRecommend: ShapeableImageView
    @BindView(R.id.tv_title)
    lateinit var vTitlePopupRecommend: TextView
    @BindView(R.id.fragment_navigation_main)
    lateinit var vFragmentContainer: FragmentContainerView

    @BindView(R.id.layout_bottom)
    lateinit var vLayoutBottom: View

    /**
     * isNoticePopupShown stops the keyboard listener in initView from toggling the tab bar while
     * the notice popup is up.
     */
    var isRecommendPopupShown = false
    var isNoticePopupShown = false
    /**
     * The origin url saved by handleOriginUrl; showAppAuthDialog reads its query, and does nothing
     * while it is null.
     */
    private var pendingUri: Uri? = null

    /**
     * Registered in onResume and cleared in onPause, so at most one instance is registered at a
     * time.
     */
    private var updateListReceiver: BroadcastReceiver? = null

    private var popinfoIdReceiver: PopinfoIdReceiver? = null

    /**
     * The changingConfigurations value captured in onPause; onResume skips trackListAppear while
     * it is nonzero. A new instance starts at 0.
     */
    private var changingConfigs = 0

    /**
     * Both flags gate the home badge observer; setHomeAndAlnovanState sets both, navigateToTab
     * sets homeTabActive for the home tab, and goToAlnovanMessageDetail sets alnovanFlowActive.
     */
    private var homeTabActive = true
    private var alnovanFlowActive = false

    override val layoutResId: Int = R.layout.activity_navigation_main
    override val screenName: String = ""
    override fun getNavHostId(): Int = R.id.fragment_navigation_main

    override fun bindViewModel() {
        super.bindViewModel()
        // The tab container and the bottom layout are shown for logged-in users and hidden
        // otherwise; updateVisibility feeds this state through refreshLoginState.
        viewModel
            .getLoggedInState()
            .observeNonNull(this) { isLoggedIn ->
                setVisibility(
                    vLayoutTab,
                    isLoggedIn
                )
                setVisibility(
                    vLayoutBottom,
                    isLoggedIn
                )
            }

        viewModel
            .getMajicaIntegrate()
            .observeNonNull(this) {
                activityNavigator.openMajicaIntegrate(it)
            }

        viewModel
            .getDescriptionResult()
            .observeNonNull(this) {
                activityNavigator.openUrl(it)
            }

        viewModel
            .getUnikoIntegrate()
            .observeNonNull(this) {
                activityNavigator.openMajicaIntegrateDescription(it)
            }

        viewModel
            .getNordeVex()
            .observeNonNull(this) {
                activityNavigator.openNordeVex(it)
            }

        // A null contactFlg drops the event without opening anything; true maps to 1 and false to
        // 0, and a missing hospital name becomes an empty string.
        viewModel
            .getHospitalInfo()
            .observeNonNull(this) { hospitalInfo ->
                val first = hospitalInfo.contactFlg?.let { if (it) 1 else 0 } ?: return@observeNonNull
                val second = hospitalInfo.hospitalName.orEmpty()
                activityNavigator.openHospitalContact(first, second)
            }

        viewModel
            .getWebChargeState()
            .observeNonNull(this) {
                // first is a nullable Boolean, so both null and false take the charge web view
                // branch with empty arguments.
                if (it.first == true) {
                    activityNavigator.openUrl(it.second)
                } else {
                    activityNavigator.openChargeWebView("", false, "")
                }
            }

        viewModel
            .getExternalConnectState()
            .observeNonNull(this) {
                // The link opens directly when there are no notes or the label (second, empty if
                // null) was accepted before; otherwise the note screen is shown first with both
                // values.
                if (it.first.notes == null || viewModel.isLabelExternalConnectAccepted(it.second.orEmpty())) {
                    activityNavigator.openUrl(it.first.pathOrLink)
                } else {
                    activityNavigator.openExternalConnectNote(it.first, it.second)
                }
            }

        viewModel
            .getHomeBadgeState()
            .observeNonNull(this) {
                if (it) {
                    // A true value shows the badge only while the home tab or the alnovan flow is
                    // active. Clearing homeTabActive means later true values are ignored until the
                    // home tab is chosen again or alnovanFlowActive is set. A false value always
                    // hides it.
                    if (homeTabActive || alnovanFlowActive) {
                        setVisibility(vImageBadgeMessage, it)
                        homeTabActive = false
                    }
                } else {
                    setVisibility(vImageBadgeMessage, it)
                }
            }

        @Suppress("SpellCheckingInspection")
        viewModel
            .getEGiftState()
            .observeNonNull(
                this
            ) {
                // The pair is passed to openEGift in reversed order, second then first.
                activityNavigator.openEGift(it.second, it.first)
            }
        // Only a non-null payment pair reaches sendPaymentResult, which opens the payment complete
        // screen.
        viewModel.getPaymentCompleteState().observeNonNull(this) { pair ->
            val paymentFs = pair?.peekContent()
            if (paymentFs != null) {
                sendPaymentResult(paymentFs)
            }
        }

        // A non-null payload shows the flash payment message; the recent payment state below
        // instead goes to handleReceivedPayment.
        viewModel.getPaymentFsState().observeNonNull(this) { it?.peekContent()?.let(::showFlgMessPayment) }

        viewModel.getRecentPaymentState().observeNonNull(this) { it?.peekContent()?.let(::processPayment) }

        viewModel.getAppAuthInfoState().observeNonNull(this) { info ->
           showAppAuthDialog(info)
        }

        viewModel.getRecentPaymentDescription().observeNonNull(this) { url ->
            activityNavigator.openUrl(url)
        }

        viewModel.getHomePopupState()
            .observeNonNull(this) {
                it?.let(::showTermsPopup)
            }
        viewModel.getRefreshState().observeNonNull(
            this
        ) {
            // The paged messages are fetched only after the alnovan data update finishes and only
            // if the activity is still alive, with the ids of deleted messages passed along.
            AlnovanUtils.updateDataAlnovan(this, lifecycle) {
                if (isAlive()) {
                    val deletedIds = viewModel.getDeleteMessageAlnovanIds()
                    AlnovanUtils.getPagedMessages(this@MainActivity, deletedIds)
                    timber.log.Timber.d("Alnovan Update Data")
                }
            }
        }

        val model = viewModel
        // Device token registration needs both a popinfo id and a Firebase token. This path covers
        // the id being saved first; registerPopinfoReceiver covers the id arriving later.
        model.successLiveData.observeNonNull(this) {
            if (!model.userInteractor.getPopinfoId().isNullOrBlank()) {
                model.userInteractor.getFirebaseToken()?.let { model.registerDeviceToken(it) }
            }
        }
    }

    /**
     * The query keys service, rd and cancelurl are the same ones handleOriginUrl reads; screenId
     * falls back to "ec_certification_popup" and is also sent as the tracking name before the
     * dialog is shown.
     */
    private fun showAppAuthDialog(x: AppAuthInfo) {
        pendingUri?.let { uri ->
            val query = uri.toString().parseQuery()
            val domain = query["service"]
            val rd = query["rd"]
            val cancelUrl = query["cancelurl"]
            val screenId = query["screenId"] ?: "ec_certification_popup"
            val dialog = AppAuthDialog.newInstance(
                screenId,
                rd,
                domain,
                cancelUrl,
                x
            ) { link: String ->
                activityNavigator.openUrl(link)
            }
            sendTrackingAA(screenId)
            dialog.showSafely(supportFragmentManager)
        }
    }

    private fun showFlgMessPayment(fs: PaymentCompleteFS) {
        // Open card dialogs are dismissed first so the flash message is not shown behind them.
        dismissDialogs(supportFragmentManager)

        val issuedat = fs.content?.purchase?.issuedat
        val storeName = fs.content?.store?.name
        // Calling toString on a null amount gives the text "null", which is what formatMoney then
        // receives.
        val totalAmount = fs.content?.purchase?.totalAmount.toString()
        val amount = fs.content?.purchase?.amount.toString()
        val totalPoint = fs.content?.purchase?.grant?.totalPoint.toString()
        val pointTotal = fs.content?.majica?.pointTotal.toString()

        // The message id is saved before the message is displayed.
        viewModel.saveMessageIdPayment2(fs.messageId)

        val lineTop = getString(R.string.desc_flash_message_payment_top)
        val lineMid = getString(R.string.desc_flash_message_payment_mid, issuedat, storeName)
        val message = getString(R.string.desc_flash_message_payment, issuedat, storeName, totalAmount.formatMoney(), amount.formatMoney(), totalPoint.formatMoney(), pointTotal.formatMoney())

        val spannable = SpannableString(message).apply {
            // Each span sets a 1dp size on one character: the one at lineTop.length + 1, and the
            // one at one past the end of lineMid as found in message. With a 12-character lineTop,
            // the first span covers index 13 only.
            setSpan(AbsoluteSizeSpan(1, true), lineTop.length + 1, lineTop.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(1, true), message.indexOf(lineMid) + lineMid.length + 1, message.indexOf(lineMid) + lineMid.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        showFlashMsg(spannable, false, true)

    }

    /**
     * Only top-level CardShowDialog fragments are dismissed here; the child fragments of each
     * added fragment go to dismissDialogFragments. Errors are logged per fragment, so one failure
     * does not stop the others.
     */
    private fun dismissDialogs(fragmentManager: FragmentManager) {
        fragmentManager.fragments.forEach { fragment ->
            try {
                (fragment as? CardShowDialog)?.dismissSafely()
                if (fragment.isAdded) {
                    dismissDialogFragments(fragment.childFragmentManager)
                }
            } catch (e: Exception) {
                timber.log.Timber.e(e, "Dismiss dialog fragment error")
            }
        }
    }

    private fun addGlobalLayoutListener(listener: (Boolean) -> Unit) {
        // The listener is attached to the first child of the content view, which is the activity's
        // inflated layout root.
        val rootView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        rootView.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(rootView, listener))
    }

    private fun sendPaymentResult(fs: Pair<PaymentComplete, PaymentCompleteFS?>) {
        activityNavigator.openPaymentComplete(fs)
    }

    // Reports when the visible window frame shrinks past a threshold, i.e. the soft keyboard opens or closes.
    private class KeyboardVisibilityListener(
        private val parentView: View,
        private val onChanged: (Boolean) -> Unit
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        private val visibleFrame = Rect()
        private var keyboardVisible = false
        /**
         * The threshold is chosen once per listener from the API level, and onGlobalLayout
         * converts it to pixels on each layout pass.
         */
        private val thresholdDp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            THRESHOLD_DP_LOLLIPOP else THRESHOLD_DP_LEGACY

        override fun onGlobalLayout() {
            val thresholdPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                thresholdDp.toFloat(),
                parentView.resources.displayMetrics
            ).toInt()

            parentView.getWindowVisibleDisplayFrame(visibleFrame)
            // heightDiff is the root height minus the visible frame height. For example, at
            // density 2.0 the 148dp threshold is 296px; a 2000px root with a 1200px visible frame
            // gives 800, so the keyboard counts as visible.
            val heightDiff = parentView.rootView.height - (visibleFrame.bottom - visibleFrame.top)
            val isVisible = heightDiff >= thresholdPx

            // Only changes are reported, so repeated layout passes with the same state do not call
            // onChanged again.
            if (isVisible != keyboardVisible) {
                keyboardVisible = isVisible
                onChanged(isVisible)
            }
        }
    }

    private fun showGpsPopup() {
        // Both branches end in initPopinfo followed by the location permission request. On the
        // first run they wait for the GPS guide dialog's callback, and the shown flag is saved
        // straight away, before the user answers.
        if (viewModel.wasShowGpsDialog()) {
            AlnovanUtils.initPopinfo(this)
            checkLocationPermission()
        } else {
            DialogUtil.showGpsDialog(
                this,
                viewModel.getDialogGps().title,
                viewModel.getDialogGps().description,
                viewModel.getDialogGps().image?.firstOrNull()?.path
            ) {
                AlnovanUtils.initPopinfo(this)
                checkLocationPermission()
            }
            sendTrackingAA("reg_store_search_gps_guide_popup")
            viewModel.saveWasShownGpsDialog()
        }
    }

    private fun startAlnovanOrGps(){
        // Logged-in users start popinfo directly; guests go through showGpsPopup, which starts it
        // after the GPS guide.
        if (viewModel.isLoggedIn()){
            AlnovanUtils.initPopinfo(this)
            timber.log.Timber.d("AlnovanUtils startAlnovan")
        } else {
            showGpsPopup()
        }
    }

    private fun handleDeepLink(intentUrl: String?) {
        // A null url gives an empty eventName. Otherwise the screen name comes from the "name"
        // query key, while the charge card tracking reads the separate "eventName" key.
        val deepParams = intentUrl?.parseQuery()
        val eventName: String?

        if (deepParams != null) {
            eventName = deepParams["name"]
            if (viewModel.isLoggedIn()) {
                if (deepParams["eventName"] == "chargeCard_register") {
                    sendTrackingAA("chargeCard_register", b = true)
                    AnalyticsTracker.trackEvent("chargeCard_register")
                }

                // A "home" link opens only when the first child of the primary navigation fragment
                // is not HomeFragment, which is matched by its class name, so home is not stacked
                // on itself.
                if ("home" == eventName) {
                    val fragElem = supportFragmentManager.primaryNavigationFragment
                        ?.childFragmentManager
                        ?.fragments
                        ?.firstOrNull()
                    if (fragElem?.javaClass?.name != "com.torronor.majica.ui.main.home.HomeFragment") {
                        activityNavigator.openUrl(intentUrl)
                    }
                } else {
                    activityNavigator.openUrl(intentUrl)
                }
            } else if (DefaultConstants.guestScreenNames.contains(eventName)) {
                activityNavigator.openUrl(intentUrl)
            }
        } else {
            eventName = ""
        }

        // Push launches that are not for home call resumed = true.
        if (PushIntentHelper.hasPushExtras(this.intent?.extras) && "home" != eventName) {
           resumed = true
        }
    }

    private fun showTermsPopup(popup: HomePopup) {
        // If hasTermAgreementPopup reports one already, nothing is queued. When both agreement
        // codes are present, two dialogs are queued, first with false and then with true.
        if (hasTermAgreementPopup()) return

        popup.note?.let { note ->
            note.majicaAgreementCode?.let {
                addPopupToQueue(
                    TermAgreementDialog.newInstance(note, false)
                )
            }

            note.majicaAppAgreementCode?.let {
                addPopupToQueue(
                    TermAgreementDialog.newInstance(note, true)
                )
            }
        }
    }

    /**
     * Each of these public entry points only starts a viewModel fetch or save; the results reach
     * the screen through the observers in bindViewModel.
     */
    fun loadHomeData() {
        viewModel.fetchDoOpenCardIntegrateInformation()
    }

    fun setPopupEnabled(enabled: Boolean) {
        viewModel.saveLightMember2(enabled)
    }

    fun tagScreen(label: String) {
        if (label.isNotEmpty()) {
            viewModel.fetchExternalConnectInfo(label)
        }
    }

    fun loadPopups() {
        viewModel.fetchNordeVexInformation()
    }

    /**
     * Starts the payment complete listener with the given access token.
     */
    fun loginWithToken(accessToken: String) {
        viewModel.startPaymentCompleteListener(accessToken)
    }

    fun reloadMessages() {
        viewModel.fetchUnikoIntegrateInformation()
    }

    fun refreshAccount() {
        viewModel.fetchHospitalInfo()
    }

    /**
     * With close true, the popup is removed from the queue, currentPopupId is cleared and it is
     * force-dismissed. With false, it is only dismissed and stays in popupQueue.
     */
    private fun dismissRecommendPopup(close: Boolean) {
        val popup = popupQueue.firstOrNull { it is HomeRecommendPopup }
        popup?.run {
            if (close) {
                popupQueue.remove(popup)
                currentPopupId = null
                (popup as? HomeRecommendPopup)?.forceDismiss()
            } else {
                (popup as? HomeRecommendPopup)?.dismiss()
            }
        }
    }

    private fun hideBoundRoot() {
        if (this::vContainerBoundRoot.isInitialized) {
            hide(vContainerBoundRoot)
        }
    }

    /**
     * Only the presence of the "url" key matters. A null or empty url opens the maintenance screen
     * with the "message" extra, and anything else opens the maintenance web view. The tab bar is
     * hidden in both cases, and true tells callers to skip deep link handling.
     */
    private fun handleMaintenanceLink(extras: Bundle?): Boolean {
        if (extras?.containsKey("url") == true) {
            val url = extras.getString("url")
            if (url.isNullOrEmpty()) {
                activityNavigator.openMaintenance(extras.getString("message"))
            } else {
                activityNavigator.openMaintenanceWebView(url, R.string.title_maintenance, false)
            }
            updateVisibility(false)
            return true
        }
        return false
    }

    fun refreshNotice() {
        viewModel.fetchMajicaIntegrateDescription()
    }

    /**
     * Returns false and restarts from SplashActivity when a permission that onStop recorded as
     * granted is no longer held, for example one revoked in settings while the app was in the
     * background. Otherwise it returns true.
     */
    private fun checkPermissionOrExit(permission: String): Boolean {
        return if (!hasPermission(this, permission) && viewModel.getGrantedPermissions2()?.contains(permission) == true) {
            startActivity(Intent(this, SplashActivity::class.java))
            finishAffinity()
            false
        } else true
    }

    private fun navigateToTab(navId: Int) {
        // Guests get no tab navigation; the tab bar is hidden instead.
        if (!viewModel.isLoggedIn()) {
            updateVisibility(false)
            return
        }
        // Tapping the current tab navigates nowhere, but the tap_navi tracking below is still
        // sent. Every other tab first returns to home, so the home tab needs no extra open call.
        if (getNavController()?.currentDestination?.id != navId) {
            if (navId == R.id.homeFragment) {
                homeTabActive = true
            }
            navigateBackToHome()
            when (navId) {
                R.id.couponListFragment ->
                    activityNavigator.openCoupon()
                R.id.listChirashiFragment ->
                    activityNavigator.openChirashi()
                R.id.noticeTabFragment ->
                    activityNavigator.openNotice()
                R.id.webViewCampaignFragment ->
                    activityNavigator.openCampaign()
            }
        }
        sendTrackingAA("tap_navi", b = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the layout is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        startAlnovanOrGps()

        registerPopinfoReceiver()
        // The permission checks run only when the activity is recreated from saved state. They
        // short-circuit, so CALL_PHONE is checked only if location and camera both pass, and a
        // failing check has already called finishAffinity.
        if (savedInstanceState != null
            && checkPermissionOrExit(Manifest.permission.ACCESS_FINE_LOCATION)
            && checkPermissionOrExit(Manifest.permission.CAMERA)
        ) {
            checkPermissionOrExit(Manifest.permission.CALL_PHONE)
        }

        handleDynamicLink()
        // These home_alnovan extras are separate from the EXTRA_ALNOVAN_* keys read in
        // onNewIntent.
        val alnovanToNoticeMessage = intent.getBooleanExtra("home_alnovan", false)
        val alnovanToNoticeMessageUrl = intent.getStringExtra("home_alnovan_url")
        val alnovanToNoticeMessageId = intent.getLongExtra("home_alnovan_id", 0L)

        if (!handleMaintenanceLink(intent?.extras)) {
            // The deep link url comes from the intent data, then the customSchemaUrl extra, then
            // the data extra.
            val intentUrl = intent?.data?.toString()
                ?: intent?.extras?.getString("customSchemaUrl")
                ?: intent?.extras?.getString("data")

            if (viewModel.isLoggedIn()) {
                val popup = intent.getParcelableExtra<HomePopup>("home_popup")
                // A home_popup passed in the intent is shown straight away; without one, the popup
                // is fetched and arrives through the home popup observer.
                if (popup == null) {
                    viewModel.fetchHomePopup()
                } else {
                    showTermsPopup(popup)
                }
                activityNavigator.openHomeWithInfo(
                    intent.getParcelableExtra<HomeInformation>("home_information"),
                    popup,
                    intent.getStringExtra("key_uid"),
                    intentUrl,
                    intent.getParcelableExtra<Notice>("KEY_NOTICE"),
                    false,
                    alnovanToNoticeMessage,
                    alnovanToNoticeMessageUrl,
                    alnovanToNoticeMessageId
                )
            } else if (alnovanToNoticeMessageUrl != null) {
                // Guests with a alnovan url open it directly instead of the home screen.
                activityNavigator.openUrl(alnovanToNoticeMessageUrl)
            }

        } else {
            // This branch runs when handleMaintenanceLink handled the intent; the payment complete
            // listener is then started with the stored access token.
            loginWithToken(viewModel.getAccessToken2())
        }

        // && binds before ||, so a home_alnovan launch sets resumed on its own.
        if (PushIntentHelper.hasPushExtras(this.intent?.extras) && "" != "home" || alnovanToNoticeMessage) {
           resumed = true
        }

        // The refresh triggers the alnovan data update in the refresh observer, and the badge
        // flags are reset to home-tab-active with no alnovan flow.
        viewModel.triggerRefresh()
        setHomeAndAlnovanState(homeTab = true, alnovan = false)

    }

    override fun initView() {
        super.initView()

        vContainerPopupRecommend.setOnClickListener(null)
        vContainerNotice.setOnClickListener(null)

        // When the keyboard opens, the tab bar is hidden at once; when it closes, it is shown
        // again after POPUP_DELAY_MS. The listener does nothing for guests, while the viewModel
        // pauses it, or while the notice popup is shown.
        addGlobalLayoutListener { isOpen ->
            if (viewModel.isLoggedIn() && !viewModel.isKeyboardListenerPaused() && !isNoticePopupShown) {
                if (isOpen) {
                    updateVisibility(false)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            updateVisibility(true)
                        },
                        POPUP_DELAY_MS
                    )
                }
            }
        }

        ivCloseNotice.setDebouncedClick {
            closeNoticePopup()
        }
        ivClosePopupRecommend.setDebouncedClick { closeRecommendPopup() }
        // Each tab click navigates and then sends its own footer analytics event.
        clTabHome.setDebouncedClick {
            navigateToHome()
            AnalyticsTracker.trackEvent("footer.barcode")
        }
        clTabCampaign.setDebouncedClick {
            navigateToWebCampaign()
            AnalyticsTracker.trackEvent("footer.campaign")
        }
        clTabCoupon.setDebouncedClick {
            navigateToCoupon()
            AnalyticsTracker.trackEvent("footer.coupon")
        }
        clTabStore.setDebouncedClick {
            navigateToChirashi()
            AnalyticsTracker.trackEvent("footer.chirashi")
        }
        clTabMessage.setDebouncedClick {
            navigateToNotice()
            AnalyticsTracker.trackEvent("footer.message")
        }
        // Tapping the dim background dismisses the first recommend or notice popup in the queue.
        vContainerBoundRoot.setDebouncedClick {
            dismissAllPopups()
        }

    }

    fun navigateBackToHome() {
        try {
            // When home is on the back stack, the stack is popped back to home, keeping it, and
            // the method returns. getBackStackEntry throws when home is absent, which leads to the
            // catch: logged-in users get a fresh home and guests get the tab bar hidden.
            val controller = getNavController()
            if (controller != null && controller.getBackStackEntry(R.id.homeFragment) != null) {
                if (getNavController()?.popBackStack(R.id.homeFragment, false) != null) {
                    return
                }
            }
            activityNavigator.openHome()
        } catch (e: Exception) {
            if (viewModel.isLoggedIn()) {
                activityNavigator.openHome()
            } else {
                updateVisibility(false)
            }
        }
    }

    fun isAlnovanEnabled(): Boolean = viewModel.isLoggedIn()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes only to the last child fragment of the nav host, and only if it
        // implements FragmentResultCallback.
        val navHostFragment = supportFragmentManager.findFragmentById(getNavHostId())
        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.lastOrNull()
        (currentFragment as? FragmentResultCallback)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Order matters: a alnovan push wins, then an in-app message, then maintenance or a deep
        // link. The first two return early and skip dataFcm.
        val alnovanFcm = intent?.getBooleanExtra(EXTRA_ALNOVAN_FCM, false)
        val alnovanUrl = intent?.getStringExtra(EXTRA_ALNOVAN_URL)
        if (alnovanFcm == true) {
            // intent cannot be null here, because alnovanFcm is only true when intent is not null.
            val messId = intent?.getLongExtra(EXTRA_ALNOVAN_ID, 0L)!!
            timber.log.Timber.d("Alnovan onNewIntent URL=$alnovanUrl __ID=$messId")
            goToAlnovanMessageDetail(alnovanUrl, messId)
            return
        }
        val inappMessage = intent?.getStringExtra(EXTRA_ALNOVAN_INAPP_MESSAGE)
        if (!inappMessage.isNullOrEmpty()) {
            timber.log.Timber.d("Alnovan onNewIntent schemaUrlInappMessageAlnovan=$inappMessage")
            activityNavigator.openUrl(inappMessage)
            return
        }
        if (!handleMaintenanceLink(intent?.extras)) {
            // The deep link falls back in the same order as onCreate: intent data, then
            // customSchemaUrl, then data.
            var deepLink = intent?.data?.toString()
                ?: intent?.extras?.getString("customSchemaUrl")
            if (deepLink == null) {
                deepLink = intent?.extras?.getString("data")
            }
            handleDeepLink(deepLink)
        }
        // dataFcm is read after maintenance or deep link handling, so a maintenance intent can
        // still carry a payment payload.
        val dataFcm = intent?.getStringExtra(EXTRA_DATA_FCM)
        if (dataFcm != null) {
            viewModel.handlePaymentCompleteData(dataFcm)
        }
    }

    override fun onDestroy() {
        // This matches the registration in onCreate. Nulling the field afterwards keeps a second
        // onDestroy from unregistering twice.
        popinfoIdReceiver?.let {
            unregisterReceiver(it)
            popinfoIdReceiver = null
        }
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // changingConfigurations is nonzero when the pause is part of a configuration change such
        // as rotation; list disappearance is tracked only for a real leave.
        changingConfigs = changingConfigurations
        if (changingConfigs == 0) {
            AlnovanUtils.trackListDisappear(this)
        }

        updateListReceiver?.let {
            unregisterReceiver(it)
            updateListReceiver = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (changingConfigs == 0) {
            AlnovanUtils.trackListAppear(this)
        }
        // A new receiver is registered on each resume and removed in onPause.
        updateListReceiver = UpdateListReceiver()
        registerReceiver(updateListReceiver, IntentFilter("jp.iridge.popinfo.sdk.intent.UPDATE_LIST"))

        // Push state is updated only when the device id differs from the one last saved.
        // The saved value is the push setting and the device value the notification setting
        // (App.isPushEnabled, util.isNotificationEnabled), as AlnovanUtils.initPopinfo compares them.
        if (App.instance.isPushEnabled() != isNotificationEnabled(this)) {
            AlnovanUtils.updatePushEnabled(this, isNotificationEnabled(this))
            App.instance.setPushEnabled(isNotificationEnabled(this))
        }

    }

    override fun onStart() {
        super.onStart()
        isInForeground = true
        // The push payload is passed on every start without an emptiness check, unlike
        // startPaymentFlow.
        val fcmPayload = PushIntentHelper.getPushData(this)
        viewModel.handlePaymentCompleteData(fcmPayload)
    }

    override fun onStop() {
        isInForeground = false
        // Records which of the three runtime permissions are held now. After recreation,
        // checkPermissionOrExit compares this list with the live state.
        val granted = mutableListOf<String>()
        if (hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION))
            granted.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (hasPermission(this, Manifest.permission.CAMERA))
            granted.add(Manifest.permission.CAMERA)
        if (hasPermission(this, Manifest.permission.CALL_PHONE))
            granted.add(Manifest.permission.CALL_PHONE)
        viewModel.saveGrantedPermissions2(granted)
        super.onStop()
    }

    private fun handleDynamicLink() {
        // The listeners are registered with this activity, so the Tasks API removes them when it
        // stops. A null result or a null link opens nothing.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.link?.let { link ->
                    val url = DeepLinkUtil.parse(link)
                    activityNavigator.openUrl(url)
                }
            }
            .addOnFailureListener(this, DynamicLinkFailureListener.INSTANCE)
    }

    /**
     * A single shared instance that only logs the failure message.
     */
    private class DynamicLinkFailureListener private constructor() : OnFailureListener {
        companion object {
            val INSTANCE = DynamicLinkFailureListener()
        }
        override fun onFailure(e: Exception) {
            timber.log.Timber.e("getDynamicLink:onFailure ${e.message}")
        }
    }

    private fun navigateToChirashi() {
        navigateToTab(R.id.listChirashiFragment)
    }

    private fun navigateToWebCampaign() {
        navigateToTab(R.id.webViewCampaignFragment)
    }

    private fun navigateToCoupon() {
        navigateToTab(R.id.couponListFragment)
    }

    private fun navigateToHome() {
        navigateToTab(R.id.homeFragment)
    }

    private fun navigateToNotice() {
        navigateToTab(R.id.noticeTabFragment)
    }

    /**
     * The fade-out animation runs only if the notice is visible; the container and the bound root
     * are hidden either way.
     */
    fun hideNotice(animationPopupFadeout: Animation) {
        if (this::vContainerNotice.isInitialized) {
            if (isVisible(vContainerNotice)) vContainerNotice.startAnimation(animationPopupFadeout)
            hide(vContainerNotice)
        }
        hideBoundRoot()
    }

    fun hideRecommendPopup(animationPopupFadeout: Animation) {
        if (this::vContainerPopupRecommend.isInitialized) {
            if (isVisible(vContainerPopupRecommend)) vContainerPopupRecommend.startAnimation(
                animationPopupFadeout
            )
            hide(vContainerPopupRecommend)
        }
        hideBoundRoot()
    }

    private fun registerPopinfoReceiver() {
        // When the popinfo id broadcast arrives, the id is saved and the device token is
        // registered if a Firebase token is already present.
        val receiver = PopinfoIdReceiver { popinfoId ->
            viewModel.userInteractor.savePopinfoId(popinfoId)
            viewModel.userInteractor.getFirebaseToken()?.let { token ->
                viewModel.registerDeviceToken(token)
            }
        }
        popinfoIdReceiver = receiver
        registerReceiver(receiver, IntentFilter("action_popinfo_id"))
    }

    fun showNoticeMessages(messages: List<Message>, dateTime: String?) {
        // Returns silently until the three views are bound.
        if (!this::vContainerBoundRoot.isInitialized
            || !this::vContainerNotice.isInitialized
            || !this::vRecyclerNotice.isInitialized
        ) return
        show(vContainerBoundRoot)
        show(vContainerNotice)
        val anim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        anim.duration = 500
        vContainerNotice.startAnimation(anim)
        val adapter = PopupMessageAdapter().apply {
            submitList(messages)
            // A click force-closes the notice popup and then routes: no contentType opens the
            // message itself, otherwise a non-empty url opens the url and an empty one opens the
            // message landing page.
            setOnMessageClick {
                dismissNoticePopup(true)
                if (it.contentType == null) {
                    activityNavigator.openMessage(it)
                } else {
                    if (it.url.isNullOrEmpty()) {
                        activityNavigator.openMessageLanding(it)
                    } else {
                        activityNavigator.openUrl(it.url)
                    }
                }
            }
        }
        vRecyclerNotice.adapter = adapter
        // The badge is shown here only when shouldShowHomeBadge agrees; a non-null dateTime is
        // stored as the last reference time.
        if (viewModel.shouldShowHomeBadge(this)) {
            setVisibility(vImageBadgeMessage, true)
        }
        dateTime?.let { viewModel.saveDateTimeMsgLastReference(it) }
    }

    fun showRecommendPopup(popupData: PopupData) {
        // Unlike showNoticeMessages, this does not check whether the views are bound.
        show(vContainerBoundRoot)
        show(vContainerPopupRecommend)
        val anim = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        anim.duration = 500
        vContainerPopupRecommend.startAnimation(anim)
        vTitlePopupRecommend.text = popupData.frameTitle
        vImagePopupRecommend.addCorner(resources.getDimension(R.dimen.dimen_12))
        vImagePopupRecommend.loadImageUrl(popupData.thumbnailUrl)

        // Clicking the image force-closes the popup. The url, tap_banner tracking with the
        // analytics tag (empty if null) and the pickup event happen only when the popup has a url.
        vImagePopupRecommend.setDebouncedClick {
            dismissRecommendPopup(true)
            popupData.url?.let { url ->
                activityNavigator.openUrl(url)
                sendTrackingAA(
                    "tap_banner",
                    mapOf(
                        "campaign_info" to (popupData.analyticsTag.orEmpty())
                    ),
                    true
                )
                AnalyticsTracker.trackEvent("pickuppopup.do")
            }
        }
    }

    /**
     * Goes through viewModel.openWebCharge rather than activityNavigator.openUrl.
     */
    fun openUrl(url: String) {
        viewModel.openWebCharge(url)
    }

    fun goToAlnovanMessageDetail(url: String?, messId: Long) {
        // Runs after the alnovan data update. Setting alnovanFlowActive lets the badge observer
        // show the badge outside the home tab. A url is preferred; otherwise the message is loaded
        // by id for logged-in users, and a missing message opens nothing.
        AlnovanUtils.updateDataAlnovan(this, lifecycle) {
            alnovanFlowActive = true
            refreshHomeBadge()

            if (!url.isNullOrEmpty()) {
                activityNavigator.openUrl(url)
            } else if (isAlnovanEnabled()) {
                AlnovanUtils.loadMessage(this, messId)?.let {
                    activityNavigator.openMessageLanding(it)
                }
            }
        }
    }

    fun handleOriginUrl(originUrl: String) {
        // Guests are ignored and pendingUri stays unchanged. An authenticated service runs the
        // auth action directly; otherwise auth info is fetched for the service and source, and
        // showAppAuthDialog later reads the stored pendingUri.
        if (viewModel.isLoggedIn()) {
            pendingUri = Uri.parse(originUrl)
            val query = originUrl.parseQuery()
            val domain = query["service"]
            val rd = query["rd"]
            val cancelUrl = query["cancelurl"]
            val source = query["source"]
            if (viewModel.isAppAuthenticated2(domain)) {
                viewModel.doAppAuthAction(rd, domain, cancelUrl)
            } else {
                viewModel.fetchAppAuthInfo(domain, source)
            }
        }
    }

    private fun dismissNoticePopup(close: Boolean) {
        // Mirrors dismissRecommendPopup for HomeNoticePopup: close removes and force-dismisses,
        // otherwise it only dismisses.
        val popup = popupQueue.firstOrNull { it is HomeNoticePopup }
        popup?.run {
            if (close) {
                popupQueue.remove(popup)
                currentPopupId = null
                (popup as? HomeNoticePopup)?.forceDismiss()
            } else {
                (popup as? HomeNoticePopup)?.dismiss()
            }
        }
    }

    private fun dismissPopups() {
        // Only the first recommend or notice popup in popupQueue is affected, and it is dismissed
        // without being removed from the queue.
        val popup = popupQueue.firstOrNull { it is HomeRecommendPopup || it is HomeNoticePopup }
        popup?.let {
            if (it is HomeRecommendPopup) {
                it.dismiss()
            } else {
                (it as? HomeNoticePopup)?.dismiss()
            }
        }
    }

    /**
     * Passes the wanted visibility, null by default, to refreshLoginState; the tab bar follows
     * through the logged-in state observer.
     */
    fun updateVisibility(visible: Boolean? = null) {
        viewModel.refreshLoginState(visible)
    }

    private fun processPayment(fs: PaymentCompleteFS) {
        viewModel.handleReceivedPayment(fs)
    }

    fun refreshHomeBadge() {
        viewModel.refreshHomeBadge(this)
    }

    private fun checkLocationPermission() {
        // The first callback does nothing and the second sends the GPS permission tracking.
        requestPermission(
            this,
            AppPermission.FineLocation,
            { },
            {
                sendTrackingAA("reg_store_search_gps_per_popup")
            }
        )
    }

    /**
     * Used by onCreate to reset both flags; a later true badge value is then shown once for the
     * home tab.
     */
    fun setHomeAndAlnovanState(homeTab: Boolean, alnovan: Boolean) {
        homeTabActive = homeTab
        alnovanFlowActive = alnovan
    }

    fun showNoticeOrLanding() {
        // Any nonzero count, including a negative one, opens the notice list.
        if (viewModel.getMessageCount() != 0) {
            activityNavigator.openNoticeList()
        } else {
            activityNavigator.openLanding()
        }
    }

    fun showVisitorNoticeText(text: String? = null) {
        // A null text is saved as an empty string.
        viewModel.saveTimeShowNotice(text ?: "")
    }

    fun openTargetScreen(
        target: String? = null,
        firstValue: Int? = null,
        secondValue: Int? = null,
        thirdValue: Int? = null,
        fourthValue: Int? = null
    ) {
        // Guests are ignored; all targeting values are passed through unchanged, nulls included.
        if (viewModel.isLoggedIn()) {
            activityNavigator.openTargetScreen(target, firstValue, secondValue, thirdValue, fourthValue)
        }
    }

    private fun dismissAllPopups() {
        dismissPopups()
    }

    /**
     * The close buttons use close false, so the popup stays in popupQueue; clicks inside the
     * popups use true instead.
     */
    private fun closeNoticePopup() {
        dismissNoticePopup(false)
    }

    private fun closeRecommendPopup() {
        dismissRecommendPopup(false)
    }

    /** Once home has loaded: a payment push the activity was started with goes to the payment flow. */
    fun startPaymentFlow() {
        val pushData = PushIntentHelper.getPushData(this)
        // An empty payload is skipped.
        if (pushData.isNotEmpty()) viewModel.handlePaymentCompleteData(pushData)
    }
}
