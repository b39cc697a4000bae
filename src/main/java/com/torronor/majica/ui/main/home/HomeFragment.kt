/*
 * Runs the home screen. Observers on HomeViewModel's live data feed each home state into the card,
 * rank, notices, banner and three horizontal recommendation lists, and then decide which popups to
 * show. The recommend popup, limit-point tooltip and flyer tooltip are each tried, and the message
 * popup is prepared only when none of them showed. Video rows call showYoutube, which queues
 * "type_position" keys per section so that the next unwatched video is flagged to play when one
 * ends. Scroll listeners report each recommendation once per stretch of full visibility. The card
 * clock runs only while resumed for a Registered member.
 */
package com.torronor.majica.ui.main.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.databinding.HomeBinding
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.baseActivityOrNull
import com.torronor.majica.extension.formatMessage
import com.torronor.majica.extension.formatNumber
import com.torronor.majica.extension.getPlayerUiController
import com.torronor.majica.extension.handlePermissionsResult
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadCard
import com.torronor.majica.extension.mainActivityOrNull
import com.torronor.majica.extension.parseQueryParams
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.setOnClick
import com.torronor.majica.extension.setTextMoney
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.push.OnCompleteNeolaneCallback
import com.torronor.majica.push.PushIntentHelper
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.dialog.CallCenterDialog
import com.torronor.majica.ui.main.MainViewModel
import com.torronor.majica.ui.main.home.popup.CardDisabilityDialog
import com.torronor.majica.ui.main.home.popup.ChirashiTooltip
import com.torronor.majica.ui.main.home.popup.CommonPopupDialog
import com.torronor.majica.ui.main.home.popup.HomeNoticePopup
import com.torronor.majica.ui.main.home.popup.HomeRecommendPopup
import com.torronor.majica.ui.main.home.popup.LimitPointTooltip
import com.torronor.majica.ui.main.home.popup.TermAgreementDialog
import com.torronor.majica.ui.main.home.popup.UpdateAppDialog
import com.torronor.majica.ui.main.home.popup.VisitorMemberDialog
import com.torronor.majica.util.CountdownTimer
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.InAppReviewHelper
import com.torronor.majica.util.OnInAppReviewListener
import com.torronor.majica.util.cacheCardImage
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.util.TimeFormatter
import me.prilarel.domain.pojo.BalanceCharge
import me.prilarel.domain.pojo.Config
import me.prilarel.domain.pojo.ExpirePoint
import me.prilarel.domain.pojo.ExpirePointToolTip
import me.prilarel.domain.pojo.Flyer
import me.prilarel.domain.pojo.HomeInformation
import me.prilarel.domain.pojo.HomePopup
import me.prilarel.domain.pojo.HomeResultPopup
import me.prilarel.domain.pojo.Majica1
import me.prilarel.domain.pojo.Message
import me.prilarel.domain.pojo.Pass
import me.prilarel.domain.pojo.PopupData
import me.prilarel.domain.pojo.Recommend
import me.prilarel.domain.pojo.Visitor2Member
import timber.log.Timber
import me.prilarel.common.livedata.observeNonNull

/**
 * Acts as the adapters' YouTube callback through showYoutube, and as the review callback through
 * reviewActivity and onLaunchReviewFlowComplete. Code that may run after the view is released
 * reads viewBinding instead of binding and returns or does nothing when it is null.
 */
class HomeFragment : BaseApiBindingFragment<HomeViewModel, HomeBinding>(),
    RecommendAdapter.OnShowPlayYoutubeListener,
    OnInAppReviewListener {

    /**
     * Set in onCreate and cleared when prepareMessagePopup goes ahead. While it is true,
     * hasNoMessagePopup is false, so the Alnovan message check runs once after creation even when
     * the server sent no messages. For example, a first home state with messages null still shows
     * local messages, but a second state with messages null is skipped.
     */
    private var isCreated = false
    /**
     * Built once in initView. onBackPressed uses it both as the exit prompt and to learn whether
     * that prompt is still on screen.
     */
    private var exitToast: Toast? = null
    /**
     * Kept up to date only by the Toast.Callback added on API 30 and later; older versions check
     * the toast's view instead.
     */
    private var exitToastShown = false
    override val layoutResId = R.layout.fragment_main_home
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The numbers 1, 2 and 3 are the same values that showYoutube and its ENDED handler use as
     * recommendType, so a key's leading number maps back to one of these adapters.
     */
    private val topRecommendAdapter = RecommendAdapter(1)
    private val recommendAdapter1 = RecommendAdapter(2)
    private val recommendAdapter2 = RecommendAdapter(3)
    /**
     * Keys of the form "type_position" waiting to auto-play in each section, sorted after every
     * change. getKeyVideoPlay takes the first key of the first non-empty list, in the order top,
     * recommend1, recommend2.
     */
    private val topVideoKeys: ArrayList<String> = ArrayList()
    private val recommend1VideoKeys: ArrayList<String> = ArrayList()
    private val recommend2VideoKeys: ArrayList<String> = ArrayList()
    /**
     * Keys that finished playing. showYoutube never queues a key found here, and only
     * resetVideoState empties it.
     */
    private val watchedVideoKeys: ArrayList<String> = ArrayList()
    /**
     * Key of the video started muted by showYoutube, or null when no video is auto-playing. Only
     * the first play request made while this is null takes it.
     */
    private var playingVideoKey: String? = null

    /**
     * Each view handed to showYoutube, with a lifecycle observer added for it. onDestroyView
     * releases and unregisters all of them.
     */
    private val youTubePlayerViews: ArrayList<YouTubePlayerView> = ArrayList()
    /** The state listener last added to each player view, taken off when a recycled row is bound again. */
    private val playerCallbacks = HashMap<YouTubePlayerView, AbstractYouTubePlayerListener>()

    /**
     * Created in initView; each tick writes the current time into the card date. It is started in
     * onResume for Registered members and after a Registered card image loads. It is stopped on
     * pause, in hideCardView, on image failure and at the start of every rank-section refresh.
     */
    private var countdownTimer: CountdownTimer? = null

    /**
     * Positions of the recommend1 list that were completely visible at the last check. A position
     * is reported only when it is missing from this list, and the list is cleared when the section
     * is too little on screen, so the item counts again when it returns.
     */
    private var recommend1ImpressedPositions = mutableListOf<Int>()
    private var recommend2ImpressedPositions = mutableListOf<Int>()
    private var topImpressedPositions = mutableListOf<Int>()

    /**
     * Kept so onDestroyView can dismiss the dialog that showPopupCall opened.
     */
    private var callCenterDialog: CallCenterDialog? = null

    /** The binding while the view exists, null once it is released. */
    private val viewBinding: HomeBinding? @JvmName("viewBindingOrNull") get() = bindingOrNull

    /** The binding for the home's scroll listeners and card actions; null once the view is released. */
    internal fun getViewBinding(): HomeBinding? = bindingOrNull

    /** The card date's clock, for the card actions. */
    internal val clockTimer: CountdownTimer? get() = countdownTimer

    /** Hides the card with its date: the clock stops and the card section goes. */
    internal fun hideCardView() {
        countdownTimer?.stop()
        viewBinding?.tvHomeCardDate?.hide()
        viewBinding?.clHomeLayoutCard?.hide()
    }

    /**
     * Picks the next video to auto-play. Because the lists are sorted, the result is the smallest
     * key in the first non-empty list. Example: top is empty and recommend1 holds ["2_1", "2_3"],
     * so the result is "2_1". The result is null only when all three queues are empty.
     */
    private fun getKeyVideoPlay(): String? {
        Timber.d("getKeyVideoPlay CommentTop: $topVideoKeys")
        Timber.d("getKeyVideoPlay Comment1: $recommend1VideoKeys")
        Timber.d("getKeyVideoPlay Comment2: $recommend2VideoKeys")
        val listVideoKeys = when {
            topVideoKeys.size > 0 -> topVideoKeys
            recommend1VideoKeys.size > 0 -> recommend1VideoKeys
            recommend2VideoKeys.size > 0 -> recommend2VideoKeys
            else -> return null
        }
        return listVideoKeys[0]
    }

    /**
     * True from the moment the abnormal-error alert is shown until its button has opened
     * CardDisabilityDialog. Further abnormal errors arriving in that window are ignored, so alerts
     * do not stack.
     */
    private var disabilityDialogShowing = false

    /**
     * Runs only from the permission-granted callback. It places the call only on API 23 and later
     * and only when CALL_PHONE is granted; otherwise nothing happens. Hyphens are removed from the
     * number, so "012-345" becomes "tel:012345".
     */
    private fun dialCallCenter() {
        context?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(Intent.ACTION_CALL)
                    intent.data = Uri.parse("tel:" + viewModel.getCallCenterTel().replace("-", ""))
                    it.startActivity(intent)
                }
            }
        }
    }

    /**
     * Called once from initView after the layout managers are set. A section counts as on screen
     * only when the part of its RecyclerView visible in local coordinates is at least dimen_136
     * tall. Horizontal scrolls inside a list and vertical scrolls of svHome both feed the same
     * track functions. The position lists are emptied first, so everything visible is reported on
     * the first check.
     */
    private fun impressionTracking() {
        val minVisibleHeight = resources.getDimensionPixelSize(R.dimen.dimen_136)
        topImpressedPositions.clear()
        recommend1ImpressedPositions.clear()
        recommend2ImpressedPositions.clear()
        binding.rvHomeRecommendTop.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val rect = Rect()
                trackTopImpressions(recyclerView.getLocalVisibleRect(rect) && rect.height() >= minVisibleHeight)
            }
        })

        binding.rvHomeRecommend1.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val rect = Rect()
                trackRecommend1Impressions(recyclerView.getLocalVisibleRect(rect) && rect.height() >= minVisibleHeight)
            }
        })

        binding.rvHomeRecommend2.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val rect = Rect()
                trackRecommend2Impressions(recyclerView.getLocalVisibleRect(rect) && rect.height() >= minVisibleHeight)
            }
        })

        // Fires for every scroll in the outer view tree, which can happen after the view is gone,
        // so it reads viewBinding and returns when that is null. Each section is checked
        // independently with its own Rect.
        binding.svHome.viewTreeObserver?.addOnScrollChangedListener {
            val currentBinding = viewBinding ?: return@addOnScrollChangedListener
            val rectTop = Rect()
            trackTopImpressions(
                currentBinding.rvHomeRecommendTop.getLocalVisibleRect(rectTop) && rectTop.height() >= minVisibleHeight
            )
            val rect1 = Rect()
            trackRecommend1Impressions(
                currentBinding.rvHomeRecommend1.getLocalVisibleRect(rect1) && rect1.height() >= minVisibleHeight
            )
            val rect2 = Rect()
            trackRecommend2Impressions(
                currentBinding.rvHomeRecommend2.getLocalVisibleRect(rect2) && rect2.height() >= minVisibleHeight
            )
        }
    }

    /**
     * True only when the server sent no messages and the creation pass has already been used.
     * Example: messages non-null gives false; messages null with isCreated true gives false;
     * messages null with isCreated false gives true.
     */
    private fun hasNoMessagePopup(homePopup: HomePopup?) = homePopup?.messages == null && !isCreated

    /**
     * isChecking is true only for Registered members. For them, the date label and clock are
     * started only after the image loads, so no clock runs over a blank card. The image cache uses
     * horizontalImage2xUrl, a different field from the one displayed. It runs whether or not the
     * load succeeds, but is skipped when the fragment has no context.
     */
    private fun onLoadImageCard(pass: Pass?, isChecking: Boolean) {
        binding.ivHomeCard.loadCard(
            pass?.card?.homeHorizontalImage2xUrl,
            onSuccess = {
                if (isChecking) {
                    viewBinding?.tvHomeCardDate?.show()
                    countdownTimer?.start()
                }
            },
            onFailure = { showErrorCardImage() }
        )
        val context = context ?: return
        context.cacheCardImage(pass?.card?.horizontalImage2xUrl)
    }

    /**
     * Stops the clock, hides the date and removes the card layout's click listener, so tapping a
     * card whose image failed does nothing.
     */
    private fun showErrorCardImage() {
        countdownTimer?.stop()
        viewBinding?.tvHomeCardDate?.hide()
        viewBinding?.clHomeLayoutCard?.setOnClickListener(null)
    }

    /**
     * Strictly greater, so a message received exactly at the saved access time is skipped. That
     * time is saved when the notice popup is shown.
     */
    private fun isAfterLastReceived(timestamp: Long): Boolean {
        return timestamp > viewModel.getTimeAccessAlnovan()
    }


    /**
     * Returns whether a tooltip was shown, which showPopups uses to hold back the message popup.
     * Only updateFlg == true shows it; null or false gives false.
     */
    private fun showFlyerTooltip(flyer: Flyer?): Boolean {
        if (flyer?.updateFlg == true) {
            showPopup(ChirashiTooltip(viewBinding?.ivHomeChirashi, flyer.imageUrl))
            return true
        }
        return false
    }

    /**
     * A tooltip that is present still returns false when the activity's shownOneTimePopups already
     * holds LimitPointTooltip's class name. That case counts as not shown, and so does a missing
     * base activity only when the list lookup succeeds.
     */
    private fun showLimitPointTooltip(tooltip: ExpirePointToolTip?): Boolean {
        if (tooltip != null) {
            // Ngăn hiện nhiều lần
            val baseActivity = activity?.let { baseActivityOrNull(it) }
            if (baseActivity?.shownOneTimePopups?.contains(LimitPointTooltip::class.java.name) == true) return false

            showPopup(LimitPointTooltip(viewBinding?.ivHomeLimitPoint, tooltip.imageUrl))
            return true
        }
        return false
    }

    /**
     * Skipped for light members and when hasNoMessagePopup is true. Otherwise the Alnovan data is
     * refreshed, and the callback checks isFragmentActive because it may arrive after the fragment
     * has gone. Up to three unread local messages newer than the last access are merged with the
     * server's messages. Only the three newest are shown, and showing them records the access time
     * so that they are filtered out next time.
     */
    private fun prepareMessagePopup(homePopup: HomePopup?) {
        if (!viewModel.isLightMember() && !hasNoMessagePopup(homePopup)) {
            isCreated = false
            val messageShow: MutableList<Message> = ArrayList()
            AlnovanUtils.updateDataAlnovan(requireContext(), lifecycle) {
                if (isFragmentActive) {
                    val listId = viewModel.getDeleteMessageAlnovan()
                    val messageLocal = AlnovanUtils.getPagedMessages(requireContext(), listId)
                    // A null receivedDateTime becomes 0L, so such a message passes only if the
                    // saved access time is below zero.
                    val messageToShow = messageLocal.filter { isAfterLastReceived(it.receivedDateTime?.toLong() ?: 0L) }
                    // Counts only the messages added, so indexes run 0, 1, 2 across unread
                    // messages even when read ones sit between them.
                    var count = 0
                    for (messageInfo in messageToShow) {
                        if (messageInfo.unreadFlg) {
                            // Titles containing "（P）" are flagged through pointFlg.
                            val isSpecial: Boolean = messageInfo.title.orEmpty().contains("（P）")
                            messageShow.add(
                                Message(
                                    receivedDateTime = TimeFormatter.format(messageInfo.receivedDateTime.toString()),
                                    index = count++,
                                    messageId = messageInfo.messageId.toString().toIntOrNull(),
                                    pointFlg = isSpecial,
                                    title = messageInfo.title,
                                    content = messageInfo.content,
                                    contentType = messageInfo.contentType,
                                    url = messageInfo.url
                                )
                            )
                        }
                        // Checked after every message, read or unread, so the scan stops as soon
                        // as three unread messages are collected. Example: with five newer unread
                        // messages, only the first three in getPagedMessages order are taken.
                        if (messageShow.size >= 3) break
                    }

                    homePopup?.messages?.let {
                        messageShow.addAll(it)
                    }

                    //lấy 3 cái mới nhất
                    val messagessFilter = messageShow
                        .sortedWith(compareByDescending { it.receivedDateTime })
                        .run {
                            // Keeps the first three after sorting. Example: three local and two
                            // server messages give five, and the three with the latest
                            // receivedDateTime remain.
                            val limitedMessagesFilter = mutableListOf<Message>()
                            for (messageFilter in this) {
                                limitedMessagesFilter.add(messageFilter)
                                if (limitedMessagesFilter.size >= 3) break
                            }
                            limitedMessagesFilter
                        }
                    if (messagessFilter.isNotEmpty()) {
                        activity?.let { mainActivityOrNull(it) }?.let { activity ->
                            showPopup(HomeNoticePopup(activity, messagessFilter, homePopup?.referenceDateTimeMSG).apply {
                                // Clearing the saved new messages and saving the access time
                                // happen only when the popup actually appears, not when it is
                                // created.
                                addOnShowListener {
                                    viewModel.saveNewMessages(emptyList())
                                    viewModel.saveTimeAccessAlnovan()
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * All three show attempts always run, so a recommend popup and both tooltips can appear
     * together. The message popup is prepared only when none of them showed and
     * viewModel.isHomeLoaded() is true.
     */
    private fun showPopups(tip: ExpirePointToolTip?, flyer: Flyer?, homePopup: HomePopup?) {

        var isShowRecommend = prepareRecommendPopup(homePopup?.recommendPopup)
        var isShowLimitPoint = showLimitPointTooltip(tip)
        var isShowFlyer = showFlyerTooltip(flyer)

        if (!isShowRecommend
            && !isShowLimitPoint
            && !isShowFlyer
            && viewModel.isHomeLoaded()
        ) {
            prepareMessagePopup(homePopup)
        }
    }

    // lưu Recommend id hiện tại nếu có >> trả về giá trị có hiển thị hay không
    private fun prepareRecommendPopup(recommend: Recommend?): Boolean {
        // Null or empty data ends here with false. A null onceInHours is passed as "".
        if (recommend?.data.isNullOrEmpty()) return false
        if (!viewModel.canShowPopupRecommend(recommend?.onceInHours ?: "")) return false
        // Ngăn hiện nhiều lần
        val baseActivity = activity?.let { baseActivityOrNull(it) }
        // Same one-time guard as the limit-point tooltip, keyed by HomeRecommendPopup's class
        // name.
        if (baseActivity?.shownOneTimePopups?.contains(HomeRecommendPopup::class.java.name) == true) return false

        // Ids saved by earlier shows. The first banner not among them is chosen, so successive
        // home loads step through the list. Example: data ids [10, 11] with [10] saved shows 11;
        // once 11 is also saved, the method returns false.
        val listRcmId = viewModel.getPopupRecommendIds()

        val activityBanner = recommend?.data
            ?.firstOrNull { it.id !in listRcmId }
            ?: return false

        // true is returned only when a MainActivity is available. The banner id is saved on show,
        // not on creation.
        activity?.let { mainActivityOrNull(it) }?.let { activityMain ->
            showPopup(HomeRecommendPopup(activityMain, activityBanner).apply {
                addOnShowListener {
                    activityBanner.id?.let { id -> viewModel.savePopupRecommend(id) }
                }
            })
            return true
        }

        return false
    }

    /**
     * The saved opened id lets filterVisiblePopups drop banners marked invisibleCondition on later
     * loads. A missing id, tag or url just skips that step. The video state is reset because
     * leaving the screen breaks the play queue.
     */
    private fun onPopupClicked(popupData: PopupData) {
        popupData.id?.let {
            viewModel.saveBannerOpened(it)
        }

        popupData.analyticsTag?.let {
            sendTrackingAA(it)
        }

        popupData.url?.let {
            appActivityNavigator.openUrl(it)
        }

        resetVideoState()
    }

    /**
     * Takes the key out of every queue, not just its own section, and records it so that
     * showYoutube will not queue it again until resetVideoState.
     */
    private fun markVideoAsWatched(key: String) {
        topVideoKeys.remove(key)
        recommend1VideoKeys.remove(key)
        recommend2VideoKeys.remove(key)
        watchedVideoKeys.add(key)
    }

    /**
     * Empties all queues and the watched list, tells every adapter that no video is playing, and
     * rebinds all rows. Called from onResume, after a banner tap and when no queued video is left.
     */
    private fun resetVideoState() {
        topVideoKeys.clear()
        recommend1VideoKeys.clear()
        recommend2VideoKeys.clear()
        watchedVideoKeys.clear()
        playingVideoKey = null
        topRecommendAdapter.setPlayingVideoKey(null)
        recommendAdapter1.setPlayingVideoKey(null)
        recommendAdapter2.setPlayingVideoKey(null)
        topRecommendAdapter.notifyDataSetChanged()
        recommendAdapter1.notifyDataSetChanged()
        recommendAdapter2.notifyDataSetChanged()
    }

    /**
     * Used only for popup-type unauthorized errors. It hides the content sections and leaves the
     * header and the top-level views alone.
     */
    private fun hideAllSections() {
        binding.tvHomeNotification.hide()
        binding.clHomeLayoutCard.hide()
        binding.llHomeBannerInformation.hide()
        binding.clHomeRankAndPoint.hide()
        binding.llHomeButton.hide()
        binding.llHomeVisitorLock.hide()
        binding.rvHomeRecommend1.hide()
        binding.rvHomeRecommend2.hide()
        binding.llHomeLayoutRecommendLink1.hide()
        binding.llHomeLayoutRecommendLink2.hide()
        binding.llHomeLayoutRecommendTop.hide()
    }

    /**
     * One-shot listener: it removes itself on the first global layout and then smooth-scrolls to
     * the top, so the scroll happens after the new home data has been laid out. It goes through
     * viewBinding because the layout pass may come after the view is released.
     */
    private fun scrollTopOnLayout() {
        binding.svHome.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewBinding?.svHome?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                viewBinding?.svHome?.smoothScrollTo(0, 0)
            }
        })
    }

    /**
     * A null visitor2Member shows nothing.
     */
    private fun showVisitorMemberDialog(visitor2Member: Visitor2Member?) {
        visitor2Member?.let {
            showPopup(VisitorMemberDialog.newInstance(it))
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so each is dropped with the view and
     * registered again when the view is recreated.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.successLiveData.observeNonNull(viewLifecycleOwner) { }
        // Any scheme whose "name" query parameter is not "home" is opened. A "home" scheme with
        // eventName "chargeCard_register" only sends the two tracking events. In both cases the
        // arguments are cleared afterwards.
        viewModel.schemaUrlLive.observeNonNull(viewLifecycleOwner) { callback ->
            if (parseQueryParams(callback)["name"] != "home") {
                // スキームをオープンする
                appActivityNavigator.openUrl(callback)
            }
            // スキーマIDの値がhomeの場合
            if (parseQueryParams(callback)["name"] == "home") {
                // イベント名の値がchargeCard_registerの場合
                if (parseQueryParams(callback)["eventName"] == "chargeCard_register") {
                    sendTrackingAA("chargeCard_register", null, true)
                    sendTrackingAlnovan("chargeCard_register")
                }
            }
            viewModel.clearArguments()
        }
        // Opens the Alnovan message detail with the pair's two values, then clears the arguments.
        viewModel.alnovanLive.observeNonNull(viewLifecycleOwner) {
            activity?.let { activity -> mainActivityOrNull(activity) }?.goToAlnovanMessageDetail(it.first, it.second)
            viewModel.clearArguments()
        }
        viewModel.moneyChargeLive.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.openMoneyCharge(it)
        }
        // The review request comes before the completion message. requestInAppReview decides for
        // itself whether to launch anything.
        viewModel.balanceChargeLive.observeNonNull(viewLifecycleOwner) {
            requestInAppReview()
            showChargeCompleted(it)
        }
        // Order matters here. The scroll-to-top listener is registered before the content changes.
        // Popup state, which also rebuilds the recommendation lists and shows any result popup,
        // runs before the home data is bound. Token registration and the payment flow follow, and
        // the show attempts in showPopups come last.
        viewModel.homeStateLive.observeNonNull(viewLifecycleOwner) { event ->
            event.peekContent()?.let { (homeInfo, homePopup, senderId) ->

                scrollTopOnLayout()
                // ポップアップ情報を更新する
                homePopup?.let { updatePopupState(it) }
                // ホーム情報を更新する
                homeInfo?.let { updateHomeData(it) }
                // トークンを登録する
                senderId?.let {
                    // When registration completes, the returned token is saved locally and then
                    // registered with the backend through registerDeviceToken.
                    PushIntentHelper.registerNeolane(
                        context = context,
                        tag = it,
                        token = viewModel.userInteractor.getFirebaseToken(),
                        listener = object : OnCompleteNeolaneCallback {
                            override fun onComplete(token: String) {
                                viewModel.userInteractor.saveFirebaseToken(token)
                                viewModel.registerDeviceToken(token)
                            }
                        }
                    )
                }
                // Called on every home state, not only the first.
                activity?.let { activity -> mainActivityOrNull(activity) }?.startPaymentFlow()

                showPopups(tip = homeInfo?.majica1?.expirePoint?.tooltip, flyer = homeInfo?.flyer, homePopup = homePopup)
            }
        }
        viewModel.loadingLiveData.observeNonNull(viewLifecycleOwner) { state ->
            vLoading?.setVisible(state)
        }
        viewModel.webReceiptLive.observeNonNull(viewLifecycleOwner) {
            appActivityNavigator.openWebReceipt(it.url, it.screenName, it.notice)
        }
        viewModel.customerIdLive.observeNonNull(viewLifecycleOwner) { }
        viewModel.accessTokenLive.observeNonNull(viewLifecycleOwner) { token ->
            token.peekContent().let {
                activity?.let { activity -> mainActivityOrNull(activity) }?.loginWithToken(it)
            }
        }
        // Sections are hidden only when the error is both a popup error and an unauthorized error.
        viewModel.errorLiveData.observeNonNull(viewLifecycleOwner) { errorEvent ->
            if (errorEvent.errorRespond.isPopup && errorEvent.errorRespond.isUnauthorizedError()) {
                hideAllSections()
            }
        }

        // Tracking is sent for every emission that passes the disabilityDialogShowing guard, even
        // when an existing dialog stops a new one. The alert comes first; its button opens
        // CardDisabilityDialog with the last card. A loaded card retries the home data, and an
        // error shows a non-cancelable CommonPopupDialog.
        viewModel.abnormalErrorLive.observeNonNull(viewLifecycleOwner) {
            if (disabilityDialogShowing) return@observeNonNull
            sendTrackingAA("disability_announce_popup")
            // Looks for a visible child fragment tagged with CardDisabilityDialog's class name.
            val alreadyExists = childFragmentManager.findFragmentByTag(CardDisabilityDialog::class.java.name)?.isVisible == true
            if (!alreadyExists) {
                disabilityDialogShowing = true
                DialogUtil.showAlertDialog(
                    context = context,
                    title = getString(R.string.title_dialog_message),
                    message = getString(R.string.title_card_cache_dialog_description),
                    positiveText = getString(R.string.title_card_cache_dialog_button_ok),
                ) {
                    val dialog = CardDisabilityDialog.newInstance(
                        card = viewModel.getLastCard(),
                        onCardLoaded = { viewModel.retryHomeData(it) },
                        onError = { pair ->
                            CommonPopupDialog(context, pair.first, pair.second, cancelable = false).show()
                        },
                    )
                    dialog.showSafely(childFragmentManager)
                    // Cleared right after showSafely, not when the dialog closes. Later errors are
                    // then stopped only by the visible-fragment check.
                    disabilityDialogShowing = false
                }
            }
        }
        viewModel.alnovanMessageLive.observeNonNull(viewLifecycleOwner) { messages ->
            messages.peekContent().let {

            }
        }
    }

    /**
     * The flash message puts the local push title and description on two lines.
     */
    private fun showChargeCompleted(it: BalanceCharge) {
        showFlashMsg(message = it.localPush.title + "\n" + it.localPush.description)
        sendTrackingAA("charge_completed", mapOf("charge_type" to "mdc/USCカード"))
        sendTrackingAlnovan("membercard.charge.done")
    }

    /**
     * Needs both the view model's condition and the shared MainViewModel's first-load flag. The
     * flag is cleared before launch, so a later charge in the same session does not ask again. The
     * outcome comes back through onLaunchReviewFlowComplete.
     */
    private fun requestInAppReview() {
        if (viewModel.shouldShowInAppReview() && mainViewModel.isFirstLoad()) {
            mainViewModel.setFirstLoad(false)
            InAppReviewHelper.launch(this)
        }
    }

    /**
     * A null or zero total hides the section. Otherwise the total is shown through formatNumber;
     * for example, 1500 is passed in as "1500".
     */
    private fun updatePointLimit(expirePoint: ExpirePoint?) {
        val total = expirePoint?.total
        if (total == null || total == 0) {
            binding.clHomePointLimit.visibility = View.GONE
            return
        }
        binding.clHomePointLimit.visibility = View.VISIBLE
        binding.tvPointLimit.text = total.toString().formatNumber()
    }

    /**
     * Read each time it is used, so it follows the member type at that moment.
     */
    override val screenName: String get() {
        return if (viewModel.isLightMember()) {
            "vist_home"
        } else {
            "home"
        }
    }

    /**
     * Sets up the exit toast, card clock, three recommendation lists, click handlers and
     * impression tracking. The order matters because impressionTracking needs the layout managers
     * that are set above it.
     */
    override fun initView() {
        super.initView()
        exitToast = Toast.makeText(requireContext(), R.string.message_toast_exit_app, Toast.LENGTH_SHORT)
        // Toast.Callback exists only from API 30 on. Older versions rely on the toast view check
        // in onBackPressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            exitToast?.addCallback(object : Toast.Callback() {
                override fun onToastShown() {
                    exitToastShown = true
                }

                override fun onToastHidden() {
                    exitToastShown = false
                }
            })
        }
        // Each tick writes DateUtils.getTimeNow() through viewBinding, so a tick after the view is
        // released does nothing.
        countdownTimer = CountdownTimer(1000).apply {
            setAction {
                viewBinding?.tvHomeCardDate?.text = DateUtils.getTimeNow()
            }
        }
        binding.rvHomeRecommendTop.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvHomeRecommendTop.adapter = topRecommendAdapter
        // 2のRVを設定する
        binding.rvHomeRecommend1.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvHomeRecommend1.adapter = recommendAdapter1

        // 3のRVを設定する
        binding.rvHomeRecommend2.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        binding.rvHomeRecommend2.adapter = recommendAdapter2
        // All three handlers share onPopupClicked and the "tap_banner" event. Only the Alnovan
        // event name differs, and it matches the name the same section uses for impressions.
        recommendAdapter1.itemClickListener = {
            onPopupClicked(it)
            sendTrackingAA("tap_banner", mapOf("campaign_info" to (it.analyticsTag.orEmpty())), true)
            sendTrackingAlnovan("membercard.campaign", listOf(PopinfoEventItem("campaign_info", it.analyticsTag.orEmpty())))
        }
        recommendAdapter2.itemClickListener = {
            onPopupClicked(it)
            sendTrackingAA("tap_banner", mapOf("campaign_info" to (it.analyticsTag.orEmpty())), true)
            sendTrackingAlnovan("membercard.oshirase", listOf(PopinfoEventItem("campaign_info", it.analyticsTag.orEmpty())))
        }
        topRecommendAdapter.itemClickListener = {
            onPopupClicked(it)
            sendTrackingAA("tap_banner", mapOf("campaign_info" to (it.analyticsTag.orEmpty())), true)
            sendTrackingAlnovan("membercard.myrecommend", listOf(PopinfoEventItem("campaign_info", it.analyticsTag.orEmpty())))
        }
        binding.ivHomeMenu.setOnClick {
            appActivityNavigator.openMenu()
        }
        binding.llHomeScanCode.setOnClick {
            appActivityNavigator.openSearch()
            sendTrackingAA("tap_itemSearch", null, true)
            sendTrackingAlnovan("header.search")
        }
        binding.llHomeButtonCharge.setOnClick {
            viewModel.loadChargeInfo()
        }
        binding.llHomeMReceipt.setOnClick {
            viewModel.loadWebReceipt()
        }
        // The loading view is shown at once, before the request starts.
        binding.llHomeReload.setOnClick {
            vLoading?.show()
            viewModel.loadMemberInformation()
        }
        binding.llHomeBannerInformation.setOnClick {
            appActivityNavigator.openMyPage(showCoupon = true)
            sendTrackingAA("view_holdCoupon", null, true)
            sendTrackingAlnovan("membercard.mycoupon")
        }
        binding.llHomeNextRank.setOnClick {
            appActivityNavigator.openMyPage()
            sendTrackingAA("tap_mypage", null, true)
            sendTrackingAlnovan("membercard.rank")
        }
        // Reads visitor2Member from the stored home information, the first of the current state,
        // so it works without a fresh load.
        binding.llHomeVisitorLock.setOnClick {
            viewModel.getCurrentHomeState()?.first?.visitor2Member?.let {
                showVisitorMemberDialog(it)
            }
        }
        // More-link URLs come from the stored popup data, the second of the current state.
        // Tracking is sent even when no URL exists.
        binding.tvLinkRecommend1.setOnClick {
            viewModel.getCurrentHomeState()?.second?.recommend?.moreLink?.url?.let {
                appActivityNavigator.openUrl(it)
            }
            sendTrackingAA("view_campaign_zyodan", null, true)
            sendTrackingAlnovan("membercard.campaignall")
        }
        binding.tvLinkRecommend2.setOnClick {
            viewModel.getCurrentHomeState()?.second?.recommend2?.moreLink?.url?.let {
                appActivityNavigator.openUrl(it)
            }
            sendTrackingAA("view_campaign_gedan", null, true)
            sendTrackingAlnovan("membercard.oshiraseall")
        }
        impressionTracking()
    }

    /**
     * Reports each completely visible item of recommend1 that was not visible at the last check,
     * then replaces the stored positions with the current range. Example: previous {0, 1} and now
     * 1..2 reports only position 2 and stores {1, 2}. Items without a tag are recorded but not
     * reported. A shouldTrack of false clears the list.
     */
    internal fun trackRecommend1Impressions(shouldTrack: Boolean) {
        if (!shouldTrack) {
            recommend1ImpressedPositions.clear()
            return
        }
        val layoutManager = viewBinding?.rvHomeRecommend1?.layoutManager as? LinearLayoutManager ?: return
        var firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Chỉ track các item hoàn toàn nhìn thấy
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val currentVisiblePositions = mutableListOf<Int>()
        for (position in firstVisible..lastVisible) {
            currentVisiblePositions.add(position)
            if (!recommend1ImpressedPositions.contains(position)) {
                val item = recommendAdapter1.getItem(position)
                val tag = item?.analyticsTag
                if (!tag.isNullOrEmpty()) {
                    sendTrackingAA("impressions", mapOf("campaign_info" to tag), true)
                    sendTrackingAlnovan("membercard.campaign", listOf(PopinfoEventItem("campaign_info", tag)))
                }
            }
        }
        recommend1ImpressedPositions = currentVisiblePositions
    }

    /**
     * Same scheme as trackRecommend1Impressions for recommend2, with the Alnovan event
     * "membercard.oshirase".
     */
    internal fun trackRecommend2Impressions(shouldTrack: Boolean) {
        if (!shouldTrack) {
            recommend2ImpressedPositions.clear()
            return
        }
        val layoutManager = viewBinding?.rvHomeRecommend2?.layoutManager as? LinearLayoutManager ?: return
        var firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Chỉ track các item hoàn toàn nhìn thấy
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val currentVisiblePositions = mutableListOf<Int>()
        for (position in firstVisible..lastVisible) {
            currentVisiblePositions.add(position)
            if (!recommend2ImpressedPositions.contains(position)) {
                val item = recommendAdapter2.getItem(position)
                val tag = item?.analyticsTag
                if (!tag.isNullOrEmpty()) {
                    sendTrackingAA("impressions", mapOf("campaign_info" to tag), true)
                    sendTrackingAlnovan("membercard.oshirase", listOf(PopinfoEventItem("campaign_info", tag)))
                }
            }
        }
        recommend2ImpressedPositions = currentVisiblePositions
    }

    /**
     * Unlike the other two sections, the top section sends only the AA impression, with no Alnovan
     * event.
     */
    internal fun trackTopImpressions(shouldTrack: Boolean) {
        if (!shouldTrack) {
            topImpressedPositions.clear()
            return
        }
        val layoutManager = viewBinding?.rvHomeRecommendTop?.layoutManager as? LinearLayoutManager ?: return
        var firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Chỉ track các item hoàn toàn nhìn thấy
        val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        val currentVisiblePositions = mutableListOf<Int>()
        // Every completely visible position is stored even when its item has no tag, so it is not
        // retried until it leaves the view.
        for (position in firstVisible..lastVisible) {
            currentVisiblePositions.add(position)
            if (!topImpressedPositions.contains(position)) {
                val item = topRecommendAdapter.getItem(position)
                val tag = item?.analyticsTag
                if (!tag.isNullOrEmpty()) {
                    sendTrackingAA("impressions", mapOf("campaign_info" to tag), true)
                }
            }
        }
        topImpressedPositions = currentVisiblePositions
    }


    /**
     * Result listeners are registered in onCreate so they survive view recreation. Both charge
     * requests read the same bundle key and apply it the same way. The e-gift result only updates
     * the money balance. isCreated is set last and opens the one-time message check.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("request_result_new_charge_to_home") { _, bundle ->
            val balanceCharge: BalanceCharge? = bundle.getParcelable("key_charge_charge_change_home")
            viewModel.applyBalanceCharge(balanceCharge)
        }

        setFragmentResultListener("result_confirm_pass_to_home") { _, bundle ->
            val balanceCharge: BalanceCharge? = bundle.getParcelable("key_charge_charge_change_home")
            viewModel.applyBalanceCharge(balanceCharge)
        }
        setFragmentResultListener(
            "request_result_e_gift"
        ) { _, bundle ->
            val currentMoney = bundle.getInt("key_result_e_gift_current_money")
            viewModel.updateMoneyBalance(money = currentMoney)
        }
        isCreated = true
    }

    /**
     * Tracking is sent even when no number is configured, in which case no dialog appears. The
     * dialog's action only requests CALL_PHONE; the call itself is placed in
     * onRequestPermissionsResult.
     */
    private fun showPopupCall() {
        // 利用停止_電話_タップ
        sendTrackingAA("tap_tel", null, true)
        sendTrackingAlnovan("suspensionofuse.phone")

        val callCenterTel = viewModel.getCallCenterTel()
        if (callCenterTel.isNotEmpty()) {
            callCenterDialog = CallCenterDialog(activity, "tel:" + callCenterTel.replace("-", ""), {
                requestPermission(this, AppPermission.CallPhone)
            })
            callCenterDialog?.show()
        }
    }

    /**
     * Uses the server message through formatMessage when one is given, and the default text when
     * it is null or empty. The dialog cannot be cancelled, has no close icon and links text in the
     * message. Its button goes on to the call-center flow.
     */
    private fun showPopupCardChanging(message: String?) {
        showPopup(
            CommonPopupDialog(
                activity = activity,
                title = getString(R.string.title_card_changing_dialog),
                message = if (message.isNullOrEmpty()) {
                    getString(R.string.title_card_changing_dialog_message)
                } else {
                    formatMessage(message)
                },
                labelButtonActive = getString(R.string.title_card_changing_button),
                cancelable = false,
                onSubmit = this::showPopupCall,
                showCloseIcon = false,
                autoLinkMessage = true
            )
        )
    }

    /**
     * true selects the expired strings and false the expire strings; both open My Page on submit.
     */
    private fun showPopupExpire(isExpiredDate: Boolean) {
        showPopup(
            CommonPopupDialog(
                activity = activity,
                title = getString(if (isExpiredDate) R.string.title_expired_dialog else R.string.title_expire_dialog),
                message = getString(if (isExpiredDate) R.string.title_expired_dialog_message else R.string.title_expire_dialog_message),
                labelButtonActive = getString(R.string.title_expire_dialog_button),
                onSubmit = { appActivityNavigator.openMyPage() }
            )
        )
    }

    /**
     * Codes 1 to 6 each pick one dialog, and any other code shows nothing. Example: code 2 shows
     * the expired version of the expire dialog.
     */
    private fun handleHomeResultPopup(homeResultPopup: HomeResultPopup) {
        when (homeResultPopup.code) {
            1 -> {
                // 会員カードの利用可能期間を表示する
                showPopupExpire(false)
            }
            2 -> {
                // 会員カードの利用可能期間切れを表示する
                showPopupExpire(true)
            }
            3 -> {
                // 会員カードの利用停止を表示する
                showPopupSuspend(homeResultPopup.message)
            }
            4 -> {
                // 支払い暗証番号を呼び出すを表示する
                showPopupPinEmpty()
            }
            5 -> {
                // 通常ポップアップを表示する
                showCommonPopup()
            }
            6 -> {
                // カードを切り替えを表示する
                showPopupCardChanging(homeResultPopup.message)
            }
        }
    }

    /**
     * getAuthPin is read when the button is tapped, so it sees the value updateRankingSection
     * saved. A non-zero value opens My Page and 0 opens PIN setup.
     */
    private fun showPopupPinEmpty() {
        showPopup(
            CommonPopupDialog(
                activity = activity,
                title = getString(R.string.title_pin_empty_dialog),
                message = getString(R.string.title_pin_empty_dialog_message),
                labelButtonActive = getString(R.string.title_pin_empty_dialog_button),
                onSubmit = { if (viewModel.getAuthPin() != 0) appActivityNavigator.openMyPage() else appActivityNavigator.openPinSetup() }
            )
        )
    }

    /**
     * Same shape as the card-changing dialog, but without auto-linking.
     */
    private fun showPopupSuspend(message: String?) {
        showPopup(
            CommonPopupDialog(
                activity = activity,
                title = getString(R.string.title_suspend_dialog),
                message = if (message.isNullOrEmpty()) {
                    getString(R.string.title_suspend_dialog_message)
                } else {
                    formatMessage(message)
                },
                labelButtonActive = getString(R.string.title_suspend_dialog_button_ok),
                cancelable = false,
                onSubmit = this::showPopupCall,
                showCloseIcon = false
            )
        )
    }

    /**
     * Uses only fixed strings and the default dialog options.
     */
    private fun showCommonPopup() {
        showPopup(
            CommonPopupDialog(
                activity = activity,
                title = getString(R.string.title_common_dialog_title_other),
                message = getString(R.string.title_common_dialog_message_other),
                labelButtonActive = getString(R.string.title_common_dialog_button_other),
            )
        )
    }


    /**
     * Needs a non-empty update list and a status of exactly "Required" or "Optional". "Required"
     * makes the dialog a required update. Any other status, or no updates, shows nothing.
     */
    private fun showPopupUpdateApp(data: Config) {
        val status = data.forceUpdate?.status
        val updates = data.updates
        if (!updates.isNullOrEmpty() && (status == "Required" || status == "Optional")) {
            showPopup(
                UpdateAppDialog(
                    context = requireContext(),
                    requireUpdate = status == "Required",
                    title = data.forceUpdate?.notice?.title,
                    urlMessage = data.forceUpdate?.notice?.contextPath,
                    onAccept = {
                        appActivityNavigator.openAppUpdate()
                    }
                )
            )
        }
    }

    /**
     * First resets every card-area view to the default layout, then adjusts it by status. A
     * visitor gets the fixed visitor card with no click handler, the lock row and the visitor
     * dialog. Registered gets ranking, reload, the clock-enabled card and the rank display. The
     * three closed states load the card without the clock. Each branch also saves the auth PIN
     * value that the PIN-empty dialog reads.
     */
    private fun updateRankingSection(homeInformation: HomeInformation?) {
        binding.tvHomeCardDate.hide()
        binding.clHomeRanking.hide()
        // 次のランクまでを表示する
        binding.llHomeNextRank.show()
        binding.llHomeReload.hide()
        binding.llHomeVisitorLock.hide()

        // ランク表示を表示する
        binding.clHomeRankAndPoint.show()

        // ボタンを表示する
        binding.llHomeButton.show()

        binding.clHomeLayoutCard.show()

        countdownTimer?.stop()
        when (homeInformation?.status) {
            "VisitorMember" -> {
                viewModel.saveAuthPin(0)
                // 会員カードを表示する
                binding.ivHomeCard.setImageResource(R.drawable.ic_home_visitor_card)
                binding.ivHomeCard.setOnClickListener(null)
                // 訪問者ロックを表示する
                binding.llHomeVisitorLock.show()
                binding.llHomeNextRank.hide()
                showVisitorMemberDialog(homeInformation.visitor2Member)
            }
            "Registered" -> {
                viewModel.saveAuthPin(1)
                binding.clHomeRanking.show()
                binding.llHomeReload.show()
                onLoadImageCard(homeInformation.pass, true)
                homeInformation.majica1?.let { updateRankDisplay(it) }
            }
            "Withdrawal",
            "CardChanging",
            "Suspended",
            -> {
                viewModel.saveAuthPin(1)
                onLoadImageCard(homeInformation.pass, false)
            }
            else -> {
                viewModel.saveAuthPin(0)
                onLoadImageCard(homeInformation?.pass, false)
            }
        }
    }

    /**
     * The alnovan id is linked on every update, and a null hashId is passed through. The notice
     * shows only when the first notice has a title.
     */
    private fun updateHomeData(homeInformation: HomeInformation?) {
        // アプリケーションのタイトル
        homeInformation?.appTitle?.let { binding.tvHomeTitle.text = it }
        // 連携会員ID
        viewModel.linkAlnovanId(requireContext(), homeInformation?.profile?.hashId)


        // メインカードの更新
        updateRankingSection(homeInformation)


        // お知らせを表示する
        binding.tvHomeNotification.showIfNotEmpty(homeInformation?.notices?.firstOrNull()?.title)
        homeInformation?.notices?.firstOrNull()?.pathOrLink?.let {
            binding.tvHomeNotification.setOnClick { appActivityNavigator.openUrl(it) }
        }
        val banners = homeInformation?.bannerInformationList
        val banner = banners?.firstOrNull()
        // The banner row needs the first banner and a status other than "VisitorMember". The
        // coupon icon is set only when the banner's tag is "coupon".
        if (homeInformation != null && banners != null && banner != null && homeInformation.status != "VisitorMember") {
            binding.llHomeBannerInformation.show()

            if (banner.tag == COUPON_TAG) {
                binding.ivHomeBannerCoupon.setImageResource(R.drawable.ic_home_banner_coupon)
            }
            binding.tvHomeBannerInformationTitle.text = banner.title
        } else {
            binding.llHomeBannerInformation.hide()
        }

        updatePointLimit(homeInformation?.majica1?.expirePoint)
    }

    /**
     * Ranks 1 to 5 pick their icons, and any other value, null included, picks the visitor icon.
     * Rank 5 or above shows the max-rank text. Otherwise next.need is cut to an integer and
     * formatted, so 1234.0 becomes formatNumber("1234"). With no need, the text is left unchanged.
     */
    private fun updateRankDisplay(majica: Majica1) {
        binding.ivHomeRank.setImageResource(
            when (majica.currentRank) {
                1 -> R.drawable.ic_home_rank_normal
                2 -> R.drawable.ic_home_rank_bronze
                3 -> R.drawable.ic_home_rank_silver
                4 -> R.drawable.ic_home_rank_gold
                5 -> R.drawable.ic_home_rank_platinum
                else -> R.drawable.ic_home_rank_visitor
            }
        )
        majica.currentRank?.let { currentRank ->
            if (currentRank >= 5) {
                binding.tvHomeNextRank.setTextUnderLine(getString(R.string.title_home_next_rank_max))
            } else {
                majica.next?.need?.let {
                    val next: String = getString(R.string.title_home_next_rank_need)
                    binding.tvHomeNextRank.setTextUnderLine(String.format(next, it.toInt().toString().formatNumber()))
                }
            }
        }
        majica.pointTotal?.let { binding.tvHomePointBalance.setTextMoney(it.toInt()) }
        majica.money?.balance?.let { binding.tvHomeMoneyBalance.setTextMoney(it.toInt()) }
    }

    /**
     * If MainActivity reports that a recommend popup was shown, the flag is cleared and the term
     * agreements are skipped for this update only. Otherwise, when no term-agreement popup exists,
     * a first-step dialog is queued for majicaAgreementCode and a last-step one for
     * majicaAppAgreementCode; both may be queued. The update check, result popup and
     * recommendation lists always run.
     */
    private fun updatePopupState(popupData: HomePopup) {
        if (activity?.let { mainActivityOrNull(it) }?.isRecommendPopupShown == true) {
            activity?.let { mainActivityOrNull(it) }?.isRecommendPopupShown = false
        } else {
            // 会員規約とプライバシーポリシーのポップアップが存在しない場合にのみ表示させる
            if (activity?.let { baseActivityOrNull(it) }?.hasTermAgreementPopup() != true) {
                val note = popupData.note
                if (note != null) {
                    if (note.majicaAgreementCode != null) {
                        showPopup(
                            TermAgreementDialog.newInstance(
                                popupNote = note,
                                isLastStep = false
                            )
                        )
                    }
                    if (note.majicaAppAgreementCode != null) {
                        showPopup(
                            TermAgreementDialog.newInstance(
                                popupNote = note,
                                isLastStep = true
                            )
                        )
                    }
                }
            }
        }
        popupData.config?.let {
            showPopupUpdateApp(it)
        }

        // The result popup comes from the stored home state, not from the popupData argument.
        viewModel.getCurrentHomeState()?.first?.homeResultPopup?.let { handleHomeResultPopup(it) }

        updateRecommendSections(popupData)
    }

    /**
     * Each of the three sections follows one rule. Null or empty data hides it. Otherwise the
     * items are filtered and capped, and the section is shown only if items remain, scrolled back
     * to the first one. The more-link shows only when its title is non-empty.
     */
    private fun updateRecommendSections(popupData: HomePopup?) {

        popupData?.recommendTop?.data?.let { items ->
            if (items.isNotEmpty()) {
                val filterItems = filterVisiblePopups(items)
                topRecommendAdapter.setItems(filterItems)
                topRecommendAdapter.setYoutubeListener(this)
                binding.rvHomeRecommendTop.scrollToPosition(0)
                binding.rvHomeRecommendTop.setVisible(filterItems.isNotEmpty())
                binding.llHomeLayoutRecommendTop.setVisible(filterItems.isNotEmpty())
            } else {
                binding.rvHomeRecommendTop.hide()
                binding.llHomeLayoutRecommendTop.hide()
            }
        } ?: run {
            binding.rvHomeRecommendTop.hide()
            binding.llHomeLayoutRecommendTop.hide()
        }
        // 第1の推薦セクションを更新する
        val recommendTitle1 = popupData?.recommend?.moreLink?.title
        binding.tvLinkRecommend1.setVisible(!recommendTitle1.isNullOrEmpty())
        binding.tvLinkRecommend1.setTextUnderLine(popupData?.recommend?.moreLink?.title)
        popupData?.recommend?.data?.let { items ->
            if (items.isNotEmpty()) {
                val filteredItems = filterVisiblePopups(items)
                recommendAdapter1.setItems(filteredItems)
                recommendAdapter1.setYoutubeListener(this)
                binding.rvHomeRecommend1.scrollToPosition(0)
                binding.rvHomeRecommend1.setVisible(filteredItems.isNotEmpty())
                binding.llHomeLayoutRecommendLink1.setVisible(filteredItems.isNotEmpty())
            } else {
                binding.rvHomeRecommend1.hide()
                binding.llHomeLayoutRecommendLink1.hide()
            }
        } ?: run {
            binding.rvHomeRecommend1.hide()
            binding.llHomeLayoutRecommendLink1.hide()
        }

        // 第2の推薦セクションを更新する
        val recommendTitle2 = popupData?.recommend2?.moreLink?.title
        binding.tvLinkRecommend2.setVisible(!recommendTitle2.isNullOrEmpty())
        binding.tvLinkRecommend2.setTextUnderLine(popupData?.recommend2?.moreLink?.title)
        popupData?.recommend2?.data?.let { items ->
            if (items.isNotEmpty()) {
                val filteredItems = filterVisiblePopups(items)
                recommendAdapter2.setItems(filteredItems)
                recommendAdapter2.setYoutubeListener(this)
                binding.rvHomeRecommend2.scrollToPosition(0)
                binding.rvHomeRecommend2.setVisible(filteredItems.isNotEmpty())
                binding.llHomeLayoutRecommendLink2.setVisible(filteredItems.isNotEmpty())
            } else {
                binding.rvHomeRecommend2.hide()
                binding.llHomeLayoutRecommendLink2.hide()
            }
        } ?: run {
            binding.rvHomeRecommend2.hide()
            binding.llHomeLayoutRecommendLink2.hide()
        }
    }

    /**
     * Arguments are loaded on every start, and the schema and Alnovan observers clear them after
     * use.
     */
    override fun onStart() {
        super.onStart()
        viewModel.loadArguments()
    }

    /**
     * The clock restarts only for a stored "Registered" status, matching the status under which
     * the card date is shown. The video queues are rebuilt from scratch on each resume.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.getCurrentHomeState()?.first?.status == "Registered") {
            countdownTimer?.start()
        }
        resetVideoState()
        activity?.let { mainActivityOrNull(it) }?.setHomeAndAlnovanState(true, false)
    }

    /**
     * Pushes ON_DESTROY into the fragment's LifecycleRegistry before super runs, so observers on
     * this lifecycle, such as player views still registered, see the event at that point.
     */
    override fun onDestroy() {
        (lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /**
     * Dismisses the call dialog and releases every player before super. Player views observe the
     * fragment lifecycle, which outlives the view, so they must be unregistered here.
     */
    override fun onDestroyView() {
        callCenterDialog?.dismiss()
        // Release YouTubePlayerView instances and take them off the fragment lifecycle
        youTubePlayerViews.forEach { lifecycle.removeObserver(it); it.release() }
        youTubePlayerViews.clear()
        playerCallbacks.clear()
        super.onDestroyView()
    }

    /**
     * Called for each video row. It queues the row's key unless the video was already watched,
     * then wires the player. The player auto-plays muted when this call claims playingVideoKey,
     * and otherwise only cues the video. When the video ends, the next queued key is flagged in
     * its adapter, and the player cues its own video again at 0.
     */
    override fun showYoutube(
        recommendType: Int,
        position: Int,
        youTubePlayerView: YouTubePlayerView,
        youtubeId: String?,
        isPlayVideo: Boolean
    ) {
        val youtubeId = youtubeId ?: return
        // Example: recommendType 2 and position 4 give "2_4".
        val key = "${recommendType}_${position}"
        // Captured once per call, so only the call that claims playingVideoKey gets auto-play and
        // resume-on-pause behaviour.
        val muteOnPause = isPlayVideo && playingVideoKey == null
        if (isPlayVideo && playingVideoKey == null) {
            playingVideoKey = key
        }
        // Keys are added without duplicates. sort() orders them as strings, so "2_3" comes before
        // "2_4".
        if (!watchedVideoKeys.contains(key)) {
            when (recommendType) {
                1 -> {
                   if (!topVideoKeys.contains(key)) topVideoKeys.add(topVideoKeys.size, key)
                }
                2 -> {
                    if (!recommend1VideoKeys.contains(key)) recommend1VideoKeys.add(recommend1VideoKeys.size, key)
                }
                3 -> {
                    if (!recommend2VideoKeys.contains(key)) recommend2VideoKeys.add(recommend2VideoKeys.size, key)
                }
            }
            topVideoKeys.sort()
            recommend1VideoKeys.sort()
            recommend2VideoKeys.sort()
        }
        val playerCallback = object : AbstractYouTubePlayerListener() {
            override fun onStateChange(
                youTubePlayer: YouTubePlayer,
                state: PlayerConstants.PlayerState
            ) {
                // A pause of the auto-playing video is undone: it is muted and played again. A
                // pause of any other video is left alone.
                if (muteOnPause && state == PlayerConstants.PlayerState.PAUSED && playingVideoKey == key) {
                    youTubePlayer.mute()
                    youTubePlayer.play()
                }
                if (state == PlayerConstants.PlayerState.ENDED) { // 再生終了
                    playingVideoKey = null
                    markVideoAsWatched(key)
                    val nextKey = getKeyVideoPlay()
                    if (nextKey != null) {
                        // Splits the key back into its parts, so "2_4" gives type 2 and position
                        // 4; that adapter is told which key plays and rebinds only that row.
                        val type = nextKey.split("_")[0].toInt()
                        val pos = nextKey.split("_")[1].toInt()
                        when (type) {
                            1 -> {
                                topRecommendAdapter.setPlayingVideoKey(nextKey)
                                topRecommendAdapter.notifyItemChanged(pos)
                            }
                            2 -> {
                                recommendAdapter1.setPlayingVideoKey(nextKey)
                                recommendAdapter1.notifyItemChanged(pos)
                            }
                            3 -> {
                                recommendAdapter2.setPlayingVideoKey(nextKey)
                                recommendAdapter2.notifyItemChanged(pos)
                            }
                        }
                    } else {
                        resetVideoState()
                    }
                    youTubePlayer.cueVideo(youtubeId, 0f)
                }
            }
        }
        val playerListener = object : YouTubePlayerCallback {
            override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
                // playingVideoKey is checked again when the player is ready, so a video whose key
                // was cleared in the meantime is only cued.
                if (muteOnPause && playingVideoKey == key) {
                    youTubePlayer.mute()
                    youTubePlayer.loadOrCueVideo(lifecycle, youtubeId, 0f)
                    youTubePlayer.seekTo(0f)
                    youTubePlayer.play()
                } else {
                    youTubePlayer.cueVideo(youtubeId, 0f)
                }
            }
        }
        // The view observes the fragment lifecycle, not the view lifecycle. It is also kept in
        // youTubePlayerViews so onDestroyView can release and unregister every player created here.
        lifecycle.addObserver(youTubePlayerView)
        // Hides the YouTube button, title, seek bar, current time and duration from the player
        // controls.
        youTubePlayerView.getPlayerUiController().showYouTubeButton(false)
        youTubePlayerView.getPlayerUiController().showVideoTitle(false)
        youTubePlayerView.getPlayerUiController().showSeekBar(false)
        youTubePlayerView.getPlayerUiController().showCurrentTime(false)
        youTubePlayerView.getPlayerUiController().showDuration(false)
        // put returns the listener that was stored for this view before; removing it keeps a
        // recycled view from running two state handlers.
        playerCallbacks.put(youTubePlayerView, playerCallback)?.let { youTubePlayerView.removeYouTubePlayerListener(it) }
        youTubePlayerView.addYouTubePlayerListener(playerCallback)
        youTubePlayerView.getYouTubePlayerWhenReady(playerListener)
        youTubePlayerViews.add(youTubePlayerView)
    }

    /**
     * First press shows the exit toast. A press while it is still visible finishes this activity
     * and those below it in the task with the same affinity. Always returns true, so back is
     * consumed here.
     */
    override fun onBackPressed(): Boolean {
        val isToastShown = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            exitToastShown
        } else {
            exitToast?.view?.isShown == true
        }
        if (isToastShown) {
            activity?.finishAffinity()
        } else {
            exitToast?.show()
        }
        return true
    }

    override val reviewActivity: Activity get() {
        return requireActivity()
    }

    /**
     * Tells the view model to reset its open-app time once the review flow completes.
     */
    override fun onLaunchReviewFlowComplete() {
        viewModel.resetOpenAppTime()
    }

    /**
     * Dialing happens only in the granted branch; the result callback does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionsResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults,
            onGranted = { dialCallCenter() },
            onResult = { }
        )
    }

    /**
     * The clock stops before super and is restarted by onResume when the stored status is
     * "Registered".
     */
    override fun onPause() {
        countdownTimer?.stop()
        super.onPause()
        activity?.let { mainActivityOrNull(it) }?.setHomeAndAlnovanState(false, false)
    }

    /**
     * Drops items marked invisibleCondition whose id the user has already opened, then keeps at
     * most MAX_POPUP_COUNT. Example: seven items, one of them opened and marked, leave six, and
     * the first five are kept.
     */
    private fun filterVisiblePopups(popups: List<PopupData>): List<PopupData> {
        val openedIds = viewModel.getBannerIdsOpened()
        return popups
            .filterNot{
                it.invisibleCondition == true && openedIds.contains(it.id)
            }
            .take(MAX_POPUP_COUNT)
    }

    companion object {

        /**
         * Banner tag that switches the banner icon to the coupon drawable.
         */
        private const val COUPON_TAG = "coupon"

        /**
         * Upper limit on items per recommendation list after filtering.
         */
        const val MAX_POPUP_COUNT = 5
        private const val DEFAULT_ITEM_LIMIT = 3
        private const val DEFAULT_COUNT = 0
    }
}
